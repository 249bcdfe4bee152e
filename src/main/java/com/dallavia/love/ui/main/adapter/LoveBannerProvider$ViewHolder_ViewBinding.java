/*
 * Binds and clears the single ad image field of a LoveBannerProvider.ViewHolder: the constructor
 * finds iv_ad in the source view and stores it, and unbind nulls it and releases the target.
 */
package com.dallavia.love.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavia.love.R;

public class LoveBannerProvider$ViewHolder_ViewBinding<T extends LoveBannerProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LoveBannerProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind call throws, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvAd = null;

        this.target = null;
    }
}
