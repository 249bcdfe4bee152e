/*
 * Exercises both network layers against the in-process backend while one member's token sits in
 * PreferenceStore. The legacy path runs BackgroundCleaner.submitAuth on TaskExecutor's executor
 * and reports through a ResultCallback registered in CallbackRegistry under the tag apiLayersTest.
 * The current path maps a Retrofit Observable through ResponseUnwrapper and the shared
 * RxTransformers, and ends in a BaseSubscriber. Every outcome is appended to one list, and the
 * test waits for the list to grow after each call, so the order of entries is the order of the
 * calls.
 */
package com.lib.core.data.net;

import static org.junit.Assert.assertEquals;

import com.dallavia.love.Backend;
import com.lib.business.common.auth.BackgroundCleaner;
import com.lib.business.data.api.UserApi;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.old.CallbackRegistry;
import com.lib.business.data.old.ResultCallback;
import com.lib.business.data.old.TaskExecutor;
import com.lib.business.data.old.model.AuthStatus;
import com.lib.business.data.subscriber.BaseSubscriber;
import com.lib.core.data.net.error.ApiException;
import com.lib.core.data.net.rx.ResponseUnwrapper;
import com.lib.core.data.net.transform.RxTransformers;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import server.BackendServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 95: the legacy (Retrofit 1) and the current (Retrofit 2 + Rx) API layers carry the login
 * token, hand back the data and turn the server's refusals into the caller's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLayersTest {
    /**
     * Filled by both layers' callbacks; its size is also the progress count that each waitFor
     * polls.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * onSuccess casts the data to AuthStatusBean, so only requests returning that type may succeed
     * here; the verifySms request is expected to fail and is never cast.
     */
    private <T> void call(Observable<com.lib.core.data.entity.DataResponse<T>> request) {
        request.map(new ResponseUnwrapper<T>()).compose(RxTransformers.<T>identityTransformer())
                .subscribe(new BaseSubscriber<T>() {
                    @Override
                    public void onSuccess(T t) {
                        results.add("status " + ((AuthStatusBean) t).getStatus());
                    }

                    @Override
                    protected void onBusinessError(ApiException e) {
                        // Business refusals are recorded as code then message, the same shape as
                        // the legacy onFail entries.
                        results.add(e.getErrorCode() + " " + e.getErrorMessage());
                    }
                });
    }

    /**
     * Exactly three picture URLs are expected; the call runs on the executor, and the tag routes
     * its result to the callback registered for it.
     */
    private void submitAuth(String... pictures) {
        TaskExecutor.getInstance().getExecutor().execute(
                () -> BackgroundCleaner.submitAuth("apiLayersTest", "3", pictures[0], pictures[1], pictures[2]));
    }

    @Test
    public void bothLayersCarryTheTokenAndReportRefusals() throws Exception {
        BackendServer server = Backend.start();
        String user = server.addMember("13812000501", "abc12345", null);
        PreferenceStore.put("token", server.tokenFor(user));
        CallbackRegistry.getInstance().register("apiLayersTest", new ResultCallback<AuthStatus>() {
            @Override
            public void onSuccess(AuthStatus data) {
                results.add("legacy status " + data.getStatus());
            }

            @Override
            public void onFail(int errcode, String message) {
                results.add("legacy " + errcode + " " + message);
            }
        });

        // Three empty pictures: the server refuses them with code 1, which reaches onFail.
        submitAuth("", "", "");
        Backend.waitFor(() -> results.size() == 1);
        // Three hosted pictures are accepted, and the legacy callback gets status 1.
        submitAuth("http://static.example/uploads/1.jpg", "http://static.example/uploads/2.jpg", "http://static.example/uploads/3.jpg");
        Backend.waitFor(() -> results.size() == 2);
        // Removes this test's callback so the tag holds no reference to it afterwards.
        CallbackRegistry.getInstance().unregister("apiLayersTest");
        assertEquals("[legacy 1 请上传完整的认证照片, legacy status 1]", results.toString());
        // The server also records status 1 for the member, so the submit really reached it with
        // the token.
        assertEquals(1, server.authStatus(user));

        // The current layer reads back the same status 1 with the same stored token.
        call(ApiClient.getService(UserApi.class).getAuthStatus());
        Backend.waitFor(() -> results.size() == 3);
        // "123" is not a valid phone, so the server refuses it with code 1 and its message, and
        // the call ends in onBusinessError.
        call(ApiClient.getService(UserApi.class).verifySms("123"));
        Backend.waitFor(() -> results.size() == 4);
        assertEquals("[status 1, 1 手机号格式不正确]", results.subList(2, 4).toString());
    }
}
