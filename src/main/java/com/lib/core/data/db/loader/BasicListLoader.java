/*
 * Loads a model table through the content provider and delivers all of its rows as a list of model
 * instances.
 */
package com.lib.core.data.db.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.activeandroid.Model;
import com.activeandroid.content.ContentProvider;

import java.util.List;

/**
 * Description :基本的表示ListLoader
 */
public class BasicListLoader<T extends Model> extends AbsLoader<List<T>> {
    private Class<T> modelClass;

    public BasicListLoader(Class<T> modelClass, ResultCallback<List<T>> callback) {
        this.modelClass = modelClass;
        this.callback = callback;
    }

    @Override
    public List<T> parseCursor(Cursor cursor) {
        return parseList(cursor);
    }


    public List<T> parseList(Cursor cursor) {
        // A null cursor gives null rather than an empty list.
        return CursorUtils.toList(cursor, modelClass);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // The loader id and Bundle are unused; the query comes from the model class and the
        // inherited fields.
        return new CursorLoader(getContext(), ContentProvider.createUri(modelClass, (Long) null), getProjection(),
                getSelection(), getSelectionArgs(), getSortOrder());
    }
}
