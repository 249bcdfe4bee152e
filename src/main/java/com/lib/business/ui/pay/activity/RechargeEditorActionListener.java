/*
 * Routes soft-keyboard editor actions to RechargeActivity's static onEditorActionDone and returns
 * its boolean, which tells the TextView whether the action was consumed.
 */
package com.lib.business.ui.pay.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class RechargeEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The listener holds no state, so this one shared instance serves every caller of getInstance.
     */
    private static final RechargeEditorActionListener INSTANCE = new RechargeEditorActionListener();


    private RechargeEditorActionListener() {
    }

    public static TextView.OnEditorActionListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return RechargeActivity.onEditorActionDone(v, actionId, event);
    }
}
