// Stand-in for Android-PickerView 2.1.x (com.bigkoo:pickerview): IPickerViewData, the text an item
// shows on a wheel.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
