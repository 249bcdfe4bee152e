/*
 * Account-security screen that shows a titled header with a back arrow and sends the user to a
 * separate routed page for each of three rows: gesture password, login password and business trade
 * password. Taps reach onClick through the generated binding class, which installs the listeners.
 */
package com.lib.business.ui.account.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.business.base.BaseActivity;

/**
 * description：账户安全
 */
public class AccountSaftyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_account_safty;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.setting_account_safty));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray,
                null, view -> onBackClick(view));
    }

    /**
     * Back arrow handler wired in initView; it just closes the screen.
     */
    final void onBackClick(View view) {
        finish();
    }

    // tv_gesture, tv_login_pwd, tv_business
    @OnClick({2131624177, 2131624190, 2131624191})
    @Override
    public void onClick(View v) {
        // Each tapped id is compared with the R.id constants and mapped to an ARouter path; any
        // other id falls through and does nothing.
        int id = v.getId();
        if (id == R.id.tv_gesture) {//手势密码
            ARouter.getInstance().build("/common/gesture").navigation();
        } else if (id == R.id.tv_login_pwd) {//登录密码
            ARouter.getInstance().build("/common/resetPwd").navigation();
        } else if (id == R.id.tv_business) {//业务交易密码
            ARouter.getInstance().build("/common/businessPwd").navigation();
        }
    }
}
