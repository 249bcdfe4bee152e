/*
 * Lays out tag views from a ListAdapter in rows that wrap to the next line when full. setAdapter
 * registers a data-set observer, and every data change rebuilds all children from the adapter.
 * onMeasure and onLayout walk the same children with the same wrap rule, so the two passes must
 * stay in step. mMaxLine caps how many rows are measured and placed, and tags beyond it get an
 * empty frame. The casts to MarginLayoutParams rely on the layout-params overrides at the end.
 */
package com.lib.core.widgets.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 功能描述: 流式标签布局，标签从左到右排列，一行放不下换行
 * 标签视图由 ListAdapter 提供，数据变化时重新生成；超过最大行数的标签不显示。
 */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter mAdapter;
    private int mMaxLine = Integer.MAX_VALUE;

    /**
     * Both callbacks rebuild from scratch, so notifyDataSetChanged and notifyDataSetInvalidated
     * each discard every current tag view.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so it can no longer trigger reloads after it is
        // replaced; passing null only clears the children.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /**
     * @param maxLine 最多显示的行数
     */
    public void setMaxLine(int maxLine) {
        // Only a new layout is requested; the children stay attached, and rows past the limit are
        // laid out at zero size.
        mMaxLine = maxLine;
        requestLayout();
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // getView always receives a null convertView, so no view is reused and each reload creates
        // one new view per item.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width the limit is Integer.MAX_VALUE, so nothing wraps and all tags
        // share one row; otherwise the usable width excludes horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lines = 1;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No used width is passed, so each child is measured against the full parent width; a
            // single tag can therefore be as wide as the whole layout.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a tag wider than maxWidth on a row of its own instead
            // of wrapping before it forever. Example: with maxWidth 300 and tags 120, 120 and 100,
            // the third tag makes 340 > 300, so it opens row 2 and row 1's height is added.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                // The break happens before the current row's height is added; the addition after
                // the loop then counts that last full row once, and the overflowing row adds
                // nothing.
                if (++lines > mMaxLine) {
                    break;
                }
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }
        // The loop never closes its final row, so it is added here; with no visible children this
        // is 0 and the height is just the padding.
        totalHeight += lineHeight;
        // resolveSize respects EXACTLY and AT_MOST specs, so a parent may give the layout less
        // height than its rows need.
        setMeasuredDimension(
                resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap width comes from the layout's actual bounds minus padding.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int lines = 1;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap rule as in onMeasure, so rows land where the measured height
            // expects them when the two widths agree.
            if (x > 0 && x + childWidth > maxWidth) {
                lines++;
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // lines only grows, so once the limit is passed every remaining child takes this
            // branch.
            if (lines > mMaxLine) {
                // 超过最大行数，不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * When a child is added with another LayoutParams type, ViewGroup converts it through
     * generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in the measure and
     * layout passes hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
