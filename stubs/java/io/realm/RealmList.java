// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM. Part of an in-memory Realm.
package io.realm;

import java.util.ArrayList;

/** A model's to-many field: a plain list. Managed copies hold their own list of managed elements. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
