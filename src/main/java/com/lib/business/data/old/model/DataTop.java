package com.lib.business.data.old.model;

/**
 * 旧接口 /home/dataTopList 的一条数据, 内容不被读取
 */
public class DataTop {
}
