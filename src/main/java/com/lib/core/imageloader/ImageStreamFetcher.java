/*
 * Glide fetcher that loads an image over HttpURLConnection. loadData opens the connection for the
 * GlideUrl, copies its headers, checks the status and returns the response stream. cleanup then
 * closes that stream and the connection, and cancel sets a flag that loadData checks once before
 * the request is sent.
 */
package com.lib.core.imageloader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Description : 通过HTTP读取GlideUrl的图片数据流
 */
public class ImageStreamFetcher implements DataFetcher<InputStream> {
    private final GlideUrl url;
    private HttpURLConnection connection;
    private InputStream stream;
    /**
     * Volatile because cancel can be called from a different thread than the one running loadData.
     */
    private volatile boolean cancelled;

    public ImageStreamFetcher(GlideUrl url) {
        this.url = url;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        connection = (HttpURLConnection) url.toURL().openConnection();
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            connection.addRequestProperty(header.getKey(), header.getValue());
        }
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        // Checked after setup but before getResponseCode sends the request; a cancelled load
        // returns null.
        if (cancelled) {
            return null;
        }
        int code = connection.getResponseCode();
        // Integer division maps 200 to 299 onto 2, so any other status, such as 404, fails with
        // the code and URL.
        if (code / 100 != 2) {
            throw new IOException("Request failed " + code + ": " + url.toStringUrl());
        }
        stream = connection.getInputStream();
        return stream;
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // Closing only frees the connection.
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public String getId() {
        // The GlideUrl cache key identifies this data in Glide's caches.
        return url.getCacheKey();
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
