package com.lib.business.ui.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.business.common.dialog.ServiceDialog;
import com.lib.business.common.navigation.RouteServiceListener;
import com.lib.business.common.utils.CacheUtils;
import com.lib.business.ui.setting.contract.SettingContract;
import com.lib.business.ui.setting.model.SettingModel;
import com.lib.business.ui.setting.presenter.SettingPresenter;
import com.lib.core.app.AppConfig;
import com.lib.core.app.AppManager;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.provider.ProviderResult;
import com.lib.core.update.UpdateChecker;
import com.lib.core.utils.FileSizeUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;

import java.util.List;

/**
 * Settings menu that sends each tapped row in onClick to its target: ARouter routes, a cache size
 * check, an update check, a service-call dialog or logout. Clearing the cache and calling the
 * service line both ask for a permission through PermissionRequester first, and act only in its
 * success callback. Logout goes through the presenter's loadSettings; its success callback,
 * showSettings, clears PreferenceStore and routes to login, closing all activities once that route
 * is found.
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {


    @BindView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * The service dialog's confirm action calls callService, which asks for the call permission
     * before dialing.
     */
    ServiceDialog.ServiceDialogListener serviceDialogListener = () -> callService();
    /**
     * Created on the first service tap and reused for later taps.
     */
    private ServiceDialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setOpenGesture(false);

        mSimpleHeader.setCenterText(getResources().getString(R.string.setting_title));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray, null, v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        this.finish();
    }

    /**
     * 更新文件的解析(SettingLoader)
     */
    static ProviderResult parseSource(String json) {
        // Uses the same parse as the update check's setParser in onClick.
        return ProviderResult.parse(json);
    }


    private void clearCache() {
        // Request code 1 asks for storage access; the result arrives in requestSdcardSuccess or
        // requestSdcardFailed.
        PermissionRequester.INSTANCE.request(1, new DefaultPermissionCallback() {
            @Override
            public void requestSdcardSuccess() {
                showLoading(R.string.clear_data);
                // The size is read once, before the delay, and captured for the delayed runnable.
                final long cacheSize = CacheUtils.getCacheSize(mContext);
                // Keeps the loading dialog up for 2000 ms before the result toast appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        String text;
                        // A size of 0 shows the "no cache" text; any other size is formatted by
                        // FileSizeUtils into setting_clear_cache_size.
                        if (cacheSize == 0) {
                            text = getResources().getString(R.string.setting_clear_cache_no);
                        } else {
                            text = getResources().getString(R.string.setting_clear_cache_size, FileSizeUtils.formatSize(cacheSize));
                        }
                        ToastUtils.show(mContext, text);
                    }
                }, 2000);
            }

            @Override
            public void requestSdcardFailed() {
                // If storage access is refused, only a toast explains why nothing happened.
                ToastUtils.show(mContext, R.string.permission_file_cache_clean);
            }
        });
    }

    /**
     * 拨打电话（直接拨打电话）
     */
    final void callService() {
        // Request code 5 asks for the phone-call permission; the call starts only in the success
        // callback.
        PermissionRequester.INSTANCE.request(5, new DefaultPermissionCallback() {

            @Override
            public void requestCallPhoneSuccess() {
                String tel = getResources().getString(R.string.service_phone);
                // ACTION_CALL dials the service_phone number at once, without a confirmation step
                // in the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                startActivity(intent);
                if (ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_gesture, R.id.tv_login_pwd, R.id.tv_business,
            R.id.tv_clear_cache, R.id.tv_feedback, R.id.tv_about, R.id.btn_logout, R.id.rl_version, R.id.tv_service, R.id.tv_account_safty})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_gesture) {
            ARouter.getInstance().build("/common/gesture").navigation();
        } else if (i == R.id.tv_login_pwd) {
            ARouter.getInstance().build("/common/resetPwd").navigation();
        } else if (i == R.id.tv_business) {
            ARouter.getInstance().build("/common/businessPwd").navigation();
        } else if (i == R.id.tv_clear_cache) {
            clearCache();
        } else if (i == R.id.tv_feedback) {
            // Opens the generic web route with a relative "/user/feedback" path as its url extra.
            ARouter.getInstance().build("/love/web").withString("url", "/user/feedback").navigation();
        } else if (i == R.id.tv_about) {
            ARouter.getInstance().build("/common/about").navigation();
        } else if (i == R.id.btn_logout) {
            // Logout: the presenter runs loadSettings and, on success, calls showSettings, which
            // does the local sign-out.
            mPresenter.loadSettings();
        } else if (i == R.id.rl_version) {
            // Checks for an app update at the configured URL with a notification, no forced update
            // and request code 999, parsing the response with ProviderResult.parse.
            UpdateChecker.with(this)
                    .setUrl(AppConfig.sInstance.getUpdateUrl())
                    .showNotification(true)
                    .setForceUpdate(false)
                    .setRequestCode(999)
                    .setParser(json -> ProviderResult.parse(json))
                    .check();
        } else if (i == R.id.tv_service) {
            if (serviceDialog == null) {
                serviceDialog = new ServiceDialog(mContext, serviceDialogListener);
            }
            serviceDialog.show();
        } else if (i == R.id.tv_account_safty) {
            ARouter.getInstance().build("/common/accountSafty").navigation();
        }
    }


    @Override
    public void showSettings(List<Void> result) {
        // Runs before the navigation, so the login screen starts with no stored values, including
        // the saved auth flag.
        PreferenceStore.clear();//退出登录清除所有数据
        ARouter.getInstance()
                .build("/love/login")
                .navigation(mContext, new RouteServiceListener() {
                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                        // Every open activity is closed only once the login route is found; if the
                        // route is not found, the current stack stays.
                        AppManager.getInstance().finishAllActivity();
                    }
                });
    }

    @Override
    public void showError(String error) {
        // Logout errors are shown only as a toast, and the user stays signed in on this screen.
        ToastUtils.show(error);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
