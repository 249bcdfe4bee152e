/*
 * Checks, parses and dispatches app deep-link URIs. The query string is converted to JSON. A path
 * containing "share" opens the share view with a ShareBean, and any other path becomes an ARouter
 * route built from the host and path, with the JSON as its bundle.
 */
package com.lib.business.common.utils;

import android.content.Context;

import com.lib.business.common.dialog.ShareView;
import com.lib.business.common.router.RouterBean;
import com.lib.business.common.router.RouterJsonBean;
import com.lib.business.data.entity.ShareBean;
import com.lib.core.utils.DeepLinkUtils;
import com.lib.core.utils.GsonUtils;
import com.lib.core.utils.JsonUtils;
import com.lib.core.utils.LogUtils;
import com.lib.core.utils.StringUtils;

import java.net.URI;
import java.net.URISyntaxException;

public class UriHandler {

    public static final String TAG = UriHandler.class.getSimpleName();

    /**
     * @param uri  Uri的String串
     */
    public static boolean isValidUrl(String uri) {
        // True only for a non-empty string that DeepLinkUtils accepts as the app's scheme.
        if (!StringUtils.isEmpty(uri) && DeepLinkUtils.isAppScheme(uri)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null for malformed input, which handleUri accepts and only logs.
     */
    public static URI parseUri(String uriStr) {
        try {
            URI uri = new URI(uriStr);
            return uri;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void handleUri(Context ctx, URI uri) {
        if (uri == null) {
            LogUtils.debug(TAG, "uri is null");
            return;
        }
        String jsonData = JsonUtils.queryToJson(uri.getRawQuery());

        //分享
        if (uri.getPath().contains("share")) {
            // If parsing yields no bean, nothing is shown.
            ShareBean shareBean = GsonUtils.getGson().fromJson(jsonData, ShareBean.class);
            if (shareBean != null) {
                ShareView.ShareViewBuilder.getInstance().setContext(ctx).setShareBean(shareBean).buildAndShow();
            }
        } else {
            RouterJsonBean fromJson = GsonUtils.getGson().fromJson(jsonData, RouterJsonBean.class);
            RouterBean routerBean = new RouterBean("/" + uri.getHost() + uri.getPath(), fromJson);


            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(routerBean.getPath())
                    .with(routerBean.createBundle())
                    .navigation();
        }
    }
}
