/*
 * Shows whether a gesture pattern is set and opens the edit screen in the matching mode. Each
 * onResume re-reads the stored "gesturePwd" value to pick the lock icon and to show or hide the
 * text entry. A click on either view routes to "/common/gestureEdit" with a gesture_type chosen
 * from which view was clicked and whether a pattern is stored.
 */
package com.lib.business.ui.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.PreferenceStore;

public class GestureActivity extends BaseActivity {

    @BindView(R.id.tv_gesture)
    TextView mTvgesture;
    @BindView(R.id.iv_gesture)
    ImageView mIvGesture;

    @Override
    protected void onResume() {
        super.onResume();
        updateLockIcon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture;
    }

    @Override
    public void initView(Bundle bundle) {
        mSimpleHeader.setCenterText(R.string.setting_gesture);
        // The left button's listener ends in onBackClick below.
        mSimpleHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray,null,BackClickListener.create(this));

    }
    void onBackClick(View view){
        finish();
    }

    /**
     * A pattern counts as set only when it is longer than 3 characters, which matches the
     * 4-character minimum GestureEditActivity enforces. The empty string written when the lock is
     * turned off therefore shows the closed icon.
     */
    private void updateLockIcon() {
        String pwd = (String) PreferenceStore.get("gesturePwd", null);

        if(pwd != null && pwd.length() > 3){
            mIvGesture.setImageResource(R.mipmap.ic_lock_open);
            mTvgesture.setVisibility(View.VISIBLE);
        }else{
            mIvGesture.setImageResource(R.mipmap.ic_lock_close);
            mTvgesture.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.tv_gesture, R.id.iv_gesture})
    public void onClick(View view) {
        super.onClick(view);
        // The type stays 0 for any other id. tv_gesture yields 1, and it is visible only while a
        // pattern is set.
        int type = 0;
        switch (view.getId()) {
            case R.id.tv_gesture:
                type = 1;
                break;
            case R.id.iv_gesture:
                String pwd = (String) PreferenceStore.get("gesturePwd", null);
                if(pwd != null && pwd.length() > 3){
                    type = 2;
                }else {
                    type = 0;
                }
                break;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/gestureEdit").withInt("gesture_type", type).navigation();
    }

}
