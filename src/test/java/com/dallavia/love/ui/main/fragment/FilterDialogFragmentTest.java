/*
 * Checks the feed's filter dialog on a real main screen built with NewLoveFragmentTest's helpers.
 * open taps the header button and finds the dialog by tag, choose clicks a grid cell, and press
 * clicks a button and drains the main looper. The first test watches the feed reload after
 * confirming; the second swaps in its own listener to capture the submitted Filter. Choices carry
 * over between openings, so each step of the second test builds on the one before.
 */
package com.dallavia.love.ui.main.fragment;

import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.feed;
import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.member;
import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.refreshed;
import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.rows;
import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.text;
import static com.dallavia.love.ui.main.fragment.NewLoveFragmentTest.tile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.Filter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 9: the feed's filter, and the rules of its choices. */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogFragmentTest {
    private BackendServer server;
    /**
     * Written by the listener that the second test installs; read after each confirm.
     */
    private Filter submitted;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Opens the filter from the feed's header button. */
    private static FilterDialogFragment open(RecyclerView feed) {
        // The header's right button opens the filter; the dialog is then looked up by the tag it
        // was added under.
        Backend.click(feed.getRootView().findViewById(R.id.tv_header_right));
        FragmentActivity host = (FragmentActivity) feed.getContext();
        return (FilterDialogFragment) host.getSupportFragmentManager().findFragmentByTag("FilterDialogFragment");
    }

    private static void choose(FilterDialogFragment filter, int grid, int position) {
        ((GridView) filter.getView().findViewById(grid)).performItemClick(null, position, position);
    }

    private static void press(FilterDialogFragment filter, int button) {
        filter.getView().findViewById(button).performClick();
        // Drains the main looper so work posted by the click, such as the listener call or the
        // feed refresh, has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(RecyclerView feed, String text) {
        // Forces a layout so the list has children to search.
        rows(feed);
        for (int i = 0; i < feed.getChildCount(); i++) {
            View tip = feed.getChildAt(i).findViewById(R.id.tv_title);
            // The instanceof check also skips rows without a title view, since findViewById
            // returns null there.
            if (tip instanceof TextView && text.equals(((TextView) tip).getText().toString()) && tip.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void filterLeavesOutWhoFallsShortAndCanLeaveNobody() throws Exception {
        String me = member(server, "13804130001", "1", "南京男", "320100");
        member(server, "13804130002", "2", "博士女", "320100", "base_h_education", "8", "base_salary_range", "3");
        member(server, "13804130003", "2", "本科女", "320100", "base_h_education", "6", "base_salary_range", "3");
        RecyclerView feed = feed(server, me);
        // Tile 3 limits the feed to the member's city, which all three share, leaving the two
        // women.
        tile(feed, 3);
        assertEquals(2, rows(feed).size());

        FilterDialogFragment filter = open(feed);
        // Cells map to values one above their position, as the second test shows (4 gives "5"), so
        // cell 7 asks for education "8" and leaves out the woman with "6".
        choose(filter, R.id.gd_education, 7);
        press(filter, R.id.btn_confirm);
        Backend.waitFor(() -> refreshed(feed));
        assertEquals(1, rows(feed).size());
        assertEquals("博士女", text(rows(feed).get(0), R.id.tv_nick_name));

        filter = open(feed);
        // Income cell 7 asks for "8" while both women have "3"; with the education choice still
        // kept, nobody is left and the empty-state title is shown.
        choose(filter, R.id.gd_income, 7);
        press(filter, R.id.btn_confirm);
        Backend.waitFor(() -> refreshed(feed));
        assertEquals(0, rows(feed).size());
        assertTrue(shows(feed, feed.getContext().getString(R.string.err_no_love_data)));
    }

    @Test
    public void incomeTogglesAndMarriageIsMultiChoiceResetToTheFeedsDefaults() throws Exception {
        RecyclerView feed = feed(server, member(server, "13804130010", "1", "规则男", "330100"));
        FilterDialogFragment filter = open(feed);
        filter.setListener(f -> submitted = f);

        // Confirming with nothing chosen sends the defaults: ages 16 to 99, heights 120 to 226 and
        // marriage 1, 3 and 4.
        press(filter, R.id.btn_confirm);
        assertEquals("16", submitted.startAge);
        assertEquals("99", submitted.endAge);
        assertEquals("120", submitted.startHeight);
        assertEquals("226", submitted.endHeight);
        assertArrayEquals(new String[]{"1", "3", "4"}, submitted.marriage);

        filter = open(feed);
        // Income cell 2 gives "3" and education cell 4 gives "5"; marriage cell 0 removes "1" from
        // the defaults, leaving 3 and 4.
        choose(filter, R.id.gd_income, 2);
        choose(filter, R.id.gd_education, 4);
        choose(filter, R.id.gd_marriage, 0);
        press(filter, R.id.btn_confirm);
        assertEquals("3", submitted.income);
        assertEquals("5", submitted.education);
        assertArrayEquals(new String[]{"3", "4"}, submitted.marriage);

        filter = open(feed);
        // Choosing the same income cell again clears income to null; removing the two remaining
        // marriage values sends a single empty string.
        choose(filter, R.id.gd_income, 2);
        choose(filter, R.id.gd_marriage, 1);
        choose(filter, R.id.gd_marriage, 2);
        press(filter, R.id.btn_confirm);
        assertNull(submitted.income);
        assertEquals("5", submitted.education);
        assertArrayEquals(new String[]{""}, submitted.marriage);

        filter = open(feed);
        // Reset clears education and restores the default marriage set.
        press(filter, R.id.btn_reset);
        press(filter, R.id.btn_confirm);
        assertNull(submitted.education);
        assertArrayEquals(new String[]{"1", "3", "4"}, submitted.marriage);
    }
}
