/*
 * Formats and parses dates with SimpleDateFormat in the default locale. convertDate accepts a
 * timestamp in seconds or text in one of PATTERNS, rewrites it in the requested pattern, and
 * returns the input unchanged when nothing matches.
 */
package com.lib.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description : 日期格式化与解析
 */
public class DateUtils {
    /**
     * 可识别的日期格式:显示用和提交用
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd", "yyyy年MM月dd日"};

    /**
     * Date按格式转文字
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 服务器的日期(秒时间戳或日期文字)转为yyyy-MM-dd;无法识别时原样返回
     */
    public static String format(String date) {
        return convertDate(date, "yyyy-MM-dd");
    }

    /**
     * 按格式解析,null或格式不符时为null
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Strict parsing rejects values such as month 13 instead of rolling them into the next
        // year.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把日期文字(yyyy-MM-dd、yyyy年MM月dd日或秒时间戳)转为pattern格式;无法识别时原样返回
     */
    public static String convertDate(String date, String pattern) {
        if (date == null || date.isEmpty()) {
            return date;
        }
        Date value = null;
        // Nine or more digits are read as seconds since the epoch and scaled to milliseconds, e.g.
        // "1000000000" becomes 1000000000000.
        if (date.matches("\\d{9,}")) {
            value = new Date(Long.parseLong(date) * 1000);
        }
        // Patterns are tried in order only while no value has been found.
        for (int i = 0; value == null && i < PATTERNS.length; i++) {
            value = parse(date, PATTERNS[i]);
        }
        return value == null ? date : format(value, pattern);
    }
}
