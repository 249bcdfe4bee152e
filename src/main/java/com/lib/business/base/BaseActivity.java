/*
 * Base screen for MVP-style activities. onCreate locks the screen to portrait and injects router
 * arguments, then init sets the layout, registers with the event manager, binds views, and builds
 * the presenter and model. It then styles the header and calls the hooks initView, initEvent and
 * initData in that order. The static isActive flag is shared by every subclass: onStop clears it
 * when the whole app leaves the foreground, and the next onResume sets it back and may open the
 * gesture lock screen. onDestroy undoes the registration, presenter attachment and view binding
 * made in init.
 */
package com.lib.business.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.business.common.dialog.LoadingDialog;
import com.lib.business.ui.lock.GestureVerifyActivity;
import com.lib.core.app.AppManager;
import com.lib.core.app.EventManager;
import com.lib.core.utils.DisplayUtils;
import com.lib.core.utils.GenericUtils;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StatusBarUtils;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.SimpleHeader;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * activity 的基类
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends SupportActivity implements View.OnClickListener {
    public Context mContext;
    protected Unbinder binder;
    public P mPresenter;
    public M mModel;
    /**
     * Static, so one value is shared by all activities of this class; false means the app went to
     * the background and the next resumed activity must check the gesture lock.
     */
    static boolean isActive = true;
    private LoadingDialog mLoadingDialog;
    /**
     * Per-instance switch read by isStartGesture; a subclass can call setOpenGesture(false) so
     * that resuming into it never opens the lock screen.
     */
    private boolean isOpenGesture = true;

    protected String TAG;
    protected SimpleHeader mSimpleHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init, so fields filled from router arguments are already set when
        // initView and initData read them.
        ARouter.getInstance().inject(this);
        // 手机的竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init(savedInstanceState);
    }


    private void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and before the findViewById in initTitle,
        // or those lookups find nothing.
        setContentView(getLayoutId());
        mContext = this;

        // Paired with the unregister call in onDestroy.
        EventManager.getInstance().register(this);

        StatusBarUtils.setTranslucentStatus(true);

        StatusBarUtils.setStatusBarDarkMode(mContext, true);

        //绑定当前的activity
        binder = ButterKnife.bind(this);

        //日志TAG
        TAG = getClass().getSimpleName();

        // Created once per activity and reused by every showLoading and hideLoading call.
        mLoadingDialog = new LoadingDialog(this);

        //使用泛型初始化对象
        mPresenter = (P) GenericUtils.newGenericInstance(this, 0);
        // The index matches the position of the type parameter in BaseActivity<P, M>: 0 for the
        // presenter above, 1 for the model here.
        mModel = (M) GenericUtils.newGenericInstance(this, 1);
        // Only activities that also implement BaseView get their presenter attached; attachVM
        // stores view and model and then calls the presenter's onStart, so presenter work begins
        // before initView runs.
        if (this instanceof BaseView) {
            //将当前的Model和View进行关联
            mPresenter.attachVM(this, mModel);
        }
        //初始化标题栏
        initTitle();
        // These hooks run after the header is styled, so initView can override header icons or
        // colours, and initData can rely on views and listeners already being set up.
        initView(savedInstanceState);
        initEvent();
        initData();
    }


    /**
     * 获取Rootview
     *
     * @param activity
     * @return
     */
    protected static View getRootView(Activity activity) {
        // Returns the first child of the content frame, which is the root of the layout given to
        // setContentView; null if no layout has been set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 是否开启手势
     */
    public boolean isOpenGesture() {
        return isOpenGesture;
    }

    public void setOpenGesture(boolean openGesture) {
        isOpenGesture = openGesture;
    }

    @CallSuper
    private void initTitle() {
        // Layouts without simple_header_title leave mSimpleHeader null, and styling is skipped.
        mSimpleHeader = (SimpleHeader) findViewById(R.id.simple_header_title);
        if (mSimpleHeader != null) {
            // 设置返回箭头灰色
            mSimpleHeader.setLeftIcon(R.mipmap.ic_love_arrow_left_gray, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // 渐变背景
            mSimpleHeader.setBackgroundGradient(R.drawable.shape_gradient_titlebar);
        }
    }


    @CallSuper
    protected void initLoveHeaderTitle() {
        // Alternative header style that a subclass calls itself; when called after initTitle it
        // replaces the gray arrow and gradient with a white arrow, white texts and a solid red
        // background.
        mSimpleHeader = (SimpleHeader) findViewById(R.id.simple_header_title);
        if (mSimpleHeader != null) {
            mSimpleHeader.setLeftIcon(R.mipmap.app_nav_return_white, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mSimpleHeader.getCenterView().setTextColor(getResources().getColor(R.color.WHITE));
            mSimpleHeader.setBackground(R.color.RED_FF646E);
            mSimpleHeader.getRightView().setTextColor(getResources().getColor(R.color.WHITE));
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first; setTitleHeight changes nothing on KitKat and
        // later.
        setTitleHeight(getRootView(this));
    }

    /**
     * 重新开启
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
        //app从后台唤醒，弹出手势密码验证页面
        if (!isActive) {
            isActive = true;
            if (isStartGesture()) {
                startActivity(GestureVerifyActivity.class);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 进入后台
        if (!AppManager.isAppForeground(mContext)) {
            isActive = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册
        EventManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        if (binder != null) {
            binder.unbind();
        }
    }


    @Override
    public void onClick(View view) {
        if (!NetworkUtil.getInstance().isConnected()) {
            return;
        }
    }

    /**
     * rootView   获取根布局视图
     */
    private void setTitleHeight(View rootView) {
        if (rootView == null) {
            return;
        }

        SimpleHeader simpleHeaderTitle = (SimpleHeader) rootView.findViewById(R.id.simple_header_title);
        // Below KitKat the header is forced to 44dp with no padding; on later versions the
        // layout's own height and padding stay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && simpleHeaderTitle != null) {
            ViewGroup.LayoutParams params = simpleHeaderTitle.getLayoutParams();
            params.height = DisplayUtils.dipToPx(this, 44.0F);
            simpleHeaderTitle.setLayoutParams(params);
            simpleHeaderTitle.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * 显示加载提示框
     */
    protected void showLoading() {
        // Skips when already showing, so repeated calls do not show it again or restart the
        // animation.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.startAnimation();
        }
    }

    /**
     * 显示加载提示框
     *
     * @param resId
     */
    protected void showLoading(int... resId) {
        // A call with no arguments binds to the parameterless overload, so this one runs only with
        // one or more ids; exactly one id sets the message, and more are ignored. Unlike the other
        // overload it also hides the soft keyboard.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            hideSoftKeyboard();
            mLoadingDialog.show();
            mLoadingDialog.startAnimation();
            if (resId != null && resId.length == 1) {
                String loading = getResources().getString(resId[0]);
                mLoadingDialog.setMessage(loading);
            }
        }
    }


    /**
     * 隐藏加载提示框
     */
    protected void hideLoading() {
        // Dismissal is posted, so it runs after messages already queued on the calling thread's
        // looper; new Handler() needs a thread with a Looper, normally the main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });

    }

    protected void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the decor view's window token, so it works whichever view holds focus.
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 判断手势是否需要开启
     */
    public boolean isStartGesture() {
        //数据拿取
        final String gesturePwd = (String) PreferenceStore.get("gesturePwd", null);

        // True only when a stored gesture password exists, has at least 4 characters and this
        // activity allows the lock; a missing key or a value of length 3 gives false.
        return gesturePwd != null && gesturePwd.length() > 3 && (isOpenGesture() == true);

    }

    /**
     * 封装一个activity跳转
     * 不使用navigation
     */
    public void startActivity(Class<? extends Activity> target, Bundle bundle) {
        // The bundle is passed as start options, not as intent extras; below API 16 it is dropped.
        Intent intent = new Intent(this, target);
        if (Build.VERSION.SDK_INT >= 16) {
            startActivity(intent, bundle);
        } else {
            startActivity(intent);
        }
    }

    public void startActivity(Class<? extends Activity> target) {
        Intent intent = new Intent(this, target);
        startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }


    /**
     * 获取界面布局文件的id
     */
    public abstract int getLayoutId();

    /**
     * 将相关UI放置在这里
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 处理事件放置在这里,例如点击事件
     */
    protected void initEvent() {
    }

    /**
     * 获取数据放置在这里,例如M层和Presenter层订阅,获取数据
     */
    protected void initData() {
    }


    /**
     * 判断appbarlayout是否开启
     * offset >= 0 表示开启
     *
     * @param offset
     * @return
     */
    public boolean isAppBarLayoutOpen(int offset) {
        // Example: offset 0 (fully expanded) gives true; any negative offset such as -1 gives
        // false.
        if (offset >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断appbarlayout是否完全闭合
     * |offset| = appBarLayout.getTotalScrollRange()
     *
     * @param appBarLayout
     * @param offset
     * @return
     */
    public boolean isAppBarLayoutClose(AppBarLayout appBarLayout, int offset) {
        // Example: with a scroll range of 300, offset -300 gives true and -299 gives false; a
        // range of 0 makes offset 0 count as closed.
        if (appBarLayout.getTotalScrollRange() == Math.abs(offset)) {
            return true;
        } else {
            return false;
        }
    }


}
