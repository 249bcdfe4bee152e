package com.dallavia.love.ui.message.activitiy;

import static com.dallavia.love.ui.message.Messages.member;
import static com.dallavia.love.ui.message.Messages.messagesTab;
import static com.dallavia.love.ui.message.Messages.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavia.love.Backend;
import com.dallavia.love.R;
import com.dallavia.love.ui.message.permission.PermissionCallback;
import com.dallavia.love.ui.message.permission.PermissionManager;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 44: a one-to-one chat opened from the Messages tab, and the permission results it hands on. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Signs the member's IM account in, as the login screen does. */
    private static String signIn(String userId) throws Exception {
        JsonObject user = Backend.user(userId);
        String im = user.get("imUser").getAsString();
        // The callbacks do nothing; completion is detected by polling the client below instead.
        EMClient.getInstance().login(im, user.get("imKey").getAsString(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Blocks until the shared client reports this account as current, so the next IM call runs
        // as this member.
        Backend.waitFor(() -> im.equals(EMClient.getInstance().getCurrentUser()));
        return im;
    }

    /**
     * Positions are children of the list view, so they count only rows that are laid out.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(com.garvonex.lib.im.R.id.tv_chat_content)).getText().toString();
    }

    @Test
    public void chatFromTheTabShowsTheirMessageAndSendsMineToThem() throws Exception {
        BackendServer server = Backend.start();
        String me = member(server, "13808000401", "1", "小明");
        String her = member(server, "13808000402", "2", "小红");
        String myIm = Backend.user(me).get("imUser").getAsString();
        String herIm = signIn(her);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", myIm));
        signIn(me);

        ViewGroup chats = messagesTab(server, me).getView().findViewById(R.id.ll_chats);
        assertEquals(herIm, ((TextView) chats.getChildAt(0)).getText().toString());
        chats.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(herIm, intent.getStringExtra("userId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Idling the main looper lets work posted during setup finish before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chat.findViewById(com.garvonex.lib.im.R.id.recyclerview);
        assertEquals(1, list.getChildCount());
        assertEquals("你好", text(list, 0));

        ((EditText) chat.findViewById(com.garvonex.lib.im.R.id.input)).setText("晚上好");
        chat.findViewById(com.garvonex.lib.im.R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // My reply is appended after her greeting, so it is the second child.
        assertEquals(2, list.getChildCount());
        assertEquals("晚上好", text(list, 1));

        // Back as her, the same conversation is keyed by my IM name; index 0 is her own greeting
        // and index 1 must be my reply, received.
        signIn(her);
        List<EMMessage> hers = EMClient.getInstance().chatManager().getConversation(myIm).getAllMessages();
        assertEquals(EMMessage.Direct.RECEIVE, hers.get(1).direct());
        assertEquals("晚上好", ((EMTextMessageBody) hers.get(1).getBody()).getMessage());
    }

    @Test
    public void permissionResultsReachTheCallbackThatAskedForThem() {
        // Fixed extras are enough here; this test needs no backend and no IM sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "im1").putExtra("username", "im1");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        List<String> heard = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                heard.add("granted");
            }

            @Override
            public void onDenied(String permission) {
                heard.add(permission);
            }
        };
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        PermissionManager.getInstance().requestPermissions(chat, asked, callback);
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertArrayEquals(asked, request.requestedPermissions);

        // The result is delivered by hand, camera granted and microphone denied, with the recorded
        // request code so the manager can match it to this callback.
        chat.onRequestPermissionsResult(request.requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // With one denial the callback must hear onDenied for that permission only, and never
        // onGranted.
        assertEquals(Collections.singletonList(Manifest.permission.RECORD_AUDIO), heard);
    }

    @Test
    public void anotherConversationReopensTheScreen() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "im1").putExtra("username", "im1");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, first).setup();
        // An intent for the same peer keeps the screen open.
        controller.newIntent(new Intent(first));
        assertFalse(controller.get().isFinishing());

        Intent second = new Intent(first).putExtra("userId", "im2");
        // Another userId makes the screen finish and start a fresh chat for that peer, which
        // nextStarted returns.
        controller.newIntent(second);
        assertTrue(controller.get().isFinishing());
        assertEquals("im2", nextStarted().getStringExtra("userId"));
    }
}
