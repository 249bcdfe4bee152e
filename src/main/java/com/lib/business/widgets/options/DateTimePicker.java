/*
 * Wraps a date/time wheel limited to a start and end date, and forwards each picked date, tagged
 * with an optional key, to a listener. Construction can report a date before the view exists. With
 * notifyInitial it reports the selected date, or the current time when that is null; without it,
 * only a non-null selected date is reported. The view opens on the selected date, or on the
 * current time when none is given.
 */
package com.lib.business.widgets.options;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

public class DateTimePicker {
    private OnDateSelectListener listener;
    private String key;
    private TimePickerView pickerView;
    private boolean notifyInitial;

    public DateTimePicker(Context context, TimePickerView.Type type,
                          Date startDate, Date endDate,
                          Date selectedDate, OnDateSelectListener
                                  listener) {
        // Key is null, and no date is reported unless selectedDate is non-null.
        this(context, type, startDate, endDate, selectedDate, null, false, listener);
    }

    public DateTimePicker(Context context, TimePickerView.Type type,
                          Date startDate, Date endDate,
                          Date selectedDate, boolean notifyInitial, OnDateSelectListener
                                  listener) {
        this(context, type, startDate, endDate, selectedDate, null, notifyInitial, listener);
    }

    public DateTimePicker(Context context, TimePickerView.Type type, Date startDate, Date endDate, Date selectedDate,
                          String key, boolean notifyInitial, OnDateSelectListener listener) {
        this.listener = listener;
        this.key = key;
        this.notifyInitial = notifyInitial;
        setupPicker(context, type, startDate, endDate, selectedDate);
    }

    /**
     * Runs from the constructor, so the initial report reaches the listener before the constructor
     * returns and before show can be called.
     */
    private void setupPicker(Context context, TimePickerView.Type type, Date startDate, Date endDate, Date selectedDate) {
        if (notifyInitial) {
            if (listener != null) {
                if (selectedDate == null) {
                    selectedDate = new Date();
                }
                listener.onDateSelected(key, selectedDate);
            }
        } else if (selectedDate != null) {
            if (listener != null) {
                listener.onDateSelected(key, selectedDate);
            }
        }
        // Needed again because the branch without notifyInitial leaves a null date untouched.
        if(selectedDate == null) {
            selectedDate = new Date();
        }
        pickerView = new TimePickerView(context, type, startDate, endDate, selectedDate);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Confirmed picks are forwarded whatever notifyInitial was.
                if (listener != null) {
                    listener.onDateSelected(key, date);
                }
            }
        });
    }

    public boolean isShowing() {
        return pickerView == null ? false : pickerView.isShowing();
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public void show() {
        if (pickerView != null) {
            pickerView.show();
        }
    }

    public static interface OnDateSelectListener {
        void onDateSelected(String key, Date date);
    }
}
