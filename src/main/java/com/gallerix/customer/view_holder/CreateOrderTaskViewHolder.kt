package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCreateOrderTaskBinding
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.setImage

/**
 * A task row of the order: its image and name open the task, the rest of the row (ivDelete is the
 * row itself) asks to delete it. The quantity is shown, not edited, here.
 */
class CreateOrderTaskViewHolder(
    private val binding: ItemCreateOrderTaskBinding,
    private val onTaskClickListener: OnCreateOrderTaskClickListener,
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_create_order_task
    }

    fun bind(task: TaskRealm) {
        binding.tvName.text = task.name
        binding.ivImage.setImage(task.service?.imageUrl)
        binding.nsQuantity.max = maxOf(task.quantity, binding.nsQuantity.max)
        binding.nsQuantity.value = task.quantity
        binding.nsQuantity.unit = task.service?.unit
        binding.ivImage.setOnClickListener { onTaskClickListener.onTaskClick(task) }
        binding.tvName.setOnClickListener { onTaskClickListener.onTaskClick(task) }
        binding.ivDelete.setOnClickListener { onTaskClickListener.onTaskDeleteClick(task) }
    }
}
