// Stand-in for WrapRecyclerView (com.kevin:wraprecyclerview), the fork the project used:
// WrapRecyclerView, a RecyclerView whose adapter is wrapped in a WrapAdapter so it can show an empty
// view.
package com.kevin.wraprecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class WrapRecyclerView extends RecyclerView {
    private WrapAdapter wrapAdapter;
    private View emptyView;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        if (wrapAdapter != null && emptyView != null) {
            wrapAdapter.setEmptyView(emptyView);
        }
        super.setAdapter(wrapAdapter);
    }

    /** The WrapAdapter around the adapter that was set. */
    @Override
    public WrapAdapter getAdapter() {
        return wrapAdapter;
    }

    /** Shown in place of the items while the adapter has none. */
    public void addEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (wrapAdapter != null) {
            wrapAdapter.setEmptyView(emptyView);
        }
    }
}
