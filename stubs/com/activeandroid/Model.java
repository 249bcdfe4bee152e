// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid 3.1): Model, a row of the table named
// by the subclass's @Table, with its @Column fields.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.content.ContentProvider;

import java.lang.reflect.Field;
import java.util.Map;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    /** Inserts the row, or updates it when it was saved or loaded before; returns its id. */
    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : info.columns.entrySet()) {
                Object value = column.getValue().get(this);
                if (value == null) {
                    values.putNull(column.getKey());
                } else if (value instanceof Boolean) {
                    values.put(column.getKey(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column.getKey(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column.getKey(), ((Number) value).longValue());
                } else {
                    // Any other field type is saved as its toString(), enums included;
                    // ActiveAndroid instead saves an enum by name() and a Model field by the
                    // referenced row's id.
                    values.put(column.getKey(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            mId = db.insert(info.name, null, values);
        } else {
            db.update(info.name, values, TableInfo.ID + "=?", new String[]{mId.toString()});
        }
        notifyChange();
        return mId;
    }

    public final void delete() {
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.getDatabase().delete(info.name, TableInfo.ID + "=?", new String[]{String.valueOf(mId)});
        notifyChange();
    }

    /** Reads the id and the @Column fields from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = TableInfo.of(getClass());
        int idIndex = cursor.getColumnIndex(TableInfo.ID);
        if (idIndex >= 0) {
            mId = cursor.getLong(idIndex);
        }
        try {
            for (Map.Entry<String, Field> column : info.columns.entrySet()) {
                int index = cursor.getColumnIndex(column.getKey());
                if (index < 0) {
                    continue;
                }
                Field field = column.getValue();
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(this, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(this, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(this, cursor.getFloat(index));
                } else {
                    // Any other field type is set from the column's text, so a field that is not a
                    // String, such as an enum or a Model reference, makes field.set throw
                    // IllegalArgumentException here, where ActiveAndroid converts those types
                    // back.
                    field.set(this, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void notifyChange() {
        ActiveAndroid.getContext().getContentResolver().notifyChange(ContentProvider.createUri(getClass(), mId), null);
    }
}
