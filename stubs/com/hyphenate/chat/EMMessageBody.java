// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (com.hyphenate.chat): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
