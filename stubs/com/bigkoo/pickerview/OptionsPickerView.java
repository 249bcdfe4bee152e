// Stand-in for Android-PickerView 2.1.x (com.bigkoo:pickerview), the fork the project used:
// OptionsPickerView, up to three linked wheels of items; OK reports the chosen positions.
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;
    private boolean cyclic;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = newWheel(context);
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (linkage) {
                        refill(level + 1);
                    }
                }
            });
            body.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContent(body, new Runnable() {
            @Override
            public void run() {
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2));
                }
            }
        });
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * With linkage, the second wheel shows options2Items.get(first position) and the third
     * options3Items.get(first).get(second), refreshed as the wheels turn.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        refill(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int level = 0; level < wheels.length; level++) {
            wheels[level].setValue(options[level]);
            refill(level + 1);
        }
    }

    /** Whether the wheels wrap around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** Fork-only: text size of the wheels in sp (applied where the platform allows it, API 29+). */
    public void setTextSize(int textSize) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    contentContainer.getResources().getDisplayMetrics());
            for (NumberPicker wheel : wheels) {
                wheel.setTextSize(px);
            }
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /** Refills the wheels from level on, from the positions of the wheels before it. */
    private void refill(int level) {
        for (int i = level; i < wheels.length; i++) {
            List<T> items = itemsOf(i);
            if (items == null || items.isEmpty()) {
                wheels[i].setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int j = 0; j < texts.length; j++) {
                T item = items.get(j);
                texts[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            setTexts(wheels[i], texts);
            wheels[i].setWrapSelectorWheel(cyclic);
            wheels[i].setVisibility(View.VISIBLE);
        }
    }

    private List<T> itemsOf(int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1) {
            return options2Items == null ? null : at(options2Items, linkage ? selected(0) : 0);
        }
        if (options3Items == null) {
            return null;
        }
        List<ArrayList<T>> byFirst = at(options3Items, linkage ? selected(0) : 0);
        return byFirst == null ? null : at(byFirst, linkage ? selected(1) : 0);
    }

    private static <E> E at(List<E> list, int index) {
        // An index past the end of the list gives null, so the wheel it feeds is hidden;
        // Android-PickerView's WheelOptions reads these lists with get(index), which throws
        // IndexOutOfBoundsException when there is no nested list for the chosen position.
        return index < list.size() ? list.get(index) : null;
    }

    /** A wheel's position, 0 when it is hidden. */
    private int selected(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
