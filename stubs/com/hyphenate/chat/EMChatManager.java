// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (com.hyphenate.chat): one-to-one chats of the
// signed-in user, kept in memory per user and per conversation.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    /** Signed-in user → other side's username → conversation. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    /** Conversations live in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversation with username (started if new), or null when signed out. */
    public synchronized EMConversation getConversation(String username) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        Map<String, EMConversation> own = conversations.get(user);
        if (own == null) {
            own = new HashMap<>();
            conversations.put(user, own);
        }
        EMConversation conversation = own.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            own.put(username, conversation);
        }
        return conversation;
    }

    /** Keeps the message in its conversation and reports to its status callback; fails when signed out. */
    public void sendMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.getTo());
        EMCallBack callback = message.getStatusCallback();
        if (conversation == null) {
            if (callback != null) {
                callback.onError(-1, "not logged in");
            }
            return;
        }
        message.setFrom(EMClient.getInstance().getCurrentUser());
        conversation.addMessage(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
