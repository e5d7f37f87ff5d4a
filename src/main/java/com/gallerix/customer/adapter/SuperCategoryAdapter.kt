/*
 * Shows super categories as rows that reuse the service category item layout, with each holder
 * wired to the shared super category click listener.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemServiceCategoryBinding
import com.gallerix.customer.model.data.SuperCategory
import com.gallerix.customer.view_holder.SuperCategoryViewHolder

class SuperCategoryAdapter(
    private val categories: List<SuperCategory>,
    private val onSuperCategoryClickListener: SuperCategoryViewHolder.OnSuperCategoryClickListener
) :
    BaseRecyclerViewAdapter<SuperCategoryViewHolder>() {

    override fun getItemViewType(position: Int): Int = SuperCategoryViewHolder.LAYOUT


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperCategoryViewHolder {
        return SuperCategoryViewHolder(
            ItemServiceCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), onSuperCategoryClickListener
        )
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: SuperCategoryViewHolder, position: Int) {
        // itemCount comes from the list size, so the flag is true only for the final position, for
        // example position 4 of 5.
        holder.bind(categories[position], position == itemCount - 1)
    }
}
