/*
 * Chooses personality labels across the tabs of a label screen opened from the Mine tab, using a
 * category group seeded on the backend. The seeded JSON lists three kinds under key 1, but key 2
 * has labels only for kinds 1 and 2, so the third tab has none and shows a toast. Taps toggle
 * selections. After saving, the Mine tab shows the chosen count, and a reopened screen marks which
 * labels stayed chosen.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job 34: choose my personality labels on the tabs of their kinds; a kind without labels says so. */
@RunWith(RobolectricTestRunner.class)
public class PersLabelActivityTest {

    private static GridView grid(PersLabelActivity screen, int tab) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        View page = screen.getSupportFragmentManager().getFragments().get(tab).getView();
        GridView grid = ((com.handmark.pulltorefresh.library.PullToRefreshGridView) page.findViewById(R.id.gridView)).getRefreshableView();
        Backend.waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    private static void tap(GridView grid, int i) {
        // Goes through the grid's item-click handling the way a user tap would; the child at i
        // must already exist, which grid waits for.
        grid.performItemClick(grid.getChildAt(i), i, i);
    }

    @Test
    public void theLabelsChosenOnTwoTabsAreSaved() throws Exception {
        BackendServer server = Backend.start();
        server.putCategoryGroup("base_label", "{\"1\":[{\"ide\":\"1\",\"name\":\"性格\"},{\"ide\":\"2\",\"name\":\"爱好\"},{\"ide\":\"4\",\"name\":\"其他\"}],"
                + "\"2\":{\"1\":[{\"ide\":\"101\",\"name\":\"开朗\"},{\"ide\":\"102\",\"name\":\"温柔\"}],\"2\":[{\"ide\":\"201\",\"name\":\"旅行\"},{\"ide\":\"202\",\"name\":\"电影\"}]}}");
        String me = MyData.member(server, "13807000501", "base_gender", "2", "base_nickname", "小雨");
        MineFragment mine = MyData.mineTab(server, me);
        PersLabelActivity labels = MyData.fromMine(mine, R.id.ll_personality, PersLabelActivity.class);

        GridView first = grid(labels, 0);
        // Taps on 0, 1, 0 leave only the second label chosen here, since the second tap on 0
        // clears it; with one label on the next tab, the total is two.
        tap(first, 0);
        tap(first, 1);
        tap(first, 0);
        GridView second = grid(labels, 1);
        tap(second, 1);
        ((TabLayout) labels.findViewById(R.id.tabLayout)).getTabAt(2).select();
        Backend.waitFor(() -> "还没有编辑标签".equals(ShadowToast.getTextOfLatestToast()));
        MyData.tap(labels.findViewById(R.id.bt_save));
        Backend.waitFor(labels::isFinishing);

        MyData.back();
        TextView count = mine.getView().findViewById(R.id.tv_personality);
        Backend.waitFor(() -> "已选2个".equals(count.getText().toString()));
        // A fresh screen reads the saved choice back: the mark is hidden on the first label and
        // shown on the second.
        first = grid(MyData.fromMine(mine, R.id.ll_personality, PersLabelActivity.class), 0);
        assertEquals(View.GONE, first.getChildAt(0).findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.VISIBLE, first.getChildAt(1).findViewById(R.id.iv_right).getVisibility());
        // The stored tags must contain the id of the second tab's second label.
        assertTrue(Backend.user(me).getAsJsonObject("tags").toString().contains("202"));
    }
}
