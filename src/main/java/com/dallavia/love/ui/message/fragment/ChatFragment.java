/*
 * One-to-one chat built on the IM chat fragment. The Hyphenate conversation with the user named by
 * the "userId" argument is read from the local store, one page at a time, into the messages list
 * that ChatListView displays. Opening the chat loads the newest page. A refresh from the list
 * loads the page before the oldest shown message and puts it in front. Text and voice from the
 * input view go out through the chat manager, and a sent message joins the list only when its
 * callback reports success.
 */
package com.dallavia.love.ui.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garvonex.lib.im.R;
import com.garvonex.lib.im.bean.ChatMessageBean;
import com.garvonex.lib.im.ui.IMChatFragment;
import com.garvonex.lib.im.wight.ChatInputView;
import com.garvonex.lib.im.wight.ChatListView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lib.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一对一聊天: 参数userId是对方的环信用户名; 消息从会话中读取, 下拉加载更早的消息
 */
public class ChatFragment extends IMChatFragment {
    private static final int PAGE_SIZE = 20;

    private String userId;
    private ChatListView chatListView;
    private List<ChatMessageBean> messages = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments that hold "userId". That id names both the conversation that is read
        // and the recipient of every sent message.
        userId = getArguments().getString("userId");
        chatListView = (ChatListView) view.findViewById(R.id.chat_list);
        chatListView.setUsername(userId);
        // The view is given this same list object, so the later add and addAll calls change what
        // it shows once it is refreshed.
        chatListView.setMessageBeanList(messages);
        chatListView.setChatListViewListener(new ChatListView.ChatListListener() {
            @Override
            public void onRefreshMessages(String userName, List<ChatMessageBean> currentList, int type) {
                // Starts from the id of the oldest message shown. An empty list passes null, which
                // loads the newest page instead.
                loadMessages(currentList.isEmpty() ? null : currentList.get(0).message.getMsgId());
                // Runs after loadMessages, so the new page is already in the list when the view is
                // told to show it.
                chatListView.getMoreMsg();
            }

            @Override
            public void onLoadMoreBefore(String userName, String msgId) {
            }
        });

        ChatInputView chatInputView = (ChatInputView) view.findViewById(R.id.chat_input);
        chatInputView.setOnChatInputClickListener(new ChatInputView.InputListener() {
            @Override
            public void onSend(String content) {
                sendMessage(EMMessage.createTxtSendMessage(content, userId));
            }

            @Override
            public void onVoiceRecorded(String filePath, float duration) {
                // The recorded duration is truncated to an int before it is sent. For example, 3.9
                // becomes 3.
                sendMessage(EMMessage.createVoiceSendMessage(filePath, (int) duration, userId));
            }
        });

        // The first page is loaded before the list is first drawn. Scrolling to the bottom is
        // skipped when nothing was loaded.
        loadMessages(null);
        if (!messages.isEmpty()) {
            chatListView.refreshAndScrollToBottom();
        }
    }

    /**
     * 把startMsgId之前的一页消息加到列表前面; null为最新的一页
     */
    private void loadMessages(String startMsgId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // When there is no local conversation with this user, the list is left as it is.
        if (conversation == null) {
            return;
        }
        List<ChatMessageBean> page = new ArrayList<>();
        // Reads at most PAGE_SIZE (20) messages per call.
        for (EMMessage message : conversation.loadMoreMsgFromDB(startMsgId, PAGE_SIZE)) {
            page.add(new ChatMessageBean(message));
        }
        // Inserting at index 0 keeps each older page in front of the newer ones.
        messages.addAll(0, page);
    }

    private void sendMessage(final EMMessage message) {
        // The status callback is attached before sendMessage, so it is already in place when the
        // send reports back.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // The callback can arrive after the fragment has left its activity, when
                // getActivity() is null. The result is then dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // List and view changes are posted to the UI thread because the callback may run
                // on another thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a successful send adds the message. A failed one appears only as a
                        // toast and never enters the list.
                        messages.add(new ChatMessageBean(message));
                        chatListView.refreshAndScrollToBottom();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
