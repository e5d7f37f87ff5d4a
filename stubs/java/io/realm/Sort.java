// Stands in for io.realm.Sort (no served Realm runs on a JVM).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
