// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (com.hyphenate.chat): group chats. The app has none.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
