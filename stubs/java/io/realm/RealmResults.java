// Stand-in for Realm Java (io.realm): only Realm 10 is served, and it needs native code that
// cannot load on a JVM. Part of an in-memory Realm (see RealmStore).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The rows a query found, as a read-only list. It is live: after each commit the query runs again
 * (on the thread that made the results), keeping the sort order last set.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    final Handler ownerHandler;
    private volatile List<E> rows = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        Looper looper = Looper.myLooper();
        this.ownerHandler = looper == null ? null : new Handler(looper);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Sorts these results in place and returns them; the order holds for later updates too. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        setSort(fieldName, sortOrder);
        List<E> sorted = new ArrayList<>(rows);
        sortRows(sorted);
        rows = sorted;
        return this;
    }

    void setSort(String fieldName, Sort sortOrder) {
        this.sortField = RealmStore.field(query.getModelClass(), fieldName);
        this.sortOrder = sortOrder;
    }

    void refresh() {
        List<E> found = query.run();
        sortRows(found);
        rows = found;
    }

    private void sortRows(List<E> list) {
        if (sortField == null) {
            return;
        }
        final Field field = sortField;
        Comparator<E> ascending = new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Object va = RealmStore.read(field, a);
                Object vb = RealmStore.read(field, b);
                if (va == null || vb == null) {
                    return va == null ? (vb == null ? 0 : -1) : 1;
                }
                return ((Comparable) va).compareTo(vb);
            }
        };
        Collections.sort(list, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(ascending) : ascending);
    }
}
