// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid 3.1), an ORM over the platform's SQLite.
// initialize(Context) opens the database (the application calls it at start, and the
// content.ContentProvider when the platform creates the provider).
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";
    private static Context context;
    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    /** Opens the database of ctx's application; a second call for the same application keeps it open. */
    public static synchronized void initialize(Context ctx) {
        if (helper != null) {
            if (context == ctx.getApplicationContext()) {
                return;
            }
            helper.close();
        }
        context = ctx.getApplicationContext();
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created when a Model class is first used (TableInfo)
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
