/*
 * Asks the user to draw the stored gesture pattern, or to sign out and go to login. The
 * GestureContentView receives the stored "gesturePwd" value and reports back through
 * onCheckSuccess, which finishes this screen, or through onCheckFail, which shows an error. The
 * back key is consumed and the header's left view is hidden. Leaving therefore takes a correct
 * pattern or the other-account path, which clears the token and pattern before routing to login.
 */
package com.lib.business.ui.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.app.BusinessApplication;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.auth.BackgroundCleaner;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.data.old.CallbackRegistry;
import com.lib.business.data.old.ResultCallback;
import com.lib.business.data.old.TaskExecutor;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.gesture.GestureContentView;
import com.lib.core.widgets.gesture.GestureDrawline;

public class GestureVerifyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_phone_number)
    TextView mTextPhoneNumber;
    @BindView(R.id.text_tip)
    TextView mTextTip;

    @BindView(R.id.gesture_container)
    FrameLayout mGestureContainer;

    private GestureContentView mGestureView;
    private String mTag=GestureVerifyActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_verify;
    }

    @Override
    public void initView(Bundle bundle) {
        setupHeader();
        setupGestureView();
    }

    private void setupHeader() {
        mSimpleHeader.setCenterText(getString(R.string.gesture_code_input));
        mSimpleHeader.hideLeftView();
    }

    private void setupGestureView() {
        // The phone number and the pattern are read with a null default, so either can be null if
        // it was never stored.
        String phone_number = (String) PreferenceStore.get("login_phone", null);
        mTextPhoneNumber.setText(phone_number);
        String gesture_text = (String) PreferenceStore.get("gesturePwd", null);
        // The view receives the stored pattern together with true. Its outcome arrives through the
        // two check callbacks below, and onGestureInput is unused here.
        mGestureView = new GestureContentView(this, true, gesture_text, new GestureDrawline.GestureCallBack() {
            @Override
            public void onCheckSuccess() {
                mGestureView.clearDrawlineState(0L);
                finish();
            }

            @Override
            public void onCheckFail() {
                // The drawing is cleared with 1300 rather than 0, as on the edit screen's failure
                // paths, and the tip is made visible and shaken.
                mGestureView.clearDrawlineState(1300L);
                mTextTip.setVisibility(View.VISIBLE);
                mTextTip.setText(Html.fromHtml("<font color='#ff646e'>密码错误</font>"));
                Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake_cycle);
                mTextTip.startAnimation(shakeAnimation);
            }
            @Override
            public void onGestureInput(String password) {

            }

        });
        mGestureView.setParentView(mGestureContainer);
    }

    @Override
    @OnClick({R.id.text_other_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_other_account:
                logoutAndOpenLogin();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user cannot leave verification with it.
        return (keyCode == KeyEvent.KEYCODE_BACK) ? true : super.onKeyDown(keyCode, event);
    }
    private void logoutAndOpenLogin() {
        final Context context = getApplicationContext();
        // The callback is registered under mTag before BackgroundCleaner.clean is submitted to the
        // executor with that same tag.
        CallbackRegistry.getInstance().register(mTag, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {

                // The result must be an Integer, or the cast throws.
                onLogoutSuccess((Integer) result);
            }

            public void onLogoutSuccess(Integer code) {
                // Success and failure both clear the stored pattern and the token and route to
                // login in the same way.
                PreferenceStore.put("gesturePwd","");
                PreferenceStore.put("token","");
                // The application context is used, so FLAG_ACTIVITY_NEW_TASK is needed to start an
                // activity from outside an activity. CLEAR_TASK alongside it clears the existing
                // task before login starts.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/love/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, new RouteServiceListener() {
                            @Override
                            public void onFound(com.alibaba.android.arouter.facade.Postcard postcard) {
                                // This screen finishes only once the route has been found.
                                finish();
                            }
                        });
            }

            @Override
            public void onFail(int errorStatus, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(context, errorMsg);
                }
                PreferenceStore.put("token","");
                PreferenceStore.put("gesturePwd","");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/love/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, new RouteServiceListener() {
                            @Override
                            public void onFound(com.alibaba.android.arouter.facade.Postcard postcard) {
                                finish();
                            }
                        });
            }
        });
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
             @Override
             public void run() {
                 // Runs on TaskExecutor's executor rather than on the UI thread.
                 BackgroundCleaner.clean(mTag);
             }
        });
    }
}
