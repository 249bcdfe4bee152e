/*
 * A per-page ViewPager transform. Pages at positions in [-1, 0] keep the default slide, pages in
 * (0, 1] stay in place while they fade in and grow, and pages outside [-1, 1] are made invisible.
 */
package com.lib.core.widgets.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 功能描述: ViewPager 翻页动画，左边的页面正常滑出，右边的页面从后面缩放、淡入
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // 屏幕外的页面
            page.setAlpha(0f);
        } else if (position <= 0) {
            // 当前页向左滑出：默认滑动
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // 下一页：淡入，抵消默认滑动，并从 MIN_SCALE 放大到 1
            page.setAlpha(1 - position);
            // The translation cancels the pager's own scroll offset, so the incoming page seems to
            // sit still behind the outgoing one.
            page.setTranslationX(page.getWidth() * -position);
            // Linear from MIN_SCALE at position 1 to full size at 0; for example, position 0.5
            // gives 0.75 + 0.25 * 0.5 = 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
