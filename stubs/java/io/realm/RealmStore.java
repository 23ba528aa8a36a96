// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM. Part of an in-memory Realm; not an API of the library.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The stored rows of the default Realm, shared by the Realm instances of all threads. Each row is
 * an instance of its model class (the "managed" object) whose stored fields are read and written
 * directly: a change made to it inside a transaction is the change to the row. Fields are found
 * by reflection: every non-static, non-transient field below RealmObject that is not @Ignore.
 */
final class RealmStore {

    static final RealmStore DEFAULT = new RealmStore();

    /** Held from beginTransaction to commitTransaction: one writer at a time, as in Realm. */
    final ReentrantLock writeLock = new ReentrantLock();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> rowsByKey = new HashMap<>();
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    private final List<WeakReference<RealmObject>> watchedObjects = new ArrayList<>();

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    // ---- class shape ----

    static List<Field> storedFields(Class<?> cls) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(cls);
            if (fields == null) {
                fields = new ArrayList<>();
                List<Class<?>> chain = new ArrayList<>();
                for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    chain.add(0, c);
                }
                for (Class<?> c : chain) {
                    for (Field f : c.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                                || f.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
                FIELDS.put(cls, fields);
            }
            return fields;
        }
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : storedFields(cls)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Field field(Class<?> cls, String fieldName) {
        for (Field f : storedFields(cls)) {
            if (f.getName().equals(fieldName)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + cls.getSimpleName());
    }

    static Object read(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- rows ----

    /** The managed rows of one class, in insertion order (a copy, safe to use outside the lock). */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> cls) {
        List<RealmObject> table = tables.get(cls);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    /**
     * Copies an unmanaged object into the store, or, when a row with the same primary key is
     * stored, overwrites that row's fields. Linked objects and lists are copied the same way, so
     * the managed object links only to managed objects.
     */
    synchronized <E extends RealmObject> E copyOrUpdate(E obj) {
        return copyOrUpdate(obj, new IdentityHashMap<RealmObject, RealmObject>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyOrUpdate(E obj, Map<RealmObject, RealmObject> done) {
        if (obj.realmStore == this) {
            return obj;
        }
        RealmObject copied = done.get(obj);
        if (copied != null) {
            return (E) copied;
        }
        Class<? extends RealmObject> cls = obj.getClass();
        Field pk = primaryKey(cls);
        Object key = pk == null ? null : read(pk, obj);
        RealmObject target = pk == null ? null : keyMap(cls).get(key);
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(cls);
        }
        done.put(obj, target);
        try {
            for (Field f : storedFields(cls)) {
                f.set(target, copyValue(f.get(obj), done));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (isNew) {
            target.realmStore = this;
            List<RealmObject> table = tables.get(cls);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(cls, table);
            }
            table.add(target);
            if (pk != null) {
                keyMap(cls).put(key, target);
            }
        }
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    private Object copyValue(Object value, Map<RealmObject, RealmObject> done) {
        if (value instanceof RealmObject) {
            return copyOrUpdate((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<Object>) value) {
                list.add(copyValue(element, done));
            }
            return list;
        }
        return value;
    }

    /** An unmanaged copy of a stored object; linked objects and lists are copied the same way. */
    synchronized <E extends RealmObject> E copyOut(E obj) {
        return copyOut(obj, new IdentityHashMap<RealmObject, RealmObject>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyOut(E obj, Map<RealmObject, RealmObject> done) {
        RealmObject copied = done.get(obj);
        if (copied != null) {
            return (E) copied;
        }
        RealmObject target = newInstance(obj.getClass());
        done.put(obj, target);
        try {
            for (Field f : storedFields(obj.getClass())) {
                Object value = f.get(obj);
                if (value instanceof RealmObject) {
                    value = copyOut((RealmObject) value, done);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<Object>) value) {
                        list.add(element instanceof RealmObject ? copyOut((RealmObject) element, done) : element);
                    }
                    value = list;
                }
                f.set(target, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return (E) target;
    }

    private Map<Object, RealmObject> keyMap(Class<?> cls) {
        Map<Object, RealmObject> map = rowsByKey.get(cls);
        if (map == null) {
            map = new HashMap<>();
            rowsByKey.put(cls, map);
        }
        return map;
    }

    private static RealmObject newInstance(Class<? extends RealmObject> cls) {
        try {
            Constructor<? extends RealmObject> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + cls.getName(), e);
        }
    }

    // ---- notifications ----

    synchronized void watch(RealmResults<?> results) {
        liveResults.add(new WeakReference<RealmResults<?>>(results));
    }

    synchronized void watch(RealmObject object) {
        for (WeakReference<RealmObject> ref : watchedObjects) {
            if (ref.get() == object) {
                return;
            }
        }
        watchedObjects.add(new WeakReference<>(object));
    }

    /** After a commit: live results are re-run and the listeners of changed objects are told. */
    void notifyChanges() {
        List<RealmResults<?>> results = new ArrayList<>();
        List<RealmObject> objects = new ArrayList<>();
        synchronized (this) {
            for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null) {
                    it.remove();
                } else {
                    results.add(r);
                }
            }
            for (Iterator<WeakReference<RealmObject>> it = watchedObjects.iterator(); it.hasNext(); ) {
                RealmObject o = it.next().get();
                if (o == null) {
                    it.remove();
                } else {
                    objects.add(o);
                }
            }
        }
        for (final RealmResults<?> r : results) {
            runOn(r.ownerHandler, new Runnable() {
                @Override
                public void run() {
                    r.refresh();
                }
            });
        }
        for (RealmObject o : objects) {
            o.notifyIfChanged();
        }
    }

    /** Runs on the given thread's looper, or right here when that thread has none or is this one. */
    static void runOn(Handler handler, Runnable runnable) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
