/*
 * Shows each task of a fixed list as one row. onCreateViewHolder inflates a TaskViewHolder, and
 * onBindViewHolder hands it the task at that position. bind then fills the name and price texts.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemOrderTotalServicesBinding
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.displayQuantityTaskName
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * The order's tasks at checkout, one row each: the service with its quantity, and its price.
 */
class OrderTotalCleanAdapter(private val tasks: List<TaskRealm>) :
    BaseRecyclerViewAdapter<OrderTotalCleanAdapter.TaskViewHolder>() {

    class TaskViewHolder(private val binding: ItemOrderTotalServicesBinding) : BaseViewHolder(binding.root) {
        fun bind(task: TaskRealm) {
            // The unit comes from the task's service and is null when the task has no service;
            // displayQuantityTaskName combines it with the quantity and name.
            binding.tvCleanService.text = displayQuantityTaskName(task.service?.unit, task.quantity, task.name)
            // A missing price is shown as formatPrice(0f) instead of being left blank.
            binding.tvCleanServicePrice.text = formatPrice(task.price ?: 0f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder =
        TaskViewHolder(ItemOrderTotalServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun getItemCount(): Int = tasks.size
}
