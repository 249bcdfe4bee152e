/*
 * Passes the edit text's full current content to a listener after every change. The before-change
 * and on-change callbacks do nothing.
 */
package com.dallavia.love.common.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框内容变化后把当前文字交给 listener(用来切换发送按钮)
 */
public class EditTextWatcher implements TextWatcher {
    private EditText editText;
    private TextChangeListener listener;

    public EditTextWatcher(EditText editText, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            // Reads the text from the watched field rather than from the Editable argument. With a
            // null listener, changes are ignored.
            listener.onSendText(editText.getText().toString());
        }
    }

    public interface TextChangeListener {
        void onSendText(String text);
    }
}
