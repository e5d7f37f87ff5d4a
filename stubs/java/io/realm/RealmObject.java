// Stands in for io.realm.RealmObject (no served Realm runs on a JVM): the base of the app's model
// classes. The flags say whether an instance is the stored copy and whether it was deleted.
package io.realm;

import java.util.Collections;

public abstract class RealmObject {
    // transient: not persisted or copied, and not serialized by the Serializable models.
    transient boolean managed;
    transient boolean deleted;
    // Bumped on every upsert, so a listener sees the object as changed even with equal values (as Realm does).
    transient int version;

    public final void deleteFromRealm() {
        Realm.deleteObjects(Collections.singletonList(this));
    }

    public final boolean isValid() {
        return !deleted;
    }
}
