/*
 * Logs a warning under the PullToRefresh tag that names a deprecated XML attribute and the
 * attribute to use instead.
 */
package com.handmark.pulltorefresh.library.internal;

import android.util.Log;

public class Utils {
    public static void warnDeprecation(String deprecatedAttr, String replacedAttr) {
        Log.w("PullToRefresh", "You're using the deprecated " + deprecatedAttr + " attr, please switch over to " + replacedAttr);
    }
}
