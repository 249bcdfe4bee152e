/*
 * Base for the app's activities. onCreate injects ARouter fields, registers the activity with
 * AppManager, sets a translucent status bar and creates the loading dialog. The static isActive
 * flag tracks whether the app was sent to the background. onStop clears it when no app screen is
 * in the foreground, and the next onResume sets it again and may open GestureVerifyActivity. The
 * class also offers header setup, a loading dialog, empty views for ListView and WrapRecyclerView,
 * keyboard hiding and AppBarLayout state checks.
 */
package com.lib.business.base.old;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.lib.business.R;
import com.lib.business.app.BusinessApplication;
import com.lib.business.common.dialog.LoadingDialog;
import com.lib.business.ui.lock.GestureVerifyActivity;
import com.lib.core.app.AppManager;
import com.lib.core.utils.DisplayUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.widgets.other.SimpleHeader;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 *
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set first in onCreate. It serves as the context for the foreground check and for the
     * application's current context.
     */
    protected Context mContext;
    private LoadingDialog mLoadingDialog;
    /**
     * Empty-view widgets from the latest initEmptyView call. showEmpty writes to them, so an
     * initEmptyView call must come first. mBtnEmpty is assigned only by the ListView overloads.
     */
    private TextView mTvEmpty;
    private ImageView mIvEmpty;
    private Button mBtnEmpty;

    /**
     * Per-activity switch for the gesture check. A subclass can clear it to skip the prompt, and
     * it is set back to true whenever the app goes to the background.
     */
    private boolean isOpenGesture = true;

    //APP是否为活动状态
    static boolean isActive = true;

    protected SimpleHeader mSimpleHeader;

    public boolean isOpenGesture() {
        return isOpenGesture;

    }

    public void setOpenGesture(boolean openGesture) {
        isOpenGesture = openGesture;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Applies the translucent status bar again each time the activity comes back from being
        // stopped.
        StatusBarUtils.setTranslucentStatus(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs after super.onCreate, so the intent extras are available for field injection. The
        // AppManager registration is undone in onDestroy.
        ARouter.getInstance().inject(this);
        AppManager.getInstance().addActivity(this);


        StatusBarUtils.setTranslucentStatus(true);
        initDialog();
    }

    protected void initHeaderTitle() {
        mSimpleHeader = (SimpleHeader) findViewById(R.id.simple_header_title);
        if (mSimpleHeader != null) {
            // Both header setups do nothing when the layout has no header. Their left button
            // finishes the activity.
            mSimpleHeader.setLeftButton(R.mipmap.app_nav_return, null, view -> finish());
            mSimpleHeader.setBackgroundGradient(R.drawable.shape_gradient_titlebar);
        }
    }


    protected void initLoveHeaderTitle() {
        mSimpleHeader = (SimpleHeader) findViewById(R.id.simple_header_title);
        if (mSimpleHeader != null) {
            mSimpleHeader.setLeftButton(R.mipmap.app_nav_return_white, null, view -> finish());
            mSimpleHeader.getCenterView().setTextColor(getResources().getColor(R.color.WHITE));
            mSimpleHeader.setBackground(R.color.RED_FF646E);
            mSimpleHeader.getRightView().setTextColor(getResources().getColor(R.color.WHITE));
        }
    }

    /**
     * 小于 4.4 版本时重设标题栏高度
     */
    private void setTitleHeight(View rootView) {
        if (rootView != null) {
            SimpleHeader header = (SimpleHeader) rootView.findViewById(R.id.simple_header_title);
            // Below API level 19 the header is fixed at 44dp and its padding is cleared; on newer
            // levels it is left as laid out.
            if (Build.VERSION.SDK_INT < 19) {
                if (header != null) {
                    ViewGroup.LayoutParams params = header.getLayoutParams();
                    params.height = DisplayUtils.dipToPx(this, 44f);
                    header.setLayoutParams(params);
                    header.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    protected static View getRootView(Activity context) {
        // First child of the content frame, which is the view set by setContentView. onStart
        // passes it to setTitleHeight.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }


    private void initDialog() {
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitleHeight(getRootView(this));
    }

    /**
     * 进入后台的页面
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Marks the app inactive only when none of its activities is in the foreground, so moving
        // between the app's own screens does not trigger the gesture check.
        if (!AppManager.isAppForeground(mContext)) {
            isActive = false;
            setOpenGesture(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent resume and pause calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
        BusinessApplication.getInstance().setCurrentContext(mContext);
        //app从后台唤醒，弹出手势密码验证页面
        if (!isActive) {
            isActive = true;
            if (isStartGesture() && isOpenGesture) {
                //弹出用户输入手势密码的页面
                Intent intent = new Intent(this, GestureVerifyActivity.class);
                startActivity(intent);
            }
        }
        StatusBarUtils.setStatusBarDarkMode(this, true);
    }

    /**
     * 判断是否启动手势密码
     */
    public boolean isStartGesture() {
        String password = (String) PreferenceStore.get("gesturePwd", null);
        // The stored password must be longer than three characters. For example, a stored 1234
        // enables the check, while 123 or no stored value disables it.
        if (password == null || password.length() <= 3 || !this.isOpenGesture()) {
            return false;
        }
        return true;
    }


    public void initEmptyView(ListView lvList) {
        // Inflated without a parent and handed to the list as its empty view. The animation starts
        // at once, so the empty view first shows a loading state.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        mIvEmpty = (ImageView) emptyView.findViewById(R.id.ivEmpty);
        mBtnEmpty = (Button) emptyView.findViewById(R.id.btnEmpty);
        ((AnimationDrawable) mIvEmpty.getDrawable()).start();
        lvList.setEmptyView(emptyView);
    }

    public void initEmptyView(ListView lvList, String status, String code) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        mIvEmpty = (ImageView) emptyView.findViewById(R.id.ivEmpty);
        mBtnEmpty = (Button) emptyView.findViewById(R.id.btnEmpty);
        // status must not be null. When it equals code the loading animation plays; otherwise the
        // no-data icon and text are shown.
        if (status.equals(code)){
            ((AnimationDrawable) mIvEmpty.getDrawable()).start();
        } else {
            showEmpty(R.mipmap.ic_blue_nodata, R.string.err_no_data);
        }
        lvList.setEmptyView(emptyView);
    }

    public void initEmptyView(WrapRecyclerView wrapRecyclerView) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        mIvEmpty = (ImageView) emptyView.findViewById(R.id.ivEmpty);
        ((AnimationDrawable) mIvEmpty.getDrawable()).start();
        // The list height is known only after layout, so sizing waits for a global layout pass.
        // The listener removes itself so it runs once, and the empty view then fills the whole
        // list height.
        wrapRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = wrapRecyclerView.getHeight();
                wrapRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // set params
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height
                );
                emptyView.setLayoutParams(params);
                wrapRecyclerView.getAdapter().setEmptyHeight(height);
                wrapRecyclerView.addEmptyView(emptyView);


            }
        });

    }

    public void initEmptyView(WrapRecyclerView wrapRecyclerView, String status, String code) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        mIvEmpty = (ImageView) emptyView.findViewById(R.id.ivEmpty);
        if (status.equals(code)){
            ((AnimationDrawable) mIvEmpty.getDrawable()).start();
        } else {
            showEmpty(R.mipmap.ic_blue_nodata, R.string.err_no_data);
        }
        wrapRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = wrapRecyclerView.getHeight();
                wrapRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // set params
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height
                );
                emptyView.setLayoutParams(params);
                wrapRecyclerView.getAdapter().setEmptyHeight(height);
                wrapRecyclerView.addEmptyView(emptyView);


            }
        });



    }

    public void initEmptyView(WrapRecyclerView wrapRecyclerView,View headerView, String status, String code) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null);
        mTvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        mIvEmpty = (ImageView) emptyView.findViewById(R.id.ivEmpty);
        if (status.equals(code)){
            ((AnimationDrawable) mIvEmpty.getDrawable()).start();
        } else {
            showEmpty(R.mipmap.ic_blue_nodata, R.string.err_no_data);
        }
        wrapRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = wrapRecyclerView.getHeight();
                // Twice the header height is subtracted: a 1200px list with a 200px header leaves
                // an 800px empty view.
                int headHeight = headerView.getHeight();
                wrapRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // set params
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height - headHeight * 2
                );
                emptyView.setLayoutParams(params);
                wrapRecyclerView.getAdapter().setEmptyHeight(height - headHeight * 2);
                wrapRecyclerView.addEmptyView(emptyView);


            }
        });
    }



    protected void showLoading(int... resId) {
        // Does nothing if the dialog is missing or already showing. The keyboard is hidden first,
        // and a message is set only when exactly one string id is passed. A call with no arguments
        // keeps the dialog's current text.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            hideSoftKeyboard();
            mLoadingDialog.show();
            mLoadingDialog.startAnimation();
            if (resId != null && resId.length == 1) {
                mLoadingDialog.setMessage(getResources().getString(resId[0]));
            }
        }
    }

    protected void hideLoading() {
        // Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread. The dismissal runs after the current message finishes, not immediately.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    protected void showLoading(boolean isCancle) {
        // Applies the cancel flag to both back presses and outside touches before showing. Unlike
        // the other overload, it neither hides the keyboard nor sets a message.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.setCancelable(isCancle);
            mLoadingDialog.setCanceledOnTouchOutside(isCancle);
            mLoadingDialog.show();
            mLoadingDialog.startAnimation();
        }
    }

    /**
     * 隐藏软件盘
     */
    protected void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only touches that no view consumed reach here. While a view holds focus, the touch hides
        // the keyboard and returns whether it was hidden instead of running the default handling.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    protected void showEmpty(int icon, int msg) {
        // Replaces the empty view's text and image, as the status overloads do with the no-data
        // pair.
        mTvEmpty.setText(getResources().getString(msg));
        mIvEmpty.setImageResource(icon);
    }

    protected void showEmpty(int icon, int msg, View.OnClickListener listener) {
        showEmpty(icon, msg);
        // Also shows the retry button and attaches the listener to it.
        mBtnEmpty.setVisibility(View.VISIBLE);
        mBtnEmpty.setOnClickListener(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Dismisses any loading dialog when the activity leaves the foreground.
        hideLoading();
    }

    public boolean isAppBarLayoutOpen(int verticalOffset) {
        // Offsets run from 0 when fully expanded down to minus the scroll range, so any offset of
        // 0 or more counts as open.
        return verticalOffset >= 0;
    }

    public boolean isAppBarLayoutClose(AppBarLayout appbarLayout, int verticalOffset) {
        // Collapsed when the offset's size equals the total scroll range, for example a range of
        // 300 with an offset of -300.
        return appbarLayout.getTotalScrollRange() == Math.abs(verticalOffset);
    }
}
