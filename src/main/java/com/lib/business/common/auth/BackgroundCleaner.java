/*
 * Static helpers that each make one blocking call through the protocol returned by
 * getBizProtocol(), check the entry with throwExceptionIfError(tag), and report the outcome to
 * CallbackDispatcher under the caller's tag. The tag is what routes a success or failure back to
 * the listener waiting for it. Only submitAuth touches local state: it stores a per-phone auth
 * flag in PreferenceStore before dispatching success.
 */
package com.lib.business.common.auth;

import com.lib.business.app.BusinessApplication;
import com.lib.business.data.old.BizApi;
import com.lib.business.data.old.api.ApiException;
import com.lib.business.data.old.api.CallbackDispatcher;
import com.lib.business.data.old.model.AuthStatus;
import com.lib.business.data.old.model.BaseEntry;
import com.lib.core.utils.PreferenceStore;

import java.io.File;
import java.util.List;

import retrofit.mime.TypedFile;

public class BackgroundCleaner extends BizApi {

    /**
     * 上传认证图片
     */
    public static void uploadImage(String tag, int type, String path) {
        try {
            File file = new File(path);
            // The file is sent with media type image/jpeg whatever its extension.
            TypedFile typedFile = new TypedFile("image/jpeg", file);
            BaseEntry entry = getBizProtocol().updateAuthPic(type, typedFile);
            entry.throwExceptionIfError(tag);
            CallbackDispatcher.getInstance().dispatchSuccess(tag, entry.getData());
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            CallbackDispatcher.getInstance().dispatchFailure(tag);
            e.printStackTrace();
        }
    }

    public static void submitAuth(String tag, String realname, String certno, String bankCardNo, String tel) {
        try {
            BaseEntry entry = getBizProtocol().doAuth(realname, certno, bankCardNo, tel);
            entry.throwExceptionIfError(tag);

            if (entry.getData() != null) {
                String phone = (String) PreferenceStore.get("login_phone", "");
                // The key is userAuthStatus followed by the stored login phone, e.g. phone 123
                // gives userAuthStatus123; status 2 stores true and any other status false. Data
                // that is not an AuthStatus throws ClassCastException, which the generic catch
                // turns into a failure.
                PreferenceStore.put("userAuthStatus" + phone,
                        ((AuthStatus) entry.getData()).getStatus() == 2 ? true : false);
            }

            CallbackDispatcher.getInstance().dispatchSuccess(tag, entry.getData());
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            CallbackDispatcher.getInstance().dispatchFailure(tag);
            e.printStackTrace();
        }
    }

    public static void clean(String tag) {
        try {
            BaseEntry<List<Void>> entry = getBizProtocol().doLogout();
            entry.throwExceptionIfError(tag);
            // Success carries the entry's code, not its data.
            CallbackDispatcher.getInstance().dispatchSuccess(tag, entry.getCode());
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            CallbackDispatcher.getInstance().dispatchFailure(tag);
            e.printStackTrace();
        }
    }
}
