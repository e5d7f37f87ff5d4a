/*
 * Runs the order-details screen for building a new order. On start it creates an empty order on
 * the server, then creates tasks for it: a batch from the passed list in clean mode, or one task
 * set by onRecall otherwise. Saved addresses load at the same time unless the user is a guest.
 * Server results pass through doOnSuccess hooks into the order, tasks and addresses setters, which
 * write to Realm, push adapters and data to the view and refresh badge visibility. The order
 * comment lives in shared preferences and reaches the view through a listener registered in init
 * and removed in onDestroy. Most actions dereference order with !!, so they need an order to have
 * loaded first.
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
import com.gallerix.customer.adapter.CleanCreateOrderTasksRoundAdapter
import com.gallerix.customer.intrface.OnBadgeAddressInteractionListener
import com.gallerix.customer.intrface.OnCreateOrderTaskClickListener
import com.gallerix.customer.intrface.OnTaskAddClickListener
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.ServiceServices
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
import com.gallerix.customer.model.dto.order.UserDescriptionRequest
import com.gallerix.customer.realm_repos.copyOrUpdateTask
import com.gallerix.customer.realm_repos.copyOrUpdateTasks
import com.gallerix.customer.realm_repos.deleteTaskById
import com.gallerix.customer.realm_repos.deleteTasks
import com.gallerix.customer.realm_repos.findTasksByOrderId
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.view.CleanCreateOrderDetailsView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.io
import io.realm.RealmResults

import moxy.InjectViewState

import timber.log.Timber

/**
 * When isClean is true, every entry of taskss becomes one batch create request; otherwise tasks
 * are created one at a time from newTask, which only onRecall sets, so the first initOrder from
 * init creates an empty order with no task.
 */
@InjectViewState
class CleanCreateOrderDetailsPresenter(
    private val orderId: Int? = null,
    private val task: Task?,
    private val taskss: java.util.ArrayList<Task>?,
    private val isClean: Boolean


) : BasePresenter<CleanCreateOrderDetailsView>(),
    OnCreateOrderTaskClickListener, OnTaskAddClickListener, OnBadgeAddressInteractionListener {

    companion object {

        /**
         * Place ID fetched by initStartPlace to give the map a fallback position before the order
         * has its own address location.
         */
        const val START_PLACE_ID = "ChIJa2JP5tcMREARo25X4u2E0GE"
    }

    /**
     * Written from the incoming task count in init and onRecall; in init the tasks property is
     * still null at that point, so it stays 0 there.
     */
    private var size: Int = 0

    /**
     * Single task created right after the empty order in non-clean mode; set by onRecall.
     */
    private var newTask: Task? = null
    /**
     * Batch body sent by createNewTaskS; built from editRequest even in non-clean mode, where it
     * wraps an empty list.
     */
    private var taskClean: Tasks? = null
    private var cleanTasks: java.util.ArrayList<Task>? = null
    var order: OrderFull? = null
        private set(value) {
            field = value
            value?.let {
                // The stored comment is replaced only when the order changes or the saved comment
                // is blank: moving from order 5 to order 7 loads order 7's address comment (or
                // ""), while reloading order 5 keeps the user's edited text.
                if (preferences().currentOrderId != it.id
                    || preferences().currentOrderComment.isNullOrBlank()
                ) {
                    preferences().currentOrderComment = it.address?.comment ?: ""
                }
                preferences().currentOrderId = it.id
                // Assigning tasks fires its setter, which rebuilds the task adapter from this
                // Realm query.
                tasks = realm.findTasksByOrderId(it.id)
                if (!(it.address?.location == null))
                    // Runs only when the address has a location; lat and lng are then asserted
                    // non-null, and the mapLatLng setter moves the map if it is ready.
                    mapLatLng = it.address?.let { LatLng(it.location!!.lat!!, it.location!!.lng!!) }
                viewState.setOrderInfo(it)
                updateBadgeAddresses()
            }
        }
    var tasks: RealmResults<TaskRealm>? = null
        set(value) {
            field = value
            value?.let {
                // Adapter choice depends on the count: with 0 to 2 tasks the list adapter is set
                // and shown; with 3 or more the list is hidden and the round adapter is used. The
                // presenter is passed as both the task-click and the add-click listener.
                if (it.size <= 2) {
                    viewState.setupTasksAdapter(
                        CleanCreateOrderTasksAdapter(
                            it,
                            this, this
                        )
                    )
                    viewState.setTasksAdapterVisibility(true)
                } else {
                    viewState.setTasksAdapterVisibility(false)
                    viewState.setupTasksRoundAdapter(
                        CleanCreateOrderTasksRoundAdapter(
                            it,
                            this, this
                        )
                    )
                }
            }
        }
    /**
     * Shared buffer for batch requests; onRecall clears and refills it before wrapping it in a new
     * Tasks.
     */
    private val editRequest =  ArrayList<CreateEditTaskRequest>()

    /**
     * Preferences comment listener
     */
    private val prefsCommentListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "current_order_comment" -> {
                // Pushes the stored comment to the view whenever the "current_order_comment"
                // preference changes from outside onCommentChanged.
                viewState.setComment(preferences().currentOrderComment)
            }
        }
    }

    /**
     * Steps run in order: build the batch request, start order creation, fetch the start place,
     * then register the comment listener and show the current comment.
     */
    init {
        tasks?.let {
            size = it.size
        }
        if ((isClean)) {
            if(taskss != null){
                for (task in taskss) {
                    Log.d("TaskForEditRequest",task.toString())
                    editRequest.add(CreateEditTaskRequest.fromTask(task))
                }
            }
            Log.d("editRequestItems",editRequest.toString())
        }
        taskClean = Tasks(editRequest)
        if (this.isClean) {
            cleanTasks = taskss
            initCleanOrders()
        } else {
            initOrder()
        }
        initStartPlace()
        preferences().preferences.registerOnSharedPreferenceChangeListener(prefsCommentListener)
        viewState.setComment(preferences().currentOrderComment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener so preference changes no longer reach this presenter's view state
        // after it is destroyed.
        preferences().preferences.unregisterOnSharedPreferenceChangeListener(prefsCommentListener)
    }

    /**
     * OnCreateOrderTaskClickListener implementation
     */
    override fun onTaskClick(task: TaskRealm) {
        // Needs order loaded, since the task screen is opened for the current order id.
        viewState.openTaskDetailsScreen(task.id, order!!.id)
    }

    override fun onTaskDeleteClick(task: TaskRealm) {
        // Deleting the only remaining task asks to delete the whole order instead.
        if (tasks!!.size == 1) viewState.showDeleteOrderAlert()
        else {
            viewState.showDeleteTaskAlert(task.id)
        }
    }

    override fun onTaskAddClick() {
        analyticsHelper.logClickAddService(this::class.java.simpleName)
        viewState.openSelectCategoryScreen(order!!.id)
    }

    /**
     * The next button and badge highlight update even for a null address; only a non-null address
     * is sent to the server as the order address.
     */
    override fun onBadgeAddressClick(address: Address?) {
        viewState.showNextButton()
        addressAdapter?.setSelectedAddressBadge(address)
        address?.let {
            setOrderAddressFromSaveList(it)
        }
    }

    /**
     * The isClean parameter here shadows the constructor flag and decides this call's branch; each
     * call starts a fresh empty-order creation, as init does.
     */
    fun onRecall(
        orderId: Int?,
        newTask: Task?,
        tasks: java.util.ArrayList<Task>?,
        isClean: Boolean = false,
        isRenovations: Boolean = false,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {
        tasks?.let {
            size = it.size
        }
        // Cleared first so tasks from an earlier call are not sent again with the new batch.
        editRequest.clear()
        if ((isClean)) {
            if(tasks != null){
                for (task in tasks) {
                    editRequest.add(CreateEditTaskRequest.fromTask(task))
                }
            }
        }
        taskClean = Tasks(editRequest)
        if (isClean) {
            cleanTasks = tasks
            initCleanOrders()
        } else {
            this.newTask = newTask
            initOrder()
        }
    }

    fun onRefresh() {
        // Uses the constructor's isClean, not the value last passed to onRecall.
        if (isClean) initCleanOrders() else initOrder()
    }

    private fun initCleanOrders() {
        // merge runs order creation and the address load at the same time; the batch task creation
        // waits for the order because it needs order!!.id. An error from either source shows the
        // error view, and progress is hidden once the merged stream ends.
        Observable.merge(
            mutableListOf<Observable<out Any>>(
                getCreateOrderSingle().doOnSuccess { createNewTaskS() }
                    .toObservable(),
                if (!isGuest(preferences())) getLoadSavedAddressesSingle().toObservable() else Observable.empty()
            )
        )
            .doOnSubscribe { viewState.setErrorVisibility(false); viewState.setProgressVisibility(true) }
            .doOnError { viewState.setErrorVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribeBy(onError = { handleError(it) })
            .apply { subscription.add(this) }
    }

    fun onSwipeToRefresh() {
        // concat runs the loads one after another: order, then tasks, then saved addresses for
        // non-guests; it needs order already set. Tasks go into Realm, where the query set by the
        // order setter reads them.
        Single.concat(
            mutableListOf<Single<out Any>>(
                getLoadOrderSingle(order!!.id),
                getLoadTasksSingle(order!!.id)
            ).apply { if (!isGuest(preferences())) add(getLoadSavedAddressesSingle()) }
        )
            .doOnSubscribe {  }
            .doAfterTerminate { viewState.hideSwipeToRefresh() }
            .subscribeBy(
                onComplete = { viewState.hideProgress() },
                onError = { it -> viewState.hideProgress(); handleError(it) }
            )
            .apply { subscription.add(this) }
    }

    private var isMapReady = false
        set(value) {
            field = value
            // Assigning mapLatLng to itself reruns its setter, so a position that arrived before
            // the map was ready is sent to it now.
            if (value) mapLatLng = mapLatLng
        }
    private var mapLatLng: LatLng? = null
        set(value) {
            field = value
            // Without a ready map or a position, the value is only stored until onMapReady replays
            // it.
            if (isMapReady && value != null)
                viewState.setMapPlace(value)
        }
    private var initLatLng: LatLng? = null
        set(value) {
            field = value
            // Used only as a fallback: it fills mapLatLng when no order location is known yet, and
            // a later order location replaces it.
            if (mapLatLng == null) mapLatLng = value
        }

    fun onAddressSelectedForOnce(address: Address?) {
        // Needs addressAdapter, which exists only after saved addresses have loaded; navigation to
        // the tasker screen follows only a successful address update.
        addressAdapter!!.setSelectedAddressBadge(address)
        address?.let {
            setOrderAddress(it) {
                analyticsHelper.logOrderAddressSelectEvent(order!!.id, this::class.java.simpleName)
                viewState.openSelectTaskerScreen(order!!.id)
            }
        }
    }
    fun onMapReady() {
        isMapReady = true
    }

    fun onAddressClick() {
        analyticsHelper.logSelectAddress(this::class.java.simpleName)
        viewState.openPlacePicker()
    }

    fun onAddressReceived(address: Address) {
        // Reloads order, tasks and saved addresses from the server instead of using the passed
        // address.
        onSwipeToRefresh()
    }

    fun onReturnFromAddresses() {
        onSwipeToRefresh()
    }

    fun onCommentChanged(comment: String) {
        preferences().apply {
            if (currentOrderComment != comment) {
                // The listener is detached around the write so the presenter's own edit does not
                // come back through prefsCommentListener and reset the view's comment with the
                // text it just sent.
                preferences.unregisterOnSharedPreferenceChangeListener(prefsCommentListener)
                currentOrderComment = comment
                preferences.registerOnSharedPreferenceChangeListener(prefsCommentListener)
            }
        }
    }

    fun onProblemChanged(problem: String) {
        setUserDescription(problem)
    }

    private fun setUserDescription(problem: String) {
        // Each call sends the description to the server; success is ignored and errors are logged
        // and handled. order?.id may be null if no order has loaded.
        restApi()
            .orderService
            .setUserDescription(UserDescriptionRequest(problem, order?.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {},
                onError = { Timber.d(it); handleError(it) }
            )
            .apply { subscription.add(this) }
    }

    fun onBtnSeeTaskersClick() {
        // Checks run in order: an address location is required, then a non-blank comment; only
        // then is the address saved with the comment copied into it, and the tasker screen opens
        // on success.
        if (order!!.address?.location == null) viewState.showSelectAddressAlert()
        else if (preferences().currentOrderComment.isNullOrBlank()) viewState.showAddCommentAlert()
        else setOrderAddress(order!!.address!!.apply { comment = preferences().currentOrderComment }) {
            analyticsHelper.logOrderAddressSelectEvent(order!!.id, this::class.java.simpleName)
            viewState.openSelectTaskerScreen(order!!.id)
        }
    }

    fun onMenuDeleteClick() {
        // The alert appears only once an order has loaded.
        order?.let {
            viewState.showDeleteOrderAlert()
        }
    }

    fun onDeleteTaskAlertOkClick(taskId: Int) {
        deleteTask(taskId)
    }

    fun onDeleteOrderAlertOkClick() {
        deleteOrder()
    }

    fun onBackClick() {
        viewState.openMainScreen()
    }

    private var addresses: ArrayList<Address>? = null
        set(value) {
            // Each address load creates a new adapter, whose setter hands it to the view, then
            // badge visibility is recalculated.
            field = value
            value?.let {
                addressAdapter = BadgeAddressesAdapter(it, this)
                updateBadgeAddresses()
            }
        }
    private var addressAdapter: BadgeAddressesAdapter? = null
        set(value) {
            field = value
            // Asserts non-null; the only assignment in this class passes a new adapter.
            viewState.setBadgeAddressesAdapter(value!!)
        }

    private fun updateBadgeAddresses() {
        // Badges show only when the order has no location and at least one saved address exists;
        // with a located order or an empty list they are hidden.
        viewState.setBadgeAddressVisibility(order?.address?.location == null && addresses?.isNotEmpty() == true)
    }

    private fun initStartPlace() {
        // On success the place location becomes initLatLng; failures go to handleError.
        Places.createClient(applicationContext())
            .fetchPlace(
                FetchPlaceRequest.builder(START_PLACE_ID, listOf(Place.Field.LOCATION)).build()
            )
            .addOnSuccessListener { response -> initLatLng = response.place.location }
            .addOnFailureListener { e -> handleError(e) }
    }

    private fun initOrder() {
        // Same flow as initCleanOrders, except that one task is created only when newTask is set.
        Observable.merge(
            mutableListOf<Observable<out Any>>(
                getCreateOrderSingle().doOnSuccess { newTask?.let { createNewTask(it) } }
                    .toObservable(),
                if (!isGuest(preferences())) getLoadSavedAddressesSingle().toObservable() else Observable.empty()
            )
        )
            .doOnSubscribe { viewState.setErrorVisibility(false); viewState.setProgressVisibility(true) }
            .doOnError { viewState.setErrorVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribeBy(onError = { handleError(it) })
            .apply { subscription.add(this) }
    }

    private fun createNewTask(task: Task) {
        // Runs without progress indicators; the created task is persisted and the order reloaded
        // inside getCreateTaskSingle.
        getCreateTaskSingle(task)
            .subscribeBy(onError = { handleError(it) })
            .apply { subscription.add(this) }
    }

    private fun createNewTaskS() {
        // Needs taskClean, which init and onRecall always build before order creation starts.
        getCreateTasksSingle(taskClean!!)
            .subscribeBy(onError = { handleError(it) })
            .apply { subscription.add(this) }
    }

    private fun updateOrder() {
        // Reloads the order so its setter refreshes order info, tasks and badges.
        getLoadOrderSingle(order!!.id)
            .doOnSubscribe { }
            .doAfterTerminate { }
            .subscribeBy(onError = { handleError(it) })
            .apply { subscription.add(this) }
    }

    private fun setOrderAddress(address: Address, doOnSuccess: () -> Unit) {
        // Progress wraps the request, and the callback runs only after a successful update.
        getSetOrderAddress(address)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { doOnSuccess() }, onError = { handleError(it) })
            .apply { subscription.add(this) }
    }

    private fun setOrderAddressFromSaveList(address: Address) {
        // Sends only the saved address id; a response without an order sets order to null, and the
        // setter then skips all view updates.
        restApi()
            .orderService
            .setOrderAddressFromSaveList(order!!.id, SetOrderAddressFromSaveListRequest(address.id))
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    order = it?.order?.let { dto -> OrderFull.fromDto(dto) }
                    analyticsHelper.logFindLocationEvent()
                },
                onError = { handleError(it) }
            )
            .apply { subscription.add(this) }
    }

    private fun deleteTask(taskId: Int) {
        restApi()
            .orderService
            .deleteTask(taskId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeBy(
                onComplete = { realm.deleteTaskById(taskId); updateOrder() },
                onError = { handleError(it) }
            )
            .apply { subscription.add(this) }
    }

    private fun deleteOrder() {
        restApi()
            .orderService
            .deleteOrder(order!!.id)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onComplete = { tasks?.let { realm.deleteTasks(it) }; viewState.openMainScreen() },
                onError = { handleError(it) }
            )
            .apply { subscription.add(this) }
    }

    /**
     * Results are observed on the main thread, so the order setter's Realm query and view calls
     * run there.
     */
    private fun getCreateOrderSingle(): Single<OrderFullResponse> =
        restApi().orderService
            .createEmptyOrder()
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSuccess { order = it.order?.let { dto -> OrderFull.fromDto(dto) } }

    private fun getCreateTaskSingle(task: Task): Single<TaskResponse> =
        restApi().orderService
            .createTask(order!!.id, CreateEditTaskRequest.fromTask(task))
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSuccess {
                // A response without a model skips the Realm write, but the order is still
                // reloaded.
                it.model?.let { dto -> TaskRealm.fromDto(dto) }?.let { taskRealm -> realm.copyOrUpdateTask(taskRealm) }
                updateOrder()
            }

    private fun getCreateTasksSingle(task: Tasks): Single<List<TaskDto>> =
        restApi().orderService
            .createTasks(order!!.id, task)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSuccess {
                if (it == null ) Log.d("thatshit->>>", "IS NULLL>LLL")
                // Every returned DTO becomes a TaskRealm, all are saved in one call, and the order
                // is then reloaded.
                it.map { dto ->
                    TaskRealm.fromDto(dto)

                }.let { taskRealms -> realm.copyOrUpdateTasks(taskRealms);updateOrder() }
            }

    private fun getLoadOrderSingle(orderId: Int): Single<ModelResponse<OrderFullDto>> =
        restApi().orderService
            .getOrderById(orderId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSuccess { order = it.model?.let { dto -> OrderFull.fromDto(dto) } }

    private fun getLoadTasksSingle(orderId: Int): Single<List<TaskDto>> =
        restApi().orderService
            .getTasksByOrderId(orderId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSuccess {
                // Null entries in the server list are dropped before the Realm write.
                it.filterNotNull()
                    .map { dto -> TaskRealm.fromDto(dto) }
                    .let { taskRealms -> realm.copyOrUpdateTasks(taskRealms) }
            }


    private fun getLoadSavedAddressesSingle(): Single<AddressesResponse> =
        restApi().addressService
            .addresses
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSuccess {
                // A null collection leaves addresses unchanged; otherwise the addresses setter
                // rebuilds the badge adapter.
                it.collection
                    ?.filterNotNull()
                    ?.map { dto -> Address.fromDto(dto) }
                    ?.let { loaded -> addresses = loaded as ArrayList<Address> }
            }

    private fun getSetOrderAddress(address: Address): Single<OrderFullResponse> =
        restApi().orderService
            .setOrderAddress(order!!.id, SetOrderAddressRequest.fromAddress(address))
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSuccess { order = it.order?.let { dto -> OrderFull.fromDto(dto) } }


}
