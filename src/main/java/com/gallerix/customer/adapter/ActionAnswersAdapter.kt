/*
 * Shows a list of answer nodes as chips and tracks at most one selected node. Setting selectedTree
 * redraws only the chip that lost the selection and the chip that gained it. Binding compares each
 * node with selectedTree to draw it selected or not, and taps reach the listener through the
 * holder.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemAnswerActionBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.ActionAnswersViewHolder

/**
 * The answers of an ACTION question as chips, one of which may be selected.
 */
class ActionAnswersAdapter(
    private val answers: List<TreeNode>,
    private val listener: ActionAnswersViewHolder.OnActionAnswerClickListener
) : BaseRecyclerViewAdapter<ActionAnswersViewHolder>() {

    var selectedTree: TreeNode? = null
        set(value) {
            // Both positions are read before the change, so the old chip is still found.
            val oldPosition = answers.indexOf(field)
            // indexOf matches by equals and gives -1 for null or a node not in the list. For
            // example, moving from answer 2 to answer 0 refreshes positions 2 and 0, while
            // clearing to null refreshes only 2.
            val newPosition = answers.indexOf(value)
            field = value
            if (oldPosition != -1) notifyItemChanged(oldPosition)
            if (newPosition != -1) notifyItemChanged(newPosition)
        }

    override fun getItemViewType(position: Int): Int = ActionAnswersViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionAnswersViewHolder {
        val binding = ItemAnswerActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionAnswersViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ActionAnswersViewHolder, position: Int) {
        holder.bind(answers[position], answers[position] == selectedTree)
    }

    override fun getItemCount(): Int = answers.size
}
