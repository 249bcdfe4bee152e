/*
 * Shows one H5 page in a WebView, with a JavaScript bridge object supplied by the subclass.
 * initView runs in a fixed order: build the address, create the bridge object, set up the header,
 * configure and load the WebView, then let the subclass add data. The bridge named
 * AndroidAndIosObj stays attached only while the page being loaded has the scheme, host and port
 * of the app's H5 base. That check runs again before each load, each followed link and each back
 * step. After every finished page the activity calls the page's submitPlatformInfo function.
 * onDestroy tears the WebView down.
 */
package com.lib.business.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.lib.business.R;
import com.lib.business.common.utils.UriHandler;
import com.lib.business.ui.setting.model.WvModel;
import com.lib.business.ui.setting.presenter.WvPresenter;
import com.lib.core.app.AppConfig;
import com.lib.core.utils.NetworkUtil;
import com.lib.core.utils.AppInfoUtils;
import com.lib.core.utils.PreferenceStore;
import com.lib.core.utils.StringUtils;
import com.lib.core.widgets.other.SimpleHeader;
import com.lib.core.widgets.other.LayoutAssist;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * H5页面基类
 */

public abstract class BaseWebActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<WvPresenter, WvModel> {

    protected Intent mWebIntent;

    /**
     * Address the WebView loads. The login token is appended only for pages on the app's H5 host.
     * It stays null when there is no intent, and then nothing loads.
     */
    protected String mWebUrl;

    protected WebView mWebView;

    protected SimpleHeader mHeader;

    /**
     * Exposed to page JavaScript as AndroidAndIosObj. Subclasses create it in initWebViewObject,
     * which runs before anything loads.
     */
    protected WebViewObject mWebViewObject;

    @Override
    public void initView(Bundle savedInstanceState) {
        LayoutAssist.assistActivity(this);
        getWebUrl();
        initWebViewObject();
        initHeader();
        initWebView();
        initWebViewData();
    }

    /**
     * Raw "url" extra, written both here and by the ARouter injector; the page itself loads from
     * mWebUrl.
     */
    String url;

    /**
     * 获取H5链接地址
     */
    protected void getWebUrl() {
        mWebIntent = getIntent();
        if (mWebIntent != null) {
            url = mWebIntent.getStringExtra("url");
            // Stored login token. It is an empty string when none is stored, and that empty value
            // is still appended as token=.
            String token = (String) PreferenceStore.get("token", "");
            // Any address containing http, or already holding the H5 base, is kept as given.
            // Anything else, including null, is treated as a path under the H5 base. In both
            // branches the token is added only when isH5Url holds, joined with & if a query
            // exists. For example, page?id=1 becomes the H5 base plus page?id=1&token= and the
            // stored token.
            if (url != null && ((!"".equals(url) && url.contains(AppConfig.instance.getH5Url())) ||
                    url.contains("https") ||
                    url.contains("http"))) {
                mWebUrl = isH5Url(url) ? url + (url.contains("?") ? "&" : "?") + "token=" + token : url;
            } else {
                String fullUrl = AppConfig.instance.getH5Url() + (url == null ? "" : url);
                mWebUrl = isH5Url(fullUrl) ? fullUrl + (fullUrl.contains("?") ? "&" : "?") + "token=" + token : fullUrl;
            }
        }
    }

    /**
     * 判断链接是否属于本应用H5域名
     */
    private static boolean isH5Url(String target) {
        // Scheme and host are compared without regard to case, and the ports must match exactly.
        // Uri.getPort gives -1 when no port is written, so the same host with and without an
        // explicit port counts as different.
        Uri base = Uri.parse(AppConfig.instance.getH5Url());
        Uri uri = Uri.parse(target);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getPort() == uri.getPort();
    }

    private void initHeader() {
        mHeader = (SimpleHeader) findViewById(R.id.simple_header_title);
        mHeader.setLeftButton(R.mipmap.ic_love_arrow_left_gray, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored. Otherwise the button steps back through WebView
                // history before leaving the activity.
                if(!NetworkUtil.getInstance().isFastClick()){
                    if (mWebView.canGoBack()) {
                        goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    protected abstract void initWebViewObject();

    /**
     * 后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown = false;
        // Back is consumed only while the WebView has history; otherwise the default handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            goBack();
            isKeyDown = true;
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    protected void initWebView() {
        mWebView = (WebView) findViewById(R.id.webview);
        // If the layout has no webview view, no settings are applied and no page loads.
        if (mWebView != null) {
            initWebSettings(mWebView);
        }
    }

    @TargetApi(8)
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings(WebView mWebView) {
        WebSettings settings = mWebView.getSettings();

        // Several settings are set twice and the later call wins, so zoom support ends up off
        // despite this first true.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLightTouchEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(false);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        String Agent = settings.getUserAgentString(); //获取WebView默认的user-Agent
        String versionName = AppInfoUtils.getVersionName(this);
        // Appends a JSON fragment with the platform and the app's version name directly after the
        // default agent, with no separating space, so pages can detect the native host.
        Agent += "platformParams={\"platform\":\"android\",\"version\":\"" + versionName + "\"}";
        settings.setUserAgentString(Agent);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // The client is installed before loadUrl so that the first navigation and its
        // onPageFinished go through it. The bridge is likewise decided for the first address
        // before it loads.
        initWebViewClientent();
        if (!StringUtils.isEmpty(mWebUrl)) {
            setBridgeFor(mWebView, mWebUrl);
            mWebView.loadUrl(mWebUrl);
        }
    }

    protected abstract void initWebViewData();

    /**
     * Only a page of the app's own H5 host gets the bridge. A page gets the bridge that is set when
     * it starts loading, so this runs before each load.
     */
    private void setBridgeFor(WebView view, String url) {
        if (isH5Url(url)) {
            view.addJavascriptInterface(mWebViewObject, "AndroidAndIosObj"); // 供HTML调用的Java对象
        } else {
            view.removeJavascriptInterface("AndroidAndIosObj");
        }
    }

    /**
     * Goes back one page, with the bridge set for that page.
     */
    private void goBack() {
        WebBackForwardList history = mWebView.copyBackForwardList();
        // The entry just before the current index is the page goBack will show. Both callers check
        // canGoBack first, so that index is at least zero.
        setBridgeFor(mWebView, history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
        mWebView.goBack();
    }

    /**
     * 调用JS的 submitPlatformInfo 方法（安卓->JS）
     */
    @JavascriptInterface
    public void javaCallHtmlInitTitle() {
        // WebView calls must run on the UI thread, so the script is posted there. It passes the
        // JSON {"platform":"android"} as a quoted string to the page's submitPlatformInfo.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> object = new HashMap<>();
                object.put("platform", "android");
                String navigateBarInfo = new Gson().toJson(object);
                mWebView.loadUrl("javascript:submitPlatformInfo('" + navigateBarInfo + "')");
            }
        });
    }

    /**
     * H5拦截
     */
    private void initWebViewClientent() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Addresses that UriHandler does not recognise load in this same WebView, with the
                // bridge decided again for their host. Recognised ones go to UriHandler for native
                // handling. Returning true in both cases means the WebView never navigates by
                // itself.
                if (!UriHandler.isValidUrl(url)) {
                    setBridgeFor(view, url);
                    view.loadUrl(url);
                } else {
                    UriHandler.handleUri(mContext, UriHandler.parseUri(url));
                }
                return true;
            }

            @Override
            @JavascriptInterface
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including pages without the bridge, so each page
                // receives the platform info.
                javaCallHtmlInitTitle();
            }
        });
    }


    /**
     * 销毁webView
     */
    private void destroyWebView(WebView webView) {
        if (webView != null) {
            // Stops loading and detaches the view from its parent before destroy, so the WebView
            // is out of the hierarchy when it is released.
            webView.stopLoading();
            ViewParent viewParent = webView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity, then tears the WebView down.
        UMShareAPI.get(this).release();
        destroyWebView(mWebView);
    }
}
