/*
 * Tests the basic-info form reached from the data summary's edit link. Each test seeds a member
 * from MyData.BASIC, opens the summary, taps edit and builds the form from the intent the tap
 * started. After a good save the form finishes, and MyData.back() brings back the summary, which
 * must reload the new values. The first test also sets a real name and an auth status on the
 * member, and the form then locks sex, birthday and name.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.MyData;
import com.dallavia.love.R;
import com.dallavia.love.ui.person.activity.LoveDataActivity;
import com.lib.core.widgets.other.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Arrays;

/** Job 26: edit my basic info from my data summary, within the rules of the form (name and birthday locked once verified). */
@RunWith(RobolectricTestRunner.class)
public class DataBaseActivityTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static EditText field(DataBaseActivity screen, int id) {
        return ((CustomEditText) screen.findViewById(id)).getEditText();
    }

    /**
     * Taps save and checks the validation toast. Callers expect the form to stay open after it.
     */
    private static void save(DataBaseActivity screen, String toast) {
        MyData.tap(screen.findViewById(R.id.bt_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBasicInfoIsSavedAndTheSummaryShowsIt() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13806000601", MyData.BASIC);
        server.setProfile(me, "base_name", "王杰");
        // With base_name set and this auth status, the asserts below expect sex, birthday and name
        // to be disabled.
        server.setAuthStatus(me, 2, "");
        LoveDataActivity data = MyData.myData(server, me);
        MyData.tap(data.findViewById(R.id.tv_edit));
        DataBaseActivity basic = MyData.open(DataBaseActivity.class);
        assertEquals("男", text(basic, R.id.tv_sex));
        assertFalse(basic.findViewById(R.id.tv_sex).isEnabled());
        assertFalse(basic.findViewById(R.id.tv_birthday).isEnabled());
        assertFalse(field(basic, R.id.et_name).isEnabled());
        // The birthday, stored as 1992-03-08, is shown as 1992年03月08日. After saving, it is still
        // stored in the dash form.
        assertEquals("1992年03月08日", text(basic, R.id.tv_birthday));
        assertEquals("浙江省-杭州市", text(basic, R.id.tv_location));
        assertEquals("浙江大学", text(basic, R.id.tv_school_name));
        // label() reads the view just before the value in the same row, so this checks the row's
        // caption.
        assertEquals("交友期望", MyData.label(basic, R.id.tv_expectation));

        MyData.tap(basic.findViewById(R.id.tv_house));
        MyData.choose("已购房");
        MyData.tap(basic.findViewById(R.id.tv_location));
        MyData.choose("上海", "上海市");
        field(basic, R.id.et_nick_name).setText("Jay.2");
        // QQ is cleared but WeChat is filled, which meets the rule that a QQ or a WeChat is
        // needed.
        field(basic, R.id.et_qq).setText("");
        field(basic, R.id.et_we_chat).setText("jay_wx");
        MyData.tap(basic.findViewById(R.id.bt_save));
        Backend.waitFor(basic::isFinishing);
        // The new place is stored as 310100. The locked birthday goes back unchanged.
        assertEquals("310100", server.profile(me, "base_live_place"));
        assertEquals("1992-03-08", server.profile(me, "base_birthday"));

        MyData.back();
        Backend.waitFor(() -> "Jay.2".equals(text(data, R.id.tv_nick_name)));
        assertEquals("已购房", text(data, R.id.tv_house));
        assertEquals("上海 - 上海市", text(data, R.id.tv_address));
        // An empty QQ is shown as -- on the summary.
        assertEquals("--", text(data, R.id.tv_qq));
        assertEquals("jay_wx", text(data, R.id.tv_weixin));
    }

    @Test
    public void aProfileWithoutAStudyCityIsSaved() throws Exception {
        BackendServer server = Backend.start();
        // Copying 18 entries keeps the first nine pairs and drops base_school_city and
        // base_love_school, so the member has no study city.
        String me = MyData.member(server, "13806000603", Arrays.copyOf(MyData.BASIC, 18));
        LoveDataActivity data = MyData.myData(server, me);
        MyData.tap(data.findViewById(R.id.tv_edit));
        DataBaseActivity basic = MyData.open(DataBaseActivity.class);
        // Tapping the school row with no study city must not stop the save.
        MyData.tap(basic.findViewById(R.id.tv_school_name));
        MyData.tap(basic.findViewById(R.id.bt_save));
        Backend.waitFor(basic::isFinishing);
    }

    @Test
    public void theFormRefusesAnEmptyNicknameABadQqAndNoContact() throws Exception {
        BackendServer server = Backend.start();
        LoveDataActivity data = MyData.myData(server, MyData.member(server, "13806000602", MyData.BASIC));
        MyData.tap(data.findViewById(R.id.tv_edit));
        DataBaseActivity basic = MyData.open(DataBaseActivity.class);
        EditText nickname = field(basic, R.id.et_nick_name);

        // Setting text runs the field's filter: the space and the @ are dropped.
        nickname.setText("阿杰 @");
        assertEquals("阿杰", nickname.getText().toString());
        // The nickname keeps its allowed characters, but this input leaves the name field empty.
        field(basic, R.id.et_name).setText("王.杰");
        assertEquals("", field(basic, R.id.et_name).getText().toString());
        nickname.setText("");
        save(basic, "昵称不能为空");
        nickname.setText("阿杰");
        // 01234 is refused as a QQ number.
        field(basic, R.id.et_qq).setText("01234");
        save(basic, "请输入正确的QQ号");
        field(basic, R.id.et_qq).setText("");
        // With both QQ and WeChat empty the contact rule fires. After all three refusals the form
        // is still open.
        save(basic, "请输入QQ或微信");
        assertFalse(basic.isFinishing());
    }
}
