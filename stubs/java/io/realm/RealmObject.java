// Stands in for io.realm.RealmObject (no served Realm runs on a JVM): the base of the app's model
// classes. The flags say whether an instance is the stored copy and whether it was deleted.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RealmObject {
    // transient: not persisted or copied, and not serialized by the Serializable models.
    transient boolean managed;
    transient boolean deleted;
    // Bumped on every upsert, so a listener sees the object as changed even with equal values (as Realm does).
    transient int version;
    // The live queries behind this object's change listeners, kept as long as the object is.
    transient List<RealmResults<?>> watchers;

    /** Calls the listener after each write that changed or deleted the stored object. */
    @SuppressWarnings("unchecked")
    public static <E extends RealmObject> void addChangeListener(E object, RealmChangeListener<E> listener) {
        RealmResults<E> rows = new RealmQuery<>((Class<E>) object.getClass(), null).only(object).findAll();
        rows.addChangeListener((RealmChangeListener<RealmResults<E>>) changed -> listener.onChange(object));
        if (object.watchers == null) object.watchers = new ArrayList<>();
        object.watchers.add(rows);
    }

    /** Drops the change listeners added for this object. */
    public final void removeAllChangeListeners() {
        if (watchers != null) for (RealmResults<?> rows : watchers) rows.removeAllChangeListeners();
        watchers = null;
    }

    public final void deleteFromRealm() {
        Realm.deleteObjects(Collections.singletonList(this));
    }

    public final boolean isValid() {
        return !deleted;
    }
}
