/*
 * Form input checks: a regex test for an 11-digit mobile number, and a password length check that
 * shows a toast with the reason on failure.
 */
package com.lib.core.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Description : 手机号与密码校验
 */
public class ValidateUtils {
    /**
     * 中国大陆手机号:1开头,第二位3-9,共11位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        // null gives false, and matches() requires the whole string: "13812345678" passes,
        // "+8613812345678" fails.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 密码为6-16位;不符合时提示原因并返回false
     */
    public static boolean checkPassword(Context context, String password) {
        // Both bounds are inclusive, so 6 and 16 characters pass while 5 and 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.show(context, "密码长度为6-16位");
            return false;
        }
        return true;
    }
}
