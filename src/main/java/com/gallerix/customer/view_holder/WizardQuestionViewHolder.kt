package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSimpleWizardQuestionBinding
import com.gallerix.customer.model.dto.order.TreeNode

/**
 * A question row of the wizard: only the node's next question text.
 */
class WizardQuestionViewHolder(private val binding: ItemSimpleWizardQuestionBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_simple_wizard_question
    }

    fun bind(serviceTree: TreeNode) {
        binding.tvQuestion.text = serviceTree.next_question
    }
}
