/*
 * Lists the nodes of an order's question tree as answer rows. Each holder gets the shared question
 * click listener and a callback that forwards an Int to onServiceSelected, which does nothing by
 * default. The adapter holds its RecyclerView reference only between attach and detach.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.databinding.ItemTaskDetailsAnswersBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.TaskDetailsQuestionsAnswersViewHolder

class TaskDetailsQuestionsAnswersAdapter(
    private var serviceTree: ArrayList<TreeNode>,
    private val listener: TaskDetailsQuestionsAnswersViewHolder.OnSelectQuestionClickListener,
    private var answer: String? = null,
    private val onServiceSelected: (Int) -> Unit = {}
) :
    BaseRecyclerViewAdapter<TaskDetailsQuestionsAnswersViewHolder>() {

    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = serviceTree.size

    override fun getItemViewType(position: Int): Int {
        return TaskDetailsQuestionsAnswersViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TaskDetailsQuestionsAnswersViewHolder {
        return TaskDetailsQuestionsAnswersViewHolder(
            ItemTaskDetailsAnswersBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        ) { onServiceSelected(it) }
    }

    override fun onBindViewHolder(holder: TaskDetailsQuestionsAnswersViewHolder, position: Int) {
        // Last is decided by equality with the final node, so any node equal to it is also flagged
        // as last.
        holder.bindDate(serviceTree[position], (serviceTree[position] == serviceTree.last()))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing the reference on detach stops the adapter from keeping the view after the list
        // releases it.
        this.recyclerView = null
    }

}
