/*
 * Turns the gallery library's result callback into a call to LoveWebActivity. Each successful pick
 * is passed unchanged to the package-private onPicInfoHandled, so the activity does not have to
 * implement the listener itself.
 */
package com.dallavia.love.ui.main.activity;

import cn.finalteam.galleryfinal.listener.OnHandlerPicInfoResultCallback;

import java.util.List;

final class PicInfoCallbackAdapter implements OnHandlerPicInfoResultCallback {

    private final LoveWebActivity activity;

    private PicInfoCallbackAdapter(LoveWebActivity activity) {
        this.activity = activity;
    }

    public static OnHandlerPicInfoResultCallback createFor(LoveWebActivity activity) {
        return new PicInfoCallbackAdapter(activity);
    }

    @Override
    public void onHandlerSuccess(int requestCode, List list) {
        activity.onPicInfoHandled(requestCode, list);
    }

}
