// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM. Part of an in-memory Realm (see RealmStore).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Conditions on one model class, all of which a row must meet. */
public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** The first matching row in insertion order, or null. */
    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    /** All matching rows; the results are live and follow later commits. */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(this);
        results.refresh();
        store.watch(results);
        return results;
    }

    /**
     * Like findAll, sorted ascending by the given field, but loaded on a later turn of this
     * thread's looper: the results are empty when returned (on a thread without a looper they are
     * loaded at once).
     */
    public RealmResults<E> findAllAsync(String fieldName) {
        final RealmResults<E> results = new RealmResults<>(this);
        results.setSort(fieldName, Sort.ASCENDING);
        store.watch(results);
        if (results.ownerHandler == null) {
            results.refresh();
        } else {
            results.ownerHandler.post(new Runnable() {
                @Override
                public void run() {
                    results.refresh();
                }
            });
        }
        return results;
    }

    Class<E> getModelClass() {
        return clazz;
    }

    List<E> run() {
        List<E> found = new ArrayList<>();
        for (E row : store.rows(clazz)) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return found;
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = RealmStore.read(fields.get(i), row);
            Object expected = values.get(i);
            if (actual == null ? expected != null : !actual.equals(expected)) {
                return false;
            }
        }
        return true;
    }
}
