/*
 * Loads one order by id from the REST API and passes it to a ReviewView through Moxy's view state,
 * while subclasses react through the open hooks. A load starts on first view attach or on
 * onRefresh, runs on the io scheduler and returns on the main thread. There onSuccessLoadOrder
 * converts the DTO, stores it, shows the tasker and calls onLoadOrder.
 */
package com.gallerix.customer.presenter.review

import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.view.ReviewView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
abstract class BaseReviewPresenter(private val orderId: Int) : BasePresenter<ReviewView>() {
    /**
     * Set only when a response carries a model, so it stays uninitialized if every load fails.
     */
    private lateinit var order: OrderFull

    fun onRefresh() {
        tryLoadOrder()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        tryLoadOrder()
    }

    private fun tryLoadOrder() {
        subscription.add(restApi().orderService.getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doOnError {
                handleError(it)
                // The error view shows only while no order has loaded yet, so a failed refresh
                // keeps the earlier content.
                if (!::order.isInitialized) viewState.setErrorVisibility(true)
            }
            .doOnSuccess { viewState.hideProgress() }
            .subscribeBy(onSuccess = { onSuccessLoadOrder(it) }, onError = { })
        )
    }

    private fun onSuccessLoadOrder(response: ModelResponse<OrderFullDto>) {
        // A null model changes nothing: no error reset, no hook call.
        response.model?.let {
            val order = OrderFull.fromDto(it)
            this.order = order
            viewState.setErrorVisibility(false)
            order.tasker?.let { viewState.setupTaskerInfo(it) }
            onLoadOrder(order)
        }
    }

    open fun onReviewTextChanged(text: String) {}
    open fun onSecretReviewTextChanged(text: String) {}
    open fun onStarClick(numberOfStar: Int) {}
    open fun onRateClick() {}
    open fun onLoadOrder(order: OrderFull) {}
    open fun onBtnIgnoreClicked() {}
    open fun onPayTipClicked() {}
    open fun onSecretReviewInfoClick() {}
}
