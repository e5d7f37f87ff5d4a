/*
 * Binds a super category into the service category row layout, showing its image and
 * display_name_ge. A tap hands the category to the nested OnSuperCategoryClickListener, and the
 * last row gets a bottom margin.
 */
package com.gallerix.customer.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemServiceCategoryBinding
import com.gallerix.customer.model.data.SuperCategory
import com.gallerix.customer.utils.setImage

class SuperCategoryViewHolder(
    private val binding: ItemServiceCategoryBinding,
    private val listener: OnSuperCategoryClickListener
) : BaseViewHolder(binding.root) {

    fun bind(
        category: SuperCategory,
        isLast: Boolean
    ) {
        binding.apply {
            ivIcon.setImage(category.image)
            tvName.text = category.display_name_ge
            // This uses a plain click listener, unlike the delayed listener the other category
            // holders use.
            root.setOnClickListener { listener.onSuperCategoryClicked(category) }
            setupBottomMargin(isLast)
        }
    }

    /**
     * The margin is reset to 0 for rows that are not last, so recycled holders don't keep it. The
     * screen_size dimension in pixels is truncated to an Int.
     */
    private fun setupBottomMargin(isMarginExist: Boolean) {
        (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin =
            if (isMarginExist) {
                binding.root.resources.getDimension(R.dimen.screen_size).toInt()
            } else {
                0
            }
    }

    companion object {
        val LAYOUT = R.layout.item_service_category
    }

    /**
     * Implemented by whoever creates these holders, and called once for each tap with the bound
     * category.
     */
    interface OnSuperCategoryClickListener {
        fun onSuperCategoryClicked(superCategory: SuperCategory)
    }
}
