/*
 * Binds a list of categories into rows and reports taps to the listener. The holder is inner so
 * that it can reach that listener. Each bind sets the name, image, price range and click handler
 * for the category now in that row, replacing whatever a recycled row held.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectAddServiceCategoryBinding
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * The categories offered for another service of an order, one row each with its price range.
 */
class AddServiceCategoriesAdapter(
    private val categories: List<Category>,
    private val listener: OnServiceCategoryClickListener
) : BaseRecyclerViewAdapter<AddServiceCategoriesAdapter.AddServiceCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddServiceCategoryViewHolder {
        val binding = ItemSelectAddServiceCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddServiceCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddServiceCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int = categories.size

    inner class AddServiceCategoryViewHolder(private val binding: ItemSelectAddServiceCategoryBinding) :
        BaseViewHolder(binding.root) {

        fun bind(category: Category) {
            binding.tvName.text = category.name
            // Glide draws the black_10 colour as a placeholder until this category's image loads,
            // so a recycled row does not keep the previous icon in the meantime.
            Glide.with(context).load(category.image)
                .apply(RequestOptions().placeholder(R.color.black_10))
                .into(binding.ivIcon)
            // A missing bound shows as 0, so a category without maxPrice reads as its minimum,
            // then a dash and 0₾.
            binding.tvMainServicePrice.text = "${category.minPrice ?: 0} - ${category.maxPrice ?: 0}₾"
            binding.root.setDelayedOnClickListener {
                // adapterPosition is read when the tap happens, so it follows moves made after
                // binding. It can be NO_POSITION if the row is tapped while being removed.
                listener.onServiceCategoryClick(category, adapterPosition)
            }
        }
    }
}
