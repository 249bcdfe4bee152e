/*
 * One shared instance answers whether a click came too soon after the last accepted one, and
 * whether the device has a connected active network. The time of the last accepted click is its
 * only state.
 */
package com.lib.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.lib.core.app.CoreApplication;

/**
 * Description : 网络状态与快速点击判断
 */
public class NetworkUtil {
    /**
     * 两次点击的最小间隔(毫秒)
     */
    private static final long CLICK_INTERVAL = 500;
    private static final NetworkUtil instance = new NetworkUtil();
    /**
     * Starting one interval in the past lets the very first click through, since now minus -500 is
     * at least 500.
     */
    private long lastClickTime = -CLICK_INTERVAL;

    private NetworkUtil() {
    }

    public static NetworkUtil getInstance() {
        return instance;
    }

    /**
     * 是否快速点击:距上次被接受的点击不到CLICK_INTERVAL时为true,这次点击应丢弃
     */
    public synchronized boolean isFastClick() {
        // elapsedRealtime does not move with wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        // Only accepted clicks reset the timer, so clicks 300 ms apart are accepted alternately: 0
        // and 600 pass, 300 and 900 do not.
        lastClickTime = now;
        return false;
    }

    /**
     * 网络是否连接
     */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) CoreApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
