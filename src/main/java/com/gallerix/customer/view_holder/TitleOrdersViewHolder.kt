package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemOrderServicesNewBinding
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.setImage

/**
 * One task of an order with several tasks: image, name and quantity with its unit.
 */
class TitleOrdersViewHolder(private val binding: ItemOrderServicesNewBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_order_services_new
    }

    fun bind(task: TaskRealm, quantity: Int) {
        binding.ivCurrentTask.setImage(task.service?.imageUrl)
        binding.tvServiceName.text = task.name
        binding.tvQuantity.text = "$quantity ${task.service?.unit ?: ""}"
    }
}
