package com.lib.business.ui.setting.activity;

import com.lib.core.provider.Provider;
import com.lib.core.provider.ProviderResult;

/**
 * Stateless loader, shared as a single instance.
 */
final class SettingLoader implements Provider.Loader2 {
    private static final SettingLoader INSTANCE = new SettingLoader();

    private SettingLoader() {
    }

    public static Provider.Loader2 getInstance() {
        return INSTANCE;
    }

    @Override
    public ProviderResult load(String source) {
        // All parsing is done by SettingActivity.parseSource, and source is passed to it
        // unchanged.
        return SettingActivity.parseSource(source);
    }
}
