/*
 * Renders one order row and keeps a live clock on it. bind fills the fields and wires clicks to
 * the two listener interfaces and onCallClicked, then picks the timer mode from status and
 * warranty. initTimer starts a java.util.Timer that rewrites tvTimeLeft once a second. Each Timer
 * is stored in the timer property, whose setter cancels the one it replaces, so a reused holder
 * keeps at most one ticking Timer.
 */
package com.gallerix.customer.view_holder

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.R
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.databinding.ItemOrderBinding
import com.gallerix.customer.intrface.OnOrderActionClickListener
import com.gallerix.customer.intrface.OnOrderClickListener
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.getOrderStatusText
import com.gallerix.customer.utils.inTimerFormat
import com.gallerix.customer.utils.inTimerLeftFormat
import com.gallerix.customer.utils.runOnUiThread
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class OrderViewHolder(
    val binding: ItemOrderBinding,
    private val onOrderClickListener: OnOrderClickListener,
    private val onOrderActionClickListener: OnOrderActionClickListener,
    private val onCallClicked: () -> Unit,
) : BaseViewHolder(binding.root) {

    companion object {
        const val DATETIME_FORMAT = "dd MMM, HH:mm"
        val LAYOUT = R.layout.item_order
    }

    /**
     * One formatter per holder, built with the default locale, so an English locale gives text
     * like "05 Mar, 14:30".
     */
    private val dateFormat = SimpleDateFormat(DATETIME_FORMAT, Locale.getDefault())
    /**
     * Assigning here, including assigning null, cancels the previous Timer before storing the new
     * one; initTimer relies on this to stop the old order's ticks.
     */
    var timer: Timer? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * isLast is accepted but not read here.
     */
    fun bind(order: OrderRealm, isLast: Boolean) {
        setupTimerUI(order)
        setupIcon(order.status)
        setupActionButton(order)
        // The call button is shown only while the order is in TRANSPORTATION and hidden for every
        // other status.
        binding.btnCall.visibility = if (order.status == OrderStatus.TRANSPORTATION) View.VISIBLE else View.GONE
        binding.btnCall.setOnClickListener { onCallClicked() }
        binding.fabChat.setOnClickListener { onOrderActionClickListener.onChatClicked(order) }
        binding.tvName.text = context.getString(R.string.pattern_order_number).format(order.id)
        binding.tvStatus.text = context.getString(order.status.stringResId)
        // A null datetime leaves the field blank instead of keeping the previous row's date.
        binding.tvDatetime.text = order.datetime?.let { dateFormat.format(it) } ?: ""
        setupCost(order)
        // factWorkingTime 45 shows "45min"; null shows the placeholder "00:00".
        binding.tvTime.text = if (order.factWorkingTime != null) "${ order.factWorkingTime }min" else "00:00"
        binding.btnAction.setDelayedOnClickListener {
            onOrderActionClickListener.onOrderActionClick(order)
        }
        binding.root.setDelayedOnClickListener {
            onOrderClickListener.onOrderClick(order)
        }
        binding.rvOrdersTitles.setOnClickListener {
            onOrderClickListener.onOrderClick(order)
        }

        // Falls back to the bundled avatar when any link in tasker, avatar or url is null, so the
        // non-null assertions below run only after this check passes.
        if (order.tasker?.avatar?.url == null) {
            binding.tvTaskerImage.setImageResource(R.drawable.ic_avatar_male)
        } else {
            binding.tvTaskerImage.setImage(order.tasker!!.avatar!!.url)
        }
        binding.tvTaskerFullName.text = order.tasker?.fullName() ?: ""
        // A new TitleAdapter is built on every bind, so titles always reflect the current order.
        binding.rvOrdersTitles.adapter = TitleAdapter(null, order, false)

        // setOnWarranty runs after setupActionButton, so its hiding of btnAction wins. The else
        // branch hides warrantyView because a reused holder may still show it from a warranty
        // order.
        if (order.onWarranty) {
            setOnWarranty(order, itemView)
        } else {
            binding.warrantyView.visibility = View.GONE
            setupActionButton(order)
        }
    }

    private fun setupCost(order: OrderRealm) {
        binding.tvCost.text = order.price?.let { formatPrice(it) } ?: ""
        order.subscription?.let {
            // available is totalAmount minus amountUsed, or null if either is null; total 10 and
            // used 3 gives 7, and the text becomes price plus " (x7)".
            val available = it.amountUsed?.let {  used -> it.totalAmount?.let { totalAmount -> totalAmount - used } }
            binding.tvCost.append(" (x$available)")
        }
    }

    private fun setupTimerUI(order: OrderRealm) {
        binding.fabChat.visibility = View.VISIBLE
        binding.tvBadge.visibility = View.VISIBLE
        // Branch order matters: a COMPLETED or CANCELLED order that is also on warranty matches
        // the second branch, so it shows no warranty countdown.
        when {
            order.status == OrderStatus.IN_PROGRESS -> {
                binding.tvTimeLeftTitle.setText(R.string.label_order_time_spent)
                initTimer(order.taskerBeginAt)
            }
            order.status == OrderStatus.COMPLETED || order.status == OrderStatus.CANCELLED -> {
                binding.fabChat.visibility = View.GONE
                binding.tvBadge.visibility = View.GONE
                binding.tvTimeLeftTitle.text = ""
                initTimer(null)
            }
            order.onWarranty -> {
                binding.tvTimeLeftTitle.setText(R.string.label_order_warranty_left)
                initTimer(order.warrantyEndAt, isTimeLeft = true)
            }
            else -> {
                binding.tvTimeLeftTitle.text = ""
                initTimer(null)
            }
        }
    }

    private fun initTimer(trackDate: Date?, isTimeLeft: Boolean = false) {
        // A null date stops any running timer through the timer setter and clears the text, so a
        // recycled row shows no stale time.
        if(trackDate == null) {
            timer = null
            binding.tvTimeLeft.text = ""
            return
        }
        timer = Timer().apply {
            // The initial delay of 0 fills the text at once, then it refreshes every 1000 ms. The
            // task runs on the Timer thread, so the view update goes through runOnUiThread.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    context.runOnUiThread {
                        // isTimeLeft selects inTimerLeftFormat for the warranty end date;
                        // otherwise inTimerFormat is used with the start time.
                        binding.tvTimeLeft.text = if (isTimeLeft) {
                            trackDate.time.inTimerLeftFormat()
                        } else {
                            trackDate.time.inTimerFormat()
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    private fun setupIcon(status: OrderStatus) = with(binding.ivIcon) {
        setImageResource(status.iconResId)
        // The icon is tinted with the status's foreground color, resolved against the holder's
        // context.
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@OrderViewHolder.context, status.fgColorResId))
    }

    private fun setupActionButton(order: OrderRealm) {
        // A null result hides the button; otherwise the returned value becomes the button label.
        val textResId = getOrderStatusText(context, order.status)
        with(binding.btnAction) {
            if (textResId == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = textResId
            }
        }
    }

    private fun setupBottomMargin(isMarginExist: Boolean) {
        (itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin = if (isMarginExist) {
            itemView.resources.getDimension(R.dimen.home_service_category_size).toInt()
        } else {
            0
        }
    }

    private fun setOnWarranty(order: OrderRealm, v: View) {
        binding.warrantyView.visibility = View.VISIBLE
        binding.btnAction.visibility = View.GONE
        val c: Calendar = Calendar.getInstance(TimeZone.getDefault())
        // Requires warrantyEndAt to be non-null whenever onWarranty is true, or the assertion
        // throws.
        c.setTime(order.warrantyEndAt!!)
        // This formatter uses the default locale and shows day and full month name, with no time.
        val dateFormat = SimpleDateFormat("dd MMMM")
        binding.warrantyLeft.text = dateFormat.format(c.getTime())
    }
}
