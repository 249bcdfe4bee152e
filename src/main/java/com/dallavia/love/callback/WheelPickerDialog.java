/*
 * Shows a picker with two linked wheels and a submit and a cancel button, and reports the two
 * selected indexes when the user submits. PickerBuilder collects the limited flag, the value range
 * and the listener. build passes them to the constructor, which inflates the layout into the base
 * view's content container and wires up the wheel picker. The wheel picker pushes every selection
 * change into firstIndex and secondIndex, and onClick reads them on submit.
 */
package com.dallavia.love.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.DoubleWheelPicker;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OnDoubleWheelItemSelectedListener;
import com.dallavia.love.R;

/**
 * Description :dialog
 */
public class WheelPickerDialog extends BasePickerView implements View.OnClickListener, OnDoubleWheelItemSelectedListener {

    private View cancelButton, limitedUnused;
    private DoubleWheelPicker wheelPicker;

    private TextView titleView;
    /**
     * Both indexes start at 0, so submitting without moving a wheel reports (0, 0).
     */
    private int firstIndex = 0;
    private int secondIndex=0;
    private OnSelectListener listener;

    public WheelPickerDialog(PickerBuilder builder) {
        super(builder.context);
        initView(builder);
    }

    private void initView(PickerBuilder builder) {
        LayoutInflater.from(builder.context).inflate(R.layout.pickerview_constrain, contentContainer);
        wheelPicker = (DoubleWheelPicker) findViewById(R.id.dwp_pick);
        limitedUnused = findViewById(R.id.btnSubmit);
        // onClick tells the two buttons apart by these tags, not by their view ids.
        limitedUnused.setTag("submit");
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");
        limitedUnused.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tvTitle);
        setCancelable(true);
        wheelPicker.setHaveLimited(builder.limited);
        wheelPicker.setRange(builder.minValue, builder.maxValue);
        listener = builder.listener;
        wheelPicker.setOnDoubleWheelItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Any tag other than "cancel" counts as submit; on submit the listener is called first,
        // and the dialog is dismissed either way.
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            // The builder supplies a no-op listener by default, but setListener can still pass
            // null, hence the check.
            if (listener != null) {
                listener.onSelected(firstIndex, secondIndex);
            }
            dismiss();
        }
    }

    // remembers the current selection of both wheels
    @Override
    public void onItemSelected(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }


    public static class PickerBuilder {

        /**
         * Defaults used when the setters are not called: no limit, a range of 0 to 100, and a
         * listener that does nothing.
         */
        private boolean limited = false;

        private Context context;
        private int minValue = 0;
        private int maxValue = 100;
        private OnSelectListener listener = new OnSelectListener() {
            @Override
            public void onSelected(int firstIndex, int secondIndex) {

            }
        };

        public PickerBuilder(Context context) {
            this.context = context;
        }

        public PickerBuilder setLimited(boolean limited) {
            this.limited = limited;
            return this;
        }

        public PickerBuilder setRange(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            return this;
        }

        public PickerBuilder setListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public WheelPickerDialog build() {
            return new WheelPickerDialog(this);
        }

    }

    public interface OnSelectListener {
        void onSelected(int firstIndex, int secondIndex);
    }
}
