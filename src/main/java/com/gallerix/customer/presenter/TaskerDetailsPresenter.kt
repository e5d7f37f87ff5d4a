/*
 * Loads a tasker's profile, first reviews, the order and the bundles for sale as one zipped
 * request, and the tasker's timetable as a separate request, then pushes each result to the view.
 * The timetable fills datesTimes, which every date click reads. Picking a day rebuilds both pairs
 * of time adapters and clears the picked time, so a time can only follow a day. onSelectClick
 * attaches the tasker only once a day and a time are both set; otherwise it hands off to the full
 * timetable screen. A refresh repeats both loads, and isDataInit decides whether the full-screen
 * progress and error states appear.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.AchievementAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.SubBundle
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.order.AttachTaskerForOrderRequest
import com.gallerix.customer.model.dto.subscriptions.PeriodSubscriptionDto
import com.gallerix.customer.model.dto.tasker.TaskerResponse
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.model.portfolio.Album
import com.gallerix.customer.utils.parseServerDate
import com.gallerix.customer.view.TaskerDetailsView
import com.gallerix.customer.view_holder.CleanSubscriptionsViewHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import moxy.InjectViewState

/**
 * One tasker's profile for an order: bio, rating, the first reviews, badges, portfolio, the
 * cleaning bundles on offer and the tasker's free times. isFrom names where the screen was opened
 * from ("REORDER", "SUBSCRIPTION", or the tasker list); a repeated order may switch to another
 * tasker. Select books the picked time, or opens the full timetable when none is picked.
 */
@InjectViewState
class TaskerDetailsPresenter(
    private val orderId: Int,
    private val taskerId: Int,
    private val orderDate: Date?,
    private var price: Float,
    private val isFrom: String,
    // The list the tasker was picked from changes nothing on this screen.
    @Suppress("UNUSED_PARAMETER") isFavoriteOnly: Boolean = false,
) : BasePresenter<TaskerDetailsView>(), SelectTaskerDatetimeInteractionListener,
    PortfolioAdapter.OnItemSelectListener, CleanSubscriptionsViewHolder.OnSubscriptionClickedListener {

    /**
     * Formats the picked day for the attach request; the fixed Locale.US keeps the output the same
     * whatever the device locale.
     */
    private val networkDateFormatter = SimpleDateFormat(NETWORK_DATE_FORMAT, Locale.US)

    /**
     * Free times per day from the last timetable load; while it is still empty, every date click
     * is ignored.
     */
    private var datesTimes: Map<Date, List<TimeOfDay>> = emptyMap()
    /**
     * onSelectClick needs both of these; selectDate clears the time each time the day changes.
     */
    private var selectedDate: Date? = null
    private var selectedTime: TimeOfDay? = null

    // Both kinds are kept in step: the tasker screen shows one, the edit dialog the other.
    private var datesAdapter: SelectTaskerDetailsDatesAdapter? = null
    private var timesAdapter: SelectTaskerDetailsTimesAdapter? = null
    private var editDatesAdapter: EditDatesAdapter? = null
    private var editTimesAdapter: EditTimesAdapter? = null
    /**
     * Rebuilt on every data load; before the first load succeeds, bundle clicks have nothing to
     * change.
     */
    private var subsAdapter: CleanSubscriptionsAdapter? = null

    /**
     * Set by the first successful data load; after that, a refresh keeps the shown content instead
     * of the full-screen progress or error.
     */
    private var isDataInit = false

    init {
        analyticsHelper.logTaskerViewedEvent(javaClass.simpleName)
        // Switching to another tasker is offered only when the screen was opened from a reorder or
        // a subscription.
        viewState.setAnotherTaskerVisibility(isFrom == FROM_REORDER || isFrom == FROM_SUBSCRIPTION)
        tryLoadData()
        tryLoadTimetable()
    }

    // region User actions

    fun onRefresh() {
        // Reloading the timetable also resets the pick to the order's day or the first free day,
        // with no time chosen.
        tryLoadData()
        tryLoadTimetable()
    }

    /**
     * Without both a day and a time, nothing is booked here; the full timetable screen gets the
     * order, tasker, order date and price instead.
     */
    fun onSelectClick() {
        val date = selectedDate
        val time = selectedTime
        if (date == null || time == null) {
            viewState.openSelectTaskerDetailsScreen(orderId, taskerId, orderDate, price)
            return
        }
        analyticsHelper.logSelectTasker(javaClass.simpleName)
        // The labelled this is needed because the request's own orderId and taskerId fields would
        // otherwise shadow the presenter's.
        val request = AttachTaskerForOrderRequest().apply {
            orderId = this@TaskerDetailsPresenter.orderId
            taskerId = this@TaskerDetailsPresenter.taskerId
            this.date = networkDateFormatter.format(date)
            this.time = time.toNetworkFormat()
        }
        // On success the order total screen opens with the booked day; a failure goes to
        // handleError and keeps the current pick.
        restApi().orderService.attachTaskerForOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { viewState.openOrderTotalScreen(orderId, taskerId, date) },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    fun onAnotherTaskerSelectClick() {
        viewState.openSelectTaskerScreen(orderId)
    }

    fun onSeeAllReviewsClick() {
        analyticsHelper.logTaskerReviewEvent(javaClass.simpleName)
        viewState.openReviewsScreen(taskerId)
    }

    override fun onDateClick(date: Date) {
        // Days without free times can't be chosen.
        if (datesTimes[date].isNullOrEmpty()) return
        selectDate(date)
    }

    /**
     * Both time adapters are marked so the screen and the edit dialog agree, and the select button
     * is enabled.
     */
    override fun onTimeClick(time: TimeOfDay) {
        selectedTime = time
        timesAdapter?.selectedTime = time
        editTimesAdapter?.selectedTime = time
        viewState.setSelectedTime(time)
        viewState.setupSelectTaskerButton(true)
    }

    override fun onPortfolioItemSelected(album: Album) {
        // A single album opens the viewer at index 0; an album without a url gives an empty list.
        viewState.showFullScreenPortfolio(listOfNotNull(album.url), 0)
    }

    override fun onPortfolioItemsSelected(array: List<Album>, position: Int) {
        // Albums without a url are left out of the list handed to the viewer.
        viewState.showFullScreenPortfolio(array.mapNotNull { it.url }, position)
    }

    /** A second tap on the chosen bundle lets it go. */
    override fun onSubscriptionClicked(subs: SubBundle) {
        subsAdapter?.let { it.selectedSubBundle = if (it.selectedSubBundle == subs) null else subs }
    }

    // endregion

    private fun tryLoadData() {
        // The screen fills only when all four requests succeed; one failure sends the whole load
        // to onError. Reviews are mapped to Review before the zip, at most REVIEWS_SHOWN from
        // offset 0.
        Single.zip(
            restApi().taskersService.getTaskerById(taskerId),
            restApi().taskersService.getTaskerReviews(taskerId, offset = 0, limit = REVIEWS_SHOWN)
                .map { response -> response.collection.orEmpty().map { Review.fromDto(it) } },
            restApi().orderService.getOrderById(orderId),
            restApi().subscriptionService.getAvailableSubscriptionsToPurchase(),
            Function4(::Loaded)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The error state is hidden on every attempt, but the full progress appears only
                // before the first success.
                viewState.setErrorVisibility(false)
                if (!isDataInit) viewState.setProgressVisibility(true)
            }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    isDataInit = true
                    onSuccessLoadData(it)
                },
                onError = {
                    handleError(it)
                    if (!isDataInit) viewState.setErrorVisibility(true)
                }
            )
            .addTo(subscription)
    }

    /**
     * Holds the four zipped results in the order Function4 passes them.
     */
    private class Loaded(
        val tasker: TaskerResponse,
        val reviews: List<Review>,
        val order: ModelResponse<OrderFullDto>,
        val bundles: List<PeriodSubscriptionDto>
    )

    private fun onSuccessLoadData(loaded: Loaded) {
        /**
         * When the tasker response has no model, the profile parts are skipped; reviews, price and
         * bundles are still set.
         */
        loaded.tasker.model?.let { dto ->
            val tasker = TaskerFull.fromDto(dto).apply { id = taskerId }
            viewState.setupTaskerInfo(tasker)
            viewState.setupTaskerReviewInfo(tasker, loaded.tasker.reviewStats)
            // Achievements marked as badges show on the avatar instead.
            val icons = tasker.achievements.filter { it.showAsIcon }
            viewState.setupAchievementsAdapter(AchievementAdapter(icons))
            viewState.setupAchievementsVisibility(icons.isNotEmpty())
            // Each portfolio URL becomes an Album, and this presenter receives the item taps.
            viewState.setPortfolioAdapter(PortfolioAdapter(this).apply { addAll(tasker.portfolio.map { Album(url = it) }) })
            viewState.setPortfolioVisibility(tasker.portfolio.isNotEmpty())
        }
        viewState.setupReviews(loaded.reviews)
        val order = loaded.order.model
        // An order from a subscription comes without a price of its own.
        if (price == 0f) price = order?.totalPrice ?: 0f
        viewState.setupPrice(price)
        // Bundles are offered only for an order whose services sell them.
        val offersBundles = order?.hasSubscription == true
        /**
         * E.g. a 3-month bundle becomes 3 × 4 = 12 cleanings; a missing discount counts as 0. The
         * adapter is built even when the bundles stay hidden.
         */
        subsAdapter = CleanSubscriptionsAdapter(
            loaded.bundles.map { SubBundle(amount = it.months * CLEANINGS_PER_MONTH, discount = it.discount ?: 0) },
            this
        )
        viewState.setupSubsAdapter(subsAdapter!!)
        viewState.setBundlesVisibility(offersBundles && loaded.bundles.isNotEmpty())
        /**
         * Enabled even with no time picked, because onSelectClick then opens the full timetable.
         */
        viewState.setupSelectTaskerButton(true)
    }

    private fun tryLoadTimetable() {
        restApi().orderService.getTimetableForTasker(orderId, taskerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showTimetableProgress() }
            .doAfterTerminate { viewState.hideTimetableProgress() }
            .subscribeBy(
                onSuccess = { timetable ->
                    setDatesTimes(timetable.mapKeys { parseServerDate(it.key)!! }
                        .mapValues { day -> day.value.map { TimeOfDay.fromNetworkValue(it) } })
                },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    /**
     * Every day goes to the adapters so busy days still show; availableDates marks the days that
     * can be picked. E.g. {Mon: [9:00], Tue: []} gives allDates [Mon, Tue] and availableDates
     * [Mon].
     */
    private fun setDatesTimes(value: Map<Date, List<TimeOfDay>>) {
        datesTimes = value
        val allDates = value.keys.sorted()
        val availableDates = allDates.filter { value[it].orEmpty().isNotEmpty() }
        datesAdapter = SelectTaskerDetailsDatesAdapter(allDates, availableDates, this)
        editDatesAdapter = EditDatesAdapter(allDates, availableDates, this)
        viewState.setupDatesAdapter(datesAdapter!!)
        viewState.setupDatesAdapter(editDatesAdapter!!)
        // The order's own day when the tasker is free then, otherwise the tasker's first free day.
        (orderDate?.takeIf { it in availableDates } ?: availableDates.firstOrNull())?.let { selectDate(it) }
        // The scroll comes after the selection, so it lands on the chosen day.
        datesAdapter?.smoothScrollToSelectedDate()
        editDatesAdapter?.smoothScrollToSelectedDate()
    }

    /**
     * New time adapters are built from the day's times, with no time marked, and set on both the
     * screen and the dialog.
     */
    private fun selectDate(date: Date) {
        selectedDate = date
        // A time belongs to its day, so a new day starts with no time picked.
        selectedTime = null
        datesAdapter?.selectedDate = date
        editDatesAdapter?.selectedDate = date
        val times = datesTimes[date].orEmpty()
        timesAdapter = SelectTaskerDetailsTimesAdapter(times, this)
        // The edit dialog's adapter is cleared explicitly so it shows no time picked for the new
        // day.
        editTimesAdapter = EditTimesAdapter(times, this).apply { selectedTime = null }
        viewState.setupTimesAdapter(timesAdapter!!)
        viewState.setupTimesAdapter(editTimesAdapter!!)
        viewState.setSelectedDate(date)
    }

    companion object {
        /**
         * Pattern for the attach request's date, e.g. 2024-03-05 for 5 March.
         */
        const val NETWORK_DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Compared with isFrom in init to decide whether switching to another tasker is offered.
         */
        const val FROM_REORDER = "REORDER"
        const val FROM_SUBSCRIPTION = "SUBSCRIPTION"
        /** The rest are on the reviews screen. */
        const val REVIEWS_SHOWN = 3
        /** A bundle's subscription gives one cleaning a week. */
        const val CLEANINGS_PER_MONTH = 4
    }
}
