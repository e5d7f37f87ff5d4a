// Stands in for io.realm.OrderedRealmCollectionChangeListener (no served Realm runs on a JVM).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
