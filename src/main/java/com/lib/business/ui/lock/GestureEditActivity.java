/*
 * Runs the screen that sets, changes or removes the stored gesture pattern, in the mode given by
 * the gesture_type extra. initData reads the mode and builds a GestureContentView. Its
 * onGestureInput callback steps through mFirstInput, mStep and mFirstPattern; on success it writes
 * "gesturePwd" to PreferenceStore and finishes. LockIndicator mirrors the first new pattern, and
 * the reset text restarts entry.
 */
package com.lib.business.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.business.R;
import com.lib.business.base.BaseActivity;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.gesture.GestureContentView;
import com.lib.core.widgets.gesture.GestureDrawline;
import com.lib.core.widgets.gesture.LockIndicator;

public class GestureEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_reset)
    TextView mTextReset;
    @BindView(R.id.text_tip)
    TextView mTextTip;

    @BindView(R.id.gesture_container)
    FrameLayout mGestureContainer;

    @BindView(R.id.lock_indicator)
    LockIndicator mLockIndicator;

    GestureContentView mGestureView;

    /**
     * True until a valid drawing has been handled. A wrong old pattern in mode 1 returns early and
     * leaves it true.
     */
    private boolean mFirstInput = true;
    /**
     * Used only in mode 1. It is set to 1 once the old pattern matches, so the next drawing
     * becomes the new pattern, then back to 0 for the confirming drawing.
     */
    private int mStep = 0;
    /**
     * Holds the first drawing of the new pattern, which the confirming drawing is compared with.
     */
    private String mFirstPattern = null;
    //手势类型,0:首次设置手势 1:修改密码 2:关闭密码
    private int mGestureType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_edit;
    }

    @Override
    public void initView(Bundle bundle) {
        mSimpleHeader.setCenterText(getString(R.string.setup_gesture_code));
        mSimpleHeader.setLeftView(R.mipmap.ic_love_arrow_left_gray);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra gives -1, which no mode branch handles, so valid drawings change no
        // stored state.
        mGestureType = intent.getIntExtra("gesture_type", -1);
        setupGestureView();

    }

    private void setupGestureView() {
        // Reset becomes clickable only in mode 0, after the first new drawing.
        mTextReset.setClickable(false);
        if(mGestureType == 1 || mGestureType == 2){
            mTextTip.setText(Html.fromHtml("<font color='#333333'>输入旧密码</font>"));
        }
        if(mGestureType == 0){
            mTextTip.setText(Html.fromHtml("<font color='#333333'>绘制解锁图案</font>"));
        }
        // The check callbacks are left empty; every decision is made in onGestureInput from the
        // raw pattern string.
        mGestureView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onCheckSuccess() {
            }

            @Override
            public void onCheckFail() {
            }

            @Override
            public void onGestureInput(String patternPassword) {
                // Too-short drawings are rejected before any mode logic runs, and the early return
                // keeps mFirstInput unchanged.
                if (!isValidPattern(patternPassword)) {
                    mTextTip.setText(Html.fromHtml("<font color='#ff646e'>最少链接4个点, 请重新输入</font>"));
                    mGestureView.clearDrawlineState(0L);
                    return;
                }
                // The stored pattern is read on every drawing. It is null when none was saved, so
                // equals against it fails in modes 1 and 2.
                String pwd = (String) PreferenceStore.get("gesturePwd", null);

                if(mGestureType == 0){
                    // Mode 0 trace: drawing A is held as mFirstPattern. Drawing A again saves A
                    // and finishes. Drawing B instead shows the mismatch tip and keeps A, so the
                    // next attempt is again compared with A.
                    if (mFirstInput) {
                        mTextTip.setText(Html.fromHtml("<font color='#535353'>再次绘制解锁图案</font>"));
                        mFirstPattern = patternPassword;
                        updateIndicator(patternPassword);
                        mGestureView.clearDrawlineState(0L);
                        mTextReset.setClickable(true);
                        mTextReset.setText(getString(R.string.reset_gesture_code));

                    } else {
                        if (patternPassword.equals(mFirstPattern)) {
                            PreferenceStore.put("gesturePwd", patternPassword);
                            ToastUtils.show("设置成功");
                            mGestureView.clearDrawlineState(0L);
                            finish();
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#ff646e'>与上一次绘制不一致，请重新绘制</font>"));
                            Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake_cycle);
                            mTextTip.startAnimation(shakeAnimation);
                            mGestureView.clearDrawlineState(1300L);
                        }
                    }
                }else if(mGestureType == 1){
                    // Mode 1 trace: the old pattern must match first. A wrong one returns before
                    // mFirstInput is cleared, so the user retries the old pattern.
                    if (mFirstInput) {
                        if(patternPassword.equals(pwd)){
                            mTextTip.setText(Html.fromHtml("<font color='#333333'>输入新密码</font>"));
                            mGestureView.clearDrawlineState(0L);
                            mStep = 1;
                        }else{
                            mTextTip.setText(Html.fromHtml("<font color='#ff646e'>密码不正确</font>"));
                            Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake_cycle);
                            mTextTip.startAnimation(shakeAnimation);
                            mGestureView.clearDrawlineState(1300L);
                            return;
                        }

                    } else {
                        // After the old pattern has matched, mStep is 1 and this drawing becomes
                        // the new pattern. With mStep at 0 the drawing confirms it, and a mismatch
                        // keeps the first new pattern for another try.
                        if(mStep == 1){
                            mFirstPattern = patternPassword;
                            updateIndicator(patternPassword);
                            mTextTip.setText(Html.fromHtml("<font color='#333333'>再次输入新密码</font>"));
                            mGestureView.clearDrawlineState(0L);
                            mStep = 0;
                        }else{
                            if (patternPassword.equals(mFirstPattern)) {
                                PreferenceStore.put("gesturePwd", patternPassword);
                                ToastUtils.show("设置成功");
                                mGestureView.clearDrawlineState(0L);
                                finish();
                            } else {
                                mTextTip.setText(Html.fromHtml("<font color='#ff646e'>与上一次绘制不一致，请重新绘制</font>"));
                                Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake_cycle);
                                mTextTip.startAnimation(shakeAnimation);
                                mGestureView.clearDrawlineState(1300L);
                            }
                        }

                    }
                }else if(mGestureType == 2){
                    // Mode 2 needs one matching drawing. It writes an empty string, which
                    // GestureActivity reads as no pattern because its length is not above 3.
                    if(patternPassword.equals(pwd)){
                        PreferenceStore.put("gesturePwd", "");
                        ToastUtils.show("关闭成功");
                        mGestureView.clearDrawlineState(0L);
                        finish();
                    } else{
                        mTextTip.setText(Html.fromHtml("<font color='#ff646e'>密码不正确</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake_cycle);
                        mTextTip.startAnimation(shakeAnimation);
                        mGestureView.clearDrawlineState(1300L);
                    }
                }
                // Reached after every handled drawing in any mode, mismatches included, so from
                // here on only the second-stage branches run until reset.
                mFirstInput = false;
            }
        });
        mGestureView.setParentView(mGestureContainer);
        updateIndicator("");
    }

    private void updateIndicator(String pattern) {
        mLockIndicator.setPath(pattern);
    }

    private boolean isValidPattern(String pattern) {
        // TextUtils.isEmpty covers both null and empty. For example, a 3-character string fails
        // and a 4-character one passes.
        return !TextUtils.isEmpty(pattern) && pattern.length() >= 4;
    }


    @Override
    @OnClick({R.id.text_cancel, R.id.text_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_reset:
                // Reset returns mode 0 to the first-drawing stage and clears the indicator.
                // mFirstPattern stays until the next first drawing overwrites it, and mStep is
                // left untouched.
                mFirstInput = true;
                updateIndicator("");
                mTextTip.setText(getString(R.string.set_gesture_pattern));
                break;
        }
    }
}
