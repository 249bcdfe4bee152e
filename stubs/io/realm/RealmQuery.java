// Stand-in for Realm Java 1.x-3.x (io.realm:realm-android): RealmQuery over the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    /** field -> expected value; a row must match all of them */
    private final Map<Field, String> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A second equalTo on the same field replaces the earlier value in this stub, unlike
        // Realm, which keeps both conditions joined by AND.
        conditions.put(field(fieldName), value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (RealmObject row : realm.rows(clazz)) {
            if (matches(row)) {
                matches.add((E) row);
            }
        }
        return new RealmResults<>(realm, matches);
    }

    private boolean matches(RealmObject row) {
        try {
            for (Map.Entry<Field, String> condition : conditions.entrySet()) {
                Object actual = condition.getKey().get(row);
                if (actual == null ? condition.getValue() != null : !actual.equals(condition.getValue())) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in " + clazz.getSimpleName());
    }
}
