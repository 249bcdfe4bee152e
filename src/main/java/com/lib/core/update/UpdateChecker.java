/*
 * Checks for a newer app version. with and the setters collect the options, and check reads the
 * update JSON on a new thread, passes it to the Parser and posts the outcome to the activity's UI
 * thread. There onChecked compares the remote version code with the installed one, then reports,
 * downloads at once or shows a confirm dialog. download opens the URL with an ACTION_VIEW intent.
 * Without setUrl and setParser the check ends as a failure.
 */
package com.lib.core.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.lib.core.provider.ProviderResult;
import com.lib.core.utils.AppInfoUtils;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description : 检查版本更新:后台读取更新文件,有新版本时弹框提示,确认后用浏览器下载
 */
public class UpdateChecker {
    /**
     * 更新文件的解析器
     */
    public interface Parser {
        ProviderResult parse(String json);
    }

    private final Activity activity;
    private String url;
    private boolean forceUpdate;
    private boolean autoDownload;
    private boolean showNotification;
    /**
     * Passed to startActivityForResult, and stays 0 unless set.
     */
    private int requestCode;
    private Parser parser;

    private UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public static UpdateChecker with(Activity activity) {
        return new UpdateChecker(activity);
    }

    public UpdateChecker setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 强制更新:提示框不能取消
     */
    public UpdateChecker setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    /**
     * 有新版本时不提示直接下载
     */
    public UpdateChecker setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        return this;
    }

    /**
     * 手动检查:没有新版本或检查失败时也提示
     */
    public UpdateChecker showNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /**
     * 启动下载页面的requestCode
     */
    public UpdateChecker setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UpdateChecker setParser(Parser parser) {
        this.parser = parser;
        return this;
    }

    /**
     * 开始检查,网络请求在子线程,结果回到主线程
     */
    public void check() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception from fetching or parsing, including a missing url or parser, is
                // logged and leaves the result null, which onChecked reports as a failed check.
                ProviderResult result = null;
                try {
                    result = parser.parse(fetch(url));
                } catch (Exception e) {
                    LogUtils.error("update check failed", e);
                }
                // Copied to a final local so the UI-thread Runnable can capture it.
                final ProviderResult info = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChecked(info);
                    }
                });
            }
        }).start();
    }

    private void onChecked(final ProviderResult info) {
        // The result can arrive after the activity has begun finishing; no toast or dialog is
        // shown then.
        if (activity.isFinishing()) {
            return;
        }
        if (info == null) {
            if (showNotification) {
                ToastUtils.show(activity, "检查更新失败");
            }
            return;
        }
        // Only a strictly higher remote code counts as new, so remote 30 against installed 30
        // reports up to date; the installed code reads as 0 when lookup fails.
        if (info.getVersionCode() <= AppInfoUtils.getVersionCode(activity)) {
            if (showNotification) {
                ToastUtils.show(activity, "当前已是最新版本");
            }
            return;
        }
        // Auto download skips the dialog, so the force flags play no part on this path.
        if (autoDownload) {
            download(info);
            return;
        }
        // Either the caller's setting or the JSON's force flag makes the update mandatory.
        boolean force = forceUpdate || info.isForce();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getVersionName())
                .setMessage(info.getDescription())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> download(info));
        // A forced dialog has only the update button and ignores back presses and outside touches.
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(ProviderResult info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl()));
        // Hands the URL to whatever activity handles ACTION_VIEW, such as a browser; the result
        // returns to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // A status outside 200 to 299 throws, which check turns into a failed result.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the body in 4096-byte chunks until end of stream, then decodes all bytes as
            // UTF-8.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            connection.disconnect();
        }
    }
}
