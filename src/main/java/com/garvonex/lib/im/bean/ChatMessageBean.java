/*
 * Wraps a Hyphenate EMMessage with a marker class picked from its direction, so list code can tell
 * sent from received messages by comparing itemClass with the two nested abstract marker types.
 */
package com.garvonex.lib.im.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.hyphenate.chat.EMMessage;

public class ChatMessageBean {
    @SerializedName("message")
    public EMMessage message;

    public Class itemClass;

    public ChatMessageBean(@NonNull EMMessage message) {
        this.message = message;
        this.itemClass = classForDirection(message.direct());
    }

    public abstract static class ReceiveMessage {
    }

    public abstract static class SendMessage {
    }

    @Nullable
    public static Class classForDirection(EMMessage.Direct direct) {
        Class clazz;
        // SEND maps to SendMessage and RECEIVE to ReceiveMessage; any other direction returns
        // null, so itemClass can be null.
        switch (direct) {
            case SEND:
                clazz = SendMessage.class;
                break;
            case RECEIVE:
                clazz = ReceiveMessage.class;
                break;
            default:
                clazz = null;
                break;
        }
        return clazz;
    }
}
