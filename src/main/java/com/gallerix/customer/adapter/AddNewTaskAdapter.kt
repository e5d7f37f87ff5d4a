/*
 * Binds a list of tasks that the adapter only reads into rows through a plain
 * RecyclerView.ViewHolder. onBindViewHolder passes the task at the position to the holder, which
 * fills in the icon, the label and the price.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallerix.customer.databinding.ItemAddNewTaskBinding
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.utils.displayQuantityTaskName
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.setImage

/**
 * The tasks a tasker added: icon, name with quantity, and price.
 */
class AddNewTaskAdapter(private val tasks: List<TaskDto>) : BaseRecyclerViewAdapter<AddNewTaskAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAddNewTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = tasks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    class ViewHolder(private val binding: ItemAddNewTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(task: TaskDto) {
            binding.ivServiceIcon.setImage(task.service?.imageUrl)
            // Missing values fall back so that a row always binds: no quantity counts as 1 and no
            // name as an empty string, while the unit is passed on as it is, possibly null.
            binding.tvServiceName.text = displayQuantityTaskName(task.service?.unit, task.quantity ?: 1, task.service?.name ?: "")
            // A task without a price shows as a formatted zero.
            binding.tvServicePrice.text = formatPrice(task.price ?: 0f)
        }
    }
}
