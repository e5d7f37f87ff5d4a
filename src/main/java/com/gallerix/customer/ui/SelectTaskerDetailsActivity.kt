/*
 * Displays a chosen tasker's profile, the order price and a date and time picker, and forwards
 * button presses to SelectTaskerDetailsPresenter. The presenter is built from the extras that
 * createIntent writes, so those key strings must stay in step with providePresenter. The presenter
 * fills the screen through the view methods: tasker info, price, the two list adapters and the
 * selected date and time labels. After the select button is pressed, it calls
 * openOrderTotalScreen. That method passes on category extras that this activity only receives
 * from whoever started it.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.databinding.ActivitySelectTaskerDetailsBinding
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.presenter.SelectTaskerDetailsPresenter
import com.gallerix.customer.utils.displayFullName
import com.gallerix.customer.utils.displayRating
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.inOnlyYearFormat
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view.SelectTaskerDetailsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

class SelectTaskerDetailsActivity : BaseActivityView<ActivitySelectTaskerDetailsBinding>(), SelectTaskerDetailsView {

    companion object {
        /**
         * The date may be null and travels as a Serializable extra. category_id and category_name
         * are not added here, so the caller must add them itself if the order total screen needs
         * them.
         */
        fun createIntent(
            context: Context,
            orderId: Int,
            taskerId: Int,
            date: Date?,
            price: Float,
            chatId: String?
        ): Intent {
            return Intent(context, SelectTaskerDetailsActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("tasker_id", taskerId)
                .putExtra("order_date", date)
                .putExtra("chat_id", chatId)
                .putExtra("price", price)
        }
    }

    @InjectPresenter
    override lateinit var presenter: SelectTaskerDetailsPresenter

    /**
     * Moxy calls this through the presenters binder. A missing id extra becomes -1, a missing
     * price becomes 0F, and a missing date becomes null.
     */
    @ProvidePresenter
    fun providePresenter(): SelectTaskerDetailsPresenter =
        SelectTaskerDetailsPresenter(
            orderId = intent.getIntExtra("order_id", -1),
            taskerId = intent.getIntExtra("tasker_id", -1),
            initDate = intent.getSerializableExtra("order_date") as Date?,
            price = intent.getFloatExtra("price", 0F)
        )

    /**
     * Formats the day and the full month name in the device locale; in an English locale, 5 March
     * gives "05 March".
     */
    private val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())

    override fun viewBinding(i: LayoutInflater): ActivitySelectTaskerDetailsBinding =
        ActivitySelectTaskerDetailsBinding
            .inflate(i)

    override fun setupDatesAdapter(adapter: EditDatesAdapter) {
        TODO("not implemented")
    }

    override fun setupTimesAdapter(adapter: EditTimesAdapter) {
        TODO("not implemented")
    }

    /**
     * Registers the spacer layout listener before the first layout pass, so the spacer already
     * reacts to the first measured content height.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.title_selection_tasker))
        showBackButton(true)
        calculateButtonSpaceHeight()

        binding.btnSelect.setDelayedOnClickListener { presenter.onSelectClick() }

        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
    }

    /**
     * After the base class runs its own handling, this also hides this screen's full-screen
     * progress overlay.
     */
    override fun hideProgress() {
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setupTaskerInfo(tasker: TaskerFull) {
        setupBadge(tasker.avatarBadge)

        binding.tvName.text =
            displayFullName(tasker.firstName, tasker.lastName)
        binding.tvTasks.text = tasker.completedOrders.toString()
        binding.tvReviews.text = tasker.reviewsCount.toString()
        binding.tvRating.text = displayRating(tasker.rating)

        // With no registration date, the label is set to an empty string rather than keeping the
        // text from the layout.
        binding.tvMemberFrom.text = tasker.registeredAt?.let { date ->
            getString(R.string.pattern_member_since, date.inOnlyYearFormat(this))
        } ?: ""

        // The gender-based placeholder shows while the avatar loads and also replaces it if the
        // load fails.
        Glide.with(this)
            .load(tasker.avatar?.url)
            .apply(
                RequestOptions()
                    .placeholder(getAvatarPlaceholder(tasker.gender))
                    .error(getAvatarPlaceholder(tasker.gender))
            )
            .into(binding.ivAvatar)
    }

    override fun setupPrice(price: Float) {
        binding.tvPrice.text =
            formatPrice(price = price)
    }

    override fun setupDatesAdapter(adapter: SelectTaskerDetailsDatesAdapter) {
        binding.layoutDatetimes.rvDates.adapter = adapter
    }

    override fun setupTimesAdapter(adapter: SelectTaskerDetailsTimesAdapter) {
        binding.layoutDatetimes.rvTimes.adapter = adapter
    }

    override fun setSelectedDate(date: Date) {
        binding.layoutDatetimes.tvDate.text = dateFormat.format(date)
    }

    override fun setSelectedTime(time: TimeOfDay) {
        binding.layoutDatetimes.tvTime.text = time.toString()
    }

    /**
     * The category values come from this activity's own intent and default to -1 and null when the
     * starter did not supply them.
     */
    override fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date) {
        startActivity(
            OrderTotalCleanActivity.createIntent(
                context = this,
                orderId = orderId,
                taskerId = taskerId,
                date = date
            ).putExtra("category_id", intent.getIntExtra("category_id", -1))
                .putExtra("category_name", intent.getStringExtra("category_name"))
        )
    }

    /**
     * A null badge hides the label and leaves its text as it was; a non-null badge shows the label
     * with that text.
     */
    private fun setupBadge(badge: String? = null) {
        binding.tvEliteTasker.visibleIf(badge != null)
        if (badge != null) binding.tvEliteTasker.text = badge
    }

    // Resizes the spacer below the content whenever the content's bottom edge changes
    private fun calculateButtonSpaceHeight() {
        // Example: the scroll container is 1000 px high, the spacer is 200 px and the content
        // bottom is 900 px, giving a new spacer height of 1000 + 200 - 900 = 300. A negative
        // result is clamped to 0. The bottom check stops the relayout caused by the resize from
        // repeating the work when the bottom has not moved.
        binding.contentLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                // A fresh LayoutParams object replaces whatever margins or weight the layout file
                // gave the spacer.
                binding.spaceButton.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    max(binding.scrollContainer.height + binding.spaceButton.height - bottom, 0)
                )
            }
        }
    }
}
