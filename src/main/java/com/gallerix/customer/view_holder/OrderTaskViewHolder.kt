package com.gallerix.customer.view_holder

import android.view.View
import androidx.annotation.LayoutRes
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemOrderTaskBinding
import com.gallerix.customer.intrface.OnOrderTaskClickListener
import com.gallerix.customer.model.data.AdditionalService
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.displayQuantityTaskName
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage

/**
 * One row of an order's task list: a task, or a fee row (night, transport) under the tasks.
 */
class OrderTaskViewHolder(
    private val binding: ItemOrderTaskBinding,
    private val onOrderTaskClickListener: OnOrderTaskClickListener?
) : BaseViewHolder(binding.root) {

    fun bind(task: TaskRealm, order: OrderFull) {
        with(binding) {
            ivTaskIcon.visibility = View.VISIBLE
            ivTaskIcon.setImage(task.service?.imageUrl)
            // Shows what is left after rejections, as the receipt does.
            tvTaskTitle.text = displayQuantityTaskName(task.service?.unit, task.quantity - task.quantityRejected, task.name)
            tvTaskPrice.text = formatPrice(task.price ?: 0f)
            // The listener is replaced on every bind, so a recycled row opens the task it shows now.
            root.setDelayedOnClickListener {
                if (task.isValid) onOrderTaskClickListener?.onTaskClick(task)
            }
        }
    }

    fun bindAdditionalServices(additionalService: AdditionalService) {
        with(binding) {
            ivTaskIcon.visibility = View.INVISIBLE
            tvTaskTitle.text = additionalService.label
            tvTaskPrice.text = formatPrice(additionalService.value)
            // A fee has no details to open.
            root.setOnClickListener(null)
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.item_order_task
    }
}
