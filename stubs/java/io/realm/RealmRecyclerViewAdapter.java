// Stands in for io.realm.RealmRecyclerViewAdapter from Realm's android-adapters (not served, and no
// served Realm runs on a JVM). With autoUpdate it applies the change sets of RealmResults data to the
// adapter. A RealmList is not live in this stand-in, so it is shown as it is.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private final boolean updateOnModification;
    private final OrderedRealmCollectionChangeListener<RealmResults<T>> listener = this::applyChanges;
    private OrderedRealmCollection<T> data;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        this.autoUpdate = autoUpdate;
        this.updateOnModification = updateOnModification;
        this.data = data;
        listen(data, true);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public OrderedRealmCollection<T> getData() {
        return data;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        listen(this.data, false);
        listen(data, true);
        this.data = data;
        notifyDataSetChanged();
    }

    private void listen(OrderedRealmCollection<T> collection, boolean add) {
        if (!autoUpdate || !(collection instanceof RealmResults)) return;
        RealmResults<T> results = (RealmResults<T>) collection;
        if (add) results.addChangeListener(listener);
        else results.removeChangeListener(listener);
    }

    // Deletions go last to first, so the earlier ranges keep their positions.
    private void applyChanges(RealmResults<T> results, OrderedCollectionChangeSet changeSet) {
        OrderedCollectionChangeSet.Range[] deletions = changeSet.getDeletionRanges();
        for (int i = deletions.length - 1; i >= 0; i--) {
            notifyItemRangeRemoved(deletions[i].startIndex, deletions[i].length);
        }
        for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
            notifyItemRangeInserted(range.startIndex, range.length);
        }
        if (updateOnModification) {
            for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
                notifyItemRangeChanged(range.startIndex, range.length);
            }
        }
    }
}
