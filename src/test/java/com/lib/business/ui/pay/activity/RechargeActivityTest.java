/*
 * Checks RechargeActivity's amount field and charge button. The field filters typing to a decimal
 * with at most two places and caps the digits; the button checks for an empty amount and for the
 * range 0.01 to 9999.99 with toasts. Only an amount in range starts PaymentMethodActivity, with
 * the amount and recharge extras, and finishes the screen.
 */
package com.lib.business.ui.pay.activity;

import static com.lib.business.ui.pay.activity.PayScreens.login;
import static com.lib.business.ui.pay.activity.PayScreens.started;
import static com.lib.business.ui.pay.activity.PayScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dallavia.love.Backend;
import com.lib.business.R;
import com.lib.core.widgets.other.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 54: the recharge amount, its input rules and the checks before the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void anAmountInRangeGoesToThePaymentScreen() throws Exception {
        login(Backend.start(), "13809000011", false);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText amount = ((CustomEditText) recharge.findViewById(R.id.et_value)).getEditText();

        tap(recharge, R.id.btn_charge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // "0.00" is below the lower bound 0.01, so the range toast shows and the screen stays
        // open.
        amount.setText("0.00");
        tap(recharge, R.id.btn_charge);
        assertEquals("充值数额范围为0.01元~9999.99元", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());

        // "12.5" reaches the payment screen unchanged as a string, not reformatted to "12.50".
        amount.setText("12.5");
        tap(recharge, R.id.btn_charge);
        Intent payment = started();
        assertEquals(PaymentMethodActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("12.5", payment.getStringExtra("common_pay_params_amount"));
        assertEquals(0, payment.getIntExtra("common_pay_params_payment", -1));
        assertEquals("recharge", payment.getStringExtra("common_pay_params_type"));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void typingKeepsTheAmountADecimalOfTwoPlacesUpTo99999() {
        // Built with no login or backend: the typing rules are checked on the field alone.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText amount = ((CustomEditText) recharge.findViewById(R.id.et_value)).getEditText();
        // A leading "." becomes "0.".
        amount.getText().append(".");
        assertEquals("0.", amount.getText().toString());
        for (String key : new String[]{"4", "5", "6"}) {
            amount.getText().append(key);
        }
        // The third decimal "6" is dropped, leaving "0.45".
        assertEquals("0.45", amount.getText().toString());
        amount.setText("123456");
        // "123456" is cut to five digits, "99999", which is still above 9999.99, so the charge tap
        // gives the range toast.
        assertEquals("99999", amount.getText().toString());
        tap(recharge, R.id.btn_charge);
        assertEquals("充值数额范围为0.01元~9999.99元", ShadowToast.getTextOfLatestToast());
    }
}
