/*
 * Sizes an ImageView to a fixed width and a height derived from an aspect ratio, then starts
 * loading the image into it.
 */
package com.dallavia.love.util;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.core.imageloader.ImageLoaderManager;

/**
 * 图片加载辅助
 */
public class ImageHelper {

    /**
     * 按宽高比设置图片控件的大小(宽 = width, 高 = width * ratioH / ratioW)后加载图片
     */
    public static void loadScaledImage(float ratioW, float ratioH, ImageView imageView, int width, String url) {
        // The existing layout params are changed in place, so the view must already have them, for
        // example after inflation.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        // Width 300 at 16:9 gives 300 * 9 / 16 = 168.75, which the cast truncates to 168.
        params.height = (int) (width * ratioH / ratioW);
        imageView.setLayoutParams(params);
        ImageLoaderManager.getInstance().loadImageWithDefaultPlaceholder(url, imageView);
    }
}
