// Stands in for io.realm.RealmChangeListener (no served Realm runs on a JVM).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
