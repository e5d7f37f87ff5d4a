/*
 * Lists complaint reasons in a single view type, reusing ReasonViewHolder and forwarding row
 * clicks to the OnComplaintClickListener given at construction. The list is read as given and
 * never changed here.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemReasonBinding
import com.gallerix.customer.intrface.OnComplaintClickListener
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.view_holder.ReasonViewHolder

class ComplaintsAdapter(private val complaints: List<Complaint>, private val onComplaintClickListener: OnComplaintClickListener) : BaseRecyclerViewAdapter<ReasonViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return ReasonViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = ItemReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReasonViewHolder(binding,onComplaintClickListener)
    }

    /**
     * Position maps straight to the complaints index, so the list must not change without
     * notifying the adapter.
     */
    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(complaints[position])
    }

    override fun getItemCount(): Int {
        return complaints.size
    }
}
