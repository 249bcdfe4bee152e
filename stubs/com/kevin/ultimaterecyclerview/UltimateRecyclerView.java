// Stand-in for UltimateRecyclerView (com.kevin:ultimaterecyclerview): pull to refresh around a
// WrapRecyclerView.
package com.kevin.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.wraprecyclerview.WrapRecyclerView;

public class UltimateRecyclerView extends PullToRefreshBase<WrapRecyclerView> {

    public UltimateRecyclerView(Context context) {
        super(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WrapRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new WrapRecyclerView(context, attrs);
    }
}
