// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM. Part of an in-memory Realm (see RealmStore).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the stored models. A plain `new` instance is unmanaged; the instances that Realm
 * returns (copyToRealmOrUpdate, queries) are the stored rows themselves. The fields here are
 * transient, so Gson and Java serialization leave them alone.
 */
public abstract class RealmObject {

    /** The store this object is a row of, or null while unmanaged. */
    transient RealmStore realmStore;
    private transient List<Object[]> changeListeners;
    private transient Object[] lastSeenValues;

    /**
     * The listener is called on this thread (through its looper) after each commit that changed
     * this object's stored fields. It is not called for the state at the time it is added.
     */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        Looper looper = Looper.myLooper();
        synchronized (this) {
            if (changeListeners == null) {
                changeListeners = new ArrayList<>();
                lastSeenValues = storedValues();
            }
            changeListeners.add(new Object[]{listener, looper == null ? null : new Handler(looper)});
        }
        if (realmStore != null) {
            realmStore.watch(this);
        }
    }

    public final <E extends RealmObject> void removeChangeListener(RealmChangeListener<E> listener) {
        synchronized (this) {
            if (changeListeners == null) {
                return;
            }
            for (int i = changeListeners.size() - 1; i >= 0; i--) {
                if (changeListeners.get(i)[0] == listener) {
                    changeListeners.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    void notifyIfChanged() {
        List<Object[]> listeners;
        synchronized (this) {
            if (changeListeners == null) {
                return;
            }
            Object[] now = storedValues();
            if (Arrays.equals(now, lastSeenValues)) {
                return;
            }
            lastSeenValues = now;
            listeners = new ArrayList<>(changeListeners);
        }
        for (Object[] entry : listeners) {
            final RealmChangeListener<RealmObject> listener = (RealmChangeListener<RealmObject>) entry[0];
            RealmStore.runOn((Handler) entry[1], new Runnable() {
                @Override
                public void run() {
                    listener.onChange(RealmObject.this);
                }
            });
        }
    }

    /** The stored field values; lists are copied so that changes made in place show. */
    private Object[] storedValues() {
        List<Field> fields = RealmStore.storedFields(getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = RealmStore.read(fields.get(i), this);
            values[i] = value instanceof List ? new ArrayList<>((List<?>) value) : value;
        }
        return values;
    }
}
