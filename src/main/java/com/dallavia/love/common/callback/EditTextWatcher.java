package com.dallavia.love.common.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Hands the edit text's current content to the listener after every change.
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
        String content = editText.getText().toString();
        listener.onTextChanged(content);
        listener.onSendText(content);
    }

    /**
     * Each caller overrides the one of the two it listens to.
     */
    public interface TextChangeListener {
        default void onTextChanged(String content) {
        }

        default void onSendText(String text) {
        }
    }
}
