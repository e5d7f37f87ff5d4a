/*
 * Lists completed tasks newest first. It copies the given list once at construction, sorted
 * descending on the completed field, and serves all rows from that copy.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemCompletedTaskBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.view_holder.CompletedTaskViewHolder

class CompletedTasksAdapter(tasks: List<Task>) : BaseRecyclerViewAdapter<CompletedTaskViewHolder>() {

    /**
     * sortedByDescending returns a new stable-sorted list. Later changes to tasks are therefore
     * not shown, and tasks with equal completed values keep their input order.
     */
    private val orderedTasks = tasks.sortedByDescending {
        it.completed
    }

    override fun getItemViewType(position: Int): Int {
        return CompletedTaskViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedTaskViewHolder {
        val binding = ItemCompletedTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompletedTaskViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orderedTasks.size
    }

    override fun onBindViewHolder(holder: CompletedTaskViewHolder, position: Int) {
        holder.bind(orderedTasks[position])
    }
}
