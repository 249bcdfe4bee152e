/*
 * Robolectric tests of the member profile screen against a backend started in each setUp. The
 * static helpers member, open, text and shown are shared with ReportActivityTest. They create
 * members with profile values, store a viewer's token, and build the profile from an Intent,
 * waiting until it has loaded. Some tests start on the feed or the ranking tab and capture the
 * Intent a click started, then build the profile from it. Others seed orders, payments, greetings,
 * photos or likes on the server first and check what the profile shows and stores.
 */
package com.dallavia.love.ui.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.common.dialog.SoftInputDialog;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.dallavia.love.ui.other.activity.SayHelloActivity;
import com.lib.business.data.entity.PicInfo;
import com.lib.business.ui.pay.activity.ChargeSuccessActivity;
import com.lib.business.ui.pay.activity.PaymentMethodActivity;
import com.lib.business.ui.photo.PhotoViewActivity;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.other.CustomEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 12–19 and 21: a member's profile from the feed or the ranking, what it shows and what one does there. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {
    /**
     * Static so the numbers keep rising across the per-test instances; the format in
     * member(gender, …) turns the first call into "13805010001".
     */
    private static int phones;
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** A complete member (gender 1 male / 2 female) with more profile values as key, value pairs. */
    static String member(BackendServer server, String phone, String gender, String nickname, String... more) {
        // The values in `more` are read as key/value pairs after the defaults are set, so a pair
        // may override a default. An odd count throws ArrayIndexOutOfBoundsException on the last
        // key. Every member gets the same password, and the id returned by addMember is passed on.
        Map<String, String> p = new HashMap<>();
        p.put("base_gender", gender);
        p.put("base_nickname", nickname);
        p.put("base_birthday", "1995-06-01");
        for (int i = 0; i < more.length; i += 2) {
            p.put(more[i], more[i + 1]);
        }
        return server.addMember(phone, "abc12345", p);
    }

    private String member(String gender, String nickname, String... more) {
        return member(server, String.format("1380501%04d", ++phones), gender, nickname, more);
    }

    /** Opens the profile as the route does (extra userId), logged in as the viewer (no tourist, as the feed stores). */
    static PersonInfoActivity open(BackendServer server, String viewer, String userId) throws Exception {
        // Token and tourist flag are stored before the activity is built, so its creation already
        // runs as a logged-in member.
        PreferenceStore.put("token", server.tokenFor(viewer));
        PreferenceStore.put("love_tourist", 0);
        return open(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("userId", userId));
    }

    static PersonInfoActivity open(Intent route) throws Exception {
        // setup takes the activity through create, start and resume. The main layout is awaited
        // because the profile shows it only once its data has arrived.
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class, route).setup().get();
        Backend.waitFor(() -> profile.findViewById(R.id.ll_main_layout).isShown());
        return profile;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the raw visibility constant, so callers compare it with View.VISIBLE or View.GONE.
     */
    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void feedRowOpensTheProfileWithoutThePaidSections() throws Exception {
        // A female viewer opens a male member who has a QQ number and a house status. Without a
        // paid contact, his QQ row and archives are hidden, his house status is masked, and the
        // "more info" row is offered instead.
        String me = member("2", "小红");
        member("1", "阿明", "base_qq", "12345", "base_house_status", "1");
        PreferenceStore.put("token", server.tokenFor(me));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        RecyclerView feed = love.findViewById(R.id.rv_love);
        Backend.waitFor(() -> firstRow(feed) != null);
        String nickname = ((TextView) firstRow(feed).findViewById(R.id.tv_nick_name)).getText().toString();
        firstRow(feed).performClick();

        // Robolectric records the started Intent without launching it, so the profile is built
        // from the captured route. The nickname read from the row is expected in both the title
        // and the body.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), route.getComponent().getClassName());
        PersonInfoActivity profile = open(route);
        assertEquals(nickname, text(profile, R.id.tv_title_nickname));
        assertEquals(nickname, text(profile, R.id.tv_nick_name));
        assertEquals("男", text(profile, R.id.tv_sex));
        assertEquals(View.VISIBLE, shown(profile, R.id.tv_text_degree));
        assertEquals("撩TA", text(profile, R.id.tv_liao));
        assertEquals(View.GONE, shown(profile, R.id.ll_qq_layout));
        assertEquals("撩TA后可见", text(profile, R.id.tv_house_status));
        assertEquals(View.GONE, shown(profile, R.id.rl_main_base_archives));
        assertEquals(View.VISIBLE, shown(profile, R.id.ll_more_info));

        // the match-rate circle runs its wave: inner circle, white border and progress ring
        View degree = profile.findViewById(R.id.cpv_degree);
        // The view is given a 180×180 layout because it has no size before that. The anonymous
        // Canvas records the Paint of every drawCircle call, and exactly three calls are expected.
        degree.layout(0, 0, 180, 180);
        List<Paint> circles = new ArrayList<>();
        degree.draw(new Canvas(Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles.add(paint);
            }
        });
        assertEquals(3, circles.size());
    }

    /** The first member row of the feed (its root view), once laid out. */
    private static View firstRow(RecyclerView feed) {
        // The list is measured and laid out at 1080×20000 so it creates its rows. Rows without a
        // nickname view are skipped, and the row's root_view is returned because that is the view
        // the test clicks. Returns null until the feed has a member row, which is what the caller
        // waits on.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 20000);
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).findViewById(R.id.tv_nick_name) != null) {
                return feed.getChildAt(i).findViewById(R.id.root_view);
            }
        }
        return null;
    }

    @Test
    public void anAcceptedContactShowsContactsArchivesAndHouse() throws Exception {
        String me = member("2", "小兰");
        String him = member("1", "阿亮", "base_qq", "12345", "base_nation", "1", "base_house_status", "1",
                "trade_authorization", "1", "trade_pricing", "20");
        // The order is created, reported paid and then accepted by the member, in that sequence,
        // before the profile is opened, so the profile loads with the contact already accepted.
        String order = server.contactOrder(me, him);
        server.notifyPaid("wxpay", order);
        server.answerContact(him, order, true);

        PersonInfoActivity profile = open(server, me, him);
        assertEquals("12345", text(profile, R.id.tv_base_qq));
        assertEquals(View.VISIBLE, shown(profile, R.id.rl_main_base_archives));
        // Nation is shown because base_nation was given; zodiac stays hidden because no zodiac
        // value was set.
        assertEquals(View.VISIBLE, shown(profile, R.id.ll_archives_nation_layout));
        assertEquals(View.GONE, shown(profile, R.id.ll_archives_zodiac_layout));
        assertFalse(text(profile, R.id.tv_house_status).contains("撩TA"));
        assertEquals(View.GONE, shown(profile, R.id.ll_more_info));
        assertTrue(text(profile, R.id.tv_liao).startsWith("已撩成功"));
    }

    @Test
    public void sameGenderAndTouristViewersAreRefused() throws Exception {
        String me = member("2", "小青");
        String her = member("2", "小紫", "base_heart_os", "你好");
        // Both members are female. The match rate is hidden, and a tap on the like count only
        // shows the same-sex toast without storing a like.
        PersonInfoActivity profile = open(server, me, her);
        assertEquals(View.GONE, shown(profile, R.id.tv_text_degree));
        Backend.click(profile.findViewById(R.id.rl_praise_count));
        assertEquals(profile.getString(R.string.love_person_info_same_sex), ShadowToast.getTextOfLatestToast());
        assertFalse(server.likes(me, her));

        // The tourist flag is set after the profile has opened, so the tap on 撩TA sees it; the
        // dialog's message text includes a trailing newline.
        PreferenceStore.put("love_tourist", 1);
        Backend.click(profile.findViewById(R.id.tv_liao));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.love_pop_note_content_liao) + "\n",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void followFromTheRankingAndTogglesOnTheProfile() throws Exception {
        String me = member("2", "小雪");
        String him = member("1", "阿峰");
        PreferenceStore.put("token", server.tokenFor(me));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // The second child of the tab group opens the ranking.
        Backend.click(((ViewGroup) love.findViewById(R.id.ll_group)).getChildAt(1));
        RecyclerView ranks = love.findViewById(R.id.xrv_rank_list);
        // Waits until a ranking row exposes its follow icon; that row's root_view is clicked only
        // to capture the route to his profile.
        Backend.waitFor(() -> follow(ranks) != null && follow(ranks).isShown());
        View row = (View) follow(ranks).getParent();
        Backend.click(row.findViewById(R.id.root_view));
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String id = route.getStringExtra("userId");
        assertFalse(server.likes(me, id));
        Backend.click(follow(ranks));
        // Following from the ranking is done once the server stores the like and the icon's
        // drawable level has switched to 1.
        Backend.waitFor(() -> server.likes(me, id) && ((ImageView) follow(ranks)).getDrawable().getLevel() == 1);

        PersonInfoActivity profile = open(route);
        String count = text(profile, R.id.tv_praise_count);
        // On the profile, a tap while following asks for confirmation, and its positive button
        // unfollows. The count then drops by one (a shown "5" becomes 4). A second tap follows
        // again without a dialog.
        Backend.click(profile.findViewById(R.id.rl_praise_count));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        int unfollowed = Integer.parseInt(count) - 1;
        Backend.waitFor(() -> !server.likes(me, id) && Integer.parseInt(text(profile, R.id.tv_praise_count)) == unfollowed);
        Backend.click(profile.findViewById(R.id.rl_praise_count));
        Backend.waitFor(() -> server.likes(me, id));
    }

    private static View follow(RecyclerView list) {
        // Same layout pass as firstRow; returns the first follow icon in the list, or null while
        // none is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View icon = list.getChildAt(i).findViewById(R.id.iv_follow);
            if (icon != null) {
                return icon;
            }
        }
        return null;
    }

    @Test
    public void sayHiWithAnEmojiShowsItInTheGreetingBanner() throws Exception {
        String me = member("2", "小梅");
        String him = member("1", "阿杰");
        PersonInfoActivity profile = open(server, me, him);
        // The click is inside the waited condition, so it is repeated until the greeting dialog
        // appears.
        Backend.waitFor(() -> {
            Backend.click(profile.findViewById(R.id.iv_say_hi));
            return ShadowDialog.getLatestDialog() instanceof SoftInputDialog;
        });
        SoftInputDialog dialog = (SoftInputDialog) ShadowDialog.getLatestDialog();
        // Send starts disabled because the dialog's text is empty.
        assertFalse(dialog.findViewById(R.id.tv_send).isEnabled());
        dialog.findViewById(R.id.iv_emoji_icon).performClick();
        // The main looper is advanced 200 ms to let the emoji panel open. The dialog is then laid
        // out at 1080×1920 so the grid creates children, and position 2 can be clicked through its
        // own child view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View panel = dialog.getWindow().getDecorView();
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 1920);
        GridView emojis = dialog.findViewById(R.id.gv_emoji);
        emojis.performItemClick(emojis.getChildAt(2), 2, 2);

        ViewGroup banner = profile.findViewById(R.id.convenient_banner_msg);
        // Picking an emoji sends the greeting; the banner then shows an emoji view and the dialog
        // has closed.
        Backend.waitFor(() -> banner.findViewById(R.id.iv_emoji) != null && banner.findViewById(R.id.iv_emoji).isShown());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void greetingBannerOpensTheWallWhereATextGreetingIsAdded() throws Exception {
        String me = member("1", "阿伟");
        String her = member("2", "小诗");
        // A third member greets her first, so her banner opens with that greeting on page 0.
        server.greet(member("1", "阿森"), her, "你好呀");
        PersonInfoActivity profile = open(server, me, her);
        ViewPager banner = (ViewPager) ((ViewGroup) profile.findViewById(R.id.convenient_banner_msg)).getChildAt(0);
        assertEquals("你好呀", ((TextView) banner.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        Backend.click(banner.getChildAt(0));

        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(her, route.getStringExtra("userId"));
        ActivityController<SayHelloActivity> screen = Robolectric.buildActivity(SayHelloActivity.class, route).setup();
        SayHelloActivity wall = screen.get();
        RecyclerView list = wall.findViewById(R.id.xrv_sayhello);
        // More than one item is required because the wall's list counts its refresh header as an
        // item.
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("阿森", text(wall, list, 0, R.id.tv_nick_name));
        CustomEditText input = wall.findViewById(R.id.et_content);
        input.getEditText().setText("很高兴认识你");
        assertTrue(wall.findViewById(R.id.tv_send).isEnabled());
        wall.findViewById(R.id.tv_send).performClick();
        // The greeting sent here becomes data row 0, ahead of the earlier one.
        Backend.waitFor(() -> "很高兴认识你".equals(text(wall, list, 0, R.id.tv_content)));

        // Once the wall is paused, the profile's banner is expected to hold both greetings.
        screen.pause();
        Backend.waitFor(() -> banner.getAdapter().getCount() == 2);
    }

    /** The text of a view in a data row of an XRecyclerView (whose first child is its refresh header). */
    private static String text(Activity a, RecyclerView list, int row, int id) {
        // Lays the list out so its rows exist, then adds one to `row` to step over the header
        // child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.getChildAt(row + 1).findViewById(id)).getText().toString();
    }

    @Test
    public void aPhotoOfTheStripOpensThePhotosFullScreenAtIt() throws Exception {
        String me = member("1", "阿伦");
        String her = member("2", "小影");
        // Her second photo's path is kept to check which photo the viewer receives as the second
        // entry.
        server.addAlbumPhoto(her);
        String second = server.addAlbumPhoto(her);
        PersonInfoActivity profile = open(server, me, her);
        RecyclerView strip = profile.findViewById(R.id.wrap_recyclerview_horizontal);
        // The second strip item opens the photo viewer at position 1 with both photos.
        Backend.click(strip.getChildAt(1));

        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(1, route.getIntExtra("position", -1));
        ArrayList<PicInfo> pics = route.getParcelableArrayListExtra("pics");
        assertEquals(2, pics.size());
        assertEquals(second, pics.get(1).getFullPath());
    }

    @Test
    public void liaoCreatesAnOrderForThePaymentAndAPaidOrderWaits() throws Exception {
        String me = member("2", "小云");
        String him = member("1", "阿山", "trade_authorization", "1", "trade_pricing", "20");
        PersonInfoActivity profile = open(server, me, him);
        // trade_pricing "20" makes the 撩TA tap ask to pay 20 元 before any order exists.
        Backend.click(profile.findViewById(R.id.tv_liao));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("撩TA需要支付20元，确定继续吗？\n", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The order is created in the background, so the test waits until an activity start has
        // been recorded.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The server holds exactly one order for the viewer, the one handed to payment. The amount
        // is passed with two decimals ("20.00") together with payment type 1 and his id.
        String order = pay.getStringExtra("common_pay_params_order_no");
        assertEquals(server.orderNos(me), Collections.singletonList(order));
        assertEquals("20.00", pay.getStringExtra("common_pay_params_amount"));
        assertEquals(1, pay.getIntExtra("common_pay_params_payment", 0));
        assertEquals(him, pay.getStringExtra("common_pay_params_target"));

        // After the server marks the order paid, the success screen is built. The profile already
        // open shows 已撩, and so does a newly opened one, which reads the state from the server.
        server.notifyPaid("alipay", order);
        Robolectric.buildActivity(ChargeSuccessActivity.class, new Intent().putExtra("common_pay_params_amount", "20.00")
                .putExtra("common_payment_method", "支付宝").putExtra("common_payment_type", 1)).setup();
        assertEquals("已撩", text(profile, R.id.tv_liao));
        assertEquals("已撩", text(open(server, me, him), R.id.tv_liao));
    }

    @Test
    public void contactIsLeftOnlyAfterTheMemberAccepted() throws Exception {
        String me = member("2", "小雨");
        String him = member("1", "阿海", "trade_authorization", "1", "trade_pricing", "20");
        // Before any paid and accepted order, the contact row only shows the notice dialog.
        Backend.click(open(server, me, him).findViewById(R.id.rl_contact));
        assertEquals(profileString(R.string.unfollow_user_info_contact) + "\n",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        String order = server.contactOrder(me, him);
        server.notifyPaid("wxpay", order);
        server.answerContact(him, order, true);

        // Once the order is paid and accepted, the same row opens a text dialog whose send button
        // needs text.
        PersonInfoActivity profile = open(server, me, him);
        Backend.click(profile.findViewById(R.id.rl_contact));
        SoftInputDialog dialog = (SoftInputDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.tv_send).isEnabled());
        ((CustomEditText) dialog.findViewById(R.id.et_content)).getEditText().setText("微信 yun2024");
        dialog.findViewById(R.id.tv_send).performClick();
        Backend.waitFor(() -> profileString(R.string.person_info_contact_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String profileString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void praisingTheDeclarationCountsOnce() throws Exception {
        String me = member("1", "阿文");
        String her = member("2", "小诺", "base_heart_os", "愿得一人心");
        PersonInfoActivity profile = open(server, me, her);
        assertEquals("0", text(profile, R.id.tv_love_sign_praise_num));
        Backend.click(profile.findViewById(R.id.tv_love_sign_praise_num));
        // After one praise the count reads 1 and the view is disabled, and a newly opened profile
        // also shows 1, so the praise is stored on the server.
        Backend.waitFor(() -> "1".equals(text(profile, R.id.tv_love_sign_praise_num)));
        assertFalse(profile.findViewById(R.id.tv_love_sign_praise_num).isEnabled());

        assertEquals("1", text(open(server, me, her), R.id.tv_love_sign_praise_num));
    }

    @Test
    public void goHomeClosesTheProfileOnTheFeedTab() throws Exception {
        String me = member("2", "小乔");
        String him = member("1", "阿瑞");
        PreferenceStore.put("token", server.tokenFor(me));
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // The ranking tab is selected first, so the return to tab 0 below comes from the profile's
        // go-home tap.
        Backend.click(((ViewGroup) love.findViewById(R.id.ll_group)).getChildAt(1));
        ViewPager tabs = love.findViewById(R.id.view_pager);
        assertEquals(1, tabs.getCurrentItem());

        PersonInfoActivity profile = open(server, me, him);
        Backend.click(profile.findViewById(R.id.iv_go_home));
        assertTrue(profile.isFinishing());
        assertEquals(0, tabs.getCurrentItem());
    }
}
