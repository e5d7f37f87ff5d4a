/*
 * Works like the plain task adapter but uses the rounded task-detail layout: it shows a TaskRealm
 * query row by row and replays its Realm change set onto the RecyclerView from a listener attached
 * in init. getItemViewType reports the rounded task layout for all positions, so
 * onCreateViewHolder takes the add-task branch only for CleanCreateOrderAddTaskViewHolder.LAYOUT.
 * Task clicks and add-task clicks go to the listeners passed in.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemCleanCreateOrderDetailsRoundBinding
import com.gallerix.customer.databinding.ItemCreateOrderAddTaskBinding
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.intrface.OnTaskAddClickListener
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.view_holder.BaseViewHolder
import com.gallerix.customer.view_holder.CleanCreateOrderAddTaskViewHolder
import com.gallerix.customer.view_holder.CleanCreateOrderTaskRoundViewHolder
import io.realm.RealmResults

class CleanCreateOrderTasksRoundAdapter(
    private val tasks: RealmResults<TaskRealm>,
    private val onTaskClickListener: OnCreateOrderTaskClickListener,
    private val onTaskAddClickListener: OnTaskAddClickListener
) : BaseRecyclerViewAdapter<BaseViewHolder>() {

    init {
        // Passes Realm's change indices to the RecyclerView. Deletions are sent first, in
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

    override fun getItemViewType(position: Int): Int = CleanCreateOrderTaskRoundViewHolder.LAYOUT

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
                ItemCleanCreateOrderDetailsRoundBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            CleanCreateOrderTaskRoundViewHolder(binding, onTaskClickListener)
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only rounded task holders receive data; tasks[position] is asserted non-null.
        if (holder is CleanCreateOrderTaskRoundViewHolder) {
            holder.bind(tasks[position]!!)
        }
    }
}
