/*
 * Six-digit PIN entry. A hidden, one-pixel-wide EditText holds the real text, limited to six
 * digits. A TextWatcher mirrors its length onto six bordered cells as dots and notifies the
 * listener. Tapping the view focuses the hidden field and asks for the keyboard. clearPassword
 * empties the field, which runs the same watcher path.
 */
package com.lib.core.widgets.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能描述: 6 位数字密码输入框，每格显示一个圆点
 * 输入由一个隐藏的 EditText 接收，每次变化回调 onTextChanged，输满 6 位回调 onInputFinish。
 */
public class GridPasswordView extends LinearLayout {
    private static final int PASSWORD_LENGTH = 6;

    /**
     * The only place the entered digits exist; the cells only ever show dots.
     */
    private final EditText mInputView;
    private final TextView[] mCells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener mListener;

    public interface OnPasswordChangedListener {
        /**
         * 密码变化
         */
        void onTextChanged(String psw);

        /**
         * 输满 6 位
         */
        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;

        mInputView = new EditText(context);
        mInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter discards input past six characters, so the watcher never sees more than
        // PASSWORD_LENGTH.
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInputView.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background plus a hidden cursor leave the field able to take
        // keystrokes while showing nothing.
        mInputView.setTextColor(Color.TRANSPARENT);
        mInputView.setCursorVisible(false);
        // One pixel wide keeps the field in the layout and focusable; the six cells then share the
        // remaining width.
        addView(mInputView, new LayoutParams(1, LayoutParams.MATCH_PARENT));

        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border stroke is at least 1 pixel, even on screens where the density is below 1.
            border.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            cell.setBackgroundDrawable(border);
            cell.setMinHeight((int) (density * 44));
            // Zero width with weight 1 splits the width left after the input field equally among
            // the cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    // Cells fill from the left; "123" shows dots in the first three cells and
                    // leaves the last three blank.
                    mCells[i].setText(i < psw.length() ? "●" : "");
                }
                // The cells update even when no listener is set.
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    // onInputFinish follows onTextChanged every time the text reaches exactly six
                    // characters, including after a digit is deleted and typed again.
                    if (psw.length() == PASSWORD_LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    /**
     * 输入框获取焦点并弹出键盘
     */
    public void forceInputViewGetFocus() {
        // The field is made focusable before requestFocus so the request can succeed before the
        // keyboard is asked for.
        mInputView.setFocusable(true);
        mInputView.setFocusableInTouchMode(true);
        mInputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mInputView, InputMethodManager.SHOW_IMPLICIT);
    }

    public void clearPassword() {
        // Setting "" goes through afterTextChanged, so the cells clear and a listener receives
        // onTextChanged("").
        mInputView.setText("");
    }
}
