/*
 * Lists ServiceFullDto entries as read-only current-task rows, one row per element of the given
 * ArrayList, all with a single view type. The list is read directly at bind time, so changes to it
 * show only after a notify call.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemCleanCurrentTaskBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.view_holder.CleanCurrentTaskViewHolder

class CleanCurrentTaskAdapter(
    private val service: ArrayList<ServiceFullDto>
) : BaseRecyclerViewAdapter<CleanCurrentTaskViewHolder>() {

    override fun onBindViewHolder(holder: CleanCurrentTaskViewHolder, position: Int) {
        holder.bind(service[position])
    }

    override fun getItemCount(): Int = service.size

    override fun getItemViewType(position: Int): Int = CleanCurrentTaskViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleanCurrentTaskViewHolder {
        val binding = ItemCleanCurrentTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CleanCurrentTaskViewHolder(binding)
    }
}
