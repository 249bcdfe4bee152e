/*
 * Shows one chat conversation, identified by the "userId" extra, by adding a ChatFragment that
 * gets this activity's launch extras and setting the header title from the "username" extra. When
 * a new intent arrives for the same user it is handled as usual. When it is for another user, this
 * screen finishes and restarts with that intent. The static instance points at the screen whose
 * view was set up last, and is cleared only if it still points at the one being destroyed.
 * Permission results go straight to PermissionManager.
 */
package com.dallavia.love.ui.message.activitiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dallavia.love.R;
import com.dallavia.love.ui.message.fragment.ChatFragment;
import com.dallavia.love.ui.message.permission.PermissionManager;
import com.lib.business.base.BaseActivity;

/**
 * Hosts one ChatFragment per conversation. The static instance points at the last chat
 * screen whose view was set up, until that screen is destroyed.
 */
public class ChatActivity extends BaseActivity {
    private ChatFragment chatFragment;
    String userId;

    public static ChatActivity instance;


    @Override
    public int getLayoutId() {
        return R.layout.activity_love_chat;
    }

    @Override
    protected void initData() {
        super.initData();

        userId = getIntent().getExtras().getString("userId");// 获取当前会话的user id
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        instance = this;
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        initLoveHeaderTitle();
    }

    @Override
    protected void initLoveHeaderTitle() {
        super.initLoveHeaderTitle();
        mSimpleHeader.setCenterText(getIntent().getStringExtra("username"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionManager.getInstance().dispatchPermissionResult(permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String newId = intent.getStringExtra("userId");
        // A missing "userId" in the new intent gives null, which never equals the stored id, so it
        // takes the restart branch.
        if (userId.equals(newId)) {
            super.onNewIntent(intent);
        } else {
            // 不是当前会话：关闭当前页面并重新打开
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // This check stops an older chat screen that is destroyed late from clearing the reference
        // to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
