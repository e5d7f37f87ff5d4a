/*
 * Shows one answer node of the cleaning wizard as a tappable subcategory row. bind fills in the
 * name, the optional description and the image. It tints the image background by answer_type
 * through setupBackground and passes the whole TreeNode to OnSubcategoryClickListener on a tap.
 * Each view is set again on every bind, so a recycled row keeps nothing from the node it showed
 * before.
 */
package com.gallerix.customer.view_holder

import android.view.View
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleanSubcategoryBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.utils.setImage

class CleanSubcategoryViewHolder(
    private val binding: ItemCleanSubcategoryBinding,
    private val listener: OnSubcategoryClickListener
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_clean_subcategory
    }

    fun bind(treeNode: TreeNode) {
        // When answer_info is null the description is removed from the layout and its text is
        // cleared, so a recycled row shows no stale text.
        binding.tvCleanSubcategoryDescription.visibility =
            if (treeNode.answer_info != null) View.VISIBLE else View.GONE
        binding.tvCleanSubcategoryDescription.text = treeNode.answer_info ?: ""
        setupBackground(treeNode)
        binding.tvCleanSubcategoryName.text = treeNode.answer
        // setImage receives a default subcategory drawable along with the node's image value.
        binding.ivCleanSubcategoryImage.setImage(
            treeNode.image,
            R.drawable.ic_cleaning_subcategory_default
        )
        binding.root.setOnClickListener {
            listener.onSubcategoryClicked(treeNode)
        }
    }

    /**
     * Only these four answer_type values set a tint. Any other value clears the background tint,
     * so none is carried over from an earlier row bound to this view.
     */
    private fun setupBackground(treeNode: TreeNode) {
        when (treeNode.answer_type) {
            "CLEANING_WINDOWS_CLEANING" -> binding.ivCleanSubcategoryImage.background.setTint(
                itemView.resources.getColor(
                    R.color.bg_windows_cleaning
                )
            )
            "CLEANING_HOUSE_MAID" -> binding.ivCleanSubcategoryImage.background.setTint(
                itemView.resources.getColor(
                    R.color.bg_house_maid
                )
            )
            "CLEANING_AFTER_RENOVATIONS" -> binding.ivCleanSubcategoryImage.background.setTint(
                itemView.resources.getColor(
                    R.color.bg_after_renovation
                )
            )
            "CLEANING_REGULAR" -> binding.ivCleanSubcategoryImage.background.setTint(
                itemView.resources.getColor(
                    R.color.lime
                )
            )
            else -> binding.ivCleanSubcategoryImage.background.setTintList(null)
        }
    }

    interface OnSubcategoryClickListener {
        /**
         * Called once per tap with the node last bound to this row.
         */
        fun onSubcategoryClicked(wizardAnswer: TreeNode)
    }

}
