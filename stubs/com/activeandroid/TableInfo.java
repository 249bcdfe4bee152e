// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid 3.1): TableInfo, the table and columns
// read from a Model class's @Table / @Column annotations. The table is created on first use.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TableInfo {
    static final String ID = "Id";
    private static final Map<Class<?>, TableInfo> infos = new HashMap<>();
    private static final Set<String> created = new HashSet<>();
    private static SQLiteDatabase createdIn;

    public final String name;
    /** column name -> field */
    final Map<String, Field> columns = new LinkedHashMap<>();
    private final StringBuilder definition = new StringBuilder(ID + " INTEGER PRIMARY KEY AUTOINCREMENT");

    private TableInfo(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                String columnName = column.name().isEmpty() ? field.getName() : column.name();
                field.setAccessible(true);
                columns.put(columnName, field);
                definition.append(", \"").append(columnName).append("\" ").append(sqlType(field.getType()));
                if (column.unique()) {
                    definition.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
                }
            }
        }
    }

    /** The table of type, created in the current database if it is not there yet. */
    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = infos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            infos.put(type, info);
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (db != createdIn) {
            created.clear();
            createdIn = db;
        }
        if (created.add(info.name)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + info.name + "\" (" + info.definition + ")");
        }
        return info;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Every other type gets TEXT here, including byte, short and byte[]; ActiveAndroid maps
        // byte and short to INTEGER and byte[] to BLOB.
        return "TEXT";
    }
}
