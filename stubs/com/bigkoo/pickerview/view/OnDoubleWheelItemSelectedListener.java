// Stand-in for the project's fork of Android-PickerView (com.bigkoo:pickerview): the fork-only
// listener of DoubleWheelPicker (no upstream name; named here after its setter).
package com.bigkoo.pickerview.view;

public interface OnDoubleWheelItemSelectedListener {
    /** Positions of the two wheels after either one moved. */
    void onItemSelected(int firstIndex, int secondIndex);
}
