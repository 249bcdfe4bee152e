// Stand-in for Android-PickerView 2.1.x (com.bigkoo:pickerview), the fork the project used:
// TimePickerView, year / month / day wheels kept inside a date range; OK reports the date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener timeSelectListener;

    public enum Type {
        YEAR_MONTH_DAY
    }

    /**
     * Fork-only constructor: the wheels cover startDate to endDate (1900 to 2100 when null) and
     * open at selectedDate (now when null).
     */
    public TimePickerView(Context context, Type type, Date startDate, Date endDate, Date selectedDate) {
        // The type argument is ignored, so this stub always shows year, month and day wheels. Its
        // Type has only YEAR_MONTH_DAY, unlike the library's, which also has types with hour and
        // minute wheels.
        super(context);
        start.setTime(startDate != null ? startDate : new GregorianCalendar(1900, Calendar.JANUARY, 1).getTime());
        end.setTime(endDate != null ? endDate : new GregorianCalendar(2100, Calendar.DECEMBER, 31).getTime());
        year = newWheel(context);
        month = newWheel(context);
        day = newWheel(context);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        year.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        LinearLayout body = new LinearLayout(context);
        for (NumberPicker wheel : new NumberPicker[]{year, month, day}) {
            body.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        Calendar selected = Calendar.getInstance();
        if (selectedDate != null) {
            selected.setTime(selectedDate);
        }
        year.setValue(selected.get(Calendar.YEAR));
        updateRanges();
        month.setValue(selected.get(Calendar.MONTH) + 1);
        updateRanges();
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        setContent(body, new Runnable() {
            @Override
            public void run() {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()).getTime());
                }
            }
        });
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /** Keeps the month and day wheels within the range and the month's length. */
    private void updateRanges() {
        int y = year.getValue();
        boolean firstYear = y == start.get(Calendar.YEAR);
        boolean lastYear = y == end.get(Calendar.YEAR);
        setRange(month, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        boolean firstMonth = firstYear && m == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == end.get(Calendar.MONTH) + 1;
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, lastMonth ? end.get(Calendar.DAY_OF_MONTH) : days);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        wheel.setMaxValue(31);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
