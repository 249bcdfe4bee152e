/*
 * Robolectric tests that drive the profile-completion form against a backend started fresh in each
 * setUp. Each setUp registers a new member, opens the main screen with that member's token,
 * follows the feed's prompt to the form and keeps it in `form`. The helpers field, pick and
 * fillRequired fill the form the same way in every test. The tests then check when Save is
 * enabled, which validation toasts appear, the values stored on the server, and the ranges the
 * pickers offer.
 */
package com.dallavia.love.ui.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.main.activity.LoveActivity;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.widgets.other.CustomEditText;
import com.lib.core.widgets.other.CustomUnitEditText;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Job 22: a tourist completes the required profile, reached from the feed's prompt; the form's
 * rules keep Save off until it is complete and check the nickname, QQ, price and school; its
 * pickers (jobs 88–89) offer the category dictionary and the allowed birthdays.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialModifyActivityTest {
    /**
     * Static because JUnit builds a new instance for every test, so an instance counter would
     * restart at zero and reuse a phone. The value is appended as text: the first setUp registers
     * "1380600090" + 0 = "13806000900", the next "13806000901".
     */
    private static int phones;
    private BackendServer server;
    private String me;
    private LoveActivity main;
    private MaterialModifyActivity form;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = MyData.member(server, "1380600090" + phones++);
        main = MyData.start(server.tokenFor(me));
        // The tap on the first fragment's title brings up the prompt dialog, and its positive
        // button leads to the form; both taps must happen before MyData.open is asked for the
        // form.
        MyData.tap(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_title));
        MyData.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        form = MyData.open(MaterialModifyActivity.class);
    }

    /**
     * Each form field is a CustomEditText wrapper, so text has to be set on its inner EditText for
     * the form's listeners to see it.
     */
    private EditText field(int id) {
        return ((CustomEditText) form.findViewById(id)).getEditText();
    }

    /**
     * The row is tapped first to open its picker, and the choices then go to its wheels in order,
     * so a birthday takes year, month and day as three strings.
     */
    private void pick(int row, String... choice) throws Exception {
        MyData.tap(form.findViewById(row));
        MyData.choose(choice);
    }

    /**
     * Fills every required row but leaves all contact fields empty. The second test shows Save is
     * still off after this and turns on only once a QQ number is typed.
     */
    private void fillRequired() throws Exception {
        field(R.id.et_nick_name).setText("小雨");
        MyData.tap(form.findViewById(R.id.tv_gender_female));
        pick(R.id.tv_birthday, "1995", "6", "1");
        pick(R.id.tv_marriage, "未婚");
        pick(R.id.tv_height, "165cm");
        pick(R.id.tv_location, "浙江省", "宁波市");
        pick(R.id.tv_education, "本科");
        pick(R.id.tv_income, "8000~10000");
    }

    @Test
    public void aTouristCompletesTheProfileAndBecomesAMember() throws Exception {
        // Storage permission is granted and a real 8×8 PNG is written to the cache, so the picked
        // photo is a readable file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file is registered with GalleryFinal before the photo row and its "从相册选择" option are
        // tapped.
        GalleryFinal.setPickedFiles(picture.getPath());
        MyData.tap(form.findViewById(R.id.iv_photo));
        MyData.tap(MyData.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // The cover caption changes to "封面已更新" only once the picked photo has been handled, so the
        // rest of the test waits for it.
        Backend.waitFor(() -> "封面已更新".equals(((TextView) form.findViewById(R.id.tv_cover_text)).getText().toString()));

        fillRequired();
        // The expectation row still shows its label because it is never picked, which is why
        // base_love_purpose is stored as an empty string below.
        assertEquals("交友期望", MyData.label(form, R.id.tv_expectation));
        pick(R.id.tv_school_location, "浙江省", "杭州市");
        pick(R.id.tv_school, "浙江大学");
        pick(R.id.tv_metier, "设计师");
        field(R.id.et_we_chat).setText("xiaoyu95");
        ((CustomUnitEditText) form.findViewById(R.id.et_business)).getEditText().setText("30");
        MyData.tap(form.findViewById(R.id.btn_save));
        Backend.waitFor(form::isFinishing);

        // The defaults passed to get are the opposite of the expected values, so a key that was
        // never written makes the assertion fail. Choosing female stores gender 2.
        assertEquals(0, PreferenceStore.get("love_tourist", 1));
        assertEquals(2, PreferenceStore.get("user_gender", 0));
        // The birthday picked as "1995", "6", "1" is stored zero-padded. Place, school and
        // profession are stored as codes rather than as the names that were picked.
        assertEquals("1995-06-01", server.profile(me, "base_birthday"));
        assertEquals("330200", server.profile(me, "base_live_place"));
        assertEquals("10335", server.profile(me, "base_love_school"));
        assertEquals("5", server.profile(me, "base_profession_type"));
        assertEquals("", server.profile(me, "base_love_purpose"));
        // Back on the main screen, the tab tagged 3 shows the price typed into the form ("30")
        // with its unit, once it has loaded.
        MyData.back();
        MyData.tap(main.findViewById(R.id.ll_group).findViewWithTag(3));
        TextView price = main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.tv_price);
        Backend.waitFor(() -> price.getText().length() > 0);
        assertEquals("30元/次", price.getText().toString());
    }

    @Test
    public void saveStaysOffUntilTheRequiredFieldsAreSetAndChecksQqAndPrice() throws Exception {
        fillRequired();
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());
        field(R.id.et_qq).setText("01234");
        assertTrue(form.findViewById(R.id.btn_save).isEnabled());
        EditText price = ((CustomUnitEditText) form.findViewById(R.id.et_business)).getEditText();
        price.setText("1000");
        MyData.tap(form.findViewById(R.id.btn_save));
        assertEquals("交易价格最高为999.99元", ShadowToast.getTextOfLatestToast());
        price.setText("0");
        MyData.tap(form.findViewById(R.id.btn_save));
        assertEquals("交易价格须大于0元", ShadowToast.getTextOfLatestToast());
        price.setText("999.99");
        MyData.tap(form.findViewById(R.id.btn_save));
        assertEquals("请输入正确的QQ号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        field(R.id.et_nick_name).setText("");
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void theNicknameTakesOnlyItsCharactersAndTheSchoolWantsItsPlaceFirst() throws Exception {
        EditText nickname = field(R.id.et_nick_name);
        nickname.setText("Yu_1.@");
        nickname.setText("Yu_1.@ 小");
        assertEquals("Yu_1.@", nickname.getText().toString());
        pick(R.id.tv_education, "硕士");
        MyData.tap(form.findViewById(R.id.tv_school));
        assertEquals("请先选择院校所在地", ShadowToast.getTextOfLatestToast());
        pick(R.id.tv_education, "高中");
        assertTrue(form.findViewById(R.id.et_school).isShown());
    }

    @Test
    public void thePickersOfferTheDictionaryAndBirthdaysFrom16To99YearsAgo() throws Exception {
        // Read at run time, so the expected bounds follow the current year: in year Y the year
        // wheel runs from Y-99 to Y-16.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        MyData.tap(form.findViewById(R.id.tv_birthday));
        NumberPicker years = MyData.wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0);
        assertEquals(year - 99, years.getMinValue());
        assertEquals(year - 16, years.getMaxValue());
        // Dismissed so that the next getLatestDialog returns the location picker and not this one.
        ShadowDialog.getLatestDialog().dismiss();

        MyData.tap(form.findViewById(R.id.tv_location));
        List<NumberPicker> wheels = MyData.wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Turning the province wheel to the index of "浙江省" reloads the city wheel with that
        // province's cities.
        MyData.turn(wheels.get(0), Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf("浙江省"));
        assertEquals(Arrays.asList("杭州市", "宁波市", "温州市"), Arrays.asList(wheels.get(1).getDisplayedValues()));
    }
}
