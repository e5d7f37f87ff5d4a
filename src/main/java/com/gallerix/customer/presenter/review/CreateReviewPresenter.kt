package com.gallerix.customer.presenter.review

import com.gallerix.customer.adapter.TipOffersAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.dto.order.CreateReviewRequest
import com.gallerix.customer.model.dto.order.TipOfferContainer
import com.gallerix.customer.model.dto.order.TipOffers
import com.gallerix.customer.model.dto.order.TipRequest
import com.gallerix.customer.ui.ReviewActivity
import com.gallerix.customer.view_holder.TipOfferViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.math.roundToInt

import moxy.InjectViewState

/**
 * Writes the review of a completed order: stars, review and secret review. After it is stored,
 * the tasker may be tipped when the rating reaches the tips' minimum; a top rating also asks for
 * a store rating.
 */
@InjectViewState
class CreateReviewPresenter(
    private val orderId: Int,
    private val isOpenCreateReviewFromNotification: Boolean,
    numberOfStar: Int
) : BaseReviewPresenter(orderId), TipOfferViewHolder.OnTipOfferClickListener {

    private val createReviewRequest = CreateReviewRequest()
    private var order: OrderFull? = null
    private var tipOfferContainer: TipOfferContainer? = null
    private var tipOffersAdapter: TipOffersAdapter? = null

    /**
     * Kept to ignore taps while a request is still running.
     */
    private var createReviewDisposable: Disposable? = null
    private var payTipDisposable: Disposable? = null

    init {
        createReviewRequest.orderId = orderId
        viewState.setupViewForCreate()
        // The stars picked on the previous screen, 0 when none.
        setRating(numberOfStar)
    }

    override fun onStarClick(numberOfStar: Int) = setRating(numberOfStar)

    override fun onReviewTextChanged(text: String) {
        createReviewRequest.text = text
    }

    override fun onSecretReviewTextChanged(text: String) {
        createReviewRequest.secret = text
    }

    override fun onSecretReviewInfoClick() = viewState.openSecretReviewInfoDialog()

    override fun onRateClick() {
        if ((createReviewRequest.rating ?: 0) == 0) viewState.showNotRatingSetError()
        else tryCreateReview()
    }

    override fun onLoadOrder(order: OrderFull) {
        // The tip offers are read once; a refresh only updates the order.
        if (this.order == null) loadTipOffers()
        this.order = order
    }

    override fun onTipOfferClicked(tipOffer: TipOffers) {
        tipOffersAdapter?.selectedTip = tipOffer
        viewState.setContinueBtnVisibility(true)
    }

    override fun onPayTipClicked() {
        tipOffersAdapter?.selectedTip?.let { tryPayTip(it) }
    }

    override fun onBtnIgnoreClicked() = viewState.onTipIgnore()

    private fun setRating(rating: Int) {
        createReviewRequest.rating = rating
        viewState.setupStarsCount(rating)
    }

    /**
     * Without offers the review simply ends after it is stored, so a failure here is not shown.
     */
    private fun loadTipOffers() {
        subscription.add(restApi().orderService.getTipOffers(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { tipOfferContainer = it }, onError = {}))
    }

    private fun tryCreateReview() {
        if (createReviewDisposable?.isDisposed == false) return

        createReviewDisposable = restApi().orderService.createReview(createReviewRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { onSuccessCreateReview() }, onError = { handleError(it) })
        subscription.add(createReviewDisposable!!)
    }

    private fun onSuccessCreateReview() {
        val rating = createReviewRequest.rating ?: 0
        if (rating == ReviewActivity.STARS_COUNT) viewState.showGooglePlayRatingDialog()

        val tips = tipOfferContainer?.takeIf { rating >= it.tipsMinimalStars && it.tipOffers.isNotEmpty() }
        when {
            tips != null -> {
                tipOffersAdapter = TipOffersAdapter(tips.tipOffers, this)
                viewState.setupTipOffersAdapter(tipOffersAdapter!!)
                viewState.setTipScreenVisibility(true)
            }
            // From a notification the user lands on the order itself.
            isOpenCreateReviewFromNotification -> viewState.openOrderDetails(orderId)
            else -> viewState.close()
        }
    }

    private fun tryPayTip(tipOffer: TipOffers) {
        if (payTipDisposable?.isDisposed == false) return

        val request = TipRequest().apply {
            tip_id = tipOffer.id
            // A percent offer is a share of what the order cost, e.g. 10 % of 45 is 5 (rounded).
            amount = if (tipOffer.type == "PERCENT") ((order?.totalPrice ?: 0f) * tipOffer.amount / 100).roundToInt()
            else tipOffer.amount
        }
        payTipDisposable = restApi().orderService.payTip(orderId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    viewState.redirectToGooglePayPopup(it.googlePayTransactionId, it.googlePayTransactionUrl)
                    viewState.onTipClicked()
                },
                onError = { handleError(it) }
            )
        subscription.add(payTipDisposable!!)
    }
}
