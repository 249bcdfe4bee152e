/*
 * Extends the pull-to-refresh WebView so the loaded page decides when a pull may start. Each
 * readiness check runs a page script through loadUrl and returns the matching AtomicBoolean flag,
 * which starts false. A JsValueCallback object is exposed to page scripts under the name "ptr".
 */
package com.handmark.pulltorefresh.library.extras.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.concurrent.atomic.AtomicBoolean;

public class PullToRefreshWebView2 extends PullToRefreshWebView {

	private JsValueCallback mJsCallback;
	private final AtomicBoolean mIsReadyForPullDown = new AtomicBoolean(false);
	private final AtomicBoolean mIsReadyForPullUp = new AtomicBoolean(false);

	public PullToRefreshWebView2(Context context) {
		super(context);
	}

	public PullToRefreshWebView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		WebView webView = super.createRefreshableView(context, attrs);

		// A new object replaces mJsCallback each time a WebView is created here.
		mJsCallback = new JsValueCallback();
		// exposed to page scripts as "ptr"
		webView.addJavascriptInterface(mJsCallback, "ptr");

		return webView;

	}

	@Override
	protected boolean isReadyForPullStart() {
		WebView wv = getRefreshableView();
		String js = "javascript:isReadyForPullDown();";
		// loadUrl runs the script asynchronously, so the value returned below is what the flag
		// held before this call.
		wv.loadUrl(js);

		return mIsReadyForPullDown.get();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		WebView wv = getRefreshableView();
		String js = "javascript:isReadyForPullUp();";
		wv.loadUrl(js);

		return mIsReadyForPullUp.get();
	}

	final class JsValueCallback {
	}

}
