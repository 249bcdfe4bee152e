/*
 * Click listener that forwards a tap to ShareView.dismissDialog, closing that view's dialog;
 * instances come only from create().
 */
package com.lib.business.common.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final ShareView shareView;

    private DismissClickListener(ShareView shareView) {
        this.shareView = shareView;
    }

    public static View.OnClickListener create(ShareView shareView) {
        return new DismissClickListener(shareView);
    }

    @Override
    public void onClick(View v) {
        shareView.dismissDialog(v);
    }
}
