package com.lib.core.data.entity;

/**
 * Description : 列表数据的分页信息(JSON键"page")
 */
public class PageBean {
}
