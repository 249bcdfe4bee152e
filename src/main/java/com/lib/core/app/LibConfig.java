/*
 * Supplies drawable resource ids to show while images load, through one shared ImageConfig
 * instance.
 */
package com.lib.core.app;

import com.lib.core.R;

/**
 * Description : 基础库配置(图片占位图)
 */
public class LibConfig {
    public static final ImageConfig imageConfig = new ImageConfig();

    /**
     * 图片加载的占位图
     */
    public static class ImageConfig {

        public int getPlaceholder() {
            return R.drawable.core_image_placeholder;
        }

        public int getCirclePlaceholder() {
            return R.drawable.core_circle_placeholder;
        }
    }
}
