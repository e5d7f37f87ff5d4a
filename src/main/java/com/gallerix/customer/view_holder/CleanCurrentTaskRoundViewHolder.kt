/*
 * Fills a round tile from a ServiceFullDto and sets no listeners, so the tile only displays.
 */
package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleanCurrentTaskRoundBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.utils.displayQuantity
import com.gallerix.customer.utils.setImage

/**
 * The round form of CleanCurrentTaskViewHolder: image and quantity only.
 */
class CleanCurrentTaskRoundViewHolder(private val binding: ItemCleanCurrentTaskRoundBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_clean_current_task_round
    }

    fun bind(service: ServiceFullDto) {
        // The layout of unit and quantity in the text is left entirely to displayQuantity.
        binding.tvQuantity.text = displayQuantity(service.unit, service.quantity)
        binding.ivCurrentTask.setImage(service.imageUrl)
    }
}
