package com.lib.business.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.AppInfoUtils;

/**
 * About screen that sets the header title and adds a back arrow that finishes the activity. It
 * also shows the app's version name, formatted into the about_version string, which must therefore
 * hold one placeholder for that name.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle bundle) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.setting_love_about));
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray, null, v -> onBackClick(v));
        mTvVersion.setText(String.format(getResources().getString(R.string.about_version), AppInfoUtils.getVersionName(this)));
    }

    final void onBackClick(View v) {
        this.finish();
    }
}
