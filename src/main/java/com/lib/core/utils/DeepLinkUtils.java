/*
 * Tells whether a URI string uses the app's own scheme, compared ignoring case; a URI without a
 * scheme gives false.
 */
package com.lib.core.utils;

import android.net.Uri;

/**
 * Description : 应用内链接(love://host/path?query)判断
 */
public class DeepLinkUtils {
    /**
     * 应用的scheme
     */
    private static final String APP_SCHEME = "love";

    /**
     * 是否为应用自己的scheme
     */
    public static boolean isAppScheme(String uri) {
        return APP_SCHEME.equalsIgnoreCase(Uri.parse(uri).getScheme());
    }
}
