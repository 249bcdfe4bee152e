/*
 * Checks the price-mode setting: the Mine tab starts on the unauthorized label, the price field is
 * disabled until the mode switch is tapped, an empty price is refused with a toast, and a typed
 * price is cleaned, saved and shown back on the Mine tab.
 */
package com.dallavia.love.ui.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.fragment.MineFragment;
import com.lib.core.widgets.other.CustomUnitEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 36: switch to price mode and set my contact price; price mode wants a price. */
@RunWith(RobolectricTestRunner.class)
public class LoveTradeActivityTest {

    @Test
    public void thePriceIsSavedAndTheMineTabShowsIt() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13806000301", "base_gender", "2", "base_nickname", "晓晓");
        MineFragment mine = MyData.mineTab(server, me);
        TextView price = mine.getView().findViewById(R.id.tv_price);
        assertEquals("未授权", price.getText().toString());
        LoveTradeActivity trade = MyData.fromMine(mine, R.id.ll_price, LoveTradeActivity.class);
        EditText field = ((CustomUnitEditText) trade.findViewById(R.id.et_business)).getEditText();
        // The field stays disabled until the price-mode switch below is tapped.
        assertFalse(field.isEnabled());

        MyData.tap(trade.findViewById(R.id.iv_switch));
        field.setText("");
        // Saving with an empty price must only show the toast; the screen stays open.
        MyData.tap(trade.findViewById(R.id.btn_save));
        assertEquals("请输入交易定价", ShadowToast.getTextOfLatestToast());
        assertFalse(trade.isFinishing());

        // The field is expected to keep only digits and the dot: "-5a2x.5" becomes "52.5".
        MyData.type(field, "-5a2x.5");
        assertEquals("52.5", field.getText().toString());
        MyData.tap(trade.findViewById(R.id.btn_save));
        Backend.waitFor(trade::isFinishing);
        // Going back should refresh the Mine tab, which then shows the price with its per-use
        // unit.
        MyData.back();
        Backend.waitFor(() -> "52.5元/次".equals(price.getText().toString()));
    }
}
