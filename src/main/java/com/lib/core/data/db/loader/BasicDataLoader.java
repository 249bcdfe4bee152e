/*
 * Loads a model table through the content provider and turns the first row of the result into one
 * model instance for the callback.
 */
package com.lib.core.data.db.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.activeandroid.Model;
import com.activeandroid.content.ContentProvider;

/**
 * Description :基本的表示DataLoader
 */
public class BasicDataLoader<T extends Model> extends AbsLoader<T> {
    private Class<T> modelClass;

    public BasicDataLoader(Class<T> modelClass, ResultCallback<T> callback) {
        this.modelClass = modelClass;
        this.callback = callback;
    }

    @Override
    public T parseCursor(Cursor cursor) {
        return parseModel(cursor);
    }

    public T parseModel(Cursor cursor) {
        T model = null;
        try {
            // A null or empty cursor yields null. Only the first row is read, so a selection that
            // matches several rows still gives one model.
            if (cursor != null && cursor.moveToFirst()) {
                // This needs an accessible no-argument constructor; if reflection fails, the trace
                // is printed and null is delivered.
                model = modelClass.newInstance();
                model.loadFromCursor(cursor);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CursorLoader(getContext(), ContentProvider.createUri(modelClass, null),
                getProjection(), getSelection(), getSelectionArgs(), getSortOrder());
    }
}
