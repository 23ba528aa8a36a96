// Stand-in for Realm Java (io.realm.internal): only Realm 10 is served, and it needs native code
// that cannot load on a JVM. The in-memory Realm here makes no proxy classes, so no object
// implements this; the models only test for it.
package io.realm.internal;

/** What a generated proxy would be: a model bound to a stored row. */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
