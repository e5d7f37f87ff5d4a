/*
 * Drives the order details screen and handles approving or dismissing a task of the order. A click
 * only asks the view for a confirmation alert. The confirm callback then sends a confirm or reject
 * request, guarded so that only one such request runs at a time. On success, an approved task is
 * stored in Realm and a dismissed one is deleted from it by id; either way, the task details view
 * is hidden.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.intrface.OnTaskDetailsInteractionListener
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.realm_repos.copyOrUpdateTask
import com.gallerix.customer.realm_repos.deleteTaskById
import com.gallerix.customer.view.OrderDetailsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class OrderDetailsPresenter(private val orderId: Int, private val isRateAdded: Boolean) : BasePresenter<OrderDetailsView>(), OnTaskDetailsInteractionListener {


    /**
     * Kept so `isCanTryApproveDismiss` can tell whether an approve or dismiss request is still
     * running.
     */
    private var taskApproveDisposable: Disposable? = null
    private var taskDismissDisposable: Disposable? = null

    init {
        // The view asks for a rating and review only when the flag passed at construction is set.
        if (isRateAdded){
            viewState.showAddRateAndReviewOnFaceboojAndPlayStore()
        }
        viewState.setupToolbarTitle(orderId)
        viewState.initPagerAdapter(orderId)
    }

    override fun onTaskApproveClick(task: TaskRealm) {
        viewState.showTaskApproveAlert(task)
    }

    override fun onTaskDismissClick(task: TaskRealm) {
        viewState.showTaskDismissAlert(task)
    }

    fun onTaskApproveConfirmClick(task: TaskRealm) {
        tryApproveTask(task)
    }

    fun onTaskDismissConfirmClick(task: TaskRealm) {
        tryDismissTask(task)
    }

    private fun tryApproveTask(task: TaskRealm) {
        if (!isCanTryApproveDismiss(task)) return

        // Errors already go to `handleError` in `doOnError`, so the empty `onError` handler just
        // absorbs them.
        taskApproveDisposable = restApi().orderService.confirmTask(task.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .doOnError { handleError(it) }
                .subscribeBy(onSuccess = { onSuccessApproveTask(it) }, onError = {})

        subscription.add(taskApproveDisposable!!)
    }

    private fun onSuccessApproveTask(response: ModelResponse<TaskDto>) {
        // If the response has no model, nothing is stored and the details view stays open.
        response.model?.let {
            val taskRealm = TaskRealm.fromDto(it)
            realm.copyOrUpdateTask(taskRealm)
            viewState.hideTaskDetailsView()
        }
    }

    private fun tryDismissTask(task: TaskRealm) {
        if (!isCanTryApproveDismiss(task)) return

        taskDismissDisposable = restApi().orderService.rejectTask(task.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .doOnError { handleError(it) }
                .subscribeBy(onSuccess = { onSuccessDismissTask(it) }, onError = {})

        subscription.add(taskDismissDisposable!!)
    }

    private fun onSuccessDismissTask(response: ModelResponse<TaskDto>) {
        // Deletion uses the id from the response, not from the task passed in. A missing model or
        // id leaves the task in place.
        response.model?.id?.let {
            realm.deleteTaskById(it)
            viewState.hideTaskDetailsView()
        }
    }

    /**
     * A task fails the check if its Realm object is no longer valid or if either disposable is
     * still active. For example, while an approve request is pending, confirming a dismiss returns
     * without sending anything.
     */
    private fun isCanTryApproveDismiss(task: TaskRealm): Boolean {
        val isTaskValid = task.isValid
        val isTaskApprovedPending = taskApproveDisposable?.let { !it.isDisposed } ?: false
        val isTaskDismissPending = taskDismissDisposable?.let { !it.isDisposed } ?: false

        return isTaskValid && !isTaskApprovedPending && !isTaskDismissPending
    }
}
