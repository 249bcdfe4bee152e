/*
 * Wraps the caller's adapter in WrapAdapter, which puts the refresh header and the header views in
 * front and the footer behind. Touch and scroll events become the two LoadingListener callbacks.
 * Pull-down moves in onTouchEvent are scaled by DRAG_RATE and fed to RefreshHeader. Releasing past
 * its content height sets mRefreshing and calls onRefresh, and the caller ends the refresh with
 * refreshComplete. Reaching the last data item while idle calls loadMore, which stays blocked by
 * mLoadingData until loadMoreComplete. DataObserver on the inner adapter turns every data change
 * into a full refresh of the wrapper and the empty view.
 */
package com.lib.core.widgets.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 功能描述: 支持下拉刷新、上拉加载更多、头部视图和空视图的 RecyclerView
 * 列表顺序：刷新头、头部视图、数据项、加载更多底部视图（setLoadingMoreEnabled(false) 时没有）。
 * 空视图在数据项为 0 时显示，有数据时隐藏。
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Wrapper row types. A header gets TYPE_HEADER plus its index, so a data adapter view type of
     * 10000 or more would be read as one of these rows.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;
    /**
     * Finger travel is divided by this, so a 100 px drag grows the refresh header by 50 px.
     */
    private static final float DRAG_RATE = 2f;

    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final RefreshHeader mRefreshHeader;
    private final LoadingMoreFooter mFooter;
    /**
     * Registered on the inner adapter, not on the wrapper, so it hears the caller's change
     * notifications.
     */
    private final DataObserver mDataObserver = new DataObserver();
    private WrapAdapter mWrapAdapter;
    private View mEmptyView;
    private LoadingListener mLoadingListener;
    private boolean mLoadingMoreEnabled = true;
    /**
     * True from loadMore until loadMoreComplete; while it is set a second onLoadMore cannot fire.
     */
    private boolean mLoadingData;
    /**
     * True while a refresh runs; it stops pull handling in onTouchEvent and load-more triggered by
     * scrolling.
     */
    private boolean mRefreshing;
    /**
     * Raw screen Y of the previous touch event; -1 means none is recorded yet.
     */
    private float mLastY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Header and footer are built once here and handed out as the same view objects for every
        // adapter set later.
        mRefreshHeader = new RefreshHeader(context);
        mFooter = new LoadingMoreFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setOnViewClickListener(LoadingMoreFooter.OnViewClickListener listener) {
        mFooter.setOnViewClickListener(listener);
    }

    public void addHeaderView(View view) {
        // Each header shifts every data row down by one, so a full notify lets the wrapper
        // recompute all positions.
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Turning loading off removes the footer row from the wrapper's count and leaves the
        // footer in the complete state.
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示/隐藏底部的“点击加载更多”
     */
    public void setClickLoadMore(boolean clickLoadMore) {
        mFooter.setClickLoadMore(clickLoadMore);
    }

    /**
     * 显示刷新头，回到顶部并开始刷新
     */
    public void refresh() {
        // Does nothing without a listener. The refreshing state gives the header its full content
        // height, and scrolling to position 0 brings the header into view before onRefresh runs.
        if (mLoadingListener != null) {
            mRefreshing = true;
            mRefreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            scrollToPosition(0);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        // The normal state collapses the header to height 0; clearing mRefreshing turns pulling
        // and scroll-triggered loading back on.
        mRefreshing = false;
        mRefreshHeader.setState(RefreshHeader.STATE_NORMAL);
    }

    /**
     * 加载下一页，与滑到底部相同
     */
    public void loadMore() {
        // The flag makes repeated idle scroll events at the bottom call onLoadMore only once until
        // loadMoreComplete.
        if (mLoadingListener != null && !mLoadingData) {
            mLoadingData = true;
            mFooter.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    public void loadMoreComplete() {
        mLoadingData = false;
        mFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * 回到初始状态：结束加载更多，底部不再是点击加载
     */
    public void reset() {
        // Turning click mode off first means loadMoreComplete leaves the footer with no visible
        // content and zero padding.
        mFooter.setClickLoadMore(false);
        loadMoreComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the previous inner adapter so that adapter no longer
        // refreshes this list.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The adapter must not be null, because the observer is registered on it directly.
        adapter.registerAdapterDataObserver(mDataObserver);
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView != null && mWrapAdapter != null) {
            // Counts only the inner adapter's items, so headers and the footer never hide the
            // empty view.
            mEmptyView.setVisibility(mWrapAdapter.adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // No auto load while scrolling, while loading is off, during a refresh, in click mode (the
        // footer tap loads instead), or without a LinearLayoutManager.
        if (state != SCROLL_STATE_IDLE || !mLoadingMoreEnabled || mRefreshing
                || mFooter.isClickLoadMore() || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // 最后一个数据项（底部视图前一项）已显示
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // For example, with no headers and 10 data items there are 12 rows and the last data item
        // sits at position 10, which is 12 - 2. The second check skips loading when all rows
        // already fit as children.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            loadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // First event after a reset seeds the last position so the first move's delta isn't
        // measured from -1.
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; the last position is updated before any
                // early return so the next delta stays correct.
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // 刷新头在屏幕上说明列表在顶部
                if (mRefreshHeader.getParent() != null && mLoadingListener != null && !mRefreshing) {
                    // Once the header has any height the move is consumed here and never reaches
                    // super, so the list doesn't scroll while the header is pulled.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                // Covers up, cancel and every other action: the next gesture starts fresh, and the
                // header either starts refreshing or collapses.
                mLastY = -1;
                if (mRefreshHeader.getParent() != null && mLoadingListener != null && !mRefreshing) {
                    if (mRefreshHeader.releaseAction()) {
                        mRefreshing = true;
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        // Moves with a collapsed header, and downs, still scroll the list normally.
        return super.onTouchEvent(e);
    }

    /**
     * 下拉刷新头：高度随手指变化，超过内容高度松手开始刷新
     */
    private static class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;

        private final ProgressBar mProgressBar;
        private final TextView mTextView;
        private final int mContentHeight;
        /**
         * Starts at -1 so the constructor's first setState(STATE_NORMAL) isn't skipped by the
         * same-state check.
         */
        private int mState = -1;

        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 50dp in pixels; this is both the pull distance needed to trigger a refresh and the
            // height shown while refreshing.
            mContentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    getResources().getDisplayMetrics());
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(mProgressBar);
            mTextView = new TextView(context);
            mTextView.setTextColor(Color.parseColor("#999999"));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextView.setPadding(mContentHeight / 4, 0, 0, 0);
            addView(mTextView);
            // The header's height is carried in its layout params and starts at 0, so it takes no
            // room until pulled.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        void setState(int state) {
            // The early return keeps repeated onMove calls from resetting the text, and keeps
            // NORMAL from zeroing the height on every move.
            if (state == mState) {
                return;
            }
            mState = state;
            mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            if (state == STATE_NORMAL) {
                mTextView.setText("下拉刷新");
                setVisibleHeight(0);
            } else if (state == STATE_RELEASE_TO_REFRESH) {
                mTextView.setText("释放立即刷新");
            } else {
                mTextView.setText("正在刷新...");
                setVisibleHeight(mContentHeight);
            }
        }

        int getVisibleHeight() {
            // Reads the layout params height, so it relies on the params set in the constructor.
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Clamped so a fast upward move can't give a negative height.
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void onMove(float delta) {
            // A collapsed header opens only on a downward move; an open header follows moves in
            // both directions.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                if (mState != STATE_REFRESHING) {
                    int height = getVisibleHeight();
                    // Entering NORMAL zeroes the height, so the measured height is put back
                    // afterwards. At 2x density the threshold is 100 px: a height of 120 gives
                    // release-to-refresh and 80 gives normal.
                    setState(height > mContentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                    setVisibleHeight(height);
                }
            }
        }

        /**
         * 松手：拉过内容高度开始刷新（返回 true），否则收起
         */
        boolean releaseAction() {
            // Only a header pulled past the threshold starts refreshing, which snaps it to the
            // content height; any other release collapses it.
            if (mState == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                return true;
            }
            setVisibleHeight(0);
            return false;
        }
    }

    /**
     * 在数据适配器外面加上刷新头、头部视图和底部视图
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * The caller's adapter; wrapper positions map to it by subtracting 1 plus the header
         * count.
         */
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers, 5 items and loading enabled give 1 + 2 + 5 + 1 = 9 rows.
            return 1 + mHeaderViews.size() + adapter.getItemCount() + (mLoadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 headers: position 0 is the refresh header, 1 and 2 get types 10002 and 10003,
            // 3 to 7 map to data positions 0 to 4, and 8 is the footer.
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= mHeaderViews.size()) {
                return TYPE_HEADER + position - 1;
            }
            int adapterPosition = position - 1 - mHeaderViews.size();
            if (adapterPosition < adapter.getItemCount()) {
                return adapter.getItemViewType(adapterPosition);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = mFooter;
                // The footer's params are set on each create, full width with height from its
                // content and padding.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                // The type's offset from TYPE_HEADER is the header's index in mHeaderViews.
                view = mHeaderViews.get(viewType - TYPE_HEADER);
            } else {
                // Any other type is a data row and is created by the inner adapter.
                return adapter.onCreateViewHolder(parent, viewType);
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            // 同一个视图只有一个 ViewHolder，不进回收池
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only data rows are bound; header and footer views are shown as they are.
            int adapterPosition = position - 1 - mHeaderViews.size();
            if (adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adapterPosition);
            }
        }
    }

    /**
     * 数据变化时刷新整个列表和空视图
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // Wrapper positions are offset by the headers, so every range event comes here and
            // refreshes the whole wrapper rather than mapping positions.
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
