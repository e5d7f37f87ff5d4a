/*
 * Binds a fixed list of categories to cards. Every holder gets the same click listener that was
 * passed to the adapter. Each card is also told whether it is the last one, so the holder can
 * treat the end of the row differently.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemMainServiceCardBinding
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.view_holder.MainServicesViewHolder

/**
 * The home screen's horizontal list of categories, one card each.
 */
class MainServicesAdapter(
    private val categories: List<Category>,
    private val onServiceCategoryClickListener: OnServiceCategoryClickListener
) : BaseRecyclerViewAdapter<MainServicesViewHolder>() {
    /**
     * Every position returns the same view type, so onCreateViewHolder never looks at viewType.
     */
    override fun getItemViewType(position: Int) = MainServicesViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MainServicesViewHolder(
            binding = ItemMainServiceCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onServiceCategoryClickListener = onServiceCategoryClickListener
        )

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: MainServicesViewHolder, position: Int) {
        // isLast compares with itemCount - 1: with 4 categories, only position 3 gets true, and an
        // empty list binds nothing.
        holder.bind(
            category = categories[position],
            isLast = position == itemCount - 1
        )
    }
}
