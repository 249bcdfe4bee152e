// Stand-in for the Umeng Social Share SDK 6.0.x (com.umeng.socialize): a share to a WeChat platform.
// There is no WeChat app on this host unless a test installs the package com.tencent.mm; without it
// share() reports an error. With it, the share ends as a test said (setNextShareResult), else cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.concurrent.atomic.AtomicReference;

public class ShareAction {
    private static final AtomicReference<Boolean> NEXT_SHARED = new AtomicReference<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: how the next share through an installed WeChat ends (true shared, false cancelled). */
    public static void setNextShareResult(boolean shared) {
        NEXT_SHARED.set(shared);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public void share() {
        final boolean installed = isInstalled(activity, "com.tencent.mm");
        final Boolean shared = installed ? NEXT_SHARED.getAndSet(null) : null;
        // The result comes back later, as it does when the user returns from WeChat.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!installed) {
                listener.onError(platform, new IllegalStateException("WeChat is not installed"));
            } else if (Boolean.TRUE.equals(shared)) {
                listener.onResult(platform);
            } else {
                listener.onCancel(platform);
            }
        });
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
