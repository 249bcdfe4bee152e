/*
 * Declares Loader, a lookup that turns a name into a ProviderResult.
 */
package com.lib.core.provider;

/**
 * Description : 数据提供者
 */
public interface Provider {

    /**
     * 按名称加载结果
     */
    interface Loader {
        ProviderResult loadByName(String name);
    }
}
