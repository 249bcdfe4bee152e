/*
 * Base for LoaderManager callbacks that turn a finished Cursor load into a typed result for a
 * ResultCallback. Subclasses build the loader from the query fields and implement parseCursor. The
 * base sends every finished load through deliverResult and passes null to the callback on reset.
 */
package com.lib.core.data.db.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.lib.core.app.CoreApplication;

/**
 * Description : Loader回调的基类,T为解析Cursor得到的数据类型
 */
public abstract class AbsLoader<T> implements LoaderManager.LoaderCallbacks {
    /**
     * Nothing here assigns these fields, so they stay null unless a subclass sets them; null means
     * all columns, no filter and the default order.
     */
    protected String selection;//表示搜索的条件
    protected String[] selectionArgs;//表示条件的参数
    protected String[] projection; //表示要查询哪一列
    protected String sortOrder;//表示显示方式为升序还是降序
    protected ResultCallback<T> callback;

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        deliverResult(loader, (Cursor) o);
    }


    public abstract T parseCursor(Cursor cursor);

    public String getSelection() {
        return selection;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }

    public String[] getProjection() {
        return projection;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public final void deliverResult(Loader<Cursor> data, Cursor cursor) {
        if (callback != null)
            callback.onResult(parseCursor(cursor));
    }

    @Override
    public final void onLoaderReset(Loader data) {
        // Null tells the callback that the earlier result is no longer valid.
        if (callback != null)
            callback.onResult(null);
    }

    protected Context getContext() {
        return CoreApplication.getContext();
    }
}
