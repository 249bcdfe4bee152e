package com.dallavia.love.ui.main.activity;

import com.lib.core.provider.Provider;
import com.lib.core.provider.ProviderResult;

/**
 * This is a stateless singleton. Every name lookup is passed straight to
 * LoveActivity.createResult.
 */
final class LoveRouteLoader implements Provider.Loader {

    private static final LoveRouteLoader instance = new LoveRouteLoader();

    private LoveRouteLoader() {
    }

    public static Provider.Loader getInstance() {
        return instance;
    }

    @Override
    public ProviderResult loadByName(String name) {
        return LoveActivity.createResult(name);
    }
}
