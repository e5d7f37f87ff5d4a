// Stands in for io.realm.RealmQuery (no served Realm runs on a JVM). Conditions are tested by
// reflection on the stored objects' fields. As in Realm, conditions are joined by AND and or() starts
// a new alternative: a.b.or().c means (a AND b) OR c.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    // Set when refining a result (RealmResults.where()): only the rows of that query are searched.
    private final RealmQuery<E> base;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Class<E> clazz, RealmQuery<E> base) {
        this.clazz = clazz;
        this.base = base;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, v -> !same(v, value));
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return add(field, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    public RealmQuery<E> in(String field, String[] values) {
        return add(field, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> beginsWith(String field, String prefix) {
        return add(field, v -> v instanceof String && ((String) v).startsWith(prefix));
    }

    public RealmQuery<E> isNull(String field) {
        return add(field, Objects::isNull);
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order; rows with equal values keep their stored order. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        Field f = Realm.field(clazz, field);
        Comparator<E> ascending = Comparator.comparing(row -> (Comparable<Object>) Realm.get(f, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of a numeric field among the matching rows, or null if there are none. */
    public Number max(String field) {
        Field f = Realm.field(clazz, field);
        Number max = null;
        for (E row : evaluate()) {
            Number value = (Number) Realm.get(f, row);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
        }
        return max;
    }

    // RealmObject.addChangeListener watches one stored object through a query for just that row.
    RealmQuery<E> only(E object) {
        alternatives.get(alternatives.size() - 1).add(row -> row == object);
        return this;
    }

    RealmQuery<E> refine() {
        return new RealmQuery<>(clazz, this);
    }

    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (E row : base != null ? base.evaluate() : Realm.objects(clazz)) {
            if (matches(row)) rows.add(row);
        }
        if (order != null) rows.sort(order);
        return rows;
    }

    private boolean matches(E row) {
        boolean anyCondition = false;
        for (List<Predicate<Object>> conditions : alternatives) {
            if (conditions.isEmpty()) continue;
            anyCondition = true;
            if (conditions.stream().allMatch(condition -> condition.test(row))) return true;
        }
        return !anyCondition;
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        Field f = Realm.field(clazz, field);
        alternatives.get(alternatives.size() - 1).add(row -> test.test(Realm.get(f, row)));
        return this;
    }

    // Realm compares numbers by value, whatever their boxed type.
    private static boolean same(Object fieldValue, Integer value) {
        if (fieldValue instanceof Number && value != null) {
            return ((Number) fieldValue).doubleValue() == value;
        }
        return Objects.equals(fieldValue, value);
    }
}
