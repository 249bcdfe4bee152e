/*
 * Callback for changes to the primary or secondary option index.
 */
package com.lib.business.widgets.options;

public interface OnPickerChangeListener {

    void onPrimaryChanged(int option);

    void onSecondaryChanged(int option);

}
