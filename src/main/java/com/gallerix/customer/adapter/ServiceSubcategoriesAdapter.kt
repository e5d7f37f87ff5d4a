/*
 * Lists service subcategory tree entries one per row, passing the shared click listener into every
 * holder and a flag that marks the final row.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemServiceSubcategoryBinding
import com.gallerix.customer.intrface.OnServiceSubcategoryClickListener
import com.gallerix.customer.model.dto.basic.SearchServicesTree
import com.gallerix.customer.view_holder.ServiceSubcategoryViewHolder

class ServiceSubcategoriesAdapter(
    private val serviceTree: List<SearchServicesTree>,
    private val onServiceSubcategoryClickListener: OnServiceSubcategoryClickListener
) : BaseRecyclerViewAdapter<ServiceSubcategoryViewHolder>() {

    override fun getItemViewType(position: Int): Int = ServiceSubcategoryViewHolder.LAYOUT

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceSubcategoryViewHolder {
        return ServiceSubcategoryViewHolder(
            ItemServiceSubcategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            ), onServiceSubcategoryClickListener
        )
    }

    override fun getItemCount(): Int = serviceTree.size

    override fun onBindViewHolder(holder: ServiceSubcategoryViewHolder, position: Int) {
        // lastIndex is size minus one, so with three entries only position 2 gets true; with a
        // single entry, position 0 gets true.
        holder.bind(serviceTree[position], position == serviceTree.lastIndex)
    }

}
