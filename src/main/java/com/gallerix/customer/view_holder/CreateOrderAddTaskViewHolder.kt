package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCreateOrderAddTaskBinding
import com.gallerix.customer.intrface.OnTaskAddClickListener

/**
 * The trailing "add task" row of CreateOrderTasksAdapter: the whole row is the button.
 */
class CreateOrderAddTaskViewHolder(
    private val binding: ItemCreateOrderAddTaskBinding,
    private val onTaskAddClickListener: OnTaskAddClickListener,
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_create_order_add_task
    }

    fun bind() {
        binding.root.setOnClickListener { onTaskAddClickListener.onTaskAddClick() }
    }
}
