/*
 * Screen contract; the base classes attach a presenter only to its implementers.
 */
package com.lib.business.base;

/**
 * MVP  的V  提供基础方法
 */
public interface BaseView {
    void showProgress();

    void hideProgress();

    void showError(String msg);
}
