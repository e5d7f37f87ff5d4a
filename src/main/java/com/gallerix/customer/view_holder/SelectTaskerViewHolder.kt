/*
 * Binds one tasker card in a list: name, price, bio, order count, rating, review count, avatar, an
 * optional achievement badge and a nested list of time slots. The holder keeps the bound tasker
 * and times in fields. The nested adapter reports slot taps through the
 * TimesViewHolder.OnTimeClickListener methods this class implements, and those methods read the
 * fields to send the tapped time, together with the tasker, to OnSelectTaskerDateTimeListener.
 * bind therefore has to run before any slot tap can be reported.
 */
package com.gallerix.customer.view_holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallerix.customer.R
import com.gallerix.customer.adapter.SelectTaskerTimesAdapter
import com.gallerix.customer.databinding.ItemSelectTaskerBinding
import com.gallerix.customer.intrface.OnTaskerSelectClickListener
import com.gallerix.customer.model.data.Achievement
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.displayRating
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage
import java.util.ArrayList
import java.util.Date

class SelectTaskerViewHolder(
    private val binding: ItemSelectTaskerBinding,
    private val onTaskerSelectClickListener: OnTaskerSelectClickListener,
    private val listener: SelectTaskerViewHolder.OnSelectTaskerDateTimeListener,
    private val onChatClick: (TaskerFull) -> Unit,
) : BaseViewHolder(binding.root), TimesViewHolder.OnTimeClickListener {

    /**
     * Receives card-level events: a slot picked for a tasker, a tap on the empty-slots state, and
     * a tap on the info button with the card's adapter position.
     */
    interface OnSelectTaskerDateTimeListener {
        fun onSelectTaskerDateTime(tasker: TaskerFull, time: TimeOfDay)
        fun onEmptyClick(tasker: TaskerFull, selectedDate: Date?)
        fun onTaskerInfoClick(position: Int, tasker: TaskerFull)
    }

    /**
     * Assigning a new adapter also attaches it to rvTimes, so each bind replaces the nested list's
     * adapter instead of updating the old one.
     */
    private var timesAdapter: SelectTaskerTimesAdapter? = null
        set(value) {
            field = value

            binding.rvTimes.adapter = field
        }

    private var times = arrayListOf<TimeOfDay>()
    private var tasker: TaskerFull = TaskerFull()

    fun bind(
        tasker: TaskerFull, price: Float,
        times: List<TimeOfDay>, date: Date, activeDates: ArrayList<Date>,
        isLast: Boolean = false
    ) {

        // An empty input gets a fresh list, and any other input is cast, not copied, so the holder
        // shares the caller's list object.
        this.times = if (times.isEmpty()) arrayListOf() else times as ArrayList<TimeOfDay>
        this.tasker = tasker

        setupBadge(tasker.achievements)

        binding.apply {
            // This must come after the fields are set, because the new adapter is built from
            // this.times and calls back into this holder. With no active dates the adapter falls
            // back to the current date.
            setupTimesAdapter(activeDates.firstOrNull() ?: Date(), times)

            // The chat button only shows when the tasker has a chat id.
            btnChat.visibility =
                if (tasker.chatId == null) View.GONE else View.VISIBLE
            btnChat.setOnClickListener {
                onChatClick.invoke(tasker)
            }

            btnTaskerInfo.setOnClickListener {
                // absoluteAdapterPosition is read when the button is tapped, not when the card is
                // bound, so it reflects the card's current place in the list.
                listener.onTaskerInfoClick(absoluteAdapterPosition, tasker)
            }

            tvName.text = displayFullName(tasker.firstName, tasker.lastName)
            tvPrice.text = formatPrice(price)
            tvAboutMe.text = tasker.about.trim()

            // Counts under 50 are shown as a range, for example 49 gives "< 50" and 50 gives "50".
            if (tasker.completedOrders < 50) {
                tvOrdersCount.text = "< 50"
            } else {
                tvOrdersCount.text = tasker.completedOrders.toString()
            }

            tvRating.text = displayRating(tasker.rating)
            tvCommentQuantity.text = tasker.reviewsCount.toString()

            root.setDelayedOnClickListener {
                onTaskerSelectClickListener.onTaskerSelectClick(tasker, date)
            }

            root.setDelayedOnClickListener {
                onTaskerSelectClickListener.onTaskerClick(tasker, date)
            }
            ivAvatar.setImage(tasker.avatar?.url)
        }
    }

    private fun setupBadge(badges: List<Achievement>?) {
        // Only the first achievement is shown, and a null or empty list hides the badge.
        val badge = if (badges.isNullOrEmpty()) null else badges.first()
        binding.tvEliteTasker.apply {
            visibility = if (badge == null) View.GONE else View.VISIBLE

            badge?.let {
                // Color.parseColor expects a string such as "#RRGGBB" and throws
                // IllegalArgumentException on anything it can't parse.
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(badge.badgeColor))
                text = badge.title
            }
        }
    }

    private fun setupTimesAdapter(
        activeDate: Date,
        timeTable: List<TimeOfDay>
    ) {
        // The third argument tells the adapter whether there are no slots, which decides between
        // showing times and the empty-slot state.
        timesAdapter = SelectTaskerTimesAdapter(
            times,
            timeTable.isEmpty(),
            activeDate, this
        )
    }

    /**
     * The listener is told first, and then the adapter's selectedTime is set to the tapped slot to
     * update the highlight.
     */
    override fun onTimeClick(time: TimeOfDay) {
        listener.onSelectTaskerDateTime(tasker, time)
        timesAdapter?.selectedTime = time
    }

    override fun onEmptyTimeClick(time: TimeOfDay) {
        // The tap is reported with no date.
        listener.onEmptyClick(tasker, null)
    }

    companion object {
        val LAYOUT = R.layout.item_select_tasker

        fun newInstance(
            parent: ViewGroup,
            onTaskerSelectClickListener: OnTaskerSelectClickListener,
            listener: OnSelectTaskerDateTimeListener,
            onChatClick: (TaskerFull) -> Unit
        ) = SelectTaskerViewHolder(
            ItemSelectTaskerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTaskerSelectClickListener, listener, onChatClick
        )
    }
}
