/*
 * Runs the order-details screen where a customer builds an order. It creates or loads the order,
 * its tasks and the saved addresses over the REST API, copies tasks into Realm, and passes results
 * to the Moxy view state. Network Singles run on the IO scheduler and deliver on the main thread.
 * Their doOnSuccess hooks assign the order, tasks and addresses properties, and those setters then
 * update preferences, adapters and the map. onRecall must run first to set the order id and
 * pending tasks, and most user actions expect order to be loaded already.
 */
package com.gallerix.customer.presenter

import android.content.SharedPreferences
import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.gallerix.customer.adapter.BadgeAddressesAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksAdapter
import com.gallerix.customer.intrface.OnBadgeAddressInteractionListener
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.intrface.OnTaskAddClickListener
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.Tasks
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.address.AddressesResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.dto.order.CreateEditTaskRequest
import com.gallerix.customer.model.dto.order.OrderFullResponse
import com.gallerix.customer.model.dto.order.SetOrderAddressFromSaveListRequest
import com.gallerix.customer.model.dto.order.SetOrderAddressRequest
import com.gallerix.customer.model.dto.order.TaskResponse
import com.gallerix.customer.realm_repos.copyOrUpdateTask
import com.gallerix.customer.realm_repos.copyOrUpdateTasks
import com.gallerix.customer.realm_repos.deleteTaskById
import com.gallerix.customer.realm_repos.deleteTasks
import com.gallerix.customer.realm_repos.findTasksByOrderId
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.view.CreateOrderDetailsView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults

import moxy.InjectViewState

@InjectViewState
class CreateOrderDetailsPresenter : BasePresenter<CreateOrderDetailsView>(), OnCreateOrderTaskClickListener, OnTaskAddClickListener,
    OnBadgeAddressInteractionListener {

    /**
     * Set by onRecall and only passed to setSegmentAddressInfo after an address is saved; stays -1
     * until onRecall runs.
     */
    private var categoryId = -1
    private var categoryName = ""
    /**
     * The single task from a non-clean onRecall, created against the order once an id is known.
     */
    private var newTask: Task? = null
    /**
     * Non-null only after a clean onRecall; onRefresh uses this to choose initCleanOrders over
     * initOrder.
     */
    private var cleanTasks :ArrayList<Task>? = null
    /**
     * Request batch built in onRecall from the clean tasks; it holds an empty list when isClean is
     * false.
     */
    private var taskClean : Tasks? = null
    /**
     * Id the screen was opened with; null means a new empty order has to be created first.
     */
    private var orderId:Int? = null
    /**
     * Assigning a non-null order drives most of the screen: it syncs the stored comment, rebinds
     * tasks from Realm, moves the map, pushes order info and refreshes the badges. Assigning null
     * only stores the null.
     */
    var order: OrderFull? = null
        private set(value) {
            field = value
            if (value != null) {
                // The stored comment is reset only when the order changed or nothing has been
                // typed, so a draft for the same order survives reloads. Example: stored id 5 with
                // "gate code", reloading order 5 keeps it; loading order 7 replaces it with order
                // 7's address comment or "".
                if (preferences().currentOrderId != value.id || preferences().currentOrderComment.isBlank())
                    preferences().currentOrderComment = value.address?.comment ?: ""
                preferences().currentOrderId = value.id
                // Assigning the Realm query runs the tasks setter, which rebuilds the adapter.
                tasks = realm.findTasksByOrderId(value.id)
                if (value.address?.location != null) {
                    // Goes through the mapLatLng setter, which shows the point only once the map
                    // is ready.
                    mapLatLng = value.address?.location?.let {
                        LatLng(it.lat, it.lng)
                    }
                }
                viewState.setOrderInfo(value)
                updateBadgeAddresses()
            }
        }
    /**
     * Each non-null assignment builds a new adapter over the live Realm results, with this
     * presenter as both the task-click and add-click listener.
     */
    var tasks: RealmResults<TaskRealm>? = null
        set(value) {
            field = value
            if (value != null)
                viewState.setupTasksAdapter(CleanCreateOrderTasksAdapter(value, this, this))
        }
    /**
     * Every assignment creates a fresh badge adapter; onAddressReceived appends to this same list
     * and only notifies the adapter.
     */
    private var addresses: ArrayList<Address>? = null
        set(value) {
            field = value
            value?.let {
                badgeAddressAdapter = BadgeAddressesAdapter(it, this)
                updateBadgeAddresses()
            }
        }
    /**
     * The setter hands the adapter to the view; the addresses setter only ever assigns it a
     * non-null value.
     */
    private var badgeAddressAdapter: BadgeAddressesAdapter? = null
        private set(value) {
            field = value
            viewState.setBadgeAddressesAdapter(value!!)
        }
    /**
     * Start-place location; it fills mapLatLng only while nothing has set it yet, so an order
     * location that arrives first is not overwritten.
     */
    private var initLatLng: LatLng? = null
        private set(value) {
            field = value
            if (mapLatLng == null)
                mapLatLng = field
        }
    /**
     * Assigning mapLatLng to itself replays its setter, so a location that arrived before the map
     * was ready is shown now.
     */
    private var isMapReady = false
        private set(value) {
            field = value
            if (value) mapLatLng = mapLatLng
        }
    /**
     * Pending map position; pushed to the view only when the map is ready and the value is
     * non-null.
     */
    private var mapLatLng: LatLng? = null
        private set(value) {
            field = value
            if (isMapReady && field != null) viewState.setMapPlace(field!!)
        }

    /**
     * Reacts only to the comment key, reading the value back through preferences() rather than the
     * passed-in SharedPreferences.
     */
    private val prefsCommentListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            "current_order_comment" -> viewState.setComment(preferences().currentOrderComment)
        }
    }

    /**
     * orderId is always null here because onRecall has not run yet; the comment shown comes from
     * whatever order was stored last.
     */
    init {
        Log.d("NOW_ORDER_ID","init: ${orderId}")
        initStartPlace()
        preferences().preferences.registerOnSharedPreferenceChangeListener(prefsCommentListener)
        viewState.setComment(preferences().currentOrderComment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in init so the listener does not outlive the presenter.
        preferences().preferences.unregisterOnSharedPreferenceChangeListener(prefsCommentListener)
    }

    override fun onTaskClick(task: TaskRealm) {
        viewState.openTaskDetailsScreen(task.id, order!!.id)
    }

    override fun onTaskDeleteClick(task: TaskRealm) {
        // Deleting the last remaining task asks to delete the whole order instead; the count comes
        // from the live Realm results.
        if (tasks!!.size == 1) viewState.showDeleteOrderAlert() else viewState.showDeleteTaskAlert(task.id)
    }

    override fun onTaskAddClick() {
        analyticsHelper.logClickAddService(javaClass.simpleName)
        viewState.openSelectCategoryScreen(order!!.id)
    }

    fun onBackClick() {}

    /**
     * A null address clears the badge selection without a request; a non-null one is applied
     * through the saved-address endpoint.
     */
    override fun onBadgeAddressClick(address: Address?) {
        badgeAddressAdapter!!.setSelectedAddressBadge(address)
        address?.let { setOrderAddressFromSaveList(it) }
    }

    /**
     * Unlike a badge click, this sends the full address and, on success, goes straight on to the
     * tasker screen.
     */
    fun onAddressSelectedForOnce(address: Address?) {
        badgeAddressAdapter!!.setSelectedAddressBadge(address)
        address?.let {
            setOrderAddress(address) {
                analyticsHelper.logOrderAddressSelectEvent(order!!.id, javaClass.simpleName)
                viewState.openSelectTaskerScreen(order!!.id)
            }
        }
    }
    /**
     * Stores the category, then picks the clean flow (a batch of tasks; tasks must be non-null) or
     * the single-task flow. A null orderId makes either flow create a new order.
     */
    fun onRecall(orderId: Int?,newTask: Task?, tasks: ArrayList<Task>?, categoryId: Int, categoryName: String, isClean :Boolean =false, isRenovations: Boolean =false) {
        this.categoryId = categoryId
        this.categoryName = categoryName
        var tasksList= ArrayList<CreateEditTaskRequest>()
        var taskDto = Task()
        if (isClean) {
            tasks!!.forEach {taskList->
                tasksList.add(CreateEditTaskRequest.fromTask(taskList))
            }
        }
        // Built on both branches, so the batch is empty after a non-clean call.
        taskClean = Tasks(tasksList)
        Log.d("NOW_ORDER_ID","Before: ${orderId}")
        when (isClean){
            true -> {
                this.orderId = orderId;
                Log.d("NOW_ORDER_ID","After isClean: ${orderId}")
                cleanTasks = tasks
                initCleanOrders()
            }
            else -> {
                this.orderId = orderId;Log.d("NOW_ORDER_ID","After: ${orderId}")
                this.newTask = newTask
                initOrder()
            }
        }
    }

    fun onRefresh() {
        // Re-runs whichever flow onRecall chose, told apart by cleanTasks being set.
        if (cleanTasks != null) initCleanOrders() else initOrder()
    }

    /**
     * With an id, the order load, task load and batch creation run in parallel. Without one, the
     * order is created first and the batch is sent from its success hook, once an id exists. Saved
     * addresses load only for non-guests. Any error shows the error state.
     */
    private fun initCleanOrders() {
        val requests = ArrayList<Observable<*>>()
        orderId?.let {
            requests.add(getLoadOrderSingle(it).toObservable())
            requests.add(getLoadTasksSingle(it).toObservable())
                // This can fire before the order load finishes, so getCreateTasksSingle falls back
                // to orderId.
                requests.add(getCreateTasksSingle(taskClean!!).toObservable())
            }?: run {
                requests.add(getCreateOrderSingle().doOnSuccess { createNewTaskS() }.toObservable())
            }
        if (!isGuest(preferences()))
            requests.add(getLoadSavedAddressesSingle().toObservable())
        subscription.add(
            Observable.merge(requests)
                .doOnSubscribe { viewState.setErrorVisibility(false) }
                .doOnError { viewState.setErrorVisibility(true) }
                .doAfterTerminate { }
                .subscribeBy(onError = this::handleError)
        )
    }
    /**
     * Single.concat runs the order, task and address loads one after another; the swipe indicator
     * hides on success or error. Needs order already loaded.
     */
    fun onSwipeToRefresh() {
        val requests = ArrayList<Single<*>>()
        requests.add(getLoadOrderSingle(order!!.id))
        requests.add(getLoadTasksSingle(order!!.id))
        if (!isGuest(preferences())) requests.add(getLoadSavedAddressesSingle())
        subscription.add(Single.concat(requests)
            .doAfterTerminate { viewState.hideSwipeToRefresh() }
            .subscribeBy(onError = this::handleError)
        )
    }
    /**
     * Single-task counterpart of initCleanOrders: the order and its tasks load in sequence, while
     * task creation and the address load run alongside them.
     */
    private fun initOrder() {
        Log.d("NOW_ORDER_ID","${orderId}")
        val requests = ArrayList<Observable<*>>()
        val currentOrderId = orderId
        if (currentOrderId != null) {
            requests.add(Single.concat(getLoadOrderSingle(currentOrderId), getLoadTasksSingle(currentOrderId)).toObservable())
            newTask?.let {
                requests.add(getCreateTaskSingle(it).toObservable())
            }
        } else {
            // With no id yet, the task can only be created after the order exists, so it is
            // chained on the creation's success.
            requests.add(getCreateOrderSingle().doOnSuccess {
                newTask?.let {
                    createNewTask(it)
                }
            }.toObservable())
        }
        if (!isGuest(preferences())) requests.add(getLoadSavedAddressesSingle().toObservable())
        subscription.add(Observable.merge(requests)
            .doOnSubscribe { viewState.setErrorVisibility(false) }
            .doOnError { viewState.setErrorVisibility(true) }
            .doAfterTerminate { }
            .subscribeBy(onError = this::handleError))
    }
    /**
     * The result is handled inside getCreateTaskSingle's doOnSuccess, so only errors are handled
     * here.
     */
    private fun createNewTask(task: Task) {
        subscription.add(getCreateTaskSingle(task)
            .subscribeBy(onError = this::handleError))
    }
    /**
     * Clean-flow counterpart of createNewTask, sending the batch built in onRecall.
     */
    private fun createNewTaskS() {
        subscription.add(getCreateTasksSingle(taskClean!!)
            .subscribeBy(
                onError = {error->
                    handleError(error)
                    Log.d("CREATE_ORDER","Create Task error: "+error.message)
                }
            ))
    }
    /**
     * Reloads the order after a task change; adding services is disabled until the reload ends.
     */
    private fun updateOrder() {
        // While the order is still loading, the id the screen was opened with is used.
        subscription.add(getLoadOrderSingle(order?.id ?: orderId!!)
            .doOnSubscribe { viewState.enableAddService(false) }
            .doAfterTerminate { viewState.enableAddService(true) }
            .subscribeBy(onError = this::handleError))
    }

    fun onMapReady() {
        // The isMapReady setter then shows any location that arrived earlier.
        isMapReady = true
    }

    fun onAddressClick() {
        viewState.openPlacePicker()
    }

    fun onAddressReceived(address: Address) {
        // The address shows up as a badge before the save to the order completes.
        addresses?.add(address)
        badgeAddressAdapter?.notifyDataSetChanged()
        setOrderAddress(address) {
            analyticsHelper.logOrderAddressSelectEvent(order!!.id, javaClass.simpleName)
            viewState.openSelectTaskerScreen(order!!.id)
        }
    }

    fun onReturnFromAddresses() {
        // Single.merge runs both reloads in parallel; adding services stays disabled until both
        // have ended.
        subscription.add(Single.merge(getLoadOrderSingle(order!!.id), getLoadSavedAddressesSingle())
            .doOnSubscribe { viewState.enableAddService(false) }
            .doAfterTerminate { viewState.enableAddService(true) }
            .subscribeBy(onError = this::handleError))
    }

    /**
     * The listener is detached around the write so the user's own typing is not echoed back
     * through setComment. Unchanged text writes nothing.
     */
    fun onCommentChanged(comment: String) {
        val p = preferences()
        if (p.currentOrderComment != comment) {
            p.preferences.unregisterOnSharedPreferenceChangeListener(prefsCommentListener)
            p.currentOrderComment = comment
            p.preferences.registerOnSharedPreferenceChangeListener(prefsCommentListener)
        }
    }
    /**
     * Checks run in order, first a located address and then a non-blank comment; only then is the
     * comment copied onto the address and saved.
     */
    fun onBtnSeeTaskersClick() {
        if (order!!.address?.location == null) {
            viewState.showSelectAddressAlert()
            return
        }
        if (preferences().currentOrderComment.isBlank()) {
            viewState.showAddCommentAlert()
            return
        }
        order!!.address!!.comment = preferences().currentOrderComment
        setOrderAddress(order!!.address!!) {
            analyticsHelper.logOrderAddressSelectEvent(order!!.id, javaClass.simpleName)
            viewState.openSelectTaskerScreen(order!!.id)
        }
    }

    fun onMenuDeleteClick() {
        // Does nothing until an order has loaded.
        order?.let { viewState.showDeleteOrderAlert() }
    }

    fun onDeleteTaskAlertOkClick(taskId: Int) {
        deleteTask(taskId)
    }

    fun onDeleteOrderAlertOkClick() {
        deleteOrder()
    }

    /**
     * Badges show only when the order has no located address and at least one saved address
     * exists. Example: 2 saved addresses and no order location, visible; a located address,
     * hidden.
     */
    private fun updateBadgeAddresses() {
        viewState.setBadgeAddressVisibility(order?.address?.location == null && addresses?.isNotEmpty() == true)
    }

    /**
     * The order itself is replaced by getSetOrderAddress; here the category, task list and address
     * text are reported, then the caller's step runs.
     */
    private fun setOrderAddress(address: Address, doOnSuccess: () -> Unit) {
        subscription.add(getSetOrderAddress(address)
            .subscribeBy(
                onSuccess = {
                    viewState.setSegmentAddressInfo(categoryId, categoryName, tasks?.map {
                        "{ id: ${it.id}, name: ${it.name}}"
                    }.toString(), address.address)
                    doOnSuccess()
                },
                onError = this::handleError
            ))
    }

    /**
     * The continue button is hidden while the saved address is applied and shown again only on
     * success; progress covers the request.
     */
    private fun setOrderAddressFromSaveList(address: Address) {
        viewState.setContinueButtonVisibility(false)
        subscription.add(restApi().orderService.setOrderAddressFromSaveList(order!!.id, SetOrderAddressFromSaveListRequest(address.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    order = it?.order?.let { OrderFull.fromDto(it) }
                    analyticsHelper.logFindLocationEvent()
                    viewState.setContinueButtonVisibility(true)
                },
                onError = this::handleError
            ))
    }

    /**
     * Looks up START_PLACE_ID's location once through the Places client; a failure goes to
     * handleError.
     */
    private fun initStartPlace() {
        Places.createClient(applicationContext()).fetchPlace(FetchPlaceRequest
            .builder(START_PLACE_ID, listOf(Place.Field.LOCATION)).build())
            .addOnSuccessListener { initLatLng = it.place.location }
            .addOnFailureListener { this.handleError(it) }
    }

    /**
     * The local Realm copy is removed only after the server confirms, then the order is reloaded.
     */
    private fun deleteTask(taskId: Int) {
        subscription.add(restApi().orderService.deleteTask(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = this::handleError,
                onComplete = {
                    realm.deleteTaskById(taskId)
                    updateOrder()
                }
            ))
    }

    /**
     * On success the order's tasks are cleared from Realm and the user is sent to the main screen.
     */
    private fun deleteOrder() {
        subscription.add(restApi().orderService.deleteOrder(order!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = this::handleError,
                onComplete = {
                    tasks?.let { realm.deleteTasks(it) }
                    viewState.openMainScreen()
                }
            ))
    }

    /**
     * Success assigns order and so runs all its setter effects; callers chain further work onto
     * this Single.
     */
    private fun getCreateOrderSingle(): Single<OrderFullResponse> {
        return restApi().orderService.createEmptyOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                order = it.order?.let { OrderFull.fromDto(it) }
            }
            .doOnError { Log.d("CREATE_ORDER_FAILURE",it.message.toString())}
    }

    /**
     * On success the returned task is stored in Realm, which updates the live task list, and the
     * order is reloaded.
     */
    private fun getCreateTaskSingle(task: Task): Single<TaskResponse> {
        // While the order is still loading (it loads alongside this request), the id the screen
        // was opened with is used.
        return restApi().orderService.createTask(order?.id ?: orderId ?: -1, CreateEditTaskRequest.fromTask(task))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                it.model?.let { dto ->
                    TaskRealm.fromDto(dto)?.let { task ->
                        realm.copyOrUpdateTask(task)
                    }
                }
                updateOrder()
            }
    }
    /**
     * Batch counterpart of getCreateTaskSingle: each returned DTO is converted and stored in
     * Realm, then the order is reloaded.
     */
    private fun getCreateTasksSingle(tasks: Tasks): Single<List<TaskDto>> {
        return restApi().orderService.createTasks(order?.id ?: orderId ?: -1, tasks)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { task ->
                task?: run {
                    Log.d("thatshit->>>","IS NULLL>LLL")
                }
                task!!.map { task ->  TaskRealm.fromDto(task) }.let { task->
                    realm.copyOrUpdateTasks(task)
                }
                updateOrder()
            }
    }

    private fun getLoadOrderSingle(orderId: Int): Single<ModelResponse<OrderFullDto>> {
        return restApi().orderService.getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { order = it.model?.let { OrderFull.fromDto(it) } }
    }

    private fun getLoadTasksSingle(orderId: Int): Single<List<TaskDto>> {
        return restApi().orderService.getTasksByOrderId(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { it.filterNotNull().map { TaskRealm.fromDto(it) }.let { realm.copyOrUpdateTasks(it) } }
    }

    private fun getLoadSavedAddressesSingle(): Single<AddressesResponse> {
        return restApi().addressService.getAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { it.collection?.let { addresses = ArrayList(it.filterNotNull().map { Address.fromDto(it) }) } }
    }

    private fun getSetOrderAddress(address: Address): Single<OrderFullResponse> {
        // Needs order loaded; the response order replaces the current one.
        return restApi().orderService.setOrderAddress(order!!.id, SetOrderAddressRequest.fromAddress(address))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { order = it.order?.let { OrderFull.fromDto(it) } }
    }

    companion object {

        /**
         * Place id whose location initStartPlace fetches as the map's starting point.
         */
        const val START_PLACE_ID = "ChIJa2JP5tcMREARo25X4u2E0GE"
    }
}
