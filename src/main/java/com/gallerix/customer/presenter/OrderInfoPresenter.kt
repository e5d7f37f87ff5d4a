/*
 * Drives an order details screen by fetching the order and then its tasks from the REST service,
 * storing the tasks in Realm, and pushing the order info, task list, attached images, chat badge
 * and a per-second work timer to the Moxy view. Each request runs on the io scheduler and delivers
 * on the main thread, where the order, adapters and chat listener state are read and replaced.
 * Every subscription joins the base presenter's subscription container. Order and task
 * cancellation go through confirmation callbacks from the view, and a successful order cancel
 * triggers a full reload. A separate map section reloads the order for the map and, once the map
 * reports ready, polls the tasker's location history every ten seconds.
 */
package com.gallerix.customer.presenter

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.R
import com.gallerix.customer.adapter.ListImageAdapter
import com.gallerix.customer.adapter.OrderTaskPhotosAdapter
import com.gallerix.customer.adapter.OrderTasksAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.chat.model.db.ChatRealm
import com.gallerix.customer.chat.repos.getChatById
import com.gallerix.customer.chat.repos.saveChat
import com.gallerix.customer.intrface.OnEditWizardAnswerClickListener
import com.gallerix.customer.intrface.OnOrderTaskClickListener
import com.gallerix.customer.intrface.OnOrderTaskPhotoClickListener
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.dto.order.LocationHistoryResponse
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.network.error_handling.HttpError
import com.gallerix.customer.realm_repos.copyOrUpdateTask
import com.gallerix.customer.realm_repos.copyOrUpdateTasks
import com.gallerix.customer.realm_repos.findConfirmedTasksByOrderId
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.utils.doOnChanged
import com.gallerix.customer.view.OrderInfoView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * orderId is fixed at construction and used by every request here. The presenter is also the click
 * listener handed to the task list, task photo and wizard answer adapters.
 */
@InjectViewState
class OrderInfoPresenter(private val orderId: Int) : BasePresenter<OrderInfoView>(), OnOrderTaskClickListener, OnOrderTaskPhotoClickListener, OnEditWizardAnswerClickListener {

    companion object {
        /**
         * Period of the location-history polling started by subscribeLocationsUpdates: 10000 ms
         * gives one request every 10 s.
         */
        const val LOCATION_UPDATE_THRESHOLD_MILLIS = 10000L
    }

    /**
     * Set only after both the order and task requests complete. Until then, loads show the full
     * progress indicator, failures show the error state, and onVisible retries.
     */
    private var isDataInit = false
    /**
     * Set by onMapReady; a map-path order reload redraws the tasker marker only when this is true.
     */
    private var isMapReady = false

    /**
     * Replaced on every successful order load from either path. Click handlers check isInitialized
     * because user actions can arrive before the first response.
     */
    private lateinit var order: OrderFull
    /**
     * Stored Realm chat whose change listener refreshes the message badge; the previous chat's
     * listeners are removed before it is replaced.
     */
    private var chat: ChatRealm? = null
    /**
     * Ids of tasker-added tasks already offered for confirmation, so repeated loads do not reopen
     * the prompt for the same task.
     */
    private val tasksPrompted = arrayListOf<Int>()

    /**
     * Created on the first order load and only refilled afterwards, so the view keeps one adapter
     * instance.
     */
    private var tasksAdapter: OrderTasksAdapter? = null
    /**
     * Lazy so it exists when init hands it to the view. A click maps the URL list back to
     * ImageRealm objects for the fullscreen viewer.
     */
    private val imageAdapter by lazy {
        ListImageAdapter { images, start ->
            viewState.openFullscreenPhotos(images.map { ImageRealm().apply { url = it } }, start)
        }
    }

    /**
     * At most one running work timer; it is always replaced through setTimer so that the old one
     * is cancelled.
     */
    private var timer: Timer? = null
    /**
     * Used with cancelTaskDisposable as an in-flight guard: a new cancel request starts only when
     * the field is null or disposed.
     */
    private var cancelOrderDisposable: Disposable? = null
    private var cancelTaskDisposable: Disposable? = null

    /**
     * Tasks come from Realm rather than the network, so the adapter sees whatever
     * onSuccessLoadTasks and onSuccessCancelTask last stored.
     */
    private fun tasks() = realm.findConfirmedTasksByOrderId(orderId)

    /**
     * Cancelling the old Timer stops its thread; passing null only stops it.
     */
    private fun setTimer(value: Timer?) {
        timer?.cancel()
        timer = value
    }

    /**
     * Loading starts as soon as the presenter is created, before any view lifecycle callback.
     */
    init {
        tryLoadData()
        viewState.setAttachedImagesAdapter(imageAdapter)
    }

    /**
     * Two error kinds are kept from the base handler: chat-unavailable errors are dropped
     * silently, and a changed cancellation amount shows an alert whose dismissal reloads the data.
     * For example, errors [chatNotAvailable, other] reach super as [other].
     */
    override fun onHttpErrors(errors: Collection<HttpError>) {
        super.onHttpErrors(errors.filterNot {
            when {
                it.isChatNotAvailable -> true
                it.isOrderCancellationAmountChanged -> {
                    viewState.showCancellationAmountChangedAlert(it.error ?: "")
                    true
                }
                else -> false
            }
        })
    }

// region presenter listeners
    fun onRefresh() = tryLoadData()
    /**
     * Reloads only if the first full load never completed, for example after an initial error.
     */
    fun onVisible() {
        if (!isDataInit) {
            tryLoadData()
        }
    }
    /**
     * Reloads on every resume, so status changes made on other screens show up here.
     */
    override fun onResume() {
        super.onResume()
        tryLoadData()
    }

    /**
     * The Timer is not in the disposable container, so it is stopped here before base cleanup.
     */
    override fun onDestroy() {
        setTimer(null)
        super.onDestroy()
    }

    fun onFabChatClick() {
        openChatWithTasker()
    }

    fun onCancelOrderClick() {
        checkCancelOrder()
    }
    /**
     * The amount is sent unchanged with the cancel request; if the server reports that it changed,
     * onHttpErrors shows the alert instead of a generic error.
     */
    fun onCancelOrderConfirmClick(amount: Float) {
        tryCancelOrder(amount)
    }

    fun onCancellationAmountChangedAlertDismissed() {
        tryLoadData()
    }

    fun onCustomerSupportClick() {
        if (!::order.isInitialized) return
        val type = ComplaintType.getComplaintByOrder(order)
        viewState.openSupport(realm.getProfile(), type, orderId)
    }

    /**
     * Maps the status to the main button: chat in the early statuses, tracking in transit,
     * confirmation while waiting, and review creation or viewing once completed, depending on
     * existing feedback. Other statuses do nothing.
     */
    fun onActionButtonClick() {
        if (!::order.isInitialized) return
        when (order.status) {
            OrderStatus.PAID, OrderStatus.VIEWED, OrderStatus.PENDING -> openChatWithTasker()
            OrderStatus.TRANSPORTATION -> viewState.openTaskerTrackingScreen(order.id)
            OrderStatus.WAITING_CONFIRMATION -> viewState.openConfirmOrderScreen(order.id)
            OrderStatus.COMPLETED -> {
                if (order.customerFeedback == null) {
                    viewState.openCreateReviewScreen(order.id)
                } else {
                    viewState.openSeeReviewScreen(order.id)
                }
            }
            else -> Unit
        }
    }

    /**
     * indexOf supplies the viewer's start position and is -1 if the image is not in the task's
     * list.
     */
    override fun onOrderTaskPhotoClick(task: TaskRealm, image: ImageRealm) {
        viewState.openFullscreenPhotos(task.images, task.images.indexOf(image))
    }

    /**
     * Fresh adapters are built for each dialog with this presenter as their listener, so photo
     * clicks come back to onOrderTaskPhotoClick.
     */
    override fun onTaskClick(task: TaskRealm) {
        val answers = task.answers.map { WizardQuestionAnswer.fromRealm(it) }
        val answersAdapter = WizardQuestionsAnswersAdapter(answers, this)
        val photoAdapter = OrderTaskPhotosAdapter(task, this)
        viewState.showTaskInfoDialog(order, task, answersAdapter, photoAdapter)
    }

    /**
     * The remaining quantity is quantity minus quantityRejected. With 5 ordered and 2 rejected, 3
     * remain, so the selector is shown; with 1 remaining, the alert opens directly with quantity
     * 1.
     */
    override fun onTaskCancelClick(task: TaskRealm) {
        if (task.quantity - task.quantityRejected > 1) {
            viewState.showTaskQuantityCancelSelector(task)
        } else {
            viewState.showTaskCancelAlert(task, task.quantity - task.quantityRejected)
        }
    }

    fun onTaskCancelQuantitySelected(task: TaskRealm, quantity: Int) = viewState.showTaskCancelAlert(task, quantity)

    fun onTaskCancelConfirm(task: TaskRealm, quantity: Int) = tryCancelTask(task, quantity)
    // endregion

    private fun updateOrderView() {
        // Runs on every order load, so the timer and button visibility follow the current status.
        updateTimerView()
        viewState.setupOrderInfo(order)
        viewState.changeVisibilityBtnCancelOrder(true)
        viewState.changeVisibilityBtnSupport(isVisibleBtnSupport())
        viewState.changeVisibilityChatViews(order.isChatEnabled)
    }

    /**
     * Support is shown for completed orders only under warranty, hidden for cancelled ones, and
     * shown in every other status.
     */
    private fun isVisibleBtnSupport() = when (order.status) {
        OrderStatus.COMPLETED -> order.onWarranty
        OrderStatus.CANCELLED -> false
        else -> true
    }

    private fun updateTimerView() {
        if (order.status == OrderStatus.IN_PROGRESS) {
            // A missing start time becomes 0 ms.
            val startTime = order.taskerBeginAt?.time ?: 0L
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so each tick posts to the main
                    // looper before touching viewState. The first tick has no delay and later
                    // ticks come every 1000 ms, each passing the same start time.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        viewState.setupTimer(startTime)
                    }
                }
            }, 0, 1000)
            setTimer(timer)
        } else {
            setTimer(null)
            // The view receives null in every status other than IN_PROGRESS.
            viewState.setupTimer(null)
        }
    }

    /**
     * Needs a connected chat manager. If it is connected but the order has not loaded yet, nothing
     * happens.
     */
    private fun openChatWithTasker() {
        if (chatManager.isConnected) {
            if (::order.isInitialized) viewState.openChatWithTasker(orderId, order.chatId, "${order.tasker?.firstName} ${order.tasker?.lastName}", order.tasker?.avatar?.url)
        } else viewState.toastLong(R.string.msg_cant_open_chat_check_please_internet_connection)
    }

    /**
     * Single.concat subscribes to the tasks request only after the order request succeeds, so
     * onSuccessLoadOrder always runs before onSuccessLoadTasks, and an order failure skips the
     * tasks call. Errors are handled in doOnError; the empty onError only keeps the subscriber
     * from rethrowing.
     */
    private fun tryLoadData() {
        Single
            .concat(
                restApi().orderService.getOrderById(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { onSuccessLoadOrder(it) },
                restApi().orderService.getTasksByOrderId(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { onSuccessLoadTasks(it) }
            )
            .doOnSubscribe {
                // Progress is shown only before the first complete load; later refreshes stay
                // silent.
                viewState.setErrorVisibility(false)
                if (!isDataInit)
                    viewState.setProgressVisibility(true)
            }
            .doOnError {
                viewState.setProgressVisibility(false)
                handleError(it)
                // After a successful first load, later failures keep the existing content and only
                // go through handleError.
                if (!isDataInit)
                    viewState.setErrorVisibility(true)
            }
            .doOnComplete {
                // Completion means both responses arrived.
                isDataInit = true
                viewState.hideProgress()
            }
            .subscribeBy(onError = {})
            .addTo(subscription)
    }

    private fun onSuccessLoadOrder(response: ModelResponse<OrderFullDto>) {
        // A response without a model leaves the previous order and views unchanged.
        response.model?.let {
            order = OrderFull.fromDto(it)
            updateOrderView()
            if (tasksAdapter == null) {
                // The first load creates the adapter and hands it over. Later loads refresh its
                // Realm data and call addAdditionalServices with the same instance.
                tasksAdapter = OrderTasksAdapter(tasks(), order, this)
                viewState.setupTasksAdapter(tasksAdapter!!)
            } else {
                tasksAdapter!!.updateData(tasks())
                viewState.addAdditionalServices(tasksAdapter!!, order)
            }
            // The chat is fetched again on every order load while chat is enabled.
            if (order.isChatEnabled) loadChat(order.chatId)
        }
    }

    private fun loadChat(chatId: String) {
        // model!! inside map makes a response without a model fail the Single, which then goes to
        // handleError.
        restApi()
            .chatService
            .getChatById(chatId)
            .subscribeOn(Schedulers.io())
            .map { ChatRealm.fromDto(it.model!!) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { onSuccessLoadChat(it) },
                onError = { handleError(it) }
            )
            .addTo(subscription)
    }

    private fun onSuccessLoadChat(chat: ChatRealm) {
        // The chat is saved first and then read back by id, so the listener is attached to the
        // stored Realm object rather than to the one built from the DTO.
        realm.saveChat(chat)
        this.chat?.removeAllChangeListeners()
        this.chat = realm.getChatById(chat.id)
        updateMsgBadge()
        this.chat?.doOnChanged {
            updateMsgBadge()
        }
    }

    private fun updateMsgBadge() {
        // isValid is false once the Realm object is deleted or its Realm is closed. The badge is
        // also left untouched when chat is disabled.
        if (chat?.isValid == true && order.isChatEnabled) viewState.setupNewMessageBadge(chat!!)
    }

    private fun onSuccessLoadTasks(response: List<TaskDto>) {
        val realmModels = response.filterNotNull().map { TaskRealm.fromDto(it) }
        realm.copyOrUpdateTasks(realmModels)

        // Attached images come only from the first task in the response. Null URLs become empty
        // strings, and an empty response gives a null list.
        val images = response.firstOrNull()?.images?.map { it?.url ?: "" }
        imageAdapter.submitList(images)

        // A task is offered when the tasker added it and it is explicitly not confirmed, rejected
        // or completed. A null flag excludes it, because null == false is false.
        val relevantTasks = response.filterNotNull().filter { it.isFromTasker == true && it.confirmed == false && it.rejected == false && it.completed == false }
        // For example, if tasks 7 and 9 qualify and 7 was prompted earlier, only task 9 is shown
        // and recorded.
        val newTasks = relevantTasks.filterNot { tasksPrompted.contains(it.id) }
        tasksPrompted.addAll(newTasks.map { it.id ?: -1 })
        if (newTasks.isNotEmpty()) viewState.openConfirmTaskAddedByTasker(newTasks)
    }

    private fun tryCancelOrder(amount: Float) {
        // isDisposed != false is true when no request was made yet (null) or the last one
        // terminated, since a subscribeBy disposable reports disposed after termination.
        if (cancelOrderDisposable?.isDisposed != false) {
            cancelOrderDisposable = restApi()
                .orderService
                .cancelOrder(orderId, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onError = { handleError(it) },
                    onComplete = { onSuccessCancelOrder() }
                )
            cancelOrderDisposable?.addTo(subscription)
        }
    }

    private fun onSuccessCancelOrder() {
        // The reload shows the order's new status.
        analyticsHelper.logOrderCanceledEvent(javaClass.simpleName)
        tryLoadData()
    }

    private fun tryCancelTask(task: TaskRealm, quantity: Int) {
        // Uses the same in-flight guard as tryCancelOrder.
        if (cancelTaskDisposable?.isDisposed != false) {
            cancelTaskDisposable = restApi()
                .orderService
                .rejectTask(task.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { onSuccessCancelTask(it) },
                    onError = { handleError(it) }
                )
            cancelTaskDisposable?.addTo(subscription)
        }
    }

    /**
     * Only Realm is updated with the returned task; the order is not reloaded here.
     */
    private fun onSuccessCancelTask(response: ModelResponse<TaskDto>) {
        response.model?.let { dto ->
            TaskRealm.fromDto(dto).let {
                realm.copyOrUpdateTask(it)
            }
        }
    }

    /**
     * Fetches the current cancellation amount before the confirm dialog opens; a missing amount is
     * shown as 0.
     */
    private fun checkCancelOrder() {
        restApi()
            .orderService
            .checkCancelOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { viewState.showCancelOrderAlertDialog(it.amount ?: 0F) },
                onError = { handleError(it) }
            )
            .addTo(subscription)
    }

// region map
    fun onMapReady() {
        // The marker is drawn now if the order is already loaded; otherwise onSuccessLoadOrderMap
        // draws it when the order arrives.
        isMapReady = true
        if (::order.isInitialized) updateTaskerMarkerView()
        tryLoadLocation()
        subscribeLocationsUpdates()
    }
    /**
     * Same checks as openChatWithTasker, but opens the map screen's chat variant.
     */
    fun onChatClick() {
        if (chatManager.isConnected) {
            if (::order.isInitialized) viewState.openChatWithTaskerMap(orderId, order.chatId, "${order.tasker?.firstName} ${order.tasker?.lastName}", order.tasker?.avatar?.url)
        } else viewState.toastLong(R.string.msg_cant_open_chat_check_please_internet_connection)
    }

    /**
     * A missing avatar URL is passed as an empty string.
     */
    private fun updateTaskerMarkerView() = order.tasker?.let { viewState.setupTaskerMarkerImage(it.avatar?.url ?: "", it.gender) }

    private fun loadOrderDetails() {
        restApi()
            .orderService
            .getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { onSuccessLoadOrderMap(it) },
                onError = { handleError(it) }
            )
            .addTo(subscription)
    }

    /**
     * The map path replaces the shared order field but updates only the map info and marker, not
     * the main order views or the timer.
     */
    private fun onSuccessLoadOrderMap(response: ModelResponse<OrderFullDto>) {
        response.model?.let {
            order = OrderFull.fromDto(it)
            viewState.setupOrderInfoMap(order)
            if (isMapReady) updateTaskerMarkerView()
        }
    }

    /**
     * Each tick calls tryLoadLocation, and the subscription lives in the shared container until
     * the presenter's subscriptions are disposed.
     */
    private fun subscribeLocationsUpdates() {
        // The interval is LOCATION_UPDATE_THRESHOLD_MILLIS. Its first tick comes only after that delay,
        // which is why onMapReady loads the location immediately as well.
        Observable
            .interval(LOCATION_UPDATE_THRESHOLD_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { tryLoadLocation() },
                onError = { handleError(it) }
            )
            .addTo(subscription)
    }

    /**
     * Each successful response replaces the location shown on the map.
     */
    private fun tryLoadLocation() {
        restApi()
            .orderService
            .getLocationHistory(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { onSuccessLoadLocationHistory(it) },
                onError = { handleError(it) }
            )
            .addTo(subscription)
    }

    /**
     * Only the last non-null route point is shown. A point whose location is null is placed at
     * (0.0, 0.0), and a null route or empty list shows the location error instead.
     */
    private fun onSuccessLoadLocationHistory(response: LocationHistoryResponse) {
        val route = response.route
        if (route.isNullOrEmpty()) viewState.showCannotReceiveTaskerLocationError()
        else route.filterNotNull().last().let {
            viewState.setupLocation(LatLng(it.location?.lat ?: 0.0, it.location?.lng ?: 0.0))
        }
    }

    /**
     * Each map screen start reloads the order through the map path.
     */
    fun onMapStart() = loadOrderDetails()
    // endregion

    override fun onEditWizardAnswerClicked(answer: WizardQuestionAnswer, index: Int) {}

}
