// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (com.hyphenate.chat): a voice message's content.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMMessageBody {
    private final String localUrl;
    private final int length;

    EMVoiceMessageBody(String localUrl, int length) {
        this.localUrl = localUrl;
        this.length = length;
    }

    /** Path of the recorded file. */
    public String getLocalUrl() {
        return localUrl;
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }
}
