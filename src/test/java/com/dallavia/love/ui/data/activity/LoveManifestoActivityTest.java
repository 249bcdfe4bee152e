/*
 * Edits the love declaration from the Mine tab and checks both local validation and the saved
 * profile field. Blank text and text containing a surrogate-pair emoji each raise a toast and
 * leave the editor open. Valid text updates the character counter, saves, closes the editor and
 * turns the Mine tab's status from not set to set.
 */
package com.dallavia.love.ui.data.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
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

/** Job 33: write my love declaration from the Mine tab; an empty one or one with emoji is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoveManifestoActivityTest {

    @Test
    public void theDeclarationIsSavedAndTheMineTabShowsItSet() throws Exception {
        BackendServer server = Backend.start();
        String me = MyData.member(server, "13806000201", "base_gender", "1", "base_nickname", "阿明");
        MineFragment mine = MyData.mineTab(server, me);
        TextView declared = mine.getView().findViewById(R.id.tv_declaration);
        assertEquals("未设置", declared.getText().toString());
        LoveManifestoActivity editor = MyData.fromMine(mine, R.id.ll_declaration, LoveManifestoActivity.class);
        EditText text = editor.findViewById(R.id.et_manifesto);

        // Two spaces count as empty, so blank input gets the same prompt as no input.
        text.setText("  ");
        MyData.tap(editor.findViewById(R.id.bt_save));
        assertEquals("请输入爱情宣言", ShadowToast.getTextOfLatestToast());
        text.setText("执子之手\uD83D\uDE00");
        MyData.tap(editor.findViewById(R.id.bt_save));
        assertEquals("输入内容不能带表情符号", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        text.setText("执子之手，与子偕老");
        // The nine characters typed, with the full-width comma counted as one, are shown against a
        // limit of 200.
        assertEquals("9/200", ((TextView) editor.findViewById(R.id.tv_count)).getText().toString());
        MyData.tap(editor.findViewById(R.id.bt_save));
        Backend.waitFor(editor::isFinishing);
        assertEquals("执子之手，与子偕老", server.profile(me, "base_heart_os"));

        MyData.back();
        // The Mine tab refreshes after returning, so its status text is polled rather than read
        // once.
        Backend.waitFor(() -> "已设置".equals(declared.getText().toString()));
    }
}
