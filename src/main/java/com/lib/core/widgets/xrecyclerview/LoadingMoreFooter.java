/*
 * A centred row with a small spinner and a grey label, used as the last row of XRecyclerView. It
 * has two states. While loading, the spinner and the "loading" text show. When complete, it shows
 * either nothing or, in click-load mode, a "tap to load more" label. setState and setClickLoadMore
 * both reapply visibility and padding from the stored mode and state. A tap reaches the registered
 * OnViewClickListener only in click mode and only while complete, so a tap during a load does
 * nothing.
 */
package com.lib.core.widgets.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 功能描述: XRecyclerView 的加载更多底部视图
 * 加载中显示进度和文字；加载完成后隐藏，点击加载模式下显示“点击加载更多”。
 */
public class LoadingMoreFooter extends LinearLayout {
    /**
     * setState checks only for STATE_LOADING, so any other value behaves like STATE_COMPLETE.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;

    private ProgressBar mProgressBar;
    private TextView mTextView;
    private int mPadding;
    /**
     * Starts complete, so before any load the footer shows nothing unless click mode is on.
     */
    private int mState = STATE_COMPLETE;
    private boolean mClickLoadMore;
    private OnViewClickListener mListener;

    public interface OnViewClickListener {
        void onViewClick();
    }

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12dp converted to pixels for this screen's density. It is used both as the vertical
        // padding of the row and as the gap between the spinner and the label.
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setPadding(mPadding, 0, 0, 0);
        addView(mTextView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three checks must pass: click mode on, not already loading, and a listener
                // set.
                if (mClickLoadMore && mState == STATE_COMPLETE && mListener != null) {
                    mListener.onViewClick();
                }
            }
        });
        // Applies the initial state so the children and padding match mState from the start.
        setState(STATE_COMPLETE);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    /**
     * 点击加载模式：完成状态下显示“点击加载更多”，滑到底部不自动加载
     */
    public void setClickLoadMore(boolean clickLoadMore) {
        mClickLoadMore = clickLoadMore;
        // Reapplies the current state so the label and padding follow the new mode straight away,
        // even mid-load.
        setState(mState);
    }

    public boolean isClickLoadMore() {
        return mClickLoadMore;
    }

    public void setState(int state) {
        mState = state;
        // Loading always shows the spinner and text whatever the click mode.
        if (state == STATE_LOADING) {
            mProgressBar.setVisibility(VISIBLE);
            mTextView.setText("正在加载...");
            mTextView.setVisibility(VISIBLE);
        } else {
            mProgressBar.setVisibility(GONE);
            mTextView.setText("点击加载更多");
            mTextView.setVisibility(mClickLoadMore ? VISIBLE : GONE);
        }
        // 没有可见内容时高度为 0（列表项设为 GONE 仍会占位）
        int padding = state == STATE_LOADING || mClickLoadMore ? mPadding : 0;
        // For example, complete with click mode off gives 0 padding with both children gone, so
        // the row has no height. Loading, or click mode on, gives 12dp above and below.
        setPadding(0, padding, 0, padding);
    }
}
