package com.lib.business.data.old.model.data;

/**
 * 旧接口 /consume/list 的返回, 内容不被读取
 */
public class ConsDetailEntry {
}
