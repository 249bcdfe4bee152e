/*
 * Builds a CustomUnitEditText in money mode with a maximum of 100 and the unit 元, types into its
 * inner EditText and checks the text the field reports. The typed text is rewritten as it changes,
 * the unit shows only while there is input, and the clear icon empties the field.
 */
package com.lib.core.widgets.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lib.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 97: a money field with a unit keeps amounts at or under its maximum and shows the unit only with input. */
@RunWith(RobolectricTestRunner.class)
public class CustomUnitEditTextTest {

    @Test
    public void moneyFieldCapsTheAmountAndShowsItsUnit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUnitEditText money = new CustomUnitEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.Cet_IsMoney, "true")
                .addAttribute(R.attr.Cet_MaxMoney, "100")
                .addAttribute(R.attr.Cet_UnitText, "元")
                .build());
        EditText edit = money.getEditText();
        // Empty at start, so the unit is hidden.
        assertEquals(View.GONE, money.getUnitText().getVisibility());

        // A lone decimal point gets a leading zero.
        edit.setText(".");
        assertEquals("0.", money.getContentText());
        // 150 is over the maximum of 100, so it becomes 100.0; with input present the unit shows.
        edit.setText("150");
        assertEquals("100.0", money.getContentText());
        assertEquals(View.VISIBLE, money.getUnitText().getVisibility());
        edit.setText("99.5");
        // formatMoney(true) pads to two decimals, so 99.5 becomes 99.50.
        money.formatMoney(true);
        assertEquals("99.50", money.getContentText());
        // The clear icon empties the field, which hides the unit again.
        money.findViewById(R.id.iv_cet_icon).performClick();
        assertEquals("", money.getContentText());
        assertEquals(View.GONE, money.getUnitText().getVisibility());
    }
}
