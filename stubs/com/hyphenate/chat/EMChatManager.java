// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (com.hyphenate.chat): one-to-one chats of the
// signed-in user, kept in memory per user and per conversation. A sent message is also delivered,
// as the IM server does, to the recipient's conversation with the sender (direction RECEIVE there).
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
        return user == null ? null : conversation(user, username);
    }

    /** The signed-in user's conversations by the other side's username (none when signed out). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> own = user == null ? null : conversations.get(user);
        return own == null ? new HashMap<String, EMConversation>() : new HashMap<>(own);
    }

    private EMConversation conversation(String user, String username) {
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
        synchronized (this) {
            conversation(message.getTo(), message.getFrom()).addMessage(message.received());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
