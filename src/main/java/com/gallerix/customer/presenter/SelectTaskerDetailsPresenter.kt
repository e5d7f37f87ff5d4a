/*
 * Lets the customer pick a date and time slot for a tasker on an order, then attaches that tasker.
 * On creation it loads the tasker profile and then the tasker's timetable. The timetable becomes a
 * date-to-slots map that builds the dates and times adapters and sets the first selection.
 * Property setters push each change to the view, so assigning tasker, selectedTime or an adapter
 * also updates the screen. onDateClick needs the timetable loaded first, and onSelectClick sends
 * the current date and time.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.order.AttachTaskerForOrderRequest
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.utils.parseServerDate
import com.gallerix.customer.view.SelectTaskerDetailsView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import moxy.InjectViewState

@InjectViewState
class SelectTaskerDetailsPresenter(
    private val orderId: Int,
    private val taskerId: Int,
    private val initDate: Date?,
    price: Float
) :
    BasePresenter<SelectTaskerDetailsView>(), SelectTaskerDatetimeInteractionListener {

    /**
     * Locale.US keeps the formatted digits ASCII whatever the device locale is.
     */
    private val networkDateFormatter = SimpleDateFormat(NETWORK_DATE_FORMAT, Locale.US)

    /**
     * The setter shows the tasker on the view. Assigning null stores it but sends nothing.
     */
    private var tasker: TaskerFull? = null
        set(value) {
            field = value
            value?.let { viewState.setupTaskerInfo(it) }
        }

    /**
     * Keys are parsed server dates. A date whose list is empty is shown but cannot be selected.
     */
    private var datesTimes: Map<Date, List<TimeOfDay>> = mapOf()

    private var selectedDate: Date? = null

    /**
     * The setter keeps the times adapter's highlight in step. Null clears the highlight but is not
     * sent to the view.
     */
    private var selectedTime: TimeOfDay? = null
        set(value) {
            field = value
            timesAdapter?.selectedTime = value
            value?.let {
                viewState.setSelectedTime(it)
            }
        }

    /**
     * The setter passes the value on with !!, so assigning null throws.
     */
    private var datesAdapter: SelectTaskerDetailsDatesAdapter? = null
        set(value) {
            field = value
            viewState.setupDatesAdapter(value!!)
        }

    private var timesAdapter: SelectTaskerDetailsTimesAdapter? = null
        set(value) {
            field = value
            viewState.setupTimesAdapter(value!!)
        }

    init {
        analyticsHelper.logTaskerViewedEvent(javaClass.simpleName)
        tryLoadData()
        viewState.setupPrice(price)
    }

    override fun onDateClick(date: Date) {
        // Dates without slots are ignored. The date must be a key of datesTimes. Switching dates
        // rebuilds the times list and keeps selectedTime only if the new date offers it.
        if (datesTimes[date]!!.isNotEmpty()) {
            selectedDate = date
            datesAdapter?.selectedDate = selectedDate
            // Each date change replaces the times adapter, and the setter hands the new one to the
            // view.
            timesAdapter = SelectTaskerDetailsTimesAdapter(datesTimes[selectedDate!!]!!, this)
            // For example, if 10:00 is picked on one date and the new date offers only 14:00,
            // selectedTime becomes null.
            selectedTime = selectedTime?.takeIf { it in datesTimes[date]!! }
            selectedDate?.let {
                viewState.setSelectedDate(it)
            }
        }
    }

    override fun onTimeClick(time: TimeOfDay) {
        selectedTime = time
    }

    fun onRefresh() {
        tryLoadData()
    }

    fun onSelectClick() {
        tryAttachTasker()
    }

    private fun tryLoadData() {
        // concat subscribes to the timetable request only after the tasker request succeeds, so a
        // tasker error skips the timetable. Results are applied in each doOnSuccess, so there is
        // no onSuccess here.
        val disposable = Single.concat(getLoadTaskerSingle(), getLoadTimetableSingle())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
            }
            .doOnError {
                viewState.setErrorVisibility(true)
            }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribeBy(
                onError = { handleError(it) }
            )
        subscription.add(disposable)
    }

    private fun setDatesTimes(value: Map<Date, List<TimeOfDay>>) {
        datesTimes = value
        // For example, {1 May: [morning], 2 May: []} lists both dates, sorted, but enables only 1
        // May.
        val availableDates = value.keys.filter { value[it]?.isNotEmpty() ?: false }
        datesAdapter =
            SelectTaskerDetailsDatesAdapter(value.keys.sorted(), availableDates, this)
        // initDate is used even if it has no slots; otherwise the earliest available date is used.
        // A date that is not in the map, or none at all, lists no times.
        selectedDate = initDate ?: availableDates.minOrNull()
        datesAdapter?.selectedDate = selectedDate
        timesAdapter =
            SelectTaskerDetailsTimesAdapter(datesTimes[selectedDate].orEmpty(), this)
        selectedDate?.let {
            viewState.setSelectedDate(it)
        }
        datesAdapter?.apply { smoothScrollToSelectedDate() }
    }

    private fun tryAttachTasker() {
        val disposable = AttachTaskerForOrderRequest().apply {
            this.orderId = this@SelectTaskerDetailsPresenter.orderId
            this.taskerId = this@SelectTaskerDetailsPresenter.taskerId
            date = networkDateFormatter.format(selectedDate)
            time = selectedTime?.toNetworkFormat()
        }.let(restApi().orderService::attachTaskerForOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    // The day just booked, which the checkout shows.
                    viewState.openOrderTotalScreen(orderId, taskerId, selectedDate!!)
                },
                onError = ::handleError
            )
        subscription.add(disposable)
    }

    /**
     * Single<out Any> lets both loaders be concatenated. Their emitted values are not used.
     */
    private fun getLoadTaskerSingle(): Single<out Any> =
        restApi()
            .taskersService
            .getTaskerById(taskerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // A response with no model leaves tasker unchanged.
                it?.model?.let {
                    tasker = TaskerFull.fromDto(it)
                }
            }

    private fun getLoadTimetableSingle(): Single<out Any> =
        restApi()
            .orderService
            .getTimetableForTasker(orderId, taskerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // A key that parseServerDate cannot parse throws through !!. RxJava routes that
                // throw to the error path, which shows the error view.
                it.mapKeys { parseServerDate(it.key)!! }
                    .mapValues { it.value.map { TimeOfDay.fromNetworkValue(it) } }
                    .let { setDatesTimes(it) }
            }

    companion object {
        /**
         * This is the day-only pattern used for the date sent in the attach request.
         */
        const val NETWORK_DATE_FORMAT = "yyyy-MM-dd"
    }
}
