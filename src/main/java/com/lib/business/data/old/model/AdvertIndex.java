package com.lib.business.data.old.model;

/**
 * 旧接口 /advert/index 的返回, 内容不被读取
 */
public class AdvertIndex {
}
