// Stands in for io.realm.Realm. No served Realm runs on a JVM (its engine is native Android code), so
// this keeps one process-wide in-memory store: objects per class, matched by their @PrimaryKey field.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    // Like the single default Realm file: every handle sees the same objects, in insertion order.
    private static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    // Results to re-run after each write. Weak, as Realm too only notifies results the caller keeps.
    private static final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    private static final Map<Class<?>, List<Field>> fieldsByClass = new HashMap<>();
    private static int transactionDepth;

    private boolean closed;

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Runs the writes, then refreshes live results and calls their listeners on this thread. */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transactionDepth++;
            try {
                transaction.execute(this);
            } finally {
                transactionDepth--;
                changed();
            }
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (Realm.class) {
            E managed = upsert(object);
            changed();
            return managed;
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        synchronized (Realm.class) {
            List<E> managed = new ArrayList<>();
            for (E object : objects) managed.add(upsert(object));
            changed();
            return managed;
        }
    }

    public void insert(Collection<? extends RealmObject> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmObject>(objects));
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copy(object, false));
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (Realm.class) {
            deleteObjects(new ArrayList<>(objects(clazz)));
        }
    }

    public void deleteAll() {
        synchronized (Realm.class) {
            for (List<RealmObject> rows : store.values()) {
                for (RealmObject row : rows) row.deleted = true;
            }
            store.clear();
            changed();
        }
    }

    // ---- store internals, shared by the other classes of this package ----

    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmObject> List<E> objects(Class<E> clazz) {
        return new ArrayList<>((List<E>) store.getOrDefault(clazz, new ArrayList<>()));
    }

    static synchronized void deleteObjects(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            if (!object.managed) throw new IllegalStateException("Only objects stored in Realm can be deleted");
            List<RealmObject> rows = store.get(object.getClass());
            if (rows != null) rows.removeIf(row -> row == object);
            object.deleted = true;
        }
        changed();
    }

    static synchronized void register(RealmResults<?> results) {
        liveResults.add(new WeakReference<>(results));
    }

    /** Outside a transaction each write is its own commit, so live results refresh at once. */
    private static synchronized void changed() {
        if (transactionDepth > 0) return;
        liveResults.removeIf(ref -> ref.get() == null);
        List<RealmResults<?>> alive = new ArrayList<>();
        for (WeakReference<RealmResults<?>> ref : liveResults) {
            RealmResults<?> results = ref.get();
            if (results != null) alive.add(results);
        }
        for (RealmResults<?> results : alive) results.refresh();
    }

    /** Updates the stored object with the same primary key in place, or stores a new copy. */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E upsert(E object) {
        if (object.managed && !object.deleted) {
            copyFields(object, object, true);
            object.version++;
            return object;
        }
        List<RealmObject> rows = store.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = get(key, object);
            for (RealmObject row : rows) {
                if (Objects.equals(get(key, row), id)) {
                    copyFields(object, row, true);
                    row.version++;
                    return (E) row;
                }
            }
        }
        E managed = copy(object, true);
        managed.managed = true;
        rows.add(managed);
        return managed;
    }

    /** A new instance with the fields of object; linked objects are stored (toRealm) or copied too. */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object, boolean toRealm) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy, toRealm);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm objects need a no-argument constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copyFields(RealmObject from, RealmObject to, boolean toRealm) {
        for (Field field : fields(from.getClass())) {
            Object value = get(field, from);
            if (value instanceof RealmObject) {
                value = toRealm ? upsert((RealmObject) value) : copy((RealmObject) value, false);
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) {
                    if (item instanceof RealmObject) {
                        item = toRealm ? upsert((RealmObject) item) : copy((RealmObject) item, false);
                    }
                    items.add(item);
                }
                // A list already held by the target keeps its identity, as a managed RealmList does.
                Object current = get(field, to);
                RealmList<Object> list = current instanceof RealmList ? (RealmList<Object>) current : new RealmList<>();
                list.clear();
                list.addAll(items);
                value = list;
            }
            set(field, to, value);
        }
    }

    /** The persisted fields: every instance field of the model classes below RealmObject. */
    static synchronized List<Field> fields(Class<?> clazz) {
        return fieldsByClass.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != RealmObject.class && k != null; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    /** Query field names are the Kotlin property names, which are also the backing field names. */
    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
