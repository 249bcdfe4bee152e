package com.lib.business.data.old.model;

/**
 * 旧接口 /home/userIndex 的返回, 内容不被读取
 */
public class HomeUserIndexBean {
}
