package com.lib.business.login;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.common.event.AgainLoginEvent;
import com.lib.core.utils.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

/**
 * token 过期(12)或异地登录(13): 之后的接口错误静默, 清除 token, 回到登录页并提示重新登录
 */
public class LoginConflictHandler {

    public static void handle(int errCode) {
        PreferenceStore.put("love_private", "token_invalid_exit", true);
        PreferenceStore.put("token", "");
        // LoginActivity picks the sticky event up when it registers and shows the dialog.
        EventBus.getDefault().postSticky(new AgainLoginEvent(true, errCode));
        ARouter.getInstance().build("/love/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }
}
