/*
 * Shows one card per service category in a RecyclerView, with every row using the view holder's
 * single LAYOUT type. Each holder is built from an inflated small-screen card binding and receives
 * the shared click listener. Binding passes the holder the category at its position and a flag for
 * whether it is the first.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemMainServiceForSmallScreenCardBinding
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.view_holder.MainServicesForSmallScreenViewHolder

class MainServicesForSmallScreenAdapter(
    private val categories: List<Category>,
    private val onServiceCategoryClickListener: OnServiceCategoryClickListener
) : BaseRecyclerViewAdapter<MainServicesForSmallScreenViewHolder>() {
    override fun getItemViewType(position: Int) = MainServicesForSmallScreenViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MainServicesForSmallScreenViewHolder(
            binding = ItemMainServiceForSmallScreenCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onServiceCategoryClickListener = onServiceCategoryClickListener
        )

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: MainServicesForSmallScreenViewHolder, position: Int) {
        // isFirst is decided by equality with categories.first() rather than by position, so any
        // category equal to the first also counts; first() is only reached for valid positions, so
        // the list is non-empty here.
        holder.bind(
            category = categories[position],
            isFirst = categories[position] == categories.first()
        )
    }
}
