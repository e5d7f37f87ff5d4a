/*
 * Shows one level of a wizard's service tree as a list of answer rows, with one answer
 * highlighted. onCreateViewHolder builds a question holder when the view type equals
 * WizardQuestionViewHolder.LAYOUT and an answer holder otherwise. onBindViewHolder dispatches on
 * the holder's runtime class. The answer holder receives the click listener, the action listener,
 * the isAction mode and the whole list. Setting selectedService rebinds only the affected rows,
 * while updateAdapter() rebinds all of them.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemSimpleWizardQuestionBinding
import com.gallerix.customer.databinding.ItemWizardAnswerBinding
import com.gallerix.customer.intrface.OnWizardAnswerClickListener
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.BaseViewHolder
import com.gallerix.customer.view_holder.WizardAnswerViewHolder
import com.gallerix.customer.view_holder.WizardQuestionViewHolder

class WizardQuestionAdapter(
    private val serviceTree: List<TreeNode>,
    private val onWizardAnswerClickListener: OnWizardAnswerClickListener,
    val isAction: Boolean = false,
    private val onActionSelected: WizardAnswerViewHolder.OnActionSelectedListener
) : BaseRecyclerViewAdapter<BaseViewHolder>() {

    /**
     * The old and new indices are read before assignment so that both the deselected row and the
     * selected row are redrawn.
     */
    var selectedService: TreeNode? = null
        set(value) {
            val oldPosition = serviceTree.indexOf(field)
            val newPosition = serviceTree.indexOf(value)

            field = value

            notifyItemChanged(oldPosition)
            notifyItemChanged(newPosition)
        }

    fun updateAdapter() {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Both branches return the answer layout, so every position, including position 0, is
        // created as an answer row.
        return if (position == 0) WizardAnswerViewHolder.LAYOUT
        else WizardAnswerViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return if (viewType == WizardQuestionViewHolder.LAYOUT) {
            val binding = ItemSimpleWizardQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            WizardQuestionViewHolder(binding)
        } else {
            val binding = ItemWizardAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            WizardAnswerViewHolder(binding, onWizardAnswerClickListener, onActionSelected)
        }
    }

    override fun getItemCount(): Int {
        return serviceTree.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is WizardQuestionViewHolder) {
            holder.bind(serviceTree[position])
        } else if (holder is WizardAnswerViewHolder) {
            // isLast is decided by equality with the last node, so any node equal to the last one
            // also gets true. The selected flag likewise compares nodes by equality with
            // selectedService.
            holder.bind(
                serviceTree[position],
                isAction,
                serviceTree,
                serviceTree[position] == selectedService,
                serviceTree[position] == serviceTree.last()
            )
        }
    }
}
