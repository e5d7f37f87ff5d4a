/*
 * Binds one search result row for a service subcategory: its image, its name, and a breadcrumb
 * built from the answers that led to it. Tapping the row hands the whole SearchServicesTree item
 * to the click listener.
 */
package com.gallerix.customer.view_holder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemServiceSubcategoryBinding
import com.gallerix.customer.intrface.OnServiceSubcategoryClickListener
import com.gallerix.customer.model.dto.basic.SearchServicesTree
import com.gallerix.customer.utils.setDelayedOnClickListener

class ServiceSubcategoryViewHolder(
    private val binding: ItemServiceSubcategoryBinding,
    private val onServiceSubcategoryClickListener: OnServiceSubcategoryClickListener
) : BaseViewHolder(binding.root) {

    fun bind(serviceSubcategory: SearchServicesTree, isLast: Boolean) {
        setupImage(serviceSubcategory.result.image)
        setupDividerVisibility(!isLast)

        binding.apply {
            // Each answer is followed by " / ", so ["A", "B"] gives "A / B / " with a trailing
            // separator, and no answers give an empty label.
            var path = ""
            serviceSubcategory.answers.forEach {
                path += "$it / "
            }
            tvServicePath.text = path
            tvName.text = serviceSubcategory.result.name
            root.setDelayedOnClickListener {
                onServiceSubcategoryClickListener.onServiceSubcategoryClick(serviceSubcategory)
            }
        }
    }

    private fun setupDividerVisibility(isVisible: Boolean) {}

    private fun setupImage(url: String?) {
        // The same colour is used for the loading and error states, so a failed or null URL looks
        // like a row still loading.
        Glide.with(context).load(url)
            .apply(
                RequestOptions()
                    .error(R.color.service_subcategory_placeholder_color)
                    .placeholder(R.color.service_subcategory_placeholder_color)
            )
            .into(binding.ivImage)
    }

    companion object {
        val LAYOUT = R.layout.item_service_subcategory
    }
}
