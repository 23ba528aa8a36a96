// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM. Part of an in-memory Realm.
package io.realm;

/** Told, on the thread that registered it, that a managed object changed in a committed write. */
public interface RealmChangeListener<T> {

    void onChange(T element);
}
