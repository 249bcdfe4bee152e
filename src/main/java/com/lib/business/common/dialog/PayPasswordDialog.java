/*
 * Payment-password dialog. It shows a title, an amount in yuan and optionally a fee, opens the
 * soft keyboard on a grid password view, and hands the password to a PasswordListener once six
 * characters are entered. onCreate sizes the window, then runs initViews and then
 * initPasswordInput, which needs the passwordView found by initViews. The listener is set
 * separately through setListener; while it is null, complete input is ignored. With autoDismiss
 * the dialog closes right after the listener runs; otherwise the caller can reset the input with
 * clearPassword.
 */
package com.lib.business.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.business.R;
import com.lib.core.utils.NumberFormatUtils;
import com.lib.core.widgets.gridpasswordview.GridPasswordView;

public class PayPasswordDialog extends Dialog {
    private Context context;
    private PasswordListener listener;
    private TextView titleView;
    private String title;
    private GridPasswordView passwordView;
    /**
     * True closes the dialog after a complete password is reported; the three-argument constructor
     * passes true.
     */
    private boolean autoDismiss = true;
    private ImageView closeView;
    private TextView amountView;
    private TextView feeView;
    private double amount;
    private double fee;

    /**
     * Both constructors set hideFee to true, so the fee line is hidden. hideAmounts has no setter
     * here and stays false.
     */
    private boolean hideFee;
    private boolean hideAmounts;

    public PayPasswordDialog(Context context, String title, double amount, boolean autoDismiss) {
        super(context, R.style.customDialog);
        this.context = context;
        this.amount = amount;
        this.title = title;
        this.hideFee = true;
        this.autoDismiss = autoDismiss;
    }

    public PayPasswordDialog(Context context, String title, double amount) {
        this(context, title, amount, true);
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_pay_pwd_only_number);

        // 设置window尺寸和位置
        DisplayMetrics dm = new DisplayMetrics();
        // 通过WindowManager获取
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getWindow().setAttributes(params);

        initViews();
        initPasswordInput();
    }

    private void initViews() {
        closeView = (ImageView) this.findViewById(R.id.ivClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel rather than dismiss, so any cancel listener also fires before the dialog
                // closes.
                PayPasswordDialog.this.cancel();
            }
        });
        titleView = (TextView) this.findViewById(R.id.tvTitle);
        passwordView = (GridPasswordView) this.findViewById(R.id.gpvPassword);
        passwordView.requestFocus();

        amountView = (TextView) this.findViewById(R.id.tvAmount);
        feeView = (TextView) this.findViewById(R.id.tvAmountFee);
        if (hideFee) {
            feeView.setVisibility(View.GONE);
        }

        // A null or empty title leaves whatever text the layout defines.
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }
        // The text is the yuan-symbol string followed by the amount passed through
        // formatTwoDecimals.
        amountView.setText(context.getString(R.string.unit_yuan_icon) + NumberFormatUtils.formatTwoDecimals(amount));
        // The fee is inserted unformatted, e.g. the default 0.0 puts the text 0.0 into the hint
        // format.
        feeView.setText(String.format(context.getString(R.string.with_draw_fee_hint), "" + fee));
        if (hideAmounts) {
            amountView.setVisibility(View.GONE);
            feeView.setVisibility(View.GONE);
        }
    }

    private void initPasswordInput() {
        //显示键盘
        InputMethodManager imm = (InputMethodManager) passwordView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordView, 0);
        passwordView.forceInputViewGetFocus();
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Fires on every change that reaches exactly six characters, so with autoDismiss
                // false an edit back to six characters reports again.
                if (psw.length() == 6 && PayPasswordDialog.this.listener != null) {
                    PayPasswordDialog.this.listener.onPasswordComplete(psw);
                    // The listener runs before dismiss, so it sees the dialog still open.
                    if (PayPasswordDialog.this.autoDismiss) {
                        PayPasswordDialog.this.dismiss();
                    }
                }
            }

            @Override
            public void onInputFinish(String psw) {
            }
        });
    }

    /**
     * Only valid after onCreate, since passwordView is assigned there.
     */
    public void clearPassword() {
        passwordView.clearPassword();
    }

    public interface PasswordListener {
        void onPasswordComplete(String password);
    }
}
