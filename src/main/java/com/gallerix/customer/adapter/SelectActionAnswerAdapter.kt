/*
 * Keeps the checked answer in selectedTree and redraws only the rows whose checked state changes.
 * setSelectedTree refreshes the old and new rows, and onBindViewHolder marks a row checked when
 * its answer equals selectedTree. No row is checked until setSelectedTree is first called.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemSelectAnswerBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.SelectActionAnswerViewHolder

/**
 * The answers of the question shown in SelectActionQuestionAnswersDialog, with at most one checked.
 */
class SelectActionAnswerAdapter(
    private val answers: List<TreeNode>,
    private val listener: SelectActionAnswerViewHolder.OnActionAnswerClickListener
) : BaseRecyclerViewAdapter<SelectActionAnswerViewHolder>() {

    /**
     * Null means no answer is checked; answers.indexOf(null) then gives -1, so no old row is
     * refreshed.
     */
    private var selectedTree: TreeNode? = null

    fun setSelectedTree(serviceTree: TreeNode) {
        // Both positions are read before the change, so the old row is still found.
        val oldPosition = answers.indexOf(selectedTree)
        selectedTree = serviceTree
        if (oldPosition != -1) notifyItemChanged(oldPosition)
        // Choosing the answer that is already checked gives the same position twice: with the
        // answer at 2 checked, choosing it again refreshes row 2 twice.
        notifyItemChanged(answers.indexOf(serviceTree))
    }

    override fun getItemViewType(position: Int): Int = SelectActionAnswerViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectActionAnswerViewHolder {
        val binding = ItemSelectAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectActionAnswerViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SelectActionAnswerViewHolder, position: Int) {
        // The check uses equals, so every answer equal to selectedTree is drawn as checked.
        holder.bindDate(answers[position], isSelected = answers[position] == selectedTree)
    }

    override fun getItemCount(): Int = answers.size
}
