/*
 * Reads and replaces rows of one ActiveAndroid Model class, optionally narrowed by a WHERE clause
 * and bind values set at construction. Each public update or updateList call runs in its own
 * transaction. It either saves items as they are, or runs doUpdate/doUpdateList, which build a
 * query from the stored selection and optional limit/offset, delete every row it returns, then
 * save the new items. listFromCursor turns raw cursor rows into model objects.
 */
package com.lib.business.data.db;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

public class BaseModelDao<T extends Model> {
	/**
	 * Table every query reads from and every delete targets.
	 */
	private Class<T> clazz;
	
	public BaseModelDao(Class<T> clazz) {
		this.clazz = clazz;
	}
	
	/**
	 * Optional WHERE clause; when null, a replace first deletes every row of the table.
	 */
	String selection;
	
	/**
	 * Bind values for the ? placeholders in selection, used only when selection is also non-null.
	 */
	String[] selectionArgs = null;
	
	/** 使用简单的条件约束来初始化 ORM 对象 */
    public BaseModelDao (Class<T> clazz, String selection){
        this.clazz = clazz;
        this.selection = selection;
    }

    /** 使用简单的条件约束来初始化 ORM 对象 */
    public BaseModelDao (Class<T> clazz, String selection, String[] selectionArgs){
        this.clazz = clazz;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

	public static final int MODE_REPLACE = 1;// insertion mode,replace all data.
	public static final int MODE_MORE = 2;// insertion mode,update or add data item.		
	// insert,replace all data
	public final void updateList(List<T> list) {
		// Limit 0 turns off paging, so every row matching selection is deleted before the list is
		// saved.
		updateList(list, 0, 0);
	}
	
	// MODE_MORE saves each item, MODE_REPLACE replaces all data
	public final void updateList(List<T> list, int mode) {
		// A null list returns before any transaction opens; a mode other than the two constants
		// commits an empty transaction.
		if (list == null) {
			return;
		}
		ActiveAndroid.beginTransaction();
		try {
			if (mode == MODE_MORE) {
				for (T model : list) {
					model.save();
				}
			} else if (mode == MODE_REPLACE) {
				doUpdateList(list, 0, 0);
			}
			// Skipped when a delete or save throws, so endTransaction then rolls back every change
			// made in this call.
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}
		
	public final void updateList(List<T> list, int limit, int offset) {
		ActiveAndroid.beginTransaction();
		try {
			doUpdateList(list, limit, offset);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	public final void update (T t) {
        update(t, 0, 0);
    }

    public final void update (T t, int mode) {
        ActiveAndroid.beginTransaction();
        try {
        	if (mode == MODE_MORE) {
				t.save();
			} else if (mode == MODE_REPLACE) {
				doUpdate (t, 0, 0);
			}
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public final void update (T t, int limit, int offset) {
        ActiveAndroid.beginTransaction();
        try {
            doUpdate (t, limit, offset);
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    protected void doUpdate (T t, int limit, int offset) {
        From from;
        if (selection != null && selectionArgs != null){
           from = new Select().from(clazz).where(selection, (Object[]) selectionArgs);
        } else if (selection != null){
        	from = new Select().from(clazz).where(selection);
        } else {
        	from = new Select().from(clazz);
        }

        // Offset only applies with a positive limit; limit 0 with offset 10 still replaces all
        // matching rows.
        if (limit > 0){
            from.limit(limit).offset(offset);
        }

        doUpdate(t, from);
    }	
	
	protected void doUpdateList(List<T> list, int limit, int offset) {
		From from;
		if (selection != null && selectionArgs != null){
			from = new Select().from(clazz).where(selection,(Object[]) selectionArgs);
		} else if (selection != null){
			from = new Select().from(clazz).where(selection);
		} else {
			from = new Select().from(clazz);
		}

		if (limit > 0){
			from.limit(limit).offset(offset);
		}

		doUpdateList(list, from);
	}

    protected void doUpdate (T t, From from) {
        if (from != null) {

            for (T old : (List<T>) from.execute()) {
                old.delete ();
            }

            t.save ();
        }
    }

	protected void doUpdateList(List<T> list, From from) {
		if (from != null) {

			for (T old : (List<T>) from.execute()) {
				old.delete();
			}
			// A null list still deletes the matching rows, so updateList(null, 0, 0) empties the
			// selection.
			if (list != null) {
				for (T model : list) {
					model.save();
				}
			}
		}
	}

	
	public static <T extends Model> List<T> listFromCursor(Cursor cursor, Class<T> cls) {
		if (cursor == null) {
			return null;
		}

		List<T> list = new ArrayList<T>();
		// Rewinds to before the first row so all rows are read whatever the cursor's position; the
		// cursor stays open for the caller to close.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			try {
				// Needs an accessible no-arg constructor; rows whose instance can't be created are
				// skipped, so the list can be shorter than the cursor.
				T currentMessage = cls.newInstance();
				currentMessage.loadFromCursor(cursor);
				list.add(currentMessage);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return list;
	}	
}
