/*
 * Binds a service category to a card sized to half the screen width less 24dp. The card shows the
 * image, the name and a price range that starts at a fixed 25, with no price for donation flows;
 * taps go to the category click listener with the current adapter position.
 */
package com.gallerix.customer.view_holder

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemMainServiceCardBinding
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.utils.dpToPx
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage

class MainServicesViewHolder(
    private val binding: ItemMainServiceCardBinding,
    private val onServiceCategoryClickListener: OnServiceCategoryClickListener
) : BaseViewHolder(binding.root) {

    fun bind(category: Category, isLast: Boolean) {
        binding.apply {
            ivMainServiceImage.setImage(category.image)
            tvMainServiceName.text = category.name
            root.setDelayedOnClickListener {
                onServiceCategoryClickListener.onServiceCategoryClick(category, adapterPosition)
            }

            // A flow type of DONATION clears the price; otherwise a maxPrice of 60 gives "25-60₾".
            tvMainServicePrice.text = if (category.flow.type == "DONATION"){
                ""
            }else{
                "25-${category.maxPrice}₾"
            }

            // Width is set again on every bind, so each card fills half the screen less the
            // margin.
            root.layoutParams.width = getScreenWidth()
        }
    }

    fun getScreenWidth(): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // On a 1080px-wide display at 3x density, 24dp is 72px, so this returns 540 - 72 = 468
        // pixels.
        return (metrics.widthPixels/ 2) - dpToPx(24f).toInt()
    }

    companion object {
        val LAYOUT = R.layout.item_main_service_card
    }
}
