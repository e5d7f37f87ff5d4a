/*
 * Shows the customer's orders from a Realm query and keeps them in step with the server.
 * tryLoadOrders fetches the orders whose status is in the subclass's orderStatuses and writes them
 * to Realm, and the adapter shows the Realm results. Unread orders are marked read on the server
 * only while both the main orders tab and this presenter's sub-tab are open. Action clicks route
 * by order status to screens or to a reorder flow: the flow creates the new order, searches
 * taskers, then checks whether the previous tasker is among them. Every request's disposable is
 * added to subscription.
 */
package com.gallerix.customer.presenter.orders

import android.content.SharedPreferences
import com.gallerix.customer.R
import com.gallerix.customer.adapter.orders.OrdersAdapter
import com.gallerix.customer.intrface.OnOrderActionClickListener
import com.gallerix.customer.intrface.OnOrderClickListener
import com.gallerix.customer.model.data.CreateFromSubscriptionRequest
import com.gallerix.customer.model.data.CreateReorderRequest
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.customer.model.dto.basic.OrderDto
import com.gallerix.customer.model.dto.basic.OrderDtoRe
import com.gallerix.customer.model.dto.order.OrdersReadRequest
import com.gallerix.customer.model.dto.order.SearchTaskersResponse
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.model.enums.OrderStatus.*
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.realm_repos.copyOrUpdateOrders
import com.gallerix.customer.ui.SelectTaskerActivity
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.view.OrdersView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import moxy.InjectViewState

@InjectViewState
abstract class OrdersPresenter : BasePresenter<OrdersView>(), OnOrderClickListener, OnOrderActionClickListener {

    /**
     * Set on each action click and read later by checkIfTaskerWorking after two async calls, so a
     * newer action click before they finish changes which tasker and price are used.
     */
    private var tempOrder: OrderRealm = OrderRealm()

    /**
     * Subclasses supply this query; its change listener, registered in onFirstViewAttach, re-runs
     * readOrders.
     */
    abstract val orders: RealmResults<OrderRealm>

    abstract val orderStatuses: Array<OrderStatus>

    abstract val adapter: OrdersAdapter

    /**
     * Both flags must be true before readOrders runs. The first follows the stored current main
     * tab, and the second is set by the view through onCurrentOrdersTabVisibilityChanged.
     */
    private var isOrdersTabOpened = false
    private var isCurrentOrdersTabOpened = false

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so an
     * unreferenced lambda could be collected.
     */
    private var mainTabListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * Calls readOrders whenever both flags are true after the assignment, including repeated true
     * values.
     */
    private fun setOrdersTabOpened(value: Boolean) {
        isOrdersTabOpened = value
        if (isVisibleForUser()) {
            readOrders()
        }
    }

    private fun setCurrentOrdersTabOpened(value: Boolean) {
        isCurrentOrdersTabOpened = value
        if (isVisibleForUser()) {
            readOrders()
        }
    }

    private fun isVisibleForUser() = isOrdersTabOpened && isCurrentOrdersTabOpened

    /**
     * The tab flag is read first, so the change listener below sees the current main tab. Realm
     * writes from onSuccessLoadOrders fire that listener, so newly loaded unread orders are marked
     * read while visible.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        setupMainTabListener()

        viewState.setupAdapter(adapter)

        orders.addChangeListener {
            if (isVisibleForUser()) {
                readOrders()
            }
        }
    }

    /**
     * Only WAITING_CONFIRMATION goes to the confirm screen; every other status opens details.
     */
    override fun onOrderClick(order: OrderRealm) {
        when (order.status) {
            WAITING_CONFIRMATION -> viewState.openConfirmOrderScreen(order.id)
            else -> {
                viewState.openOrderDetailsScreen(order.id)
            }
        }
    }

    /**
     * COMPLETED orders without customer feedback open the review screen first. Otherwise, orders
     * with a subscription reorder from it and the rest reorder by order id. A status not listed
     * here throws.
     */
    override fun onOrderActionClick(order: OrderRealm) {
        tempOrder = order
        when (order.status) {
            WAITING_CONFIRMATION -> viewState.openConfirmOrderScreen(order.id)
            PAID, VIEWED, PENDING -> openChatWithTasker(order)
            TRANSPORTATION -> viewState.openTaskerTrackingScreen(order.id)
            IN_PROGRESS -> viewState.openOrderDetailsScreen(order.id)
            COMPLETED -> {
                when {
                    order.customerFeedback == null -> viewState.openCreateReviewScreen(order.id)
                    order.subscription != null -> createReorderFromSubscription(order.subscription?.id)
                    else -> createReorder(order.id)
                }
            }
            CANCELLED -> {
                createReorder(order.id)
            }
            else -> throw Exception()
        }
    }

    /**
     * Guests skip loading on resume, but onRefresh loads regardless.
     */
    override fun onResume() {
        super.onResume()

        if (!preferences().isGuest) {
            tryLoadOrders()
        }
    }

    fun onRefresh() {
        tryLoadOrders()
    }

    fun onCurrentOrdersTabVisibilityChanged(isVisible: Boolean) {
        setCurrentOrdersTabOpened(isVisible)
    }

    private fun updateIsOrderTabOpened() {
        setOrdersTabOpened(preferences().currentMainTab == "orders")
    }

    private fun setupMainTabListener() {
        updateIsOrderTabOpened()
        // Fires for a change to any preference key, not only the main tab, so each such change
        // re-reads the tab and may call readOrders again.
        mainTabListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> updateIsOrderTabOpened() }
        preferences().preferences.registerOnSharedPreferenceChangeListener(mainTabListener)
    }

    private fun createReorder(orderId: Int) {
        // The progress indicator is shown for this call. On error, the throwable's message is
        // used, or the string resource when that message is null. On success, a second request
        // with its own progress follows.
        val disposable = restApi().orderService.createReorder(CreateReorderRequest(orderId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { order ->
                    onSuccessReorder(order)
                },
                onError = {
                    handleError(it)
                    val message = it.message ?: applicationContext().getString(R.string.label_profy_does_not_have_free_time_error_reoder)
                    viewState.alert("", message)
                }
            )
        subscription.add(disposable)
    }

    private fun createReorderFromSubscription(subscribtionId: Int?) {
        // The id may be null, because the caller passes order.subscription?.id.
        val disposable = restApi().orderService.createFromSubscription(CreateFromSubscriptionRequest(subscribtionId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { order ->
                    onSuccessReorder(order)
                },
                onError = {
                    handleError(it)
                    val message = it.message ?: applicationContext().getString(R.string.label_profy_does_not_have_free_time_error_reoder)
                    viewState.alert("", message)
                }
            )
        subscription.add(disposable)
    }

    private fun onSuccessReorder(order: OrderDtoRe) {
        checkIfTaskerWorking(order)
    }

    private fun checkIfTaskerWorking(order: OrderDtoRe) {
        // If no taskers are returned or the old order had no tasker, the user picks one. Example:
        // the search returns users 5 and 9 and tempOrder.tasker has id 9, so the reorder screen
        // opens with tempOrder.price; with id 7 the alert is shown. The price must be non-null on
        // that path.
        val disposable = restApi().orderService.searchTaskers(order.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    val taskerList = it.collection
                    val tasker = tempOrder.tasker
                    if (taskerList.isNullOrEmpty() || tasker == null) {
                        // No taskers found or no previous tasker: let the user pick one
                        SelectTaskerActivity.open(applicationContext(), order.id)
                    } else {
                        if (taskerWorking(taskerList, tasker.id)) {
                            viewState.openReorderScreen(
                                orderId = order.id,
                                taskerId = tempOrder.tasker!!.id,
                                amount = tempOrder.price!!
                            )
                        } else {
                            viewState.alert(R.string.empty_string,
                                R.string.label_profy_does_not_have_free_time_error_reoder)
                        }
                    }
                },
                onError = {
                    handleError(it)
                    val message = it.message ?: applicationContext().getString(R.string.label_profy_does_not_have_free_time_error_reoder)
                    viewState.alert("", message)
                }
            )
        subscription.add(disposable)
    }

    /**
     * Null entries and entries with a null user are skipped by the safe calls, and a null list
     * gives false.
     */
    private fun taskerWorking(taskers: MutableList<SearchTaskersResponse.TaskerResponse>?, taskerId: Int): Boolean {
        if (taskers != null) {
            for (index in taskers.indices) {
                if (taskers[index]?.user?.id == taskerId) {
                    return true
                }
            }
        }
        return false
    }

    private fun readOrders() {
        // Only orders with statusRead false are sent. This method does not change statusRead in
        // Realm, so it sends the same ids again on every call until a later load brings updated
        // orders.
        val filterUnreaded = orders.filter {
            !it.statusRead
        }
        // With no unread orders, no request is made.
        if (filterUnreaded.isNotEmpty()) {
            val request = OrdersReadRequest(
                orders = filterUnreaded.map {
                    it.id
                }
            )
            val disposable = restApi().orderService.readOrders(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        handleError(it)
                    },
                    onComplete = {
                    }
                )
            subscription.add(disposable)
        }
    }

    private fun openChatWithTasker(order: OrderRealm) {
        // Chat opens only while chatManager reports a connection; otherwise a long toast asks the
        // user to check the internet connection.
        if (this.chatManager.isConnected) {
            viewState.openChatWithTasker(order.id, order.chatId)
        }
        else {
            viewState.toastLong(R.string.msg_cant_open_chat_check_please_internet_connection)
        }
    }

    fun tryLoadOrders() {
        // Maps each status to its networkValue, in order, and passes them to the request as
        // varargs. Example: [PAID, COMPLETED] sends two status values.
        val statuses = Array(orderStatuses.size) { orderStatuses[it].networkValue }
        val disposable = restApi().orderService.getMyOrders(status = *statuses)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    onSuccessLoadOrders(it)
                },
                onError = {
                    handleError(it)
                }
            )
        subscription.add(disposable)
    }

    private fun onSuccessLoadOrders(response: CollectionResponse<OrderDto>) {
        viewState.hideProgress()
        // A null collection becomes an empty list.
        val orders = response.collection?.map {
            OrderRealm.fromDto(it)
        } ?: emptyList()
        // This write triggers the change listener registered in onFirstViewAttach.
        realm.copyOrUpdateOrders(orders)
    }
}
