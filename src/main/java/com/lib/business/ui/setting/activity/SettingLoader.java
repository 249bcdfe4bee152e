/*
 * Lets a Provider resolve a source name by passing it straight to SettingActivity.parseSource and
 * returning that ProviderResult unchanged; this class caches or checks nothing itself.
 */
package com.lib.business.ui.setting.activity;

import com.lib.core.provider.Provider;
import com.lib.core.provider.ProviderResult;

/**
 * Stateless loader, shared as a single instance.
 */
final class SettingLoader implements Provider.Loader {
    private static final SettingLoader INSTANCE = new SettingLoader();

    private SettingLoader() {
    }

    public static Provider.Loader getInstance() {
        return INSTANCE;
    }

    @Override
    public ProviderResult loadByName(String source) {
        return SettingActivity.parseSource(source);
    }
}
