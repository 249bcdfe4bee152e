package com.lib.core.app;

/**
 * Description : 应用配置(H5地址、更新地址、服务器环境、静默错误码)
 */
public class AppConfig {
    /**
     * current, instance and sInstance are one and the same config object.
     */
    public static final AppConfig current = new AppConfig();
    public static final AppConfig instance = current;
    public static final AppConfig sInstance = current;
    /**
     * 服务器环境,与AppEnvironment.current相同
     */
    public static final AppEnvironment server = AppEnvironment.current;
    /**
     * 需要重新登录的错误码:12 token失效,13 异地登录
     */
    public static final SilentCodes silentCodes = new SilentCodes(12, 13);

    private AppConfig() {
    }

    /**
     * H5页面地址,相对地址拼在后面
     */
    public String getH5Url() {
        return "http://h5.example";
    }

    /**
     * 版本更新文件地址
     */
    public String getUpdateUrl() {
        return "http://static.example/update/android.json";
    }

    /**
     * Codes whose server message is not shown.
     */
    public static class SilentCodes {
        private final int primary;
        private final int secondary;

        SilentCodes(int primary, int secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public int getPrimary() {
            return primary;
        }

        public int getSecondary() {
            return secondary;
        }
    }
}
