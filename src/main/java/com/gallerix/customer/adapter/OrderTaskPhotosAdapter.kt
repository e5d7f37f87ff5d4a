/*
 * Lists the images of one task as photo rows. The task's images become the base Realm adapter's
 * data. Each row hands the view holder both the task and the image at its position, along with the
 * shared click listener.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemOrderTaskPhotoBinding
import com.gallerix.customer.intrface.OnOrderTaskPhotoClickListener
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.view_holder.OrderTaskPhotoViewHolder

class OrderTaskPhotosAdapter(
    private val task: TaskRealm,
    private val onOrderTaskPhotoClickListener: OnOrderTaskPhotoClickListener
) : BaseRealmRecyclerViewAdapter<ImageRealm, OrderTaskPhotoViewHolder>(task.images) {
    override fun getItemViewType(position: Int) = OrderTaskPhotoViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderTaskPhotoViewHolder(
            binding = ItemOrderTaskPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onOrderTaskPhotoClickListener = onOrderTaskPhotoClickListener
        )

    override fun onBindViewHolder(holder: OrderTaskPhotoViewHolder, position: Int) {
        // When the base adapter's data is null, the holder is left unbound.
        data?.let { holder.bind(task = task, imageRealm = it[position]) }
    }
}
