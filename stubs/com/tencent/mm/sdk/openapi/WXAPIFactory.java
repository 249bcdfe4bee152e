// Stand-in for the old WeChat Open SDK (libammsdk, com.tencent.mm.sdk): WeChat pay and sign-in.
// WeChat counts as installed only when the package com.tencent.mm is (on this host: when a test
// installs it). Then sendReq answers the way WeChat does, by starting the app's
// <package>.wxapi.WXPayEntryActivity / .wxapi.WXEntryActivity with the response in the extras.
// A pay or sign-in is cancelled unless a test's own call set its outcome (setNextPayResult,
// setNextAuthResult). A paid order is first reported to the backend, as WeChat's server does:
// POST http://pay.example/notify channel=wxpay, order=<prepayId>.
// handleIntent takes only an answer that this WeChat sent: each carries a mark made at random when
// the process starts, which another app cannot know.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class WXAPIFactory {
    private static final String NOTIFY_URL = "http://pay.example/notify";
    private static final AtomicReference<Integer> NEXT_PAY = new AtomicReference<>();
    private static final AtomicReference<SendAuth.Resp> NEXT_AUTH = new AtomicReference<>();
    private static final String KEY_SENDER = "wxapi_sender";
    private static final String SENDER = UUID.randomUUID().toString();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context.getApplicationContext());
    }

    /**
     * Test hook: the errCode of the next pay sent to an installed WeChat: BaseResp.ErrCode.ERR_OK
     * (paid), -1 (failed) or ERR_USER_CANCEL (cancelled, also when nothing is set).
     */
    public static void setNextPayResult(int errCode) {
        NEXT_PAY.set(errCode);
    }

    /**
     * Test hook: the next sign-in sent to an installed WeChat: ERR_OK with the code WeChat hands out,
     * or ERR_AUTH_DENIED / ERR_USER_CANCEL (cancelled, also when nothing is set) with code null.
     */
    public static void setNextAuthResult(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        NEXT_AUTH.set(resp);
    }

    private static void postPayNotify(String order) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(NOTIFY_URL).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("channel=wxpay&order=" + URLEncoder.encode(order, "UTF-8")).getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Log.w("WXAPIFactory", "pay notify failed", e);
        }
    }

    private static final class WXApi implements IWXAPI {
        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            final BaseResp resp;
            final String entry;
            String paidOrder = null;
            if (req instanceof PayReq) {
                Integer errCode = NEXT_PAY.getAndSet(null);
                resp = new PayResp(errCode != null ? errCode : BaseResp.ErrCode.ERR_USER_CANCEL);
                entry = ".wxapi.WXPayEntryActivity";
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    paidOrder = ((PayReq) req).prepayId;
                }
            } else if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = NEXT_AUTH.getAndSet(null);
                if (auth == null) {
                    auth = new SendAuth.Resp();
                    auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                }
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
                entry = ".wxapi.WXEntryActivity";
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            extras.putString(KEY_SENDER, SENDER);
            final Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + entry)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtras(extras);
            final String order = paidOrder;
            // WeChat answers later, after the user has left it.
            new Thread(() -> {
                if (order != null) {
                    postPayNotify(order);
                }
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
            }).start();
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent.getExtras();
            if (extras == null || !SENDER.equals(extras.getString(KEY_SENDER))) {
                return false;
            }
            if (extras.getInt(BaseResp.KEY_TYPE) == ConstantsAPI.COMMAND_SENDAUTH) {
                handler.onResp(new SendAuth.Resp(extras));
            } else {
                PayResp resp = new PayResp(0);
                resp.fromBundle(extras);
                handler.onResp(resp);
            }
            return true;
        }
    }

    private static final class PayResp extends BaseResp {
        PayResp(int errCode) {
            this.errCode = errCode;
        }

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_PAY_BY_WX;
        }
    }
}
