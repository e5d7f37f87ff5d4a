/*
 * Fills one row of an order receipt, either a task or an additional service, and also the receipt
 * footer with the totals. It holds two bindings: both bind overloads write to the row binding, and
 * only bindFooter writes to the separate footer binding. The caller picks the method that fits the
 * position. Task rows show the accepted quantity, the price and a completion icon that appears
 * only for completed orders. Additional service rows hide that icon.
 */
package com.gallerix.customer.view_holder

import android.view.View
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemFooterReceiptTaskBinding
import com.gallerix.customer.databinding.ItemReceiptTaskBinding
import com.gallerix.customer.model.data.AdditionalService
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.displayQuantityTaskName
import com.gallerix.customer.utils.visibleIf

class ReceiptTaskViewHolder(private val binding: ItemReceiptTaskBinding,
                            private val footerBinding: ItemFooterReceiptTaskBinding) : BaseViewHolder(binding.root) {

    fun bindFooter(order: OrderFull) {
        with(footerBinding) {
            // The footer shows the order price, then the promo code discount, then totalPrice.
            tvSumCost.text = formatPrice(order.price)

            // The divider and the discount row are shown or hidden together, depending only on
            // whether promo code info is present; the discount text is set either way.
            dividerPromoCodeDiscount.visibleIf(order.promoCodeInfo != null)
            layoutPromoCodeDiscount.visibleIf(order.promoCodeInfo != null)
            // The discount is negated so it reads as a deduction, e.g. a discount of 150 is passed
            // to formatPrice as -150.
            tvPromoCodeDiscount.text = formatPrice(-order.promoCodeDiscount)

            tvTotal.text = formatPrice(order.totalPrice)
        }
    }

    fun bind(task: TaskRealm, isOrderCompleted: Boolean, isLast: Boolean) {
        with(binding) {
            // The quantity shown is the ordered count less the rejected count, e.g. 5 ordered with
            // 2 rejected shows 3, together with the service unit, which may be null.
            tvTitle.text = displayQuantityTaskName(task.service?.unit, (task.quantity - task.quantityRejected), task.name)
            // A task with no price is shown as a price of 0.
            tvCost.text = formatPrice(task.price ?: 0f)
            setupIcon(task, isOrderCompleted)
            setupCompletedCount(task, isOrderCompleted)
        }
    }

    fun bind(additionalService: AdditionalService, isLast: Boolean) {
        with(binding) {
            tvTitle.text = additionalService.label
            tvCost.text = formatPrice(additionalService.value)
            // Additional service rows never show the completion icon.
            ivIcon.visibility = View.GONE
        }
    }

    private fun setupCompletedCount(task: TaskRealm, isOrderCompleted: Boolean) {
    }

    private fun setupIcon(task: TaskRealm, isOrderCompleted: Boolean) {
        with(binding) {
            // The icon is visible only for completed orders, and both the selected and the
            // activated state follow the task's completed flag.
            ivIcon.visibility = if (isOrderCompleted) View.VISIBLE else View.GONE
            ivIcon.isSelected = task.completed
            ivIcon.isActivated = task.completed
        }
    }

    companion object {
        val LAYOUT = R.layout.item_receipt_task
        val LAYOUT_FOOTER = R.layout.item_footer_receipt_task
    }

}
