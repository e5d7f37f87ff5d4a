/*
 * Binds one service to a row of the current cleaning task: its name, a quantity text built by
 * displayQuantity from the service's unit and quantity, and its image loaded from imageUrl.
 */
package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleanCurrentTaskBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.utils.displayQuantity
import com.gallerix.customer.utils.setImage

class CleanCurrentTaskViewHolder(private val binding: ItemCleanCurrentTaskBinding) :
    BaseViewHolder(binding.root) {
    companion object {
        val LAYOUT = R.layout.item_clean_current_task
    }

    fun bind(service: ServiceFullDto) {
        binding.tvServiceName.text = service.name
        binding.tvQuantity.text = displayQuantity(service.unit, service.quantity)
        binding.ivCurrentTask.setImage(service.imageUrl)
    }
}
