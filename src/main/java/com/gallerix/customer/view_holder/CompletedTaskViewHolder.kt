package com.gallerix.customer.view_holder

import androidx.annotation.LayoutRes
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCompletedTaskBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.visibleIf

/**
 * A task of an order waiting for confirmation, marked when the tasker has finished it.
 */
class CompletedTaskViewHolder(private val binding: ItemCompletedTaskBinding) : BaseViewHolder(binding.root) {

    fun bind(task: Task) {
        with(binding) {
            tvTask.text = task.name
            ivTaskImage.setImage(task.service?.imageUrl)
            tvTaskQuantity.text = task.quantity.toString()
            // A single unit needs no count badge.
            layoutTaskQuantity.visibleIf(task.quantity > 1)
            tvFinishedTask.visibleIf(task.completed)
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.item_completed_task
    }
}
