/*
 * Fills the round tile from a TaskRealm and rewires both listeners on each bind, so a recycled
 * tile reports the task it now shows.
 */
package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleanCreateOrderDetailsRoundBinding
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.setImage

/**
 * The round form of CleanCreateOrderTaskViewHolder: image and quantity only, with the same tap and
 * long-press actions.
 */
class CleanCreateOrderTaskRoundViewHolder(
    private val binding: ItemCleanCreateOrderDetailsRoundBinding,
    private val onTaskClickListener: OnCreateOrderTaskClickListener
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_clean_create_order_details_round
    }

    fun bind(task: TaskRealm) {
        // A missing service or unit leaves a trailing space: quantity 3 gives "3 ".
        binding.tvQuantity.text = "${task.quantity} ${task.service?.unit ?: ""}"
        binding.ivCurrentTask.setImage(task.service?.imageUrl)
        binding.root.setOnClickListener { onTaskClickListener.onTaskClick(task) }
        // Returning true consumes the long press, so no click follows it.
        binding.root.setOnLongClickListener {
            onTaskClickListener.onTaskDeleteClick(task)
            true
        }
    }
}
