package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.AddNewTaskAdapter
import com.gallerix.customer.model.data.AddNewTasks
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.realm_repos.copyOrUpdateTask
import com.gallerix.customer.realm_repos.deleteTaskById
import com.gallerix.customer.view.AddNewTaskView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

/**
 * The customer's answer to the tasks a tasker added on site: accept confirms every one of them,
 * dismiss rejects every one. The order's card pays for the accepted ones.
 */
@InjectViewState
class AddNewTaskPresenter(tasks: List<TaskDto>) : BasePresenter<AddNewTaskView>() {

    /**
     * A task this screen answers for, by id.
     */
    data class TaskRequest(val taskId: Int)

    private val newTasks = AddNewTasks(tasks.mapNotNull { it.id }.map { TaskRequest(it) })

    /**
     * Kept to ignore taps while the answers are still being sent.
     */
    private var answerDisposable: Disposable? = null

    init {
        viewState.setupTasksAdapter(AddNewTaskAdapter(tasks), tasks.sumOf { (it.price ?: 0f).toDouble() }.toFloat())
        // All the tasks belong to the one order whose details screen opened this one.
        tasks.firstOrNull()?.orderId?.let { loadOrder(it) }
    }

    fun onAcceptClick() = tryAnswer(accept = true)

    fun onDismissClick() = tryAnswer(accept = false)

    private fun loadOrder(orderId: Int) {
        subscription.add(restApi().orderService.getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response -> response.model?.let { viewState.setupPaymentInfo(OrderFull.fromDto(it)) } },
                onError = { handleError(it) }
            ))
    }

    /**
     * Sends the answers one after another; the screen closes once all are stored. A failure
     * stops there and leaves the screen open to try again.
     */
    private fun tryAnswer(accept: Boolean) {
        if (answerDisposable?.isDisposed == false) return

        answerDisposable = Observable.fromIterable(newTasks.tasks)
            .concatMapSingle {
                if (accept) restApi().orderService.confirmTask(it.taskId)
                else restApi().orderService.rejectTask(it.taskId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onNext = { response ->
                    // As on the order screen: an accepted task is stored, a dismissed one removed.
                    response.model?.let {
                        if (accept) realm.copyOrUpdateTask(TaskRealm.fromDto(it))
                        else it.id?.let { id -> realm.deleteTaskById(id) }
                    }
                },
                onError = { handleError(it) },
                onComplete = { viewState.close() }
            )
        subscription.add(answerDisposable!!)
    }
}
