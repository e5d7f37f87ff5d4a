// Stands in for io.realm.OrderedRealmCollection (no served Realm runs on a JVM): the common type of
// RealmResults and RealmList that RealmRecyclerViewAdapter takes.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
