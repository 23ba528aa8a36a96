// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM. Part of an in-memory Realm.
package io.realm;

/** Sort order for RealmResults. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
