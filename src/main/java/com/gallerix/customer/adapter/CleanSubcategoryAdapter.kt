/*
 * Lists subcategory tree nodes in a single view type. Each holder gets its own inflated item
 * binding and the shared click listener, and binding just passes the node at that position.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemCleanSubcategoryBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.CleanSubcategoryViewHolder

class CleanSubcategoryAdapter(private val subcategories : List<TreeNode>, private val listener : CleanSubcategoryViewHolder.OnSubcategoryClickListener) : BaseRecyclerViewAdapter<CleanSubcategoryViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return CleanSubcategoryViewHolder.LAYOUT
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
     * same listener instance is shared by every holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleanSubcategoryViewHolder {
        val binding = ItemCleanSubcategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CleanSubcategoryViewHolder(binding,listener)
    }

    override fun onBindViewHolder(holder: CleanSubcategoryViewHolder, position: Int) {
        holder.bind(subcategories[position])
    }

    override fun getItemCount(): Int {
        return subcategories.size
    }
}
