/*
 * Displays a live Realm query of TaskRealm rows and keeps the list in step with database changes
 * through a change listener registered at construction. getItemViewType returns the task layout
 * for every position, so every row is built as a task holder. onCreateViewHolder builds an
 * add-task holder only when it is given CleanCreateOrderAddTaskViewHolder.LAYOUT. Clicks go to the
 * two supplied listeners.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemCleanCreteOrderDetailsBinding
import com.gallerix.customer.databinding.ItemCreateOrderAddTaskBinding
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.intrface.OnTaskAddClickListener
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.view_holder.BaseViewHolder
import com.gallerix.customer.view_holder.CleanCreateOrderAddTaskViewHolder
import com.gallerix.customer.view_holder.CleanCreateOrderTaskViewHolder
import io.realm.RealmResults

class CleanCreateOrderTasksAdapter(
    private val tasks: RealmResults<TaskRealm>,
    private val onTaskClickListener: OnCreateOrderTaskClickListener,
    private val onTaskAddClickListener: OnTaskAddClickListener
) : BaseRecyclerViewAdapter<BaseViewHolder>() {

    init {
        // Forwards Realm's per-index change set to the RecyclerView. Deletions are sent first, in
        // descending order, then insertions, then changes.
        tasks.addChangeListener { events, changeSet ->
            changeSet.deletions.reversed().forEach {
                notifyItemRemoved(it)
            }
            changeSet.insertions.forEach {
                notifyItemInserted(it)
            }
            changeSet.changes.forEach {
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemCount(): Int = tasks.size

    override fun getItemViewType(position: Int): Int = CleanCreateOrderTaskViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == CleanCreateOrderAddTaskViewHolder.LAYOUT) {
            val binding =
                ItemCreateOrderAddTaskBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            CleanCreateOrderAddTaskViewHolder(binding, onTaskAddClickListener)
        } else {
            val binding =
                ItemCleanCreteOrderDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            CleanCreateOrderTaskViewHolder(binding, onTaskClickListener)
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only task holders are bound; the holder at position n shows tasks[n], which is asserted
        // non-null.
        if (holder is CleanCreateOrderTaskViewHolder) {
            holder.bind(tasks[position]!!)
        }
    }
}
