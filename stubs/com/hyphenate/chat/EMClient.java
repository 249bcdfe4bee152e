// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (com.hyphenate.chat), whose native libraries cannot
// run on this host. Signs in against the IM server (POST http://im.example/login, form username and
// password; 200 = signed in); chats are kept in memory (EMChatManager).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class EMClient {
    private static final String LOGIN_URL = "http://im.example/login";
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Signs in on a background thread and reports to the callback there. */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(() -> {
            int code;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(LOGIN_URL).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(("username=" + URLEncoder.encode(username, "UTF-8")
                            + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8"));
                }
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                callback.onError(-1, String.valueOf(e.getMessage()));
                return;
            }
            if (code == 200) {
                currentUser = username;
                callback.onSuccess();
            } else {
                callback.onError(code, "login refused");
            }
        }).start();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    /** The signed-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
