/*
 * On every scroll event, reports how many items lie after the last fully visible one and leaves
 * subclasses to decide when to load more. Only LinearLayoutManager is handled; any other layout
 * manager gets an error log and no callback.
 */
package com.garvonex.lib.im.wight;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    private int totalItemCount;
    private int lastVisibleItem;
    private int remainingCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            // With 20 items and position 17 last fully visible, this gives 20 - 17 - 1 = 2. If no
            // item is fully visible, the position is -1 and the result equals the total.
            remainingCount = totalItemCount - lastVisibleItem - 1;
            onLoadMore(remainingCount);
        } else {
            Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
        }
    }

    public abstract void onLoadMore(int remainingCount);
}
