/*
 * Pairs a route path with a RouterJsonBean and turns that bean into a Bundle on demand, for
 * passing parameters between screens.
 */
package com.lib.business.common.router;

import android.os.Bundle;

import com.lib.core.utils.BundleUtils;

/**
 * 路由参数，包含自动生成Bundle，方便Activity参数传递
 */

public class RouterBean {

    private String path;
    private RouterJsonBean bean;

    public RouterBean(String path, RouterJsonBean bean) {
        this.path = path;
        this.bean = bean;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBean(RouterJsonBean bean) {
        this.bean = bean;
    }

    /**
     * Converts the bean through BundleUtils.toBundle; any exception is printed and swallowed, so
     * callers receive null and must check for it before use.
     */
    public Bundle createBundle() {
        Bundle bundle = null;
        try {
            bundle = BundleUtils.toBundle(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }
}
