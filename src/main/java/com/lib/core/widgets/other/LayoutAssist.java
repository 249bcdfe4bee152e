/*
 * Keeps an Activity's content above the soft keyboard by resizing it by hand. On each global
 * layout it compares the bottom of the visible frame with the root view height and sets the
 * content child's height directly. assistActivity must run after the content view is set, because
 * it reads the first child of the content frame. The instance is kept only by its listener.
 */
package com.lib.core.widgets.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 功能描述: 全屏/透明状态栏的界面弹出软键盘时，adjustResize 不起作用，
 * 这里按可见区域的高度调整内容布局的高度，让输入框留在键盘上方
 */
public class LayoutAssist {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    /**
     * Starts at 0, so the first layout always runs the resize branch.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new LayoutAssist(activity);
    }

    private LayoutAssist(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resizeChildOfContent();
                    }
                });
    }

    private void resizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        // 可见区域的底部（含状态栏）
        int usableHeightNow = visible.bottom;
        // Acting only when the visible bottom changes keeps requestLayout, which fires this
        // listener again, from looping.
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root height counts as an open keyboard. With a
            // root of 1920 and a visible bottom of 1100, the gap is 820 > 480 and the height
            // becomes 1920 - 820 = 1100. With a bottom of 1800, the gap is 120 and the height goes
            // back to MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
