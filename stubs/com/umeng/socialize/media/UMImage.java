// Stand-in for the Umeng Social Share SDK 6.0.x (com.umeng.socialize): an image attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
