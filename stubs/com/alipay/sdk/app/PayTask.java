// Stand-in for the Alipay SDK (com.alipay.sdk.app): pays an order through Alipay.
// There is no Alipay here: a pay is cancelled ("6001") unless a test's own call set the status of
// the next one (setNextResultStatus). A paid order ("9000") is first reported to the backend, as
// Alipay's server does: POST http://pay.example/notify channel=alipay, order=<orderInfo>.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {
    private static final String NOTIFY_URL = "http://pay.example/notify";
    private static final AtomicReference<String> NEXT_STATUS = new AtomicReference<>();

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus of the next pay, e.g. "9000" paid, "8000" pending, "4000" failed. */
    public static void setNextResultStatus(String resultStatus) {
        NEXT_STATUS.set(resultStatus);
    }

    /** Blocks until the pay ends; returns "resultStatus={..};memo={..};result={..}". */
    public synchronized String pay(String orderInfo, boolean showPayLoading) {
        String status = NEXT_STATUS.getAndSet(null);
        if (status == null) {
            status = "6001";
        }
        String result = "";
        if ("9000".equals(status)) {
            postPayNotify(orderInfo);
            result = orderInfo;
        }
        return "resultStatus={" + status + "};memo={};result={" + result + "}";
    }

    private static void postPayNotify(String order) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(NOTIFY_URL).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("channel=alipay&order=" + URLEncoder.encode(order, "UTF-8")).getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Log.w("PayTask", "pay notify failed", e);
        }
    }
}
