package com.lib.business.data.old.model.data;

import java.io.Serializable;

/**
 * 一天的收支统计, 内容不被读取; 随 StatisticEntry 序列化
 */
public class StatisticInfo implements Serializable {
}
