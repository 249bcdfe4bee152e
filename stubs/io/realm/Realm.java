// Stand-in for Realm Java 1.x-3.x (io.realm:realm-android), whose native core and bytecode
// transformer cannot run here: an in-memory store with the queries and write transactions the
// project uses. One store per process, started fresh by init(Context).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    /** Committed data; replaced as a whole on commit, never changed in place. */
    private static volatile Map<Class<?>, List<RealmObject>> committed;
    private static String path;
    /** One write transaction at a time, as in Realm. */
    private static final ReentrantLock writeLock = new ReentrantLock();
    /** The open transaction's copy of the data; only its thread sees it. */
    private static Map<Class<?>, List<RealmObject>> working;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        committed = new HashMap<>();
        path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
    }

    public static synchronized Realm getDefaultInstance() {
        if (committed == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public String getPath() {
        return path;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        writeLock.lock();
        working = copyOf(committed);
    }

    public void commitTransaction() {
        checkInTransaction();
        committed = working;
        working = null;
        writeLock.unlock();
    }

    /** Drops everything added or deleted since beginTransaction. */
    public void cancelTransaction() {
        checkInTransaction();
        working = null;
        writeLock.unlock();
    }

    /** Stores copies of the objects and returns those copies. */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            E copy = copy(object);
            List<RealmObject> table = working.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                working.put(object.getClass(), table);
            }
            table.add(copy);
            managed.add(copy);
        }
        return managed;
    }

    /** Returns detached copies in an ArrayList; changing them does not change the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        ArrayList<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copy(object));
        }
        return copies;
    }

    /** In memory there is nothing to release. */
    @Override
    public void close() {
    }

    /** The rows of a class as this thread sees them: its open transaction, or the committed data. */
    List<RealmObject> rows(Class<?> clazz) {
        Map<Class<?>, List<RealmObject>> data = writeLock.isHeldByCurrentThread() ? working : committed;
        List<RealmObject> table = data.get(clazz);
        return table == null ? new ArrayList<RealmObject>() : new ArrayList<>(table);
    }

    void delete(List<? extends RealmObject> objects) {
        checkInTransaction();
        for (List<RealmObject> table : working.values()) {
            for (int i = table.size() - 1; i >= 0; i--) {
                for (RealmObject object : objects) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
    }

    private static void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static Map<Class<?>, List<RealmObject>> copyOf(Map<Class<?>, List<RealmObject>> data) {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : data.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            E copy = (E) object.getClass().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a public no-argument constructor", e);
        }
    }
}
