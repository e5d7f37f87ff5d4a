/*
 * Shows one question row of an order wizard, with the question text above a nested list of its
 * answers. Each bind builds a fresh ActionAnswersAdapter and passes this holder as its click
 * listener. A click marks the answer in that adapter, and a non-null answer is then reported to
 * both the onSelected callback and the OnSelectQuestionClickListener, each with this row's
 * position.
 */
package com.gallerix.customer.view_holder

import androidx.annotation.LayoutRes
import com.gallerix.customer.R
import com.gallerix.customer.adapter.ActionAnswersAdapter
import com.gallerix.customer.databinding.ItemTaskDetailsAnswersBinding
import com.gallerix.customer.model.dto.order.TreeNode

/**
 * view holder for question step
 * bind clicked actions
 * bind actions adapter
 */

class TaskDetailsQuestionsAnswersViewHolder(private val binding: ItemTaskDetailsAnswersBinding,
                                            private val listener: OnSelectQuestionClickListener,
                                            private val onSelected: (Int) -> Unit = {}) :
    BaseViewHolder(binding.root), ActionAnswersViewHolder.OnActionAnswerClickListener {

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.item_task_details_answers
    }

    private var actionAdapter: ActionAnswersAdapter? = null

    fun bindDate(serviceTree: TreeNode, isLast: Boolean) {
        with(binding) {
            setupBottomMargin(isLast)


            tvQuestion.text = serviceTree.next_question
            setupActionAdapter(serviceTree)
        }
    }

    private fun setupActionAdapter(serviceTree: TreeNode) {
        // next_answers must be non-null or the !! throws; the new adapter replaces any earlier
        // one, so nothing carries over between bindings.
        actionAdapter = ActionAnswersAdapter(serviceTree.next_answers!!, this)
        binding.rvActionAnswer.adapter = actionAdapter
    }

    override fun onActionAnswerClicked(serviceTree: TreeNode?) {
        // A null answer still clears the adapter's selection but notifies no one.
        actionAdapter!!.selectedTree = serviceTree
        if (serviceTree != null) {
            onSelected(absoluteAdapterPosition)
            listener.onAnswerSelected(serviceTree, adapterPosition)
        }
    }

    private fun setupBottomMargin(isMarginExist: Boolean) {
    }

    interface OnSelectQuestionClickListener {
        fun onAnswerSelected(serviceTree: TreeNode, pos: Int)
    }

}
