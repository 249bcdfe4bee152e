/*
 * Receives a loader's parsed result, or null when the loader is reset.
 */
package com.lib.core.data.db.loader;

/**
 * Description :回调AbsLoader加载的结果,封装为统一的接口
 * 例如：Cursor,List<T>,Data
 */
public interface ResultCallback<T> {
    void onResult(T t);
}
