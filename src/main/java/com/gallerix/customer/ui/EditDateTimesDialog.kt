/*
 * Shows a dialog for changing an order's date and time, driven by a TaskerDetailsPresenter built
 * from the fragment's arguments. The presenter pushes its EditDatesAdapter and EditTimesAdapter
 * into the two lists and reports the chosen date and time, which are written into the summary
 * labels. Only those adapter setters and the two selection setters touch the layout; most other
 * TaskerDetailsView callbacks do nothing here. Tapping the select button notifies the presenter
 * first and then the host context through SelectEditTimeOfDayListener.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.adapter.AchievementAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.databinding.EditSelectDatetimeBinding
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.basic.ReviewStatsDto
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.presenter.TaskerDetailsPresenter
import com.gallerix.customer.utils.dialogFragmentEditDateTimesLayoutParams
import com.gallerix.customer.view.TaskerDetailsView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EditDateTimesDialog : BaseDialogFragmentView<EditSelectDatetimeBinding>(), TaskerDetailsView {

    /**
     * Implemented by the host that opens this dialog; onAttach casts the context to this
     * interface, so a host without it fails on attach with ClassCastException.
     */
    interface SelectEditTimeOfDayListener {
        fun onSelectEditTimeOfDayClicked()
    }

    @InjectPresenter
    override lateinit var presenter: TaskerDetailsPresenter

    /**
     * Set in onAttach and lateinit, so it is usable only after attach, which comes before the
     * click handler set up in setupView can fire.
     */
    private lateinit var listener: SelectEditTimeOfDayListener

    /**
     * Formats the selected date as a two-digit day and the full month name, e.g. "05 March" in an
     * English locale; the locale is captured when the dialog object is created.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())

    @ProvidePresenter
    fun providePresenter(): TaskerDetailsPresenter {
        // The cast to a non-null Int means "order_id" must be present or this throws; "tasker_id"
        // and "price" fall back to 0 when absent, and "order_date" may be null.
        val orderId = requireArguments().getSerializable("order_id") as Int
        val taskerId = requireArguments().getInt("tasker_id")
        val orderDate = requireArguments().getSerializable("order_date") as Date?
        val price = requireArguments().getFloat("price")
        // Opened neither from the tasker list nor for a repeated order.
        val isFrom = ""
        return TaskerDetailsPresenter(
            orderId = orderId,
            taskerId = taskerId,
            orderDate = orderDate,
            price = price,
            isFrom = isFrom,
        )
    }

    override fun viewBinding(inflater: LayoutInflater): EditSelectDatetimeBinding =
        EditSelectDatetimeBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.btnSelectEditOrderTimeOfDay.setOnClickListener {
            // The presenter is told of the selection before the host is, so presenter-side
            // handling runs ahead of the host's reaction.
            presenter.onSelectClick()
            listener.onSelectEditTimeOfDayClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as SelectEditTimeOfDayListener)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // nothing
    }

    override fun hideProgress() {
        // super handles the base progress indicator; the local setProgressVisibility is empty, so
        // the second call changes nothing on screen.
        super.hideProgress()
        setProgressVisibility(false)
    }

    /**
     * Only the Edit* adapter overloads fill the lists; the SelectTaskerDetails* overloads of the
     * same methods are ignored by this dialog.
     */
    override fun setupDatesAdapter(adapter: EditDatesAdapter) {
        // rvs is an included layout that holds both lists and the date and time labels.
        binding.rvs.rvDates.adapter = adapter
    }

    override fun setupTimesAdapter(adapter: EditTimesAdapter) {
        binding.rvs.rvTimes.adapter = adapter
    }

    override fun setupDatesAdapter(adapter: SelectTaskerDetailsDatesAdapter) {
        // nothing
    }

    override fun setupTimesAdapter(adapter: SelectTaskerDetailsTimesAdapter) {
        // nothing
    }

    override fun setupSelectTaskerButton(isVisible: Boolean) {
        // nothing
    }

    override fun setupBottomTimesAdapterVisibility(isVisible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setAnotherTaskerVisibility(isVisible: Boolean) {
        // nothing
    }

    override fun setupPrice(price: Float) {
        // nothing
    }

    override fun setupSubsAdapter(adapter: CleanSubscriptionsAdapter) {
        // nothing
    }

    override fun setBundlesVisibility(isVisible: Boolean) {
        // nothing
    }

    override fun setupTaskerReviewInfo(tasker: TaskerFull, stats: ReviewStatsDto?) {
        // nothing
    }

    override fun setPortfolioVisibility(isVisible: Boolean) {
        // nothing
    }

    override fun showFullScreenPortfolio(images: List<String>, position: Int) {
        // nothing
    }

    override fun setPortfolioAdapter(adapter: PortfolioAdapter) {
        // nothing
    }

    override fun setupReviews(reviews: List<Review>) {
        // nothing
    }

    override fun setupAchievementsVisibility(isVisible: Boolean) {
        // nothing
    }

    override fun setupAchievementsAdapter(adapter: AchievementAdapter) {
        // nothing
    }

    override fun openSelectTaskerScreen(orderId: Int) {
        // nothing
    }

    override fun openSelectTaskerDetailsScreen(
        orderId: Int,
        taskerId: Int,
        orderDate: Date?,
        price: Float,
    ) {
        // nothing
    }

    override fun openReviewsScreen(taskerId: Int) {
        // nothing
    }

    override fun setErrorVisibility(isVisible: Boolean) {}

    override fun setupTaskerInfo(tasker: TaskerFull) {}

    override fun selectTime(position: Int) {}

    override fun setSelectedDate(date: Date) {
        // Called when the presenter reports a new selected date; the label uses the "dd MMMM"
        // format above.
        binding.rvs.tvDate.text = dateFormat.format(date)
    }

    override fun setSelectedTime(time: TimeOfDay) {
        // Shows whatever TimeOfDay.toString returns for the chosen slot.
        binding.rvs.tvTime.text = time.toString()
    }

    override fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date?) {}

    override fun alert(title: String, message: String) {}

    override fun showTimetableProgress() {}

    override fun hideTimetableProgress() {}

    override fun onStart() {
        super.onStart()
        // Layout params are applied in onStart, when the dialog object exists, which dialog!!
        // relies on; they are reapplied on every start.
        dialogFragmentEditDateTimesLayoutParams(dialog!!, requireContext())
    }
}
