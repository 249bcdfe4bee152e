// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (com.hyphenate.chat): one chat message. Messages are
// sent from this process; the recipient's side keeps a copy of direction RECEIVE (EMChatManager).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Direct {
        SEND,
        RECEIVE
    }

    public enum Type {
        TXT,
        VOICE
    }

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final String msgId = String.valueOf(NEXT_ID.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final EMMessageBody body;
    private final String to;
    private String from;
    private Direct direct = Direct.SEND;
    private EMCallBack statusCallback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /** timeLength in seconds. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return new EMMessage(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** The sender; set when the message is sent. */
    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** Told whether sendMessage delivered this message. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getStatusCallback() {
        return statusCallback;
    }

    void setFrom(String from) {
        this.from = from;
    }

    /** The copy the recipient's conversation keeps. */
    EMMessage received() {
        EMMessage copy = new EMMessage(type, body, to);
        copy.from = from;
        copy.direct = Direct.RECEIVE;
        return copy;
    }
}
