/*
 * Shows a finished order so the customer can confirm it was done. On construction and on refresh
 * it loads the order and then its tasks in sequence, stores the order's tasks in Realm, and passes
 * the order info and a completed-tasks adapter to the view. Confirming sends one request at a
 * time, then opens the review screen or goes back depending on whether feedback already exists.
 * The isDataInit flag decides whether loading shows a full progress or error state, or stays quiet
 * over data already on screen.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.CompletedTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.realm_repos.copyOrUpdateTasks
import com.gallerix.customer.realm_repos.findTasksByOrderId
import com.gallerix.customer.view.ConfirmOrderDoneView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class ConfirmOrderDonePresenter(private val orderId: Int) :
    BasePresenter<ConfirmOrderDoneView>() {


    /**
     * Latest confirm request; it is read only to tell whether one is still in flight.
     */
    private var confirmOrderDisposable: Disposable? = null

    /**
     * Stays false until both loads have completed once, so refreshes and retries after that show
     * no spinner or error screen over existing data.
     */
    private var isDataInit = false

    init {
        // Loading starts as soon as the presenter is built, before any user action.
        tryLoadData()
    }

    fun onRefresh() {
        tryLoadData()
    }

    fun onReportProblemClick() {
        viewState.openSupport(ComplaintType.ORDER_CONFIRMATION, orderId)
    }

    fun onConfirmClick() {
        tryConfirm()
    }

    private fun tryLoadData() {
        subscription.add(
            Single.concat(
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
                    // Each attempt first clears any error screen left by an earlier failure.
                    viewState.setErrorVisibility(false)
                    if (!isDataInit) {
                        viewState.setProgressVisibility(true)
                    }
                }
                .doOnError {
                    viewState.setProgressVisibility(false)
                    handleError(it)
                    if (!isDataInit) {
                        viewState.setErrorVisibility(true)
                    }
                }
                .doOnComplete {
                    // Completion fires only after both Singles have succeeded.
                    isDataInit = true
                    viewState.hideProgress()
                }
                // Errors are already handled in doOnError
                .subscribeBy(onError = {})
        )
    }

    private fun onSuccessLoadOrder(response: ModelResponse<OrderFullDto>) {
        // A response with a null model changes nothing on screen.
        response.model?.let { orderDto ->
            val order = OrderFull.fromDto(orderDto)
            // The tasks are written to Realm and then read back by order id, so the view receives
            // the stored Realm records rather than the DTOs.
            realm.copyOrUpdateTasks(orderDto.tasks.map { TaskRealm.fromDto(it) })
            viewState.setupOrderInfo(
                order,
                realm.findTasksByOrderId(orderId)
            )
        }
    }

    private fun onSuccessLoadTasks(response: List<TaskDto>) {
        viewState.setupTasksAdapter(
            CompletedTasksAdapter(
                response.filterNotNull().map { Task.fromDto(it) })
        )
    }

    private fun tryConfirm() {
        // Skip while a confirmation request is still running
        if (confirmOrderDisposable != null && !confirmOrderDisposable!!.isDisposed) return

        confirmOrderDisposable = restApi().orderService
            .confirmCompletedOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = ::onSuccessConfirm,
                onError = ::handleError
            )

        // Adding it to subscription disposes it together with the presenter's other requests.
        subscription.add(confirmOrderDisposable!!)
    }

    private fun onSuccessConfirm(order: ModelResponse<OrderFullDto>) {
        // A null model counts as no feedback: for example, a response with customerFeedback ==
        // null opens the review screen, and one that has feedback just closes this screen.
        if (order.model?.customerFeedback == null) viewState.openCreateReviewScreen(orderId)
        else viewState.goBack()
    }
}
