/*
 * Renders service categories as rows, building each holder with the shared click listener. Binding
 * tells each row whether it is the last one and whether it is the first one.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemServiceCategoryBinding
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.view_holder.ServiceCategoryViewHolder

class ServiceCategoriesAdapter(
    private val categories: List<Category>,
    private val onServiceCategoryClickListener: OnServiceCategoryClickListener
) :
    BaseRecyclerViewAdapter<ServiceCategoryViewHolder>() {

    override fun getItemViewType(position: Int): Int = ServiceCategoryViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceCategoryViewHolder {
        return ServiceCategoryViewHolder(
            ItemServiceCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            onServiceCategoryClickListener
        )
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ServiceCategoryViewHolder, position: Int) {
        // Last is decided by position, but first is decided by equality with the first element, so
        // a category equal to the first also counts as first. With a single item, both flags are
        // true.
        holder.bind(
            categories[position],
            position == itemCount - 1,
            categories[position] == categories.first()
        )
    }
}
