/*
 * Null-tolerant string helpers for display, covering empty checks, null to "" and a "--"
 * placeholder, plus a scan that reports whether text holds any code point from a fixed emoji-like
 * set.
 */
package com.lib.core.utils;

/**
 * Description : 字符串工具
 */
public class StringUtils {

    /**
     * null或""时为true
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * null转为""
     */
    public static String nullToEmpty(Object text) {
        return text == null ? "" : text.toString();
    }

    /**
     * 空值显示为"--"
     */
    public static String emptyToDashes(CharSequence text) {
        return isEmpty(text) ? "--" : text.toString();
    }

    /**
     * 是否含有表情符号
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        // Steps by code point rather than by char so a surrogate pair is tested once as a whole; a
        // supplementary character advances i by 2 and is caught by the above-0xFFFF branch.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * A plain range test with no table lookup; ASCII letters, digits and punctuation all lie below
     * the lowest listed range and give false.
     */
    private static boolean isEmoji(int codePoint) {
        // Emoji lie outside the basic plane, or in the symbol, dingbat and arrow blocks inside it.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x3297 || codePoint == 0x3299
                || codePoint == 0xFE0F || codePoint == 0x20E3;
    }
}
