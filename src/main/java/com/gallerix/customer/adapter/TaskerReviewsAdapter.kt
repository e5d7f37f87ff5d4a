/*
 * Shows a flat list of reviews with a single view type and uses the binding of the last row as a
 * signal to request more data. Each holder is built with both a list binding and a pager binding.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemListTaskerReviewBinding
import com.gallerix.customer.databinding.ItemPagerTaskerReviewBinding
import com.gallerix.customer.intrface.OnLoadMoreListener
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.view_holder.TaskerReviewViewHolder

class TaskerReviewsAdapter(
    private val reviews: List<Review>,
    private val onLoadMoreListener: OnLoadMoreListener?
) : BaseRecyclerViewAdapter<TaskerReviewViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return TaskerReviewViewHolder.LIST_ITEM_LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskerReviewViewHolder {
        val listItemBinding = ItemListTaskerReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both bindings are inflated for every holder, even though this adapter reports only the
        // list item view type.
        val pagerBinding = ItemPagerTaskerReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskerReviewViewHolder(listItemBinding, pagerBinding)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onBindViewHolder(holder: TaskerReviewViewHolder, position: Int) {
        holder.bind(reviews[position])
        // This fires every time the last row is bound, including rebinds; with 10 reviews, binding
        // position 9 calls the listener. A null listener turns loading off.
        if (position == itemCount - 1)
            onLoadMoreListener?.onLoadingRequested()
    }

}
