/*
 * Binds a service category to a compact card showing its image, name and price range, tints the
 * first card differently, and sends taps to the category click listener with the holder's
 * position.
 */
package com.gallerix.customer.view_holder

import androidx.core.content.ContextCompat
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemMainServiceForSmallScreenCardBinding
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage

class MainServicesForSmallScreenViewHolder(
    private val binding: ItemMainServiceForSmallScreenCardBinding,
    private val onServiceCategoryClickListener: OnServiceCategoryClickListener
) : BaseViewHolder(binding.root) {

    fun bind(category: Category, isFirst: Boolean) {
        binding.apply {
            ivMainServiceImage.setImage(category.image)
            tvMainServiceName.text = category.name
            root.setDelayedOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects the item's current
                // place in the adapter.
                onServiceCategoryClickListener.onServiceCategoryClick(category, adapterPosition)
            }

            // For minPrice 20 and maxPrice 80 this shows "20 - 80₾".
            tvMainServicePrice.text = "${category.minPrice} - ${category.maxPrice}₾"

            // Changing background color depending on position of the item
            if (isFirst)
                // Both branches set a tint so a recycled card that was first does not keep the
                // highlight.
                root.background.setTint(ContextCompat.getColor(context, R.color.bg_house_maid))
            else
                root.background.setTint(ContextCompat.getColor(context, R.color.white))


        }
    }

    companion object {
        val LAYOUT = R.layout.item_main_service_for_small_screen_card
    }
}
