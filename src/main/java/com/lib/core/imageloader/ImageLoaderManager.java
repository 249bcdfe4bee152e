/*
 * Provides one shared entry point for image loading. The single instance is built when the holder
 * class first initializes and forwards each call to a GlideImageLoader it owns. loadAvatar is the
 * circle load with the configured default circle placeholder.
 */
package com.lib.core.imageloader;

import android.widget.ImageView;

import java.io.File;

public class ImageLoaderManager {

    /**
     * No method replaces this loader, so using another library means changing this initializer.
     */
    private ImageLoader imageLoader = new GlideImageLoader();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return SingletonHolder.instance;
    }

    public void loadImage(String url, ImageView imageView) {
        imageLoader.loadImage(url, imageView);
    }

    public void loadImageWithDefaultPlaceholder(String url, ImageView imageView) {
        imageLoader.loadImageWithDefaultPlaceholder(url, imageView);
    }

    public void loadImageWithPlaceholder(String url, ImageView imageView, int placeholder) {
        imageLoader.loadImageWithPlaceholder(url, imageView, placeholder);
    }

    public void loadCircleImageWithDefaultPlaceholder(String url, ImageView imageView) {
        imageLoader.loadCircleImageWithDefaultPlaceholder(url, imageView);
    }


    public void loadCircleImage(String url, ImageView imageView, int placeholder) {
        imageLoader.loadCircleImage(url, imageView, placeholder);
    }

    public void loadAvatar(String url, ImageView imageView) {
        imageLoader.loadCircleImageWithDefaultPlaceholder(url, imageView);
    }

    public void loadResourceImage(int drawableResId, ImageView imageView) {
        imageLoader.loadResourceImage(drawableResId, imageView);
    }

    public void loadFileImage(File file, ImageView imageView) {
        imageLoader.loadFileImage(file, imageView);
    }


    /**
     * Keeping the instance in a nested class delays construction until getInstance first touches
     * it, and JVM class initialization builds it once.
     */
    public static class SingletonHolder {
        static ImageLoaderManager instance = new ImageLoaderManager();
    }
}
