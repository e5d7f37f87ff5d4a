/*
 * Shows a live Realm task list in a RecyclerView followed by one trailing "add task" row. A Realm
 * change listener registered at construction turns each change set into per-position
 * notifications, so rows update without a full refresh. The view type is chosen by position: the
 * final slot maps to the add-task holder and every other slot to a task holder. Binding dispatches
 * on the holder's class, so task rows line up one-to-one with indices in the results.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemCreateOrderAddTaskBinding
import com.gallerix.customer.databinding.ItemCreateOrderTaskBinding
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.intrface.OnTaskAddClickListener
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.view_holder.BaseViewHolder
import com.gallerix.customer.view_holder.CreateOrderAddTaskViewHolder
import com.gallerix.customer.view_holder.CreateOrderTaskViewHolder

import io.realm.RealmResults

class CreateOrderTasksAdapter(
    private val tasks: RealmResults<TaskRealm>,
    private val onTaskClickListener: OnCreateOrderTaskClickListener,
    private val onTaskAddClickListener: OnTaskAddClickListener,
) : BaseRecyclerViewAdapter<BaseViewHolder>() {

    init {
        tasks.addChangeListener { _, changeSet ->
            changeSet.deletions.reversed().forEach(::notifyItemRemoved)
            changeSet.insertions.forEach(::notifyItemInserted)
            changeSet.changes.forEach(::notifyItemChanged)
        }
    }

    // one extra item at the end for the "add task" entry
    override fun getItemCount(): Int {
        return tasks.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With 2 tasks itemCount is 3, so position 2 is the add row; with no tasks, position 0
            // is both the only row and the add row.
            itemCount - 1 -> CreateOrderAddTaskViewHolder.LAYOUT
            else -> CreateOrderTaskViewHolder.LAYOUT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            CreateOrderAddTaskViewHolder.LAYOUT -> CreateOrderAddTaskViewHolder(
                binding = ItemCreateOrderAddTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onTaskAddClickListener = onTaskAddClickListener,
            )
            else -> CreateOrderTaskViewHolder(
                binding = ItemCreateOrderTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onTaskClickListener = onTaskClickListener,
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The add-task holder is only created for the last position, so task holders receive
        // positions below tasks.size when the results are indexed.
        when (holder) {
            is CreateOrderTaskViewHolder -> holder.bind(tasks[position]!!)
            is CreateOrderAddTaskViewHolder -> holder.bind()
        }
    }
}
