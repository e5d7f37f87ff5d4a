package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemAnswerActionBinding
import com.gallerix.customer.model.dto.order.TreeNode

/**
 * One answer chip of an ACTION question; the selected chip is drawn in its selected state.
 */
class ActionAnswersViewHolder(
    private val binding: ItemAnswerActionBinding,
    private val listener: OnActionAnswerClickListener
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_answer_action
    }

    fun bind(serviceTree: TreeNode, isSelected: Boolean) {
        binding.tvActionAnswer.text = serviceTree.answer
        binding.tvActionAnswer.isSelected = isSelected
        binding.tvActionAnswer.isActivated = isSelected
        binding.root.setOnClickListener {
            listener.onActionAnswerClicked(serviceTree)
        }
    }

    /**
     * Null clears the selection.
     */
    interface OnActionAnswerClickListener {
        fun onActionAnswerClicked(serviceTree: TreeNode?)
    }
}
