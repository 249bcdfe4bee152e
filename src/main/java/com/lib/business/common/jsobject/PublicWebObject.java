/*
 * JavaScript bridge object for the public WebView; it passes the Context up to WebViewObject and
 * also keeps its own reference.
 */
package com.lib.business.common.jsobject;

import android.content.Context;

import com.lib.business.base.WebViewObject;

/**
 * 公共WebView的js交互
 */

public class PublicWebObject extends WebViewObject {
    private Context context;

    public PublicWebObject(Context context) {
        super(context);
        this.context = context;
    }
}
