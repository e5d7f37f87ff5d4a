/*
 * Shows a task's Realm images as photo cells followed by one trailing "add photo" cell, which is
 * always the last position. The constructor registers a Realm change listener that turns each
 * change set into removal and insertion notifications and then reports through
 * OnEmptyPhotoListener whether any images remain. The view type, holder creation and binding all
 * depend on the item count being the image count plus one.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemTaskAddPhotoBinding
import com.gallerix.customer.databinding.ItemTaskPhotoBinding
import com.gallerix.customer.intrface.OnTaskAddPhotoClickListener
import com.gallerix.customer.intrface.OnTaskPhotoClickListener
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.view_holder.BaseViewHolder
import com.gallerix.customer.view_holder.TaskAddPhotoViewHolder
import com.gallerix.customer.view_holder.TaskPhotoViewHolder

import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults

class TaskPhotosAdapter(
    private val images: RealmResults<ImageRealm>,
    private val onTaskAddPhotoClickListener: OnTaskAddPhotoClickListener,
    private val onTaskPhotoClickListener: OnTaskPhotoClickListener,
    private var onEmptyPhotoListener: OnEmptyPhotoListener
        ) : BaseRecyclerViewAdapter<BaseViewHolder>() {

    init {
        // Deleted ranges are announced last to first, then inserted ranges. The empty-state
        // callback then runs after every change set.
        images.addChangeListener { _: RealmResults<ImageRealm>, changes: OrderedCollectionChangeSet ->
            changes.deletionRanges.reversed().forEach {
                // Going from the highest range down means each removal leaves the start indexes of
                // the lower ranges still pending unchanged; for example, ranges at 1 and 5 are
                // removed as 5 first, then 1.
                notifyItemRangeRemoved(it.startIndex, it.length)
            }

            // Insertion ranges index into the updated results, so they are announced after every
            // removal has been applied.
            for (range in changes.insertionRanges)
                notifyItemRangeInserted(range.startIndex, range.length)

            // This runs on every change set, even when emptiness did not change; the add cell
            // stays visible when this reports true.
            if (images.isEmpty())
                onEmptyPhotoListener.onEmptyPhoto(true)
            else
                onEmptyPhotoListener.onEmptyPhoto(false)
        }
    }

    interface OnEmptyPhotoListener {
        fun onEmptyPhoto(isEmpty: Boolean)
    }

    /**
     * The tile is chosen by position alone: with 3 images, itemCount is 4, so position 3 is the
     * add tile and positions 0 to 2 are photos.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == (itemCount - 1))
            TaskAddPhotoViewHolder.LAYOUT
        else
            TaskPhotoViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            TaskAddPhotoViewHolder.LAYOUT -> {
                val binding = ItemTaskAddPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TaskAddPhotoViewHolder(binding, onTaskAddPhotoClickListener)
            }
            else -> {
                val binding = ItemTaskPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TaskPhotoViewHolder(binding, onTaskPhotoClickListener)
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the add tile, so an empty result set still yields 1 item.
        return images.size + 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Photo holders are only created for positions below images.size, so the index is in
        // range; the !! throws if the result returns null at that index.
        when (holder) {
            is TaskAddPhotoViewHolder -> holder.bind()
            is TaskPhotoViewHolder -> holder.bind(images[position]!!)
        }
    }
}
