/*
 * Displays a list of window-cleaning service options and marks at most one of them as selected.
 * Each row is bound to a view holder that reports answer clicks to the shared listener. Assigning
 * selectedCleanService rebinds only the rows that change, and clear() deselects everything and
 * rebinds every row.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemWindowsCleaningWizardBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.WindowCleaningWizardViewHolder

class WindowCleaningWizardAdapter(
    private val serviceList: ArrayList<TreeNode>,
    private val listener: WindowCleaningWizardViewHolder.OnWizardAnswerClicked
) : BaseRecyclerViewAdapter<WindowCleaningWizardViewHolder>() {

    /**
     * Both positions are looked up before the field is overwritten, so the previously highlighted
     * row and the newly chosen row are each rebound, and the new one is drawn as selected.
     */
    var selectedCleanService: TreeNode? = null
        set(value) {
            val oldPosition = serviceList.indexOf(field)
            val newPosition = serviceList.indexOf(value)

            field = value

            notifyItemChanged(oldPosition)
            notifyItemChanged(newPosition)
        }

    fun clear() {
        selectedCleanService = null
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WindowCleaningWizardViewHolder, position: Int) {
        val item = serviceList[position]

        // Selection is decided by equality with the stored node, not by position, so the highlight
        // moves with the item.
        holder.bind(item, serviceList[position] == selectedCleanService)
    }

    override fun getItemCount(): Int {
        return serviceList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WindowCleaningWizardViewHolder {
        val binding = ItemWindowsCleaningWizardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WindowCleaningWizardViewHolder(binding, listener)
    }
}
