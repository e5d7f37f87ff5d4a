/*
 * Shows a list of orders, one card per order, in a RecyclerView. Lists passed to submitList are
 * diffed by DIFF_UTIL, and each changed row is drawn by PendingOrderViewHolder.bind, which hands
 * the status, timer, cost, tasker, title list and warranty parts to private helpers. Each holder
 * owns at most one running Timer. A new bind or recycling the row replaces it, and replacing it
 * stops the old one. Inside bind, the warranty step runs last so that it can hide the action
 * button shown earlier.
 */
package com.gallerix.customer.adapter.orders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gallerix.customer.R
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.databinding.ItemOrderBinding
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.dto.basic.OrderDto
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.getOrderStatusText
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.runOnUiThread
import com.gallerix.customer.utils.inTimerLeftFormat
import com.gallerix.customer.utils.inTimerFormat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

/**
 * The action button, the whole row and the title list all call onOrderClick. The chat button calls
 * onChatClick with the order. The call button calls onCallClick with no argument.
 */
class PendingOrderAdapter(
    val onOrderClick: (OrderDto) -> Unit,
    private val onChatClick: (OrderDto) -> Unit,
    private val onCallClick: () -> Unit
) : ListAdapter<OrderDto, PendingOrderAdapter.PendingOrderViewHolder>(DIFF_UTIL) {

    /**
     * The pattern gives day, short month name and 24-hour time. It is shared by every holder's
     * dateFormat.
     */
    private val DATETIME_FORMAT = "dd MMM, HH:mm"

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderDto>() {
            override fun areItemsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
                // Rows are matched by id, so an order whose other fields change keeps its row and
                // is only rebound.
                return oldItem.id == newItem.id
            }

            // Contents are compared by equality, so an order whose other fields change is rebound
            // after submitList.
            override fun areContentsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingOrderViewHolder {
        return PendingOrderViewHolder(
            binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PendingOrderViewHolder, position: Int) {
        // Nothing is bound when the item is null.
        getItem(position)?.let { holder.bind(it) }
    }

    // A recycled row stops its timer; the next bind starts one for its new order.
    override fun onViewRecycled(holder: PendingOrderViewHolder) {
        holder.timer = null
    }

    inner class PendingOrderViewHolder(
        val binding: ItemOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Replacing the timer cancels the previous one
        var timer: Timer? = null
            set(value) {
                field?.cancel()
                field = value
            }
        /**
         * Each holder has its own formatter, which uses the device's default locale.
         */
        private val dateFormat = SimpleDateFormat(DATETIME_FORMAT, Locale.getDefault())
        val context = binding.root.context
        fun bind(order: OrderDto) {
            // setupTimerUI must run before the checks below. It first makes chat and badge
            // visible, then hides them for finished orders.
            setupTimerUI(order)
            setupIcon(OrderStatus.fromNetworkValue(order.status))
            setupActionButton(order)

            // The call button is shown only while the order is in TRANSPORTATION.
            binding.btnCall.visibility = when (OrderStatus.fromNetworkValue(order.status)) {
                OrderStatus.TRANSPORTATION -> View.VISIBLE
                else -> View.GONE
            }
            // Listeners are set again on every bind, so the captured order always belongs to the
            // row's current item.
            binding.btnCall.setOnClickListener {
                onCallClick()
            }
            binding.fabChat.setOnClickListener {
                onChatClick(order)
            }

            binding.tvName.text =
                context.getString(R.string.pattern_order_number, order.id)

            binding.tvStatus.text = context.getString(
                OrderStatus.fromNetworkValue(order.status).stringResId
            )

            // datetime is in seconds and the formatter takes milliseconds, so 90 becomes 90000. A
            // null datetime shows an empty text.
            binding.tvDatetime.text = order.datetime?.let {
                dateFormat.format(it * 1000)
            } ?: ""

            setupCost(order)

            // A factWorkingTime of 45 shows "45min". A null value shows "00:00".
            binding.tvTime.text =
                if (order.factWorkingTime != null) "${order.factWorkingTime}min" else "00:00"

            binding.btnAction.setDelayedOnClickListener({ onOrderClick(order) })
            binding.root.setDelayedOnClickListener({ onOrderClick(order) })
            binding.rvOrdersTitles.setOnClickListener { onOrderClick(order) }

            // If the tasker, avatar or url is null, the bundled male avatar is shown. Otherwise
            // the url is loaded by setImage.
            order.tasker?.avatar?.url ?: run {
                binding.tvTaskerImage.setImageResource(R.drawable.ic_avatar_male)
            }
            if (order.tasker?.avatar?.url != null){
                binding.tvTaskerImage.setImage(order.tasker!!.avatar!!.url)
            }
            binding.tvTaskerFullName.text = order.tasker?.let { "${it.firstName} ${it.lastName}" } ?: ""

            // A new TitleAdapter is built on every bind from the order converted by
            // OrderRealm.fromDto.
            binding.rvOrdersTitles.adapter = TitleAdapter(
                answers = null,
                orderService = OrderRealm.fromDto(order),
                isTaskScreen = false
            )
            // Warranty orders show warrantyView and hide the action button. Other orders hide
            // warrantyView and call setupActionButton again, so a recycled row gets its button
            // back.
            if (order.onWarranty == true) {
                setOnWarranty(order)
            } else{
                binding.warrantyView.visibility = View.GONE
                setupActionButton(order)
            }

        }

        private fun setupCost(order: OrderDto) {
            // A null price leaves the text empty, but a subscription suffix is still appended. For
            // example, totalAmount 10 with amountUsed 3 gives " (x7)".
            binding.tvCost.text = order.price?.let { formatPrice(it) } ?: ""
            order.subscription?.let {
                binding.tvCost.append(" (x${it.totalAmount - it.amountUsed})")
            }
        }

        private fun setupTimerUI(order: OrderDto) {
            binding.fabChat.visibility = View.VISIBLE
            binding.tvBadge.visibility = View.VISIBLE
            // Branches are tried in order. IN_PROGRESS counts from taskerBeginAt, and finished
            // orders show no timer. Only orders in neither state can get the warranty countdown.
            when {
                order.status == OrderStatus.IN_PROGRESS.networkValue -> {
                    binding.tvTimeLeftTitle.setText(R.string.label_order_time_spent)
                    initTimer(order.taskerBeginAt)
                }

                order.status == OrderStatus.COMPLETED.networkValue || order.status == OrderStatus.CANCELLED.networkValue -> {
                    binding.fabChat.visibility = View.GONE
                    binding.tvBadge.visibility = View.GONE
                    binding.tvTimeLeftTitle.text = ""
                    // A null time clears the timer and its text.
                    initTimer(null)
                }

                order.onWarranty == true -> {
                    binding.tvTimeLeftTitle.setText(R.string.label_order_warranty_left)
                    initTimer(order.warrantyEndAt, true)
                }
                else -> {
                    binding.tvTimeLeftTitle.text = ""
                    initTimer(null)
                }
            }
        }

        private fun initTimer(time: Long?, isTimeLeft: Boolean = false) {
            // Without a time the row shows no figure. The server sends seconds, Date takes
            // milliseconds.
            if (time == null) {
                timer = null
                binding.tvTimeLeft.text = ""
                return
            }
            val date = Date(time * 1000)
            // The assignment goes through the setter, which cancels any earlier timer. The task
            // runs at once and then every 1000 ms, and each tick posts the new text to the UI
            // thread.
            timer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        context.runOnUiThread {
                            binding.tvTimeLeft.text =
                                if (isTimeLeft) date.time.inTimerLeftFormat() else date.time.inTimerFormat()
                        }
                    }
                }, 0, 1000)
            }
        }

        private fun setupIcon(status: OrderStatus) {
            // The icon and its tint both come from the parsed status.
            binding.ivIcon.setImageResource(status.iconResId)
            binding.ivIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, status.fgColorResId))
        }

        private fun setupActionButton(order: OrderDto) {
            // The status is parsed from its network value, as elsewhere.
            val status = context.getOrderStatusText(OrderStatus.fromNetworkValue(order.status))
            binding.btnAction.apply {
                // When getOrderStatusText gives null for the status, the button is hidden.
                // Otherwise it is shown with that text.
                if (status == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = status
                }
            }
        }

        private fun setOnWarranty(order: OrderDto) {
            binding.warrantyView.visibility = View.VISIBLE
            binding.btnAction.visibility = View.GONE
            val cal = Calendar.getInstance(TimeZone.getDefault())
            // warrantyEndAt is in seconds and is turned into milliseconds. It is read only when
            // onWarranty is true.
            cal.time = Date(order.warrantyEndAt!! * 1000)
            // "dd MMMM" shows the day and the full month name in the default time zone.
            binding.warrantyLeft.text =
                SimpleDateFormat("dd MMMM").format(cal.time)
        }
    }
}
