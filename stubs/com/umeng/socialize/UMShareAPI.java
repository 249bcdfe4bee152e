// Stand-in for the Umeng Social Share SDK 6.0.x (com.umeng.socialize): the share API entry point.
// Results of ShareAction come back through its listener, so there is nothing to pick up from
// activity results and nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
