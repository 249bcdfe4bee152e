package com.lib.business.base;

import com.lib.core.rx.RxManager;

/**
 * MVP  中的P   提供基础方法
 * 订阅和解除订阅
 */

public abstract class BasePresenter<M, V> {
    //M 和 V 之间进行关联
    public V mView;
    public M mModel;
    /**
     * Created once per presenter and cleared by detachVM.
     */
    public RxManager mRxManager = new RxManager();

    /**
     * 绑定Presenter和View
     */
    public void attachVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        // Both fields are set before onStart runs, so onStart can use mView and mModel.
        this.onStart();
    }

    /**
     * View and Presenter解除绑定
     */
    public void detachVM() {
        // Subscriptions are cleared before the references are dropped. After this, mView and
        // mModel are null.
        mRxManager.clear();
        mView = null;
        mModel = null;
    }

    public abstract void onStart();
}
