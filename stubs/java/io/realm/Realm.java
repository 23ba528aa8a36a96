// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM (and the code here mixes 0.8x and 5.x APIs). An in-memory Realm: the rows
// live in RealmStore for the life of the process.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * One thread's handle on the default Realm. getDefaultInstance returns the same instance on the
 * same thread, and all threads see the same rows. Writes happen between beginTransaction and
 * commitTransaction, one writer at a time; after a commit, live results are re-run and object
 * listeners are told of changes.
 */
public class Realm {

    private static final ThreadLocal<Realm> DEFAULT_INSTANCE = new ThreadLocal<>();

    private final RealmStore store;
    private boolean inTransaction;
    private int openCount;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getDefaultInstance() {
        Realm realm = DEFAULT_INSTANCE.get();
        if (realm == null) {
            realm = new Realm(RealmStore.DEFAULT);
            DEFAULT_INSTANCE.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    /** Gives back one getDefaultInstance; the last one closes this thread's instance. */
    public void close() {
        if (--openCount > 0) {
            return;
        }
        if (inTransaction) {
            inTransaction = false;
            store.writeLock.unlock();
        }
        closed = true;
        DEFAULT_INSTANCE.remove();
    }

    /** An unmanaged copy of a stored object, with its linked objects and lists copied too. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkNotClosed();
        return store.copyOut(object);
    }

    public void beginTransaction() {
        checkNotClosed();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction");
        }
        inTransaction = false;
        store.writeLock.unlock();
        store.notifyChanges();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Ends the write transaction without telling listeners; rows already written stay. */
    public void cancelTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    /**
     * Stores a copy of the object, or overwrites the stored row with the same primary key. The
     * returned object is the stored one; the argument stays unmanaged.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkHasPrimaryKey(object.getClass());
        return store.copyOrUpdate(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkNotClosed();
        return new RealmQuery<>(store, clazz);
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmStore.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getName());
        }
    }
}
