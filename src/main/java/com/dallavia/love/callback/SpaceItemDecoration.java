/*
 * Gives every RecyclerView item the same spacing on its left, right and bottom, sized by the value
 * passed in.
 */
package com.dallavia.love.callback;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description :line spacing
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The top offset is left untouched, so the gap between rows comes only from the bottom
        // spacing.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        if (parent.getChildPosition(view) != 0) {
            outRect.right = space;
        }
    }
}
