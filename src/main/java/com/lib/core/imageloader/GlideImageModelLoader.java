/*
 * Gives Glide an ImageStreamFetcher for each GlideUrl model, first passing the model through a
 * ModelCache when one is supplied. The Factory owns one 500-entry cache and hands it to every
 * loader it builds, so those loaders share it.
 */
package com.lib.core.imageloader;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

/**
 * 将GlideUrl加载为InputStream的自定义模型加载器
 * @see Factory
 */
public class GlideImageModelLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * 模型封装缓存（可为null）
     */
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public GlideImageModelLoader() {
        this(null);
    }

    public GlideImageModelLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // With a cache, an equal GlideUrl already stored replaces the incoming one. On a miss, the
        // incoming model is stored and used. Width and height are ignored and the key uses 0, 0,
        // so one entry covers every size.
        GlideUrl result = null;
        if (modelCache != null) {
            result = modelCache.get(model, 0, 0);
            // 无缓存添加缓存
            if (result == null) {
                modelCache.put(model, 0, 0, model);
                result = model;
            }
        } else {
            result = model;
        }
        return new ImageStreamFetcher(result);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * 模型封装缓存
         */
        private final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            return new GlideImageModelLoader(cache);
        }

        @Override
        public void teardown() {
        }
    }
}
