package com.lib.business.data.old.model.data;

/**
 * 本周收支, 与月度的 ConsMonthInfo 同样的 income/pay
 */
public class ConsWeekInfo extends ConsMonthInfo {
}
