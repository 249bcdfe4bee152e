/*
 * Builds the one RestAdapter and BizProtocol proxy when the enum class initializes, so the base
 * URL from AppEnvironment.current is read only once and later changes do not reach the proxy.
 * Replies are decoded by EntryAwareConverter with the shared JsonMapper.
 */
package com.lib.business.data.old.api;

import com.lib.core.app.AppEnvironment;
import com.lib.core.utils.PreferenceStore;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * API接口客户端
 *
 */
public enum ApiClient {
    INSTANCE;
    private static RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            // The token is read on every request, so a new login takes effect without rebuilding
            // the adapter.
            request.addHeader("Authorization", "Bearer " + PreferenceStore.get("token", ""));
        }
    };

    // BASIC keeps the bearer token and request bodies out of the log
    private static BizProtocol bizService = new RestAdapter.Builder().setEndpoint(AppEnvironment.current.getBaseUrl()).setConverter(new EntryAwareConverter(JsonMapper.getMapper())).setLogLevel(RestAdapter.LogLevel.BASIC).setRequestInterceptor(requestInterceptor).build().create(BizProtocol.class);

    public BizProtocol getService() {
        return bizService;
    }


}
