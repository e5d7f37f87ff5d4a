/*
 * Rounded-layout twin of the current-task list: each ServiceFullDto in the given ArrayList becomes
 * one row, and all rows share one view type. The adapter has no mutation or notify methods, so its
 * rows show the list as it stands whenever RecyclerView asks for a bind.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemCleanCurrentTaskRoundBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.view_holder.CleanCurrentTaskRoundViewHolder

class CleanCurrentTaskRoundAdapter(
    private val service: ArrayList<ServiceFullDto>
) : BaseRecyclerViewAdapter<CleanCurrentTaskRoundViewHolder>() {

    override fun onBindViewHolder(holder: CleanCurrentTaskRoundViewHolder, position: Int) {
        holder.bind(service[position])
    }

    override fun getItemCount(): Int = service.size

    override fun getItemViewType(position: Int): Int {
        return CleanCurrentTaskRoundViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CleanCurrentTaskRoundViewHolder {
        val binding = ItemCleanCurrentTaskRoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CleanCurrentTaskRoundViewHolder(binding)
    }
}
