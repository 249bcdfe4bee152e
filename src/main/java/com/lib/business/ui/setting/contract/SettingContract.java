/*
 * Groups six model-view-presenter triples for the settings area: settings, business password,
 * password reset, auth status and photo upload (Wv). Each triple has a model interface that
 * returns Observables, a view interface that receives the results, and an abstract presenter typed
 * on both through BasePresenter.
 */
package com.lib.business.ui.setting.contract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.old.model.PictureBean;

import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface SettingContract {

    interface SettingModel extends BaseModel {

        /**
         * List<Void> can only hold nulls, so callers of this and the other List<Void> methods
         * learn success or failure and an element count, not data.
         */
        Observable<List<Void>> fetchSettings();
    }

    interface SettingView extends BaseView {

        void showSettings(List<Void> settings);

    }

    abstract class SettingPresenter extends BasePresenter<SettingModel, SettingView> {

    }

    interface BusinessPwdModel extends BaseModel {

        Observable<List<Void>> sendBusinessCode(String phoneNumber);

        /**
         * Argument order differs from resetPassword: here the phone number comes last, there it
         * comes first, so check call sites when switching flows.
         */
        Observable<List<Void>> changeBusinessPwd(String verifyCode, String newPassword, String confirmPassword, String phoneNumber);
    }

    interface BusinessPwdView extends BaseView {

        void showBusinessPwdResult(List<Void> data);

        /**
         * The error callback gets the same payload type as the success one, not an exception or
         * message.
         */
        void showBusinessPwdError(List<Void> data);
    }

    abstract class BusinessPwdPresenter extends BasePresenter<BusinessPwdModel, BusinessPwdView> {

    }

    interface ResetPwdModel extends BaseModel {

        Observable<List<Void>> sendResetCode(String phoneNumber);

        /**
         * Phone number comes first here, unlike changeBusinessPwd.
         */
        Observable<List<Void>> resetPassword(String phoneNumber, String verifyCode, String newPassword, String confirmPassword);
    }

    interface ResetPwdView extends BaseView {

        void showResetPwdResult(List<Void> data);

        void showResetPwdError(List<Void> data);
    }

    abstract class ResetPwdPresenter extends BasePresenter<ResetPwdModel, ResetPwdView> {

    }

    interface IAuthModel extends BaseModel {

        Observable<AuthStatusBean> fetchAuthStatus();
    }

    interface IAuthView extends BaseView {

        void showAuthStatus(AuthStatusBean authStatusBean);
    }

    abstract class AuthPresenter extends BasePresenter<IAuthModel, IAuthView> {

    }

    interface IWvModel extends BaseModel {

        /**
         * whereMap carries the named multipart fields and body carries the single file part,
         * matching the Retrofit annotations.
         */
        Observable<PictureBean> fetchPicture(@PartMap Map<String, RequestBody> whereMap, @Part MultipartBody.Part body);

    }

    interface IWvView extends BaseView {

        void showPicture(PictureBean pictureBean);

    }

    abstract class WvPresenter extends BasePresenter<IWvModel, IWvView> {

    }
}
