/*
 * Robolectric tests of the chat fragment, hosted in a bare FragmentActivity. hostChat adds the
 * fragment and hands its list an empty message list. hostInput also installs a listener that
 * appends each sent text or voice recording to `sent`, which the tests inspect. Text is typed and
 * sent, voice is recorded by holding the record button with and without audio permission, and
 * given messages are shown in the list.
 */
package com.garvonex.lib.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvonex.lib.im.R;
import com.garvonex.lib.im.bean.ChatMessageBean;
import com.garvonex.lib.im.wight.ChatInputView;
import com.garvonex.lib.im.wight.ChatListView;
import com.hyphenate.chat.EMMessage;
import com.lib.core.widgets.audio.RecordButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 84–86: the chat fragment shell with its message list and input bar. */
@RunWith(RobolectricTestRunner.class)
public class IMChatFragmentTest {
    /**
     * Per instance, so each test starts empty. A voice entry is stored as "path duration",
     * separated by a space.
     */
    private final List<String> sent = new ArrayList<>();

    private ViewGroup hostChat() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IMChatFragment fragment = new IMChatFragment();
        // commitNow adds the fragment at once, so getView is ready on the next line. Child 0 is
        // the message list and child 1 the input bar.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup chat = (ViewGroup) fragment.getView();
        // the host gives the list its messages before the first layout
        ((ChatListView) chat.getChildAt(0)).setMessageBeanList(new ArrayList<ChatMessageBean>());
        return chat;
    }

    private ChatInputView hostInput() {
        ChatInputView input = (ChatInputView) hostChat().getChildAt(1);
        input.setOnChatInputClickListener(new ChatInputView.InputListener() {
            @Override
            public void onSend(String content) {
                sent.add(content);
            }

            @Override
            public void onVoiceRecorded(String filePath, float duration) {
                sent.add(filePath + " " + duration);
            }
        });
        return input;
    }

    private static void touch(View view, int action) {
        // A single event at (10, 10) with time 0, enough for the button to see a press or a
        // release.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void inputBarSendsTypedTextAndHeldVoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatInputView input = hostInput();
        EditText edit = input.findViewById(R.id.input);
        View send = input.findViewById(R.id.send);
        // Send is hidden while the input is empty, shown once text is typed, and hidden again
        // after sending.
        assertEquals(View.GONE, send.getVisibility());
        edit.setText("你好");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertEquals("你好", sent.get(0));
        assertEquals(View.GONE, send.getVisibility());

        input.findViewById(R.id.voice).performClick();
        RecordButton record = input.findViewById(R.id.voice_click);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, edit.getVisibility());
        touch(record, MotionEvent.ACTION_DOWN);
        // A real 1.3 s sleep between press and release, so the duration reported to
        // onVoiceRecorded is at least 1.
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        touch(record, MotionEvent.ACTION_UP);
        // The listener has received the text and one recording, whose path ends in ".amr".
        assertEquals(2, sent.size());
        String[] voice = sent.get(1).split(" ");
        assertTrue(voice[0].endsWith(".amr"));
        assertTrue(Float.parseFloat(voice[1]) >= 1);
    }

    @Test
    public void withoutAudioPermissionHoldingTheButtonRecordsNothing() throws Exception {
        ChatInputView input = hostInput();
        // Idling the looper shows the audio-permission toast, since the permission was never
        // granted.
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.lib.core.R.string.permission_audio),
                ShadowToast.getTextOfLatestToast());
        input.findViewById(R.id.voice).performClick();
        RecordButton record = input.findViewById(R.id.voice_click);
        touch(record, MotionEvent.ACTION_DOWN);
        // Held for 1.1 s without permission, the button reports no recording.
        Thread.sleep(1100);
        touch(record, MotionEvent.ACTION_UP);
        assertTrue(sent.isEmpty());
    }

    @Test
    public void messageListShowsTheMessagesGivenToIt() {
        ChatListView list = (ChatListView) hostChat().getChildAt(0);
        List<ChatMessageBean> messages = new ArrayList<>();
        messages.add(new ChatMessageBean(EMMessage.createTxtSendMessage("早上好", "u2")));
        messages.add(new ChatMessageBean(EMMessage.createVoiceSendMessage("/sdcard/a.amr", 3, "u2")));
        // The username is set before the messages are given and the list is refreshed. After
        // idling, both rows exist: the text row shows its text, and the voice row shows its
        // length, 3, followed by a double quote.
        list.setUsername("u2");
        list.setMessageBeanList(messages);
        list.refreshAndScrollToBottom();
        ShadowLooper.idleMainLooper();

        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        assertEquals(2, recycler.getChildCount());
        assertEquals("早上好", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_chat_content)).getText().toString());
        assertEquals("3\"", ((TextView) recycler.getChildAt(1).findViewById(R.id.tv_chat_content)).getText().toString());
    }
}
