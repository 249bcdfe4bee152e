/*
 * Confirms a successful wallet bind and shows the account name from the "username" intent extra.
 * The withdraw button opens WithdrawActivity with that same username and closes this screen.
 */
package com.lib.business.ui.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.StringUtils;

public class WechatBindSuccActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView mTvAccount;

    /**
     * Stays null when the intent or the extra is missing. The display shows "" in that case, but a
     * null username is still forwarded.
     */
    private String username;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wechat_succ;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSimpleHeader.setCenterText(getResources().getString(R.string.wechat_bind_title));
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            username = intent.getStringExtra("username");
        }

        mTvAccount.setText(StringUtils.nullToEmpty(username));
    }

    @OnClick({R.id.btn_withdraw})
    public void onClick() {
        Intent intent = new Intent(mContext, WithdrawActivity.class);
        intent.putExtra("username", username);
        startActivity(intent);
        // Finishing after starting WithdrawActivity takes this confirmation screen off the back
        // stack.
        finish();
    }

}
