/*
 * Connects ServiceDialog to SettingActivity: when the dialog reports its phone action through
 * onPhoneClick, the activity's callService runs; create returns a new listener on every call.
 */
package com.lib.business.ui.setting.activity;

import com.lib.business.common.dialog.ServiceDialog;

final class SettingDialogListener implements ServiceDialog.ServiceDialogListener  {

    private final SettingActivity activity;

    private SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }


    public static ServiceDialog.ServiceDialogListener create(SettingActivity activity) {
        return new SettingDialogListener(activity);
    }

    @Override
    public void onPhoneClick() {
        activity.callService();
    }
}
