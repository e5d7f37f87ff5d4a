/*
 * Renders completed orders in a list that diffs updates by order id and full equality. Each row
 * shows the date, price, tasker, a nested task list and, for subscription orders, the discount and
 * remaining uses. The row forwards taps either to the order callback or to the reorder callback
 * passed in the constructor.
 */
package com.gallerix.customer.adapter.orders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.gallerix.customer.R
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.databinding.ItemFinishedOrderBinding
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.dto.basic.OrderDto
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.utils.color
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view_holder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Date

class FinishedOrdersAdapter(
    private val onOrderClick: (OrderDto) -> Unit,
    private val onReorderClick: (OrderDto) -> Unit
) : ListAdapter<OrderDto, FinishedOrdersAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object: DiffUtil.ItemCallback<OrderDto>() {
            // Rows are matched by id, so an order whose fields change is updated in place rather
            // than removed and reinserted.
            override fun areItemsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean =
                oldItem.id == newItem.id
            // Contents are compared by equality of the whole order, so a change in price, status
            // or tasker rebinds the row.
            override fun areContentsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFinishedOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    interface OnOrderClickListener {
        fun onOrderClicked(order: OrderRealm)
        fun onRepeatOrderClicked(order: OrderRealm)
    }

    inner class ViewHolder(private val binding: ItemFinishedOrderBinding) : BaseViewHolder(binding.root) {
        fun bind(i: OrderDto) {
            // createdAt is treated as seconds and multiplied by 1000 for Date, so 1_700_000
            // becomes 1_700_000_000 ms. The !! throws if createdAt is null. The formatter uses the
            // device's default locale and time zone.
            val stringDate = SimpleDateFormat("dd MMM, HH:mm")
                .format(Date(i.createdAt!! * 1000))

            binding.run {
                // Both branches set every affected view's visibility and background, because a
                // recycled row may still show the previous order's subscription styling.
                if (i.subscription != null) {
                    divider1.visibility = View.GONE
                    tasksRv.setBackgroundColor(Color.parseColor("#D1EDE6"))
                    llcSubscriptionInfo.visibility = View.VISIBLE

                    // A discount of 15 displays as "-15%".
                    tvSubscriptionDiscount.text = "-${i.subscription.discount}%"
                    // Remaining uses are computed as totalAmount minus amountUsed, so 10 total
                    // with 3 used shows "7".
                    tvAvailableQuantity.text = "${i.subscription.totalAmount - i.subscription.amountUsed}"

                } else {
                    divider1.visibility = View.VISIBLE
                    tasksRv.background = null
                    llcSubscriptionInfo.visibility = View.GONE
                }

                orderPrice.text = "${i.price}₾"
                handymanImage.setImage(i.tasker?.avatar?.url)
                taskerName.text = i.tasker?.fullName()
                orderDate.text = stringDate
                // A new nested adapter is built on each bind from an OrderRealm converted from the
                // dto. The last argument tells it whether the order is a subscription.
                tasksRv.adapter = TitleAdapter(
                    null,
                    OrderRealm.fromDto(i),
                    false,
                    i.subscription != null
                )

                btnReorder.setOnClickListener {
                    onReorderClick(i)
                }

                // The price turns red only for orders whose status maps to CANCELLED. Every other
                // status resets the color, so a recycled row does not keep the red.
                orderPrice.setTextColor(
                    if (OrderStatus.fromNetworkValue(i.status) == OrderStatus.CANCELLED) {
                        root.context.color(
                            R.color.red
                        )
                    } else {
                        root.context.color(
                            R.color.dark_gray_text
                        )
                    }
                )

                // The same callback is set on the root and three inner views, so a click on any of
                // them reports this row's current order. The listeners are reassigned on every
                // bind, so they always capture the bound item.
                root.setOnClickListener {
                    onOrderClick(i)
                }
                tasksRv.setOnClickListener {
                    onOrderClick(i)
                }
                finishedOrderRoot.setOnClickListener {
                    onOrderClick(i)
                }
                rvClick.setOnClickListener {
                    onOrderClick(i)
                }
            }
        }
    }
}
