// Stand-in for the project's fork of Android-PickerView (com.bigkoo:pickerview): DoubleWheelPicker,
// two wheels over the same range of numbers (a "from" and a "to"), fork-only.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class DoubleWheelPicker extends LinearLayout {
    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private boolean haveLimited;
    private int minValue;
    private int maxValue;
    private OnDoubleWheelItemSelectedListener listener;

    public DoubleWheelPicker(Context context) {
        this(context, null);
    }

    public DoubleWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstWheel = BasePickerView.newWheel(context);
        secondWheel = BasePickerView.newWheel(context);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onItemSelected(firstWheel.getValue(), secondWheel.getValue());
                }
            }
        };
        firstWheel.setOnValueChangedListener(changed);
        secondWheel.setOnValueChangedListener(changed);
        addView(firstWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(secondWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fill();
    }

    /** With a limit, position 0 of each wheel is "不限" (no limit) and the numbers follow it. */
    public void setHaveLimited(boolean haveLimited) {
        this.haveLimited = haveLimited;
        fill();
    }

    /** Fork-only: the numbers min to max, both included. */
    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        fill();
    }

    public void setOnDoubleWheelItemSelectedListener(OnDoubleWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private void fill() {
        int offset = haveLimited ? 1 : 0;
        String[] texts = new String[Math.max(maxValue - minValue + 1, 0) + offset];
        if (haveLimited) {
            texts[0] = "不限";
        }
        for (int i = offset; i < texts.length; i++) {
            texts[i] = String.valueOf(minValue + i - offset);
        }
        if (texts.length > 0) {
            BasePickerView.setTexts(firstWheel, texts);
            BasePickerView.setTexts(secondWheel, texts);
        }
    }
}
