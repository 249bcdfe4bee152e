/*
 * Recharge entry screen: the user types an amount, and the button sends it to the payment method
 * screen as a balance recharge. While typing, a text watcher turns a lone dot into "0.", clamps
 * values above maxAmount and switches the text size between empty and filled. On submit the amount
 * is checked against a narrower range. The route is then opened with payment type 0, and this
 * activity finishes once the route is found.
 */
package com.lib.business.ui.pay.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.core.utils.EditTextUtils;
import com.lib.core.utils.NumberFormatUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.CustomEditText;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.et_value)
    CustomEditText mEtValue;
    /**
     * Clamp applied while typing. submitRecharge separately rejects any value of 10000 or more, so
     * a clamped 99999 still fails at submit.
     */
    private int maxAmount = 99999;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.cash_charge_title));
        // Numeric keyboard that allows a decimal point.
        mEtValue.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditTextUtils.setup(mEtValue.getEditText());
        mEtValue.getEditText().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEtValue.getEditText().setOnEditorActionListener(RechargeActivity::onEditorActionDone);
        mEtValue.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    // Text is 26dip while the field holds input and 18dip when it is empty.
                    mEtValue.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                    // A lone "." becomes "0.", and the cursor moves to the end so typing continues
                    // after the inserted zero.
                    if (value.equals(".")) {
                        mEtValue.setText("0.");
                        value = "0.";
                        Spannable spanText = mEtValue.getEditText().getText();
                        Selection.setSelection(spanText, spanText.toString().length());
                    }
                    // Example: typing 123456 exceeds 99999, so the text is replaced with "99999"
                    // and the cursor moves to the end.
                    if (NumberFormatUtils.parseDoubleSafe(value) > maxAmount) {
                        value = String.valueOf(maxAmount);
                        mEtValue.setText(value);
                        Spannable spanText = mEtValue.getEditText().getText();
                        Selection.setSelection(spanText, spanText.toString().length());
                    }
                } else {
                    mEtValue.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                }
            }
        });
    }

    /**
     * On the Done action it hides the keyboard and consumes the action. Other actions return false
     * so the default handling runs.
     */
    static boolean onEditorActionDone(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Empty input shows the hint toast. Otherwise the value must be above 0 and below 10000: 0 and
     * 10000 are rejected, while 9999.99 passes. Accepted amounts go to the payment method screen
     * with payment type 0, target cash and type recharge; PaymentMethodActivity treats that as a
     * recharge, hiding the balance row and using the name as description and remark.
     */
    private void submitRecharge() {
        String amount = mEtValue.getContentText();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, getResources().getString(R.string.mana_charge_hint), Toast.LENGTH_SHORT).show();
        } else if (Float.valueOf(amount) <= 0 || Float.valueOf(amount) >= 10000) {
            ToastUtils.show(this, "充值数额范围为0.01元~9999.99元" );
        } else {
            ARouter.getInstance().build("/common/paymentMethod")
                    .withInt("common_pay_params_payment", 0)
                    .withString("common_pay_params_amount", amount)
                    .withString("common_pay_params_target", "cash")
                    .withString("common_pay_params_name", "充值余额")
                    .withString("common_pay_params_type", "recharge")
                    .navigation(this, new RouteServiceListener() {
                        @Override
                        public void onFound(Postcard postcard) {
                            super.onFound(postcard);
                            // Finishes only after the router resolves the page, so going back from
                            // the payment screen does not return here.
                            finish();
                        }
                    });
        }
    }

    @OnClick({R.id.btn_charge})
    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click before the click is handled.
        hideSoftKeyboard();
        int viewId = view.getId();
        if (viewId == R.id.btn_charge) {
            submitRecharge();
        }
    }
}
