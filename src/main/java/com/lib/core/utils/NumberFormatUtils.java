/*
 * Formats amounts with BigDecimal and HALF_UP rounding, either to two decimals or in units of ten
 * thousand (万), and falls back to the input or to 0 when the text is not a number.
 */
package com.lib.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description : 金额格式化
 */
public class NumberFormatUtils {

    /**
     * 保留两位小数,如0.5转为"0.50"
     */
    public static String formatTwoDecimals(double value) {
        // Going through String.valueOf keeps the short decimal form of the double, so 0.125 rounds
        // to 0.13.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数;不是数字时原样返回
     */
    public static String formatTwoDecimals(String value) {
        try {
            // Null input fails in trim and is returned as null.
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NullPointerException | NumberFormatException e) {
            return value;
        }
    }

    /**
     * 一万及以上以"万"为单位,如25000转为"2.5万";不是数字时原样返回
     */
    public static String formatWithWanUnit(String value) {
        try {
            BigDecimal number = new BigDecimal(value.trim());
            if (number.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return number.setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
            // Divides to two decimals, drops trailing zeros and prints without an exponent: 25000
            // gives 2.5万 and 100000 gives 10万.
            return number.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString() + "万";
        } catch (NullPointerException | NumberFormatException e) {
            return value;
        }
    }

    /**
     * 转为double,不是数字时为0
     */
    public static double parseDoubleSafe(String value) {
        try {
            // parseDouble accepts surrounding whitespace.
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
