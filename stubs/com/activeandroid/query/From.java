// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid 3.1): From, a SELECT * over one Model
// table with an optional where clause (its values bound as parameters), limit and offset.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one SELECT with the where values, limit and offset bound as arguments, and turns each row
 * into a Model through loadFromCursor.
 */
public final class From {
    private final Class<? extends Model> type;
    private String where;
    private Object[] whereArgs = new Object[0];
    private Integer limit;
    private Integer offset;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause) {
        return where(clause, new Object[0]);
    }

    /** The clause's ? placeholders take args in order. */
    public From where(String clause, Object... args) {
        this.where = clause;
        this.whereArgs = args;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    public From offset(int offset) {
        this.offset = offset;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(TableInfo.of(type).name).append('"');
        List<String> args = new ArrayList<>();
        if (where != null) {
            sql.append(" WHERE ").append(where);
            for (Object arg : whereArgs) {
                args.add(arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg));
            }
        }
        if (limit != null || offset != null) {
            sql.append(" LIMIT ?");
            args.add(String.valueOf(limit != null ? limit : -1));
        }
        if (offset != null) {
            sql.append(" OFFSET ?");
            args.add(String.valueOf(offset));
        }
        List<T> models = new ArrayList<>();
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                // Each row gets a new instance, unlike ActiveAndroid, which reuses a cached
                // instance with the same id.
                T model = (T) type.newInstance();
                model.loadFromCursor(cursor);
                models.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(type.getName() + " needs a public no-argument constructor", e);
        } finally {
            cursor.close();
        }
        return models;
    }
}
