// Stand-in for Realm Java 1.x-3.x (io.realm:realm-android): RealmObject, the base of stored classes.
package io.realm;

/**
 * Stored classes extend this and keep a public no-argument constructor; their fields are copied
 * in and out of the in-memory store by reflection.
 */
public abstract class RealmObject {
}
