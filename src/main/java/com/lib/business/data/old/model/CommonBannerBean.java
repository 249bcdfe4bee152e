package com.lib.business.data.old.model;

/**
 * 旧接口 /banner 的一条 banner, 内容不被读取
 */
public class CommonBannerBean {
}
