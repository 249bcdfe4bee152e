/*
 * Declares the model, view and presenter types for three account flows: login, registration and
 * password recovery. Each model returns rx Observables, and a presenter subscribes to them and
 * reports the emitted value or an error back through the view's callbacks. The presenters are
 * abstract classes that bind one model interface and one view interface as BasePresenter's type
 * arguments. Concrete presenters then reach the model and view through the inherited mModel and
 * mView.
 */
package com.lib.business.ui.account.contract;

import com.lib.business.base.BaseModel;
import com.lib.business.base.BasePresenter;
import com.lib.business.base.BaseView;
import com.lib.business.data.entity.AuthStatusBean;
import com.lib.business.data.entity.LoginInfoBean;

import rx.Observable;

import java.util.List;

/**
 * Contract for account-related screens (login, register, forget password).
 *
 * <p>Each nested triple follows {@code Model / View / Presenter}.</p>
 */
public interface AccountContract {

    // ── Login ────────────────────────────────────────────────────────────────

    interface LoginModel extends BaseModel {
        Observable<LoginInfoBean> login(String account, String pwd);

        /**
         * Takes an id string and emits a String array. LoginModel backs it with the UserApi call
         * setRegistrationId.
         */
        Observable<String[]> fetchOptions(String rid);

        Observable<AuthStatusBean> fetchAuthStatus();
    }

    interface LoginView extends BaseView {
        void onLoginSuccess(LoginInfoBean data);

        void onOptionsLoaded(String[] infos);

        void onAuthStatus(AuthStatusBean data);
    }

    abstract class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    }

    // ── Register ─────────────────────────────────────────────────────────────

    interface RegistModel extends BaseModel {
        Observable<LoginInfoBean> regist(String account, String code, String pwd,
                                           String confirmPwd);

        /**
         * Emits a List<Void>, whose elements can only be null, so the emission matters as a
         * success signal more than as data.
         */
        Observable<List<Void>> sendCode(String account);
    }

    interface RegistView extends BaseView {
        void onRegistSuccess(LoginInfoBean data);

        /**
         * Registration has its own error callbacks for sign-up and for code requests, where the
         * other flows use only BaseView's showError.
         */
        void showRegistError(String message);

        void onCodeSent(List<Void> data);

        void showCodeError(String message);
    }

    abstract class RegistPresenter extends BasePresenter<RegistModel, RegistView> {
    }

    // ── Forget Password ──────────────────────────────────────────────────────

    interface ForgetPwdModel extends BaseModel {
        Observable<List<Void>> sendCode(String account);

        Observable<List<Void>> resetPwd(String account, String pwd, String confirmPwd, String code);
    }

    interface ForgetPwdView extends BaseView {
        void onCodeSent(List<Void> data);

        void onPwdReset(List<Void> data);
    }

    abstract class ForgetPwdPresenter extends BasePresenter<ForgetPwdModel, ForgetPwdView> {
    }
}
