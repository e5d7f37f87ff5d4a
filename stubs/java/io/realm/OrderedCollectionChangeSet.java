// Stands in for io.realm.OrderedCollectionChangeSet (no served Realm runs on a JVM). It is computed by
// comparing a result's rows before and after a write: deletions use old indices, insertions and
// changes new ones, all ascending.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OrderedCollectionChangeSet {

    public static final class Range {
        public final int startIndex;
        public final int length;

        Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    private OrderedCollectionChangeSet(int[] deletions, int[] insertions, int[] changes) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    /**
     * Rows are compared by identity; values are each row's field values taken at evaluation time.
     * A kept row whose place among the kept rows moved counts as deleted and inserted, so that
     * applying deletions, then insertions, then changes turns the old list into the new one.
     */
    static OrderedCollectionChangeSet compare(List<?> oldRows, List<?> oldValues, List<?> newRows, List<?> newValues) {
        Map<Object, Integer> oldIndex = indexOf(oldRows);
        Map<Object, Integer> newIndex = indexOf(newRows);
        List<Object> keptOld = new ArrayList<>();
        for (Object row : oldRows) if (newIndex.containsKey(row)) keptOld.add(row);
        List<Object> keptNew = new ArrayList<>();
        for (Object row : newRows) if (oldIndex.containsKey(row)) keptNew.add(row);
        Map<Object, Boolean> stayed = new IdentityHashMap<>();
        for (int i = 0; i < keptOld.size(); i++) {
            if (keptOld.get(i) == keptNew.get(i)) stayed.put(keptOld.get(i), true);
        }

        List<Integer> deleted = new ArrayList<>();
        for (int i = 0; i < oldRows.size(); i++) if (!stayed.containsKey(oldRows.get(i))) deleted.add(i);
        List<Integer> inserted = new ArrayList<>();
        List<Integer> changed = new ArrayList<>();
        for (int i = 0; i < newRows.size(); i++) {
            Object row = newRows.get(i);
            if (!stayed.containsKey(row)) inserted.add(i);
            else if (!Objects.equals(oldValues.get(oldIndex.get(row)), newValues.get(i))) changed.add(i);
        }
        return new OrderedCollectionChangeSet(toArray(deleted), toArray(inserted), toArray(changed));
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    public int[] getDeletions() {
        return deletions;
    }

    public int[] getInsertions() {
        return insertions;
    }

    public int[] getChanges() {
        return changes;
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    private static Map<Object, Integer> indexOf(List<?> rows) {
        Map<Object, Integer> index = new IdentityHashMap<>();
        for (int i = 0; i < rows.size(); i++) index.put(rows.get(i), i);
        return index;
    }

    private static int[] toArray(List<Integer> list) {
        return list.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Runs of consecutive indices, e.g. [1, 2, 3, 7] gives (1, 3) and (7, 1). */
    private static Range[] ranges(int[] indices) {
        List<Range> ranges = new ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = i;
            while (i + 1 < indices.length && indices[i + 1] == indices[i] + 1) i++;
            ranges.add(new Range(indices[start], i - start + 1));
            i++;
        }
        return ranges.toArray(new Range[0]);
    }
}
