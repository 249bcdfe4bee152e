/*
 * Placeholder drawable ids for image loading; all four point to the same mipmap, so each must be
 * changed separately.
 */
package com.lib.business.config;

import com.lib.business.R;

/**
 * 图片加载的占位图
 */
public class ImageConfig {
    public static final int AVATAR_PLACEHOLDER = R.mipmap.love_bg_cover;
    public static final int IMAGE_PLACEHOLDER = R.mipmap.love_bg_cover;
    public static final int PLACEHOLDER = R.mipmap.love_bg_cover;
    public static final int DEFAULT_PLACEHOLDER = R.mipmap.love_bg_cover;
}
