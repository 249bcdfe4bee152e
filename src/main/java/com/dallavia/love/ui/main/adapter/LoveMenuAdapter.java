/*
 * Shows a RecyclerView of menu entries, each a title with an icon above it, drawn from the base
 * class's mItemLists. Binding stores the row position in the root view's tag. A tap reads that tag
 * back and passes it to mOnItemClickListener, so the listener receives the position of the tapped
 * entry.
 */
package com.dallavia.love.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavia.love.R;
import com.dallavia.love.data.entity.LoveMenuInfo;
import com.lib.core.utils.NetworkUtil;

public class LoveMenuAdapter extends com.kevin.wraprecyclerview.BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindItemViewHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return onCreateItemViewHolder(viewGroup, i);
    }

    public LoveMenuAdapter(Context context) {
        super(context);
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_love_menu,
                viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void onBindItemViewHolder(ViewHolder viewHolder, int i) {
        // Every item in mItemLists must be a LoveMenuInfo, or this cast throws.
        viewHolder.bindData(i, (LoveMenuInfo) mItemLists.get(i));
    }

    //添加继承于RecyclerView.ViewHolder的子类
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rl_root_view)
        RelativeLayout mRlRootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int i, LoveMenuInfo info) {
            // The tag is refreshed on every bind, so a recycled row reports its current position
            // rather than an earlier one.
            mRlRootView.setTag(i);
            mTvTitle.setText(info.title);
            // resId goes in the top slot, which places the icon above the text; a value of 0
            // leaves no icon.
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, info.resId, 0, 0);
        }

        @Override
        @OnClick(R.id.rl_root_view)
        public void onClick(View v) {
            // Taps that isFastClick flags are ignored. With no listener set, the tap is dropped
            // without effect.
            if (!NetworkUtil.getInstance().isFastClick()) {
                int position = (Integer) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        }
    }
}
