/*
 * Shows one attached task photo with a remove button: bind loads the image URL into the thumbnail
 * with Glide and sends remove taps to the listener.
 */
package com.gallerix.customer.view_holder

import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemTaskPhotoBinding
import com.gallerix.customer.intrface.OnTaskPhotoClickListener
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.utils.setDelayedOnClickListener

class TaskPhotoViewHolder(private val binding: ItemTaskPhotoBinding,
val onTaskPhotoClickListener: OnTaskPhotoClickListener
) : BaseViewHolder(binding.root) {

    fun bind(image: ImageRealm) {
        with(binding){
            binding.ivRemove.setDelayedOnClickListener {
                // isValid is Realm's check that the object is not deleted and its realm is still
                // open, so a tap on a photo that was already removed is ignored.
                if (image.isValid){
                    onTaskPhotoClickListener.onTaskPhotoRemoveClick(image)
                }
            }
            setupImage(image.url)
        }
    }

    private fun setupImage(url: String?) {
        Glide.with(context)
            .load(url)
            .into(binding.ivPhoto)
    }

    companion object{
        @LayoutRes
        val LAYOUT = R.layout.item_task_photo
    }

}
