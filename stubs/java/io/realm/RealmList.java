// Stands in for io.realm.RealmList (no served Realm runs on a JVM): a plain list field of the models.
// Realm.copyToRealmOrUpdate stores the RealmObjects it holds.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
