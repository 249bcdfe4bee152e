// Stand-in for WrapRecyclerView (com.kevin:wraprecyclerview), the fork the project used:
// BaseRecyclerAdapter, a RecyclerView adapter over a list of items with an item click listener that
// subclasses call from their views.
package com.kevin.wraprecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<T> mItemLists = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getItems() {
        return mItemLists;
    }

    /** Shows a copy of items; null shows nothing. */
    public void setItems(List<T> items) {
        mItemLists.clear();
        if (items != null) {
            mItemLists.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends items after the current ones (next page). */
    public void add(List<T> items) {
        if (items != null) {
            mItemLists.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItemLists.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mItemLists.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(int position);
    }
}
