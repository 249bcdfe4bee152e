/*
 * Receives JPush broadcasts and branches on the intent action. Registration and custom messages
 * are only logged. An arriving notification has its title, alert and extras logged. An opened
 * notification has its extras parsed as JSON, and the link_type field selects an ARouter
 * destination. Actions it doesn't handle are logged as unhandled.
 */
package com.dallavia.love.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.app.App;
import com.lib.core.utils.LogUtils;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Fetched lazily on the first broadcast and cached in the receiver instance.
     */
    private NotificationManager notificationManager;
    private static final String TAG = MyReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        LogUtils.error(TAG, "onReceive - " + intent.getAction() + ", extras: ");
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.error(TAG, "JPush用户注册成功");
            bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtils.error(TAG, "ACTION_REGISTRATION_ID+extras : " + JPushInterface.getRegistrationID(App.getAppContext()));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {
            String customContent = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtils.error(TAG, "接受到推送下来的自定义消息extras=" + customContent);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {
            LogUtils.error(TAG, "接受到推送下来的通知");
            // Only logs; no navigation happens until the user opens the notification.
            logNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {
            LogUtils.error(TAG, "用户点击打开了通知");

            // Navigation starts only from an opened notification.
            handleOpenedNotification(context, bundle);

        } else {
            LogUtils.error(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void logNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtils.error(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        LogUtils.error(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.error(TAG, "extras : " + extras);

    }

    /**
     * 处理打开的消息
     */
    private void handleOpenedNotification(Context context, Bundle data) {

        // The extras string is expected to be a JSON object carrying a link_type field.
        String extras = data.getString(JPushInterface.EXTRA_EXTRA);
        String type = "";

        try {
            JSONObject jsonObject = new JSONObject(extras);
            // optString returns an empty string when link_type is absent, so such a payload
            // reaches the default case and does nothing.
            type = jsonObject.optString("link_type");
            LogUtils.error(TAG, "extrasJson.optString : " + jsonObject.optString("link_type"));

        } catch (Exception e) {
            // If the extras can't be parsed, the method returns without navigating.
            LogUtils.error("Unexpected: extras is not a valid json", e);
            return;
        }

        switch (type) {
            case "10002":
                // Opens the love web route with the url extra "/love/words".
                ARouter.getInstance().build("/love/web")
                        .withString("url", "/love/words").navigation();
                break;
            case "10003":
            case "10004":
                // Codes "10003" and "10004" share this route and add FLAG_ACTIVITY_NEW_TASK to the
                // launch.
                ARouter.getInstance().build("/love/recordLaiwang").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                break;
            // The listed codes and any unknown code leave the app where it is.
            case "10001":
            case "10005":
            case "10006":
            case "10007":
            case "10008":
            default:
                break;
        }
    }


}
