// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): PullToRefreshWebView,
// pull to refresh around a WebView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives a plain WebView; the library's version also ends the refresh once a page finishes
     * loading.
     */
    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        return new WebView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected boolean isReadyForPullEnd() {
        WebView webView = getRefreshableView();
        float contentHeight = webView.getContentHeight() * webView.getScale();
        return webView.getScrollY() >= Math.floor(contentHeight) - webView.getHeight();
    }
}
