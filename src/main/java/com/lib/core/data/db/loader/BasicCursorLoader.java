/*
 * Loads the rows of a model's table through ActiveAndroid's content provider and hands the Cursor
 * itself to the callback, unparsed.
 */
package com.lib.core.data.db.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.activeandroid.Model;
import com.activeandroid.content.ContentProvider;

/**
 * Description :基本的表示Cursor类型的AbsLoader
 */
public class BasicCursorLoader<T extends Model> extends AbsLoader<Cursor> {
    private Class<T> modelClass;

    public BasicCursorLoader(Class<T> modelClass, ResultCallback<Cursor> callback) {
        this.modelClass = modelClass;
        this.callback = callback;
    }

    @Override
    public Cursor parseCursor(Cursor cursor) {
        return this.convertCursor(cursor);
    }

    /**
     * This is a pass-through hook that a subclass can override to wrap or transform the cursor
     * before it is delivered.
     */
    public Cursor convertCursor(Cursor cursor) {
        return cursor;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // The loader id and Bundle are ignored; the query comes only from the model class and the
        // inherited fields.
        return new CursorLoader(this.getContext(), ContentProvider.createUri(this.modelClass, null), this.getProjection(), this.getSelection(), this.getSelectionArgs(), this.getSortOrder());
    }
}
