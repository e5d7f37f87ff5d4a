/*
 * A fixed "add photo" tile in a photo list: it carries no data, and binding only routes a tap
 * anywhere on the item to the shared listener, which decides what adding a photo does.
 */
package com.gallerix.customer.view_holder

import androidx.annotation.LayoutRes
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemTaskAddPhotoBinding
import com.gallerix.customer.intrface.OnTaskAddPhotoClickListener
import com.gallerix.customer.utils.setDelayedOnClickListener

class TaskAddPhotoViewHolder(private val binding: ItemTaskAddPhotoBinding,
                             private val onTaskAddPhotoClickListener: OnTaskAddPhotoClickListener
) : BaseViewHolder(binding.root) {

    fun bind() {
        with(binding.root) {
            setDelayedOnClickListener {
                onTaskAddPhotoClickListener.onTaskAddPhotoClick()
            }
        }
    }


    /**
     * Layout the adapter inflates for this tile.
     */
    companion object{
        @LayoutRes
        val LAYOUT = R.layout.item_task_add_photo
    }

}
