/*
 * Base fragment for MVP screens. onCreateView takes getLayoutView or inflates getLayoutId;
 * onViewCreated locks the host to portrait, creates a loading dialog, binds views, rebuilds the
 * presenter and model, and calls initTitle, initUI, getBundle, initEvent and initData in that
 * order. Visibility is tracked with isVisible and isViewPrepared and reported through
 * onFragmentVisibleChange, either at the end of onViewCreated or from setUserVisibleHint.
 * onDestroyView releases the view bindings and any loading dialog still showing; the presenter is
 * released in onDestroy or on the next onViewCreated.
 */
package com.lib.business.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.business.R;
import com.lib.business.common.dialog.LoadingDialog;
import com.lib.core.utils.DisplayUtils;
import com.lib.core.utils.GenericUtils;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.SimpleHeader;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends SupportFragment implements View.OnClickListener {

    protected String TAG;
    protected Activity mActivity;
    public Context mContext;
    protected View mGlobalView;
    protected Unbinder binder;
    public P mPresenter;
    public M mModel;

    /**
     * isPause turns true in onPause and back to false only when setUserVisibleHint reports the
     * fragment visible; onResume leaves it unchanged.
     */
    protected boolean isVisible, isViewPrepared, isPause;

    protected SimpleHeader mSimpleHeader;
    private LoadingDialog mLoadingDialog;

    /**
     * 上下文对象
     */
    @Override
    public void onAttach(Context context) {
        // The host must be an Activity; mActivity is later used to lock orientation and to finish
        // from the header.
        this.mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);

    }

    /**
     * 将数据进行初始化 -> Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here so a new instance treats its first view as unprepared and not yet visible.
        isViewPrepared = false;
        isVisible = false;
    }

    /**
     * 创建视图，优先使用getLayoutView()
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutView takes priority; when it returns a view, getLayoutId is not consulted.
        if (getLayoutView() != null) {
            mGlobalView = getLayoutView();
        } else {
            mGlobalView = inflater.inflate(getLayoutId(), container, false);
        }
        return mGlobalView;
    }

    /**
     * 主要的视图初始化配置
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置标题栏的高度
        setTitleHeight(view);
        // Locks the whole host activity to portrait, not just this fragment.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TAG = getClass().getSimpleName();
        // A new loading dialog, tied to the host activity, is created each time the view is
        // created; onDestroyView dismisses the previous one.
        mLoadingDialog = new LoadingDialog(getActivity());
        binder = ButterKnife.bind(this, view);
        // When the view is rebuilt, the presenter from the previous view is detached before a new
        // one replaces it.
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        mPresenter = (P) GenericUtils.newGenericInstance(this, 0);
        mModel = (M) GenericUtils.newGenericInstance(this, 1);
        // attachVM runs the presenter's onStart, so it starts before initUI and initData.
        if (this instanceof BaseView) {
            //将当前的Model和View进行关联
            mPresenter.attachVM(this, mModel);
        }
        initTitle();
        initUI(view, savedInstanceState);
        // Arguments reach getBundle after initUI, so initUI cannot see values read there.
        getBundle(getArguments());
        initEvent();
        initData();
        // Reports a visibility hint that came before the view existed, when setUserVisibleHint
        // could not.
        if (!isViewPrepared && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isVisible = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * 销毁视图调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here because the dialog belongs to the host activity and would otherwise stay
        // on screen after this view is gone.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (binder != null) {
            binder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachVM();
        }

    }

    @Override
    public void onClick(View v) {
        boolean isConnected = NetworkUtil.getInstance().isConnected();
        if (!isConnected) {
            return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before onCreateView sets mGlobalView, the hint is only stored by the superclass, and
        // onViewCreated reports it later.
        if (mGlobalView == null) {
            return;
        } else {
            isViewPrepared = true;
        }

        // Example: a hint of true always fires the visible callback and clears isPause; false
        // fires the hidden callback only if the last report was visible.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isVisible = true;
            isPause = false;
        } else if (isVisible) {
            onFragmentVisibleChange(false);
            isVisible = false;
        }
    }

    /**
     * setUserVisibleHint调用时机在onCreate之前
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        LogUtils.warn(TAG, "onFragmentVisibleChange -> isVisible: " + isVisible);
    }


    /**
     * rootView   获取根布局视图
     */
    private void setTitleHeight(View rootView) {
        if (rootView == null) {
            return;
        }

        SimpleHeader simpleHeaderTitle = (SimpleHeader) rootView.findViewById(R.id.simple_header_title);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && simpleHeaderTitle != null) {
            ViewGroup.LayoutParams params = simpleHeaderTitle.getLayoutParams();
            params.height = DisplayUtils.dipToPx(mContext, 44.0F);
            simpleHeaderTitle.setLayoutParams(params);
            simpleHeaderTitle.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * 子类的布局使用ViewStub的时候，
     * 需要重写该方法在onCreateView中进行调用
     *
     * @return
     */
    public View getLayoutView() {
        return null;
    }

    /**
     * 获取Argument
     */
    public void getBundle(Bundle bundle) {
    }

    /**
     * 初始化view的显示
     */
    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    /**
     * 获取界面布局文件的id
     */
    public abstract int getLayoutId();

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

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }


    private void initTitle() {
        mSimpleHeader = (SimpleHeader) mGlobalView.findViewById(R.id.simple_header_title);
        if (mSimpleHeader != null) {
            // Tapping the left icon finishes the whole host activity, unlike the dialog fragment,
            // which only dismisses itself.
            mSimpleHeader.setLeftIcon(0, null, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mActivity.finish();
                }
            });
            mSimpleHeader.setBackgroundGradient(R.drawable.shape_gradient_titlebar);
        }
    }

    /**
     * 显示加载提示框
     */
    protected void showLoading() {
        // Uses the dialog created in onViewCreated; before that, mLoadingDialog is null and the
        // call does nothing.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.startAnimation();
        }
    }

    /**
     * 隐藏加载提示框
     */
    protected void hideLoading() {
        // Posted to the calling thread's looper, so dismissal runs after work already queued; the
        // caller must be on a thread with a Looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * 判断appbarlayout是否开启
     * offset >= 0 表示开启
     *
     * @param offset
     * @return
     */
    public boolean isAppBarLayoutOpen(int offset) {
        // Offset 0 gives true; any negative offset gives false.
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
        // Example: with a scroll range of 200, offset -200 gives true and -150 gives false.
        if (appBarLayout.getTotalScrollRange() == Math.abs(offset)) {
            return true;
        } else {
            return false;
        }
    }
}
