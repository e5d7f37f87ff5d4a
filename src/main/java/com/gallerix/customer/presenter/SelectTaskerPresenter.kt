package com.gallerix.customer.presenter

import com.gallerix.customer.R
import com.gallerix.customer.adapter.SelectTaskerAdapter
import com.gallerix.customer.adapter.SelectTaskerDatesAdapter
import com.gallerix.customer.intrface.OnTaskerSelectClickListener
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.order.AttachTaskerForOrderRequest
import com.gallerix.customer.model.enums.TaskersSortType
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.utils.parseServerDate
import com.gallerix.customer.view.SelectTaskerView
import com.gallerix.customer.view_holder.SelectTaskerViewHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import moxy.InjectViewState

/**
 * The taskers the server finds for one order, each with its free times on the chosen day. A time
 * picked in the list is booked by continue; a tasker's card opens the tasker's profile.
 */
@InjectViewState
class SelectTaskerPresenter(private val orderId: Int) : BasePresenter<SelectTaskerView>(),
    SelectTaskerDatetimeInteractionListener, OnTaskerSelectClickListener,
    SelectTaskerViewHolder.OnSelectTaskerDateTimeListener {

    /**
     * Null until a filter tab is chosen; true while only favorite taskers are listed.
     */
    var favoriteOnly: Boolean? = null
        private set

    /** Each found tasker with its free times by day, in the server's (recommended) order. */
    private var timetables: Map<TaskerFull, Map<Date, List<TimeOfDay>>> = emptyMap()
    private var favoriteIds: Set<Int> = emptySet()
    /** The order's total; every tasker works for the same price. */
    private var price: Float = 0f
    private var sortType = TaskersSortType.RECOMMENDED
    private var selectedDate: Date = startOfDay(Date())
    private var selectedTasker: TaskerFull? = null
    private var selectedTime: TimeOfDay? = null
    private var taskersAdapter: SelectTaskerAdapter? = null
    private val dayFormat = SimpleDateFormat(NETWORK_DATE_FORMAT, Locale.US)

    init {
        analyticsHelper.logBrowseTasker(javaClass.simpleName)
        tryLoadData(withProgress = true)
    }

    // region User actions

    fun onRefresh() {
        tryLoadData(withProgress = true)
    }

    fun onSwipeToRefresh() {
        tryLoadData(withProgress = false)
    }

    fun onNewIntent() {
        tryLoadData(withProgress = true)
    }

    fun filterRegularTaskers() {
        favoriteOnly = false
        setupTaskers()
    }

    fun filterFavoriteTaskers() {
        favoriteOnly = true
        setupTaskers()
    }

    fun onSortTypeSelected(type: TaskersSortType) {
        sortType = type
        setupTaskers()
    }

    /** month is 0-based, as the date picker gives it. */
    fun onDateSelect(year: Int, month: Int, day: Int) {
        onDateClick(Calendar.getInstance().apply { clear(); set(year, month, day) }.time)
    }

    /** Books the time picked in the list, then goes on to the order total. */
    fun onContinueClicked() {
        val tasker = selectedTasker
        val time = selectedTime
        if (tasker == null || time == null) {
            viewState.toastShort(R.string.label_tasker_select)
            return
        }
        analyticsHelper.logSelectTasker(javaClass.simpleName)
        val request = AttachTaskerForOrderRequest().apply {
            orderId = this@SelectTaskerPresenter.orderId
            taskerId = tasker.id
            date = dayFormat.format(selectedDate)
            this.time = time.toNetworkFormat()
        }
        restApi().orderService.attachTaskerForOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { viewState.openOrderTotalScreen(orderId, tasker.id, selectedDate) },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    fun onSupportClicked() {
        viewState.openSupportChat(realm.getProfile(), mapOf("order_id" to orderId.toString()))
    }

    /** No tasker suits the order: the service is asked to find one. */
    fun onSendFindTaskerRequest() {
        restApi().orderService.sendFindTaskerRequest(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onComplete = { viewState.showRequestSentDialog() }, onError = ::handleError)
            .addTo(subscription)
    }

    override fun onDateClick(date: Date) {
        selectedDate = startOfDay(date)
        // A time belongs to its day, so changing the day drops the pick.
        selectedTime = null
        selectedTasker = null
        viewState.setContinueButtonVisibility(false)
        setupDates()
        setupTaskers()
    }

    override fun onTimeClick(time: TimeOfDay) {}

    override fun onTaskerClick(tasker: TaskerFull, selectedDatee: Date?) {
        viewState.openTaskerDetailsScreen(orderId, tasker.id, selectedDatee, price, tasker.chatId)
    }

    override fun onTaskerSelectClick(tasker: TaskerFull, selectedDatee: Date?) {
        viewState.openSelectTaskerDetailsScreen(orderId, tasker.id, selectedDatee, price, tasker.chatId)
    }

    override fun onSelectTaskerDateTime(tasker: TaskerFull, time: TimeOfDay) {
        selectedTasker = tasker
        selectedTime = time
        // Only one time can be picked in the whole list, so the other rows drop theirs.
        taskersAdapter?.resetExcept(tasker)
        viewState.setContinueButtonVisibility(true)
    }

    /** The tasker is not free that day: the tasker's own timetable shows the free days. */
    override fun onEmptyClick(tasker: TaskerFull, selectedDate: Date?) {
        viewState.openSelectTaskerDetailsScreen(orderId, tasker.id, selectedDate, price, tasker.chatId)
    }

    override fun onTaskerInfoClick(position: Int, tasker: TaskerFull) {
        viewState.onTaskerInfoClick(position, tasker)
    }

    // endregion

    private fun tryLoadData(withProgress: Boolean) {
        restApi().orderService.getOrderById(orderId)
            .map { it.model?.totalPrice ?: 0f }
            .zipWith(loadTimetablesSingle()) { price, timetables -> price to timetables }
            .zipWith(loadFavoriteIdsSingle()) { loaded, favorites -> Triple(loaded.first, loaded.second, favorites) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                if (withProgress) viewState.setProgressVisibility(true)
            }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { (price, timetables, favorites) ->
                    this.price = price
                    this.timetables = timetables
                    favoriteIds = favorites
                    selectedTasker = null
                    selectedTime = null
                    viewState.setContinueButtonVisibility(false)
                    setupDates()
                    setupTaskers()
                },
                onError = {
                    handleError(it)
                    viewState.setErrorVisibility(true)
                }
            )
            .addTo(subscription)
    }

    /** Searches the taskers, then asks each one's timetable in turn, keeping the search order. */
    private fun loadTimetablesSingle(): Single<Map<TaskerFull, Map<Date, List<TimeOfDay>>>> =
        restApi().orderService.searchTaskers(orderId)
            .flattenAsObservable { response -> response.collection.orEmpty().mapNotNull { it.user } }
            .concatMapSingle { dto ->
                restApi().orderService.getTimetableForTasker(orderId, dto.id ?: -1).map { timetable ->
                    TaskerFull.fromDto(dto) to timetable.mapKeys { parseServerDate(it.key)!! }
                        .mapValues { day -> day.value.map { TimeOfDay.fromNetworkValue(it) } }
                }
            }
            .toList()
            .map { it.toMap(LinkedHashMap()) }

    private fun loadFavoriteIdsSingle(): Single<Set<Int>> =
        restApi().favoritesService.getFavoriteTaskers()
            .map { response -> response.collection.orEmpty().map { it.id }.toSet() }

    /** The days any tasker is free, and today, as the strip to choose from. */
    private fun setupDates() {
        val days = (timetables.values.flatMap { it.keys } + selectedDate).map(::startOfDay).distinct().sorted()
        viewState.setupDatesAdapter(SelectTaskerDatesAdapter(days, this).apply { selectedDate = this@SelectTaskerPresenter.selectedDate })
        viewState.setupSelectedDate(selectedDate)
    }

    private fun setupTaskers() {
        val shown = timetables.keys.filter { favoriteOnly != true || it.id in favoriteIds }.let(::sorted)
        // The adapter reads both maps in the order of the prices map, which is the sorted order.
        val prices = LinkedHashMap<TaskerFull, Float>().apply { shown.forEach { put(it, price) } }
        val times = LinkedHashMap<TaskerFull, Map<Date, List<TimeOfDay>>>().apply {
            shown.forEach { put(it, timetables.getValue(it)) }
        }
        taskersAdapter = SelectTaskerAdapter(prices, this, times, selectedDate, this)
            .apply { onChatButtonClick { viewState.openChat(it) } }
        viewState.setupAdapter(taskersAdapter!!)
        if (shown.isEmpty()) viewState.showEmptyView() else viewState.hideEmptyView()
        viewState.showEmptyFavoriteTaskersMessage(favoriteOnly == true && shown.isEmpty())
    }

    private fun sorted(taskers: List<TaskerFull>): List<TaskerFull> = when (sortType) {
        TaskersSortType.RECOMMENDED -> taskers
        // Taskers free on the chosen day first, the earliest free time first.
        TaskersSortType.AVAILABLE -> taskers.sortedBy { tasker ->
            timesOn(tasker).minByOrNull { it.hour * 60 + it.minute }?.let { it.hour * 60 + it.minute } ?: Int.MAX_VALUE
        }
        TaskersSortType.RATING_DESCENDING -> taskers.sortedByDescending { it.rating ?: 0f }
        TaskersSortType.RATING_ASCENDING -> taskers.sortedBy { it.rating ?: 0f }
        // Every tasker has the order's price, so these keep the recommended order.
        TaskersSortType.PRICE_ASCENDING, TaskersSortType.PRICE_DESCENDING -> taskers
    }

    private fun timesOn(tasker: TaskerFull): List<TimeOfDay> =
        timetables[tasker]?.entries?.firstOrNull { it.key == selectedDate }?.value.orEmpty()

    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    companion object {
        const val NETWORK_DATE_FORMAT = "yyyy-MM-dd"
    }
}
