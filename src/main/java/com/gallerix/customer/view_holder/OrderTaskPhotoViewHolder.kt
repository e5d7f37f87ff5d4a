/*
 * Binds one task photo: it loads the image's url into the view, and a tap passes both the task and
 * this image to the listener.
 */
package com.gallerix.customer.view_holder

import androidx.annotation.LayoutRes
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemOrderTaskPhotoBinding
import com.gallerix.customer.intrface.OnOrderTaskPhotoClickListener
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage

/**
 * A photo of a task in the task details sheet; a tap opens the task's photos full screen.
 */
class OrderTaskPhotoViewHolder(
    private val binding: ItemOrderTaskPhotoBinding,
    private val onOrderTaskPhotoClickListener: OnOrderTaskPhotoClickListener
) : BaseViewHolder(binding.root) {

    fun bind(task: TaskRealm, imageRealm: ImageRealm) {
        binding.ivPhoto.setImage(imageRealm.url)
        // The listener is replaced on every bind, so a recycled row reports the photo it shows
        // now.
        binding.root.setDelayedOnClickListener {
            onOrderTaskPhotoClickListener.onOrderTaskPhotoClick(task, imageRealm)
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.item_order_task_photo
    }
}
