/*
 * Implements ImageLoader with Glide. Each loading method first checks the ImageView, then builds
 * one request from the view's context. The requests differ only in source (URL, resource id or
 * file), placeholder, disk caching and transformation. The default-placeholder variants read a
 * resource id from LibConfig.imageConfig and delegate to the explicit-placeholder methods.
 */
package com.lib.core.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lib.core.app.LibConfig;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(String url, ImageView imageView) {
        // Checking first raises a clear IllegalArgumentException before getContext would be called
        // on a null view.
        requireNonNullView(imageView);
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    @Override
    public void loadImageWithDefaultPlaceholder(String url, ImageView imageView) {
        int placeholder = LibConfig.imageConfig.getPlaceholder();
        loadImageWithPlaceholder(url, imageView, placeholder);
    }

    @Override
    public void loadImageWithPlaceholder(String url, ImageView imageView, int placeholder) {
        requireNonNullView(imageView);
        // One resource serves both as the placeholder while loading and as the image shown when
        // the load fails.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    @Override
    public void loadCircleImageWithDefaultPlaceholder(String url, ImageView imageView) {
        int placeholder = LibConfig.imageConfig.getCirclePlaceholder();
        loadCircleImage(url, imageView, placeholder);
    }

    @Override
    public void loadCircleImage(String url, ImageView imageView, int placeholder) {
        requireNonNullView(imageView);
        // The circle crop is applied as a bitmap transformation. Unlike the plain URL loads, no
        // disk cache strategy is set here, so Glide's default applies.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new BitmapTransformation[]{new CircleCropTransformation(imageView.getContext())}) // 添加自定义转换规则
                .crossFade()
                .into(imageView);
    }

    @Override
    public void loadResourceImage(int drawableResId, ImageView imageView) {
        requireNonNullView(imageView);
        // Boxing the id as Integer picks Glide's resource-id overload of load.
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(drawableResId))
                .crossFade()
                .into(imageView);
    }

    @Override
    public void loadFileImage(File file, ImageView imageView) {
        int placeholder = LibConfig.imageConfig.getPlaceholder();
        loadFileImageWithPlaceholder(file, imageView, placeholder);
    }


    /**
     * This method is not part of ImageLoader; loadFileImage reaches it with the configured default
     * placeholder.
     */
    public void loadFileImageWithPlaceholder(File file, ImageView imageView, int placeholder) {
        requireNonNullView(imageView);
        Glide.with(imageView.getContext())
                .load(file)
                .placeholder(placeholder)
                .error(placeholder)
                .crossFade()
                .into(imageView);
    }

    private static void requireNonNullView(ImageView view) {
        if (view == null) {
            throw new IllegalArgumentException("You must pass in a non null ImageView");
        }
    }
}
