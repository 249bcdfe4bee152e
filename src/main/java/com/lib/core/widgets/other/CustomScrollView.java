/*
 * Extends ScrollView so that one registered listener hears about every scroll position change,
 * together with the old position.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private ScrollViewListener listener;

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    public static interface ScrollViewListener {

        void onScrolled(CustomScrollView scrollView, int x, int y, int oldX, int oldY);
    }


    /**
     * The superclass handles the change first; with no listener set, changes are ignored.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null removes it.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.listener = scrollViewListener;
    }

}
