/*
 * Shows one complaint reason as a row whose title is the complaint's name, and a tap anywhere on
 * the row hands that same complaint to the listener given at construction.
 */
package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemReasonBinding
import com.gallerix.customer.intrface.OnComplaintClickListener
import com.gallerix.customer.model.data.Complaint

class ReasonViewHolder(private val binding: ItemReasonBinding,
                       private val onComplaintClickListener: OnComplaintClickListener) : BaseViewHolder(binding.root) {

    fun bind(complaint: Complaint) {
        with(binding) {
            tvTitle.text = complaint.name

            // The click handler captures this call's complaint, so when a recycled row is rebound,
            // a tap reports the item it now shows.
            root.setOnClickListener { onComplaintClickListener.onComplaintClick(complaint) }
        }
    }

    companion object {
        val LAYOUT = R.layout.item_reason
    }

}
