// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library, the fork the project
// used): PullToRefreshBase, a layout around one refreshable view that turns a pull past its start
// or end into a refresh callback.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** No pulling. */
        DISABLED,
        /** Pull down at the top to refresh. */
        PULL_FROM_START,
        /** Pull up at the bottom to load more. */
        PULL_FROM_END,
        /** No pull gestures; refreshing is started by the code only. */
        MANUAL_REFRESH_ONLY
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final int touchSlop;
    private final int triggerDistance;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean refreshing;
    private float initialY;
    /** The direction being pulled, or null. */
    private Mode pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        if (mRefreshableView.getId() == getId()) {
            mRefreshableView.setId(NO_ID);
        }
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the view that is pulled; attrs are this layout's XML attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its start, so a pull down may begin. */
    protected boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    /** Whether the view shows its end, so a pull up may begin. */
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        this.mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.mOnRefreshListener = listener;
    }

    /** Ends the refresh the last pull started; pulls are ignored until then. */
    public final void onRefreshComplete() {
        refreshing = false;
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            pulling = null;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == null) {
            pulling = pullStarting(event.getY() - initialY);
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = null;
                return mMode == Mode.PULL_FROM_START || mMode == Mode.PULL_FROM_END;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (pulling == null) {
                    pulling = pullStarting(dy);
                }
                if (pulling == Mode.PULL_FROM_START) {
                    scrollTo(0, (int) -Math.max(dy, 0) / 2);
                } else if (pulling == Mode.PULL_FROM_END) {
                    scrollTo(0, (int) -Math.min(dy, 0) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Mode pulled = pulling;
                boolean far = Math.abs(getScrollY()) >= triggerDistance;
                pulling = null;
                scrollTo(0, 0);
                if (pulled != null && far && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refresh(pulled);
                }
                return true;
            default:
                return true;
        }
    }

    private Mode pullStarting(float dy) {
        if (refreshing) {
            return null;
        }
        if (mMode == Mode.PULL_FROM_START && dy > touchSlop && isReadyForPullStart()) {
            return Mode.PULL_FROM_START;
        }
        if (mMode == Mode.PULL_FROM_END && dy < -touchSlop && isReadyForPullEnd()) {
            return Mode.PULL_FROM_END;
        }
        return null;
    }

    private void refresh(Mode pulled) {
        refreshing = true;
        if (mOnRefreshListener == null) {
            return;
        }
        if (pulled == Mode.PULL_FROM_START) {
            mOnRefreshListener.onPullDownToRefresh(this);
        } else {
            mOnRefreshListener.onPullUpToRefresh(this);
        }
    }
}
