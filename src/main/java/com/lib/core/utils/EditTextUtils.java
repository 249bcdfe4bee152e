/*
 * Appends a filter to an EditText's existing input filters that refuses any edit leaving more than
 * two digits after the first decimal point.
 */
package com.lib.core.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Description : 金额输入框设置
 */
public class EditTextUtils {

    /**
     * 金额输入:小数点后最多两位
     */
    public static void setup(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        // The array grows by one so the filters already set stay in effect.
        InputFilter[] result = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, result, 0, filters.length);
        result[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit: the part before the change, the
                // new characters, then the rest.
                String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int dot = text.indexOf('.');
                // An edit that would leave more than two decimals is refused.
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    // Returning the replaced part of dest keeps the old text, so typing 3 after
                    // 1.25 (giving 1.253) is refused; null accepts the edit as typed.
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        };
        editText.setFilters(result);
    }
}
