/*
 * Runs a 61-second countdown in one-second steps on a TextView. Each tick disables the view and
 * shows the seconds left, and the finish re-enables it and restores the send-verify-code string
 * resource.
 */
package com.lib.business.widgets.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lib.business.R;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;
    private int finishTextColor, tickTextColor;
    private int idleTextRes;

    public VerifyCodeTimer(TextView textView) {
        super(61000, 1000);
        this.textView = textView;
        this.idleTextRes = R.string.account_send_verify_code;
    }

    @Override
    public void onFinish() {
        if (finishTextColor > 0) {
            textView.setTextColor(finishTextColor);
        }
        textView.setText(idleTextRes);
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long l) {
        if (tickTextColor > 0) {
            textView.setTextColor(tickTextColor);
        }
        textView.setEnabled(false);
        // l is milliseconds left, and integer division drops the remainder, so 4999 ms shows 4S.
        textView.setText("剩余" + l / 1000 + "S");
    }
}
