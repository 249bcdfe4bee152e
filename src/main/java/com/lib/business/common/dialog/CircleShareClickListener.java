/*
 * Click listener that forwards a tap to ShareView.onCircleClick together with the builder it was
 * created with; instances come only from create().
 */
package com.lib.business.common.dialog;

import android.view.View;

final class CircleShareClickListener implements View.OnClickListener {
    private final ShareView shareView;
    private final ShareView.ShareViewBuilder builder;

    private CircleShareClickListener(ShareView shareView, ShareView.ShareViewBuilder builder) {
        this.shareView = shareView;
        this.builder = builder;
    }

    public static View.OnClickListener create(ShareView shareView, ShareView.ShareViewBuilder builder) {
        return new CircleShareClickListener(shareView, builder);
    }

    @Override
    public void onClick(View v) {
        shareView.onCircleClick(builder, v);
    }
}
