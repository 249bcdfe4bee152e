package com.lib.core.imageloader;

import android.widget.ImageView;

import java.io.File;

/**
 * A class that will load images. You should implement this interface if you want to create
 * your own image loading library.
 */
public interface ImageLoader {
    /**
     * The app's loader: the one ImageLoaderManager forwards to.
     */
    static ImageLoaderManager getInstance() {
        return ImageLoaderManager.getInstance();
    }

    /**
     * Loads a remote image resource into an ImageView
     *
     * @param url       Any image resource.
     * @param imageView Where the image will be loaded into
     */
    void loadImage(String url, ImageView imageView);

    /**
     * Loads a drawable resource into an image view
     *
     * @param drawableResId Drawable resource id.
     * @param imageView     Where the image will be loaded into
     */
    void loadResourceImage(int drawableResId, ImageView imageView);

    /**
     * Loads an image in the file system into an image view
     * @param file The file
     * @param imageView The image view
     */
    void loadFileImage(File file, ImageView imageView);

    /**
     * Loads an image with placeholder
     */
    void loadImageWithPlaceholder(String url, ImageView imageView, int placeholder);

    /**
     * Loads an image with default placeholder
     */
    void loadImageWithDefaultPlaceholder(String url, ImageView imageView);

    /**
     * Loads an circle image with placeholder
     */
    void loadCircleImage(String url, ImageView imageView, int placeholder);

    /**
     * Loads an circle image with default placeholder
     */
    void loadCircleImageWithDefaultPlaceholder(String url, ImageView imageView);
}
