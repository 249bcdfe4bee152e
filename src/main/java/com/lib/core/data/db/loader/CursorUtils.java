/*
 * Turns each row of a Cursor into a new instance of the given model class, filled through
 * loadFromCursor.
 */
package com.lib.core.data.db.loader;

import android.database.Cursor;

import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 将Cursor中的每一行读取为Model对象
 */
public class CursorUtils<T extends Model> {

    public static <T extends Model> List<T> toList(Cursor cursor, Class<T> clazz) {
        // Null in gives null out, while an empty cursor gives an empty list.
        if (cursor == null) return null;
        List<T> list = new ArrayList<>();
        // Reading starts from the first row, whatever the cursor's current position.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            try {
                // A row whose instance can't be created is skipped without notice, so the list can
                // be shorter than the cursor.
                T entry = clazz.newInstance();
                entry.loadFromCursor(cursor);
                list.add(entry);
            } catch (InstantiationException | IllegalAccessException e) {
                //ignore
            }
        }
        return list;
    }
}
