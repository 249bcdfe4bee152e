/*
 * Base dialog fragment with the same setup flow as the fragment base. The view comes from
 * getLayoutView or is inflated from getLayoutId; onViewCreated then binds views, creates and
 * attaches the presenter and model, and calls initTitle, initUI, getBundle, initEvent and initData
 * in that order. isVisible and isViewPrepared drive onFragmentVisibleChange, which fires from
 * onViewCreated if the fragment is visible before any hint arrives, and afterwards from
 * setUserVisibleHint. View bindings are released in onDestroyView; the presenter is detached on
 * the next onViewCreated or in onDestroy.
 */
package com.lib.business.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.business.R;
import com.lib.core.utils.DisplayUtils;
import com.lib.core.utils.GenericUtils;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.ToastUtils;
import com.lib.core.widgets.other.SimpleHeader;

public abstract class BaseDialogFragment<P extends BasePresenter, M extends BaseModel>
        extends DialogFragment implements View.OnClickListener {
    protected String TAG;
    protected Activity mActivity;
    protected Context mContext;
    protected View mGlobalView;
    protected boolean isVisible, isViewPrepared;
    protected Unbinder binder;
    public P mPresenter;
    public M mModel;
    protected SimpleHeader mSimpleHeader;

    @Override
    public void onAttach(Context context) {
        // The host must be an Activity, or this cast throws.
        this.mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);

    }

    /**
     * 第一次调用的方法
     * 数据初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isViewPrepared = false;
        isVisible = false;
        // Set in onCreate because the theme must be in place before onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.love_dialog_filte);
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
        // When a subclass supplies its own view, the window animation and outside-touch setting
        // below are not applied.
        if (getLayoutView() != null) {
            mGlobalView = getLayoutView();
        } else {
            // Outside touches do not cancel the dialog; it closes through dismiss, for example
            // from the header's left icon, or through back.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogFragmentStyle;
            getDialog().setCanceledOnTouchOutside(false);
            mGlobalView = inflater.inflate(getLayoutId(), container, false);
        }
        return mGlobalView;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * 主要的视图初始化配置
     * 在onCreateView 方法之后执行
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置标题栏的高度
        setTitleHeight(view);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TAG = getClass().getSimpleName();
        binder = ButterKnife.bind(this, view);
        // A fragment instance can get a new view; the earlier presenter is detached first so its
        // subscriptions do not outlive the old view.
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        mPresenter = (P) GenericUtils.newGenericInstance(this, 0);
        mModel = (M) GenericUtils.newGenericInstance(this, 1);
        // Only fragments implementing BaseView are attached, and attachVM calls the presenter's
        // onStart before initUI runs.
        if (this instanceof BaseView) {
            //将当前的Model和View进行关联
            mPresenter.attachVM(this, mModel);
        }
        initTitle();
        initUI(view, savedInstanceState);
        // Arguments are handed over after initUI, so values read in getBundle are available to
        // initEvent and initData but not during initUI.
        getBundle(getArguments());
        initEvent();
        initData();
        // Covers a visibility hint set before the view existed: setUserVisibleHint returned early
        // and isViewPrepared is still false, so the visible callback fires here instead.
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
    public  void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here; the presenter stays attached.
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
        if (!NetworkUtil.getInstance().isConnected()) {
            return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are ignored here and handled by the check at the
        // end of onViewCreated.
        if (mGlobalView == null) {
            return;
        }
        isViewPrepared = true;
        // A visible hint fires the callback every time, even if the fragment is already visible;
        // the hidden callback fires only after a visible one.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isVisible = true;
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

    private void initTitle() {
        mSimpleHeader = (SimpleHeader) mGlobalView.findViewById(R.id.simple_header_title);
        if (mSimpleHeader != null) {
            // Icon resource 0 is passed; tapping the left icon dismisses this dialog, not the host
            // activity.
            mSimpleHeader.setLeftIcon(0, null, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            mSimpleHeader.setBackgroundGradient(R.drawable.shape_gradient_titlebar);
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
}
