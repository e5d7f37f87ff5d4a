package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemListTaskerReviewBinding
import com.gallerix.customer.databinding.ItemPagerTaskerReviewBinding
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.utils.displayRating
import com.gallerix.customer.utils.inShortDateFormat

/**
 * One review of a tasker: author, stars, text and day. The row is the list item; the pager card
 * gets the same review, for layouts that page through the reviews.
 */
class TaskerReviewViewHolder(
    private val binding: ItemListTaskerReviewBinding,
    private val pagerBinding: ItemPagerTaskerReviewBinding
) : BaseViewHolder(binding.root) {

    fun bind(review: Review) {
        val date = review.createdAt?.inShortDateFormat().orEmpty()
        with(binding) {
            tvTitle.text = review.authorName
            ratingBar.rating = review.rating ?: 0f
            ratingBarList.text = displayRating(review.rating)
            tvContent.text = review.text
            tvDate.text = date
        }
        with(pagerBinding) {
            tvTitle.text = review.authorName
            ratingBar.rating = review.rating ?: 0f
            tvContent.text = review.text
            tvDate.text = date
        }
    }

    companion object {
        val LIST_ITEM_LAYOUT = R.layout.item_list_tasker_review
    }
}
