/*
 * Adds no builder options. On registration it routes GlideUrl models to InputStream data through
 * GlideImageModelLoader's factory, so URL loads go through that loader.
 */
package com.lib.core.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class GlideConfigModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        // 在注册初始化的时候就去注册我们的ModelLoader
        registry.register(GlideUrl.class, InputStream.class, new GlideImageModelLoader.Factory());
    }
}
