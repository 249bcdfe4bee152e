package com.lib.business.data.old.model.data;

/**
 * 一个消费分类的合计, 内容不被读取
 */
public class ConsumeCateTypeInfo {
}
