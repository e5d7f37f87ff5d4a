// Stands in for io.realm.RealmResults (no served Realm runs on a JVM): a live list. Its query runs
// again after every write (Realm.executeTransaction); when the rows changed, the change listeners are
// called on the thread that made the results (a write on another thread is handed to its looper,
// as Realm does).
package io.realm;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    // Each row's field values at the last run, to tell which kept rows were modified.
    private List<List<Object>> values;
    private final Looper looper = Looper.myLooper();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        rows = query.evaluate();
        values = valuesOf(rows);
        Realm.register(this);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Iterates the rows as they were when iteration began, so deleting while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows).iterator();
    }

    public RealmQuery<E> where() {
        return query.refine();
    }

    public RealmResults<E> sort(String field) {
        return where().sort(field).findAll();
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return where().sort(field, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        List<E> current = query.evaluate();
        Realm.deleteObjects(current);
        return !current.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add((results, changeSet) -> listener.onChange(results));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    // Only RealmRecyclerViewAdapter.updateData needs this; the app itself never removes listeners.
    void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    void removeAllChangeListeners() {
        listeners.clear();
    }

    void refresh() {
        if (looper != null && looper != Looper.myLooper()) {
            new Handler(looper).post(this::refresh);
            return;
        }
        List<E> oldRows = rows;
        List<List<Object>> oldValues = values;
        rows = query.evaluate();
        values = valuesOf(rows);
        OrderedCollectionChangeSet changeSet = OrderedCollectionChangeSet.compare(oldRows, oldValues, rows, values);
        if (changeSet.isEmpty()) return;
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this, changeSet);
        }
    }

    private static List<List<Object>> valuesOf(List<? extends RealmObject> rows) {
        List<List<Object>> all = new ArrayList<>();
        for (RealmObject row : rows) {
            List<Object> fieldValues = new ArrayList<>();
            for (Field field : Realm.fields(row.getClass())) {
                Object value = Realm.get(field, row);
                // Lists change in place, so keep a copy of their items.
                fieldValues.add(value instanceof List ? new ArrayList<>((List<?>) value) : value);
            }
            fieldValues.add(row.version);
            all.add(fieldValues);
        }
        return all;
    }
}
