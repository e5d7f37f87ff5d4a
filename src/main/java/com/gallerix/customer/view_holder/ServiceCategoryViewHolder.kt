/*
 * Binds one service category row: name, Glide-loaded image, a price range label and a click
 * callback carrying the category and its position. The first row is painted with a distinct
 * background tint and arrow colour, and every other row with white and a light grey arrow. The
 * last row gets an extra bottom margin. Both choices are made on every bind because a recycled
 * holder may have shown a different position before.
 */
package com.gallerix.customer.view_holder

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemServiceCategoryBinding
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.utils.setDelayedOnClickListener

class ServiceCategoryViewHolder(
    private val binding: ItemServiceCategoryBinding,
    private val onServiceCategoryClickListener: OnServiceCategoryClickListener
) : BaseViewHolder(binding.root) {

    fun bind(
        category: Category,
        isLast: Boolean,
        isFirst: Boolean
    ) {
        binding.apply {
            tvName.text = category.name
            // The light colour placeholder fills the icon while the image loads.
            Glide.with(root.context).load(category.image)
                .apply(RequestOptions().placeholder(R.color.black_10))
                .into(ivIcon)

            root.setDelayedOnClickListener {
                // adapterPosition is read at tap time, so it is the row's position when clicked.
                onServiceCategoryClickListener.onServiceCategoryClick(category, adapterPosition)
            }

            // The lower bound is fixed at 25 and the upper bound comes from the category, so
            // maxPrice 80 gives "25 - 80₾".
            tvMainServicePrice.text = "25 - ${category.maxPrice}₾"
            setupBottomMargin(isLast)
        }

        if (isFirst) {
            binding.root.background.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.bg_house_maid
                )
            )
            binding.ivGo.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.dark_gray_text
                )
            )
        } else {
            binding.root.background.setTint(
                ContextCompat.getColor(context, R.color.white)
            )
            binding.ivGo.setColorFilter(Color.parseColor("#CEDDE1"))
        }
    }

    /**
     * The margin is always written, either the dimension or 0, so a recycled holder that was once
     * last loses its extra margin. getDimension returns pixels and toInt truncates, so 24.6
     * becomes 24.
     */
    private fun setupBottomMargin(isMarginExist: Boolean) {
        (itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin =
            if (isMarginExist) {
                itemView.resources.getDimension(R.dimen.home_service_category_size).toInt()
            } else {
                0
            }
    }

    companion object {
        val LAYOUT = R.layout.item_service_category
    }
}
