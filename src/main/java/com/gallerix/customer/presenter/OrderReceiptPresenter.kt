/*
 * Shows one order's receipt by fetching the order and then its tasks from the REST API, sending
 * order details and the total price to the view, and saving the tasks to Realm. The list adapter
 * is built from Realm's confirmed-task query. Loading runs on creation, on every resume and
 * refresh, and on becoming visible while no order is held. isDataInit lets later reloads fail
 * without replacing content already shown.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.ReceiptTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.realm_repos.copyOrUpdateTasks
import com.gallerix.customer.realm_repos.findConfirmedTasksByOrderId
import com.gallerix.customer.view.OrderReceiptView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class OrderReceiptPresenter(private val orderId: Int) : BasePresenter<OrderReceiptView>() {

    /**
     * Set only after a full order-then-tasks load succeeds; it decides whether the spinner and
     * error screen appear.
     */
    private var isDataInit = false
    private var order: OrderFull? = null

    /**
     * Queried once from local storage, so the adapter can show rows before any network reply.
     */
    private val tasks = realm.findConfirmedTasksByOrderId(orderId)
    private val adapter = ReceiptTasksAdapter(tasks)

    init {
        viewState.setupAdapter(adapter)
        tryLoadData()
    }

    override fun onResume() {
        super.onResume()
        tryLoadData()
    }

    fun onVisible() {
        // Loads only while no order has been received; resume and refresh reload unconditionally.
        if (order == null) {
            tryLoadData()
        }
    }

    fun onRefresh() {
        tryLoadData()
    }

    private fun tryLoadData() {
        // observeOn puts the success handlers, and their view calls, on the main thread.
        val loadOrder = restApi().orderService.getOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::onSuccessLoadOrder)
        // Concatenated after the order request, so it is subscribed only once the order request
        // succeeds; if that fails, tasks are not fetched.
        val loadTasks = restApi().orderService.getTasksByOrderId(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::onSuccessLoadTasks)

        // Order first, then tasks; errors are already handled in doOnError
        subscription.add(Single.concat(loadOrder, loadTasks)
                .doOnSubscribe {
                    // Clears any earlier error screen, and shows the spinner only until the first
                    // successful load.
                    viewState.setErrorVisibility(false)
                    if (!isDataInit)
                        viewState.setProgressVisibility(true)
                }
                .doOnError { e ->
                    handleError(e)
                    viewState.setProgressVisibility(false)
                    // After a successful load, a failed refresh keeps the current content and
                    // shows no error screen.
                    if (!isDataInit)
                        viewState.setErrorVisibility(true)
                }
                .doOnComplete {
                    isDataInit = true
                    viewState.hideProgress()
                }
                .subscribeBy(onError = {}, onComplete = {}))
    }

    private fun onSuccessLoadOrder(response: ModelResponse<OrderFullDto>) {
        // A null model leaves order null, so the view is not updated and onVisible will retry.
        order = response.model?.let { OrderFull.fromDto(it) }
        order?.let {
            adapter.updateOrder(it)
            viewState.addAdditionalServices(adapter, it)
            viewState.setTotalPrice(it.totalPrice)
        }
    }

    private fun onSuccessLoadTasks(response: List<TaskDto>) {
        // Null entries are dropped. The adapter gets tasks from the Realm query, not from this
        // list.
        val realmTasks = response.filterNotNull().map { TaskRealm.fromDto(it) }
        realm.copyOrUpdateTasks(realmTasks)
    }

}
