/*
 * Loads one order by id to show its tasker, and keeps the star rating for a review of that order.
 * The rating is held in a CreateReviewRequest that is tied to the order id at construction and
 * starts at zero. Choosing a nonzero star count passes the order id and rating to the
 * review-creation screen.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.order.CreateReviewRequest
import com.gallerix.customer.view.MainReviewView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class MainReviewPresenter(private val orderId: Int) : BasePresenter<MainReviewView>() {
    private lateinit var order: OrderFull

    private val createReviewRequest = CreateReviewRequest()

    init {
        createReviewRequest.orderId = orderId
        tryLoadOrder()
        // Starts with no stars on the view and in the request.
        setRating(0)
    }

    fun onStarClick(numberOfStar: Int) {
        setRating(numberOfStar)
        // Zero counts as clearing the selection, so no screen is opened.
        if (numberOfStar != 0) viewState.openCreateReviewScreen(orderId, numberOfStar)
    }

    private fun setRating(rating: Int) {
        createReviewRequest.rating = rating
        viewState.setupStarsCount(rating)
    }

    /**
     * Failures go to handleError, and the empty onError keeps RxKotlin from rethrowing.
     */
    private fun tryLoadOrder() {
        subscription.add(
            restApi().orderService.getOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnError(this::handleError)
                .doOnSuccess { viewState.hideProgress() }
                .subscribeBy(
                    onSuccess = {
                        onSuccessLoadOrder(it)
                    },
                    onError = { }
                )
        )
    }

    /**
     * A null model leaves order uninitialised, so reading it throws until a load succeeds. An
     * order without a tasker sets up nothing on the view.
     */
    private fun onSuccessLoadOrder(it: ModelResponse<OrderFullDto>) {
        it.model?.let { order ->
            this.order = OrderFull.fromDto(order)
            this.order.tasker?.let {
                viewState.setupTaskerInfo(it)
            }
        }
    }
}
