/*
 * Abstract TextWatcher with empty beforeTextChanged and onTextChanged, so subclasses implement
 * only afterTextChanged.
 */
package com.lib.business.common.navigation;

import android.text.TextWatcher;

/**
 * 只需关心 afterTextChanged 的 TextWatcher, 其余两个回调为空
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
