/*
 * A ViewPager adapter over a list of views that are already built. Each page's view is itself the
 * page key object: it is added to the container when the page is created and removed when the page
 * is destroyed.
 */
package com.lib.core.widgets.zoom;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 功能描述: 图片预览的 ViewPager 适配器，每页是一个准备好的视图
 */
public class PreviewPageAdapter extends PagerAdapter {
    private final ArrayList<View> mViews;

    public PreviewPageAdapter(ArrayList<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so it must not already be attached elsewhere when its
        // page is created.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the same object be added again when the page comes back.
        container.removeView((View) object);
    }
}
