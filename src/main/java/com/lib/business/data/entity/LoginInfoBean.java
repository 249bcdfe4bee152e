/*
 * Read-only login or registration result: a session token plus a nested IMBean with the IM
 * account's username and key.
 */
package com.lib.business.data.entity;

/**
 * 登录/注册返回: token 与环信账号
 */
public class LoginInfoBean {
    private String token;
    private IMBean IM;

    public String getToken() {
        return token;
    }

    public IMBean getIM() {
        return IM;
    }

    /**
     * The IM account credentials, returned exactly as received.
     */
    public static class IMBean {
        private String username;
        private String key;

        public String getUsername() {
            return username;
        }

        public String getKey() {
            return key;
        }
    }
}
