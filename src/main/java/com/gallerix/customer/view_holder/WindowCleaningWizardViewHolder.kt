/*
 * Shows one answer of a window cleaning wizard as a selectable row that reports taps to the
 * listener.
 */
package com.gallerix.customer.view_holder

import com.gallerix.customer.databinding.ItemWindowsCleaningWizardBinding
import com.gallerix.customer.model.dto.order.TreeNode

class WindowCleaningWizardViewHolder(private val binding: ItemWindowsCleaningWizardBinding,
                                     private val listener: OnWizardAnswerClicked): BaseViewHolder(binding.root) {
    fun bind(serviceTree: TreeNode, isSelected: Boolean = false) {
        with(binding){
            // Binding a selected row also calls onWizardAnswerSelected, so the listener learns the
            // current choice whenever the row is drawn, not only on a tap.
            if (isSelected) {
                listener.onWizardAnswerSelected(serviceTree)
            }
            root.isSelected = isSelected
            tvWizardAnswer.text = serviceTree.answer
            itemView.setOnClickListener {
                listener.onWizardAnswerClicked(serviceTree)
            }
        }
    }

    interface OnWizardAnswerClicked {
        fun onWizardAnswerClicked(serviceTree: TreeNode)
        fun onWizardAnswerSelected(serviceTree: TreeNode)
    }
}
