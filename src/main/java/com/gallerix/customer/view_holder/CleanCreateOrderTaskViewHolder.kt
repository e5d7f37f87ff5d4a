package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleanCreteOrderDetailsBinding
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.setImage

/**
 * A task row of the order details list. A tap opens the task; a long press asks to delete it, as
 * the row has no delete button of its own.
 */
class CleanCreateOrderTaskViewHolder(
    private val binding: ItemCleanCreteOrderDetailsBinding,
    private val onTaskClickListener: OnCreateOrderTaskClickListener
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_clean_crete_order_details
    }

    fun bind(task: TaskRealm) {
        binding.tvServiceName.text = task.name
        binding.tvQuantity.text = "${task.quantity} ${task.service?.unit ?: ""}"
        binding.ivCurrentTask.setImage(task.service?.imageUrl)
        binding.root.setOnClickListener { onTaskClickListener.onTaskClick(task) }
        binding.root.setOnLongClickListener {
            onTaskClickListener.onTaskDeleteClick(task)
            true
        }
    }
}
