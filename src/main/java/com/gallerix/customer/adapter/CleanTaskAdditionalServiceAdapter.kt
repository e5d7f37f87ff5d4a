/*
 * Lists additional services for a cleaning task. Each ServiceFullDto is bound with a flag telling
 * the holder whether it is the last row, and the check listener is passed to every holder.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemCleanTaskAdditionalServiceBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.view_holder.CleanTaskAdditionalServiceViewHolder

import java.util.ArrayList

class CleanTaskAdditionalServiceAdapter(private val service: ArrayList<ServiceFullDto>,private val listener: CleanTaskAdditionalServiceViewHolder.onAdditionalServiceCheckListener) : BaseRecyclerViewAdapter<CleanTaskAdditionalServiceViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return CleanTaskAdditionalServiceViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleanTaskAdditionalServiceViewHolder {
        val binding = ItemCleanTaskAdditionalServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CleanTaskAdditionalServiceViewHolder(binding,listener)
    }

    override fun onBindViewHolder(holder: CleanTaskAdditionalServiceViewHolder, position: Int) {
        // For a list of 4 services only position 3 gets true, since itemCount - 1 is 3. A
        // single-item list marks its only row as last.
        holder.bind(service[position],position == itemCount - 1)
    }

    override fun getItemCount(): Int {
            return service.size
    }
}
