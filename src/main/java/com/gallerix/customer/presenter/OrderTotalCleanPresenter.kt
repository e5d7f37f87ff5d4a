/*
 * Builds the checkout screen from the server's order and tasks, then keeps it in step with each
 * change the user makes. The constructor wires the card and promo adapters and starts four loads
 * that run independently of each other. tryLoadData stores the tasks, sets order and redraws
 * through updateView, which also restarts the pay countdown. Applying a promo code is followed by
 * a full reload, while insurance changes and promo removal redraw from the order the server
 * returns, through updateOrder. Most actions read the lateinit order, so they need the first
 * successful load; checkout may buy a bundle first, then submits.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.OrderTotalCleanAdapter
import com.gallerix.customer.adapter.OrderTotalCleanReceiptAdapter
import com.gallerix.customer.adapter.SimplePromoAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.PromoCode
import com.gallerix.customer.model.data.SubBundle
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.dto.order.ApplyPromoCodeRequest
import com.gallerix.customer.model.dto.order.OrderFullResponse
import com.gallerix.customer.model.dto.order.SubmitOrderRequest
import com.gallerix.customer.model.dto.subscriptions.PeriodSubscriptionDto
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.model.enums.PromoType
import com.gallerix.customer.network.error_handling.HttpError
import com.gallerix.customer.realm_repos.copyOrUpdateCards
import com.gallerix.customer.realm_repos.copyOrUpdateTasks
import com.gallerix.customer.realm_repos.findAllCards
import com.gallerix.customer.realm_repos.findTasksByOrderId
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.view.OrderTotalCleanView
import com.gallerix.customer.view_holder.CleanOrderTotalCardsViewHolder
import com.gallerix.customer.view_holder.CleanSubscriptionsViewHolder
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import moxy.InjectViewState

/**
 * The checkout of an order that has its tasker and time: the tasks and their total, promo codes,
 * insurance, cleaning bundles, the card or Google Pay, and the payment itself, which must happen
 * before the time the server keeps the tasker for runs out.
 */
@InjectViewState
class OrderTotalCleanPresenter(
    private val orderId: Int,
    private val taskerId: Int,
    private val orderDate: Date?
) : BasePresenter<OrderTotalCleanView>(), CleanOrderTotalCardsViewHolder.OnCardClickListener,
    SimplePromoAdapter.OnPromoCodeSelectedListener, CleanSubscriptionsViewHolder.OnSubscriptionClickedListener {

    /**
     * Set by the first successful load; the actions that read it come from views shown only after.
     */
    private lateinit var order: OrderFull
    /**
     * The stored tasks of this order; onSuccessLoadData writes the fetched tasks into the store
     * before it reads this, and only confirmed, not rejected tasks are shown or counted.
     */
    private val tasks = realm.findTasksByOrderId(orderId)
    /**
     * All stored cards; loadCards refreshes the store, and the change listener in init redraws the
     * adapter.
     */
    private val cards = realm.findAllCards()
    private val cardsAdapter = CleanOrderTotalCardsAdapter(cards, this)
    private val promoAdapter = SimplePromoAdapter(this, isPayment = true)
    /**
     * Null until loadBundles succeeds; until then a bundle click does nothing and checkout runs
     * without a bundle.
     */
    private var subsAdapter: CleanSubscriptionsAdapter? = null
    /**
     * Same order as the bundles in subsAdapter, so periodOf can match a bundle to its period by
     * index.
     */
    private var periods: List<PeriodSubscriptionDto> = emptyList()

    /**
     * Turns true on the first successful load; only before that does a load show the full-screen
     * progress or error panel, and loadCards preselects a card only after it, because order is not
     * set before.
     */
    private var isDataInit = false
    private var isGooglePaySelected = false
    /**
     * Disposed when the countdown reaches zero or the order is accepted; a failed submit checks
     * isDisposed to tell whether the time ran out meanwhile.
     */
    private var timerTimeoutDisposable: Disposable? = null
    /** Non-null once checkout started, so the running out of time waits for its answer. */
    private var checkoutDisposable: Disposable? = null

    init {
        analyticsHelper.logCheckoutView(javaClass.simpleName)
        viewState.setupCardsAdapter(cardsAdapter)
        viewState.setPromoCodeAdapter(promoAdapter)
        // The adapter lists the stored cards, so it is redrawn whenever they change.
        cards.addChangeListener { _ -> cardsAdapter.notifyDataSetChanged() }
        // The four loads run in parallel with no set order, which is why loadCards checks
        // isDataInit before it touches order.
        tryLoadData()
        loadCards()
        loadPromoCodes()
        loadBundles()
    }

    /**
     * Example: a timeout error and a price-changed error give one timeout alert and one reload,
     * and only the price-changed error reaches super.
     */
    override fun onHttpErrors(errors: Collection<HttpError>) {
        val otherErrors: MutableCollection<HttpError> = mutableListOf()
        errors.forEach { error ->
            if (error.isOrderSubmitTimeoutExpired) {
                viewState.showTimeoutExpiredAlert()
            } else {
                // A changed price is loaded again; the server's message says what it is now.
                if (error.isOrderSubmitPriceChanged) tryLoadData()
                otherErrors.add(error)
            }
        }
        // The rest, a declined payment or promo code among them, is shown as the server put it.
        super.onHttpErrors(otherErrors)
    }

    // region User actions

    /** Back from another screen, "Add card" among them: a card added there is listed too. */
    fun onRefresh() {
        tryLoadData()
        loadCards()
    }

    /** Back from Google Pay or the payment page: the order shows whether it got paid. */
    fun checkTransaction() {
        tryLoadData()
    }

    fun deleteOrder() {
        restApi().orderService.deleteOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onComplete = { viewState.openHomeScreen() }, onError = ::handleError)
            .addTo(subscription)
    }

    fun onApplyPromoCodeClick(promoCode: String) {
        // The entry field switches to its applied mode only after the server accepts the code.
        tryApplyPromoCode(promoCode) { viewState.promoCodeUserEntryMode(true, promoCode) }
    }

    fun onCancelPromoCodeClick() {
        // The list and entry field are cleared at once; the server call follows and reads order,
        // so the first load must have finished.
        promoAdapter.clearSelection()
        viewState.promoCodeUserEntryMode(false, null)
        tryCancelPromoCode()
    }

    override fun onPromoCodeSelected(promoCode: PromoCode, position: Int) {
        // If select returns true the code is applied; otherwise the code on the order is removed.
        if (promoAdapter.select(promoCode)) tryApplyPromoCode(promoCode.name.orEmpty()) {}
        else tryCancelPromoCode()
    }

    /**
     * Reads the lateinit order, so it throws if called before the first successful load.
     */
    fun isInsuranceIncluded(): Boolean = order.hasInsurance

    /** Taking the insurance off is asked about first. */
    fun onInsuranceClicked() {
        if (order.hasInsurance) viewState.onInsuranceDisabled() else addInsurance()
    }

    fun addInsurance() {
        // Both insurance calls redraw from the order the server returns, without reloading the
        // tasks.
        updateOrder(restApi().insuranceService.addInsurance(orderId))
    }

    fun removeInsurance() {
        updateOrder(restApi().insuranceService.removeInsurance(orderId))
    }

    override fun onCardClicked(card: CardRealm?) {
        // A null card only clears the local selection; no server call is made.
        if (card == null) {
            cardsAdapter.selectedCards = null
            return
        }
        restApi().orderService.attachCardForOrder(orderId, card.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    cardsAdapter.selectedCards = card
                    // A card and Google Pay are never chosen together.
                    setGooglePaySelected(false)
                },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    fun onGooglePayButtonClicked() {
        setGooglePaySelected(!isGooglePaySelected)
        // Choosing Google Pay clears the card only in the list; checkout then falls back to the
        // card the order already has.
        if (isGooglePaySelected) cardsAdapter.selectedCards = null
    }

    /** The server answers with the page where Google Pay takes the payment. */
    fun payWithGoogle() {
        restApi().orderService.payWithGoogle(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { viewState.beginGooglePayCheckout(it.get("url")?.asString, order.totalPrice) },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    override fun onSubscriptionClicked(subs: SubBundle) {
        val adapter = subsAdapter ?: return
        // Tapping the selected bundle again unselects it.
        if (adapter.selectedSubBundle == subs) {
            adapter.selectedSubBundle = null
            viewState.onSubscriptionUnselected()
            return
        }
        adapter.selectedSubBundle = subs
        // Example: price 80 with a 10% bundle gives 80 * 90 / 100 = 72; the start price shown is
        // totalPrice, but the discount is worked out from price.
        val discounted = order.price * (100 - subs.discount) / 100
        viewState.setSubscriptionDetails(
            amount = subs.amount.toString(),
            startPrice = formatPrice(order.totalPrice),
            futurePrice = formatPrice(discounted),
            discountText = "-${subs.discount}%",
            periodPrice = formatPrice(periodOf(subs)?.price ?: 0f)
        )
        viewState.onSubscriptionSelected(subs)
        viewState.scrollToSubscriptionItem(adapter.getSelectedPosition())
    }

    fun onCheckoutClick() {
        analyticsHelper.logClickCheckout(javaClass.simpleName)
        if (preferences().isGuest) {
            viewState.showGuestBlockedDialog()
            return
        }
        // The card picked in the list wins; otherwise the card already attached to the order is
        // used.
        val cardId = cardsAdapter.selectedCards?.id ?: order.card?.id
        val bundle = subsAdapter?.selectedSubBundle
        // Only an order that costs nothing can be placed without a card.
        if (cardId == null && (order.totalPrice > 0f || bundle != null)) {
            viewState.showNotAttachCardAlert()
            return
        }
        // With no bundle, or one whose period cannot be found, the purchase is an empty
        // Completable and only the order is submitted.
        val purchase = bundle?.let { periodOf(it) }?.let { period ->
            restApi().subscriptionService.purchase(JsonObject().apply {
                addProperty("period_subscription_id", period.id)
                addProperty("card_id", cardId)
            })
        } ?: Completable.complete()
        trySubmitOrder(purchase, cardId)
    }

    fun onTimeoutExpiredAlertOkClick() {
        viewState.openSelectTaskerScreen(orderId)
    }

    fun onOrderAcceptedDialogDismiss() {
        viewState.openHomeScreen()
    }

    // endregion

    private fun setGooglePaySelected(isSelected: Boolean) {
        isGooglePaySelected = isSelected
        viewState.setGooglePaySelected(isSelected)
    }

    /**
     * The bundle's index in the adapter picks the period; a bundle not in the list gives -1, and
     * getOrNull returns null. Example: the third bundle maps to periods[2].
     */
    private fun periodOf(bundle: SubBundle) = periods.getOrNull(subsAdapter?.subscriptions?.indexOf(bundle) ?: -1)

    private fun tryLoadData() {
        // The order and its tasks are fetched together; if either fails, the whole load fails and
        // neither is applied.
        getLoadOrderSingle()
            .zipWith(restApi().orderService.getTasksByOrderId(orderId)) { order, tasks -> order to tasks }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                // Later reloads run without the full-screen progress, leaving the current content
                // visible.
                if (!isDataInit) viewState.setProgressVisibility(true)
            }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { (order, tasks) -> onSuccessLoadData(order, tasks) },
                onError = {
                    handleError(it)
                    if (!isDataInit) viewState.setErrorVisibility(true)
                }
            )
            .addTo(subscription)
    }

    private fun getLoadOrderSingle(): Single<ModelResponse<OrderFullDto>> = restApi().orderService.getOrderById(orderId)

    private fun onSuccessLoadData(response: ModelResponse<OrderFullDto>, tasksDto: List<TaskDto>) {
        // An answer without a model is ignored, leaving the previous order, isDataInit and screen
        // as they were.
        val orderDto = response.model ?: return
        realm.copyOrUpdateTasks(tasksDto.map { TaskRealm.fromDto(it) })
        order = OrderFull.fromDto(orderDto)
        isDataInit = true
        // Paid meanwhile, on the payment page or in Google Pay.
        if (order.status != OrderStatus.CREATED && order.status != OrderStatus.WAITING_PAYMENT) {
            // The countdown stops so it cannot raise the timeout alert over the accepted dialog.
            timerTimeoutDisposable?.dispose()
            viewState.showOrderAcceptedDialog(orderId)
            return
        }
        val shownTasks = tasks.filter { !it.rejected && it.confirmed }
        viewState.setupTasksAdapter(
            OrderTotalCleanAdapter(shownTasks),
            OrderTotalCleanReceiptAdapter(shownTasks, order.additionalServices)
        )
        // Insurance is offered when one of the services can be insured.
        viewState.setInsuranceToggleVisibility(tasksDto.any { it.service?.hasInsurance == 1 })
        // Preselects the order's card when it is already stored; otherwise loadCards does it once
        // the cards arrive.
        cards.firstOrNull { it.id == order.card?.id }?.let { cardsAdapter.selectedCards = it }
        updateView()
    }

    /**
     * Used both after a full load and after updateOrder, so every change to the order also
     * restarts the countdown from the new secondsToPaid.
     */
    private fun updateView() {
        viewState.setupOrderInfo(order)
        viewState.isInsuranceIncluded(order.hasInsurance)
        viewState.setupAmountPrice(order.price)
        viewState.setupTotalView(tasks.count { !it.rejected && it.confirmed }, order.totalPrice)
        if (order.promoCodeInfo != null) {
            // The server gives the discount of a percent code as an amount too.
            viewState.showPromoDiscount(PromoType.AMOUNT, order.promoCodeDiscount)
            viewState.promoBoxChecked(true)
        } else {
            viewState.hidePromoDiscount()
        }
        setupTimeForPaidTimer()
    }

    /** Counts down the time left to pay and alerts once when it runs out. */
    private fun setupTimeForPaidTimer() {
        // Stopping the old countdown first keeps only one timer running; an order with no
        // secondsToPaid gets none.
        timerTimeoutDisposable?.dispose()
        val secondsToPaid = order.secondsToPaid ?: return
        // The interval fires at once and then each second. Example: secondsToPaid 125 at tick 5
        // leaves 120, shown as 2:00; at tick 125 it reaches 0.
        timerTimeoutDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { tick ->
                val left = max(0, secondsToPaid - tick.toInt())
                viewState.setTimeout(left / 60, left % 60)
                if (left == 0) {
                    // While a submit is in progress the alert waits; the submit's failure handler
                    // shows it if the timer has meanwhile been disposed.
                    if (checkoutDisposable == null) viewState.showTimeoutExpiredAlert()
                    timerTimeoutDisposable?.dispose()
                }
            })
            .addTo(subscription)
    }

    private fun loadCards() {
        // The fetched cards go into the store, and the change listener redraws the list.
        restApi().billingService.getCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    realm.copyOrUpdateCards(response.collection.orEmpty().map { CardRealm.fromDto(it) })
                    if (isDataInit) cards.firstOrNull { it.id == order.card?.id }?.let { cardsAdapter.selectedCards = it }
                },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    /** The profile's own promo codes, to tick instead of typing one. */
    private fun loadPromoCodes() {
        restApi().profileService.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    val promoCodes = response.profile?.promocodes.orEmpty()
                    promoAdapter.clear()
                    promoAdapter.addAll(promoCodes)
                    viewState.emptyPromoCodesView(promoCodes.isEmpty())
                },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    private fun loadBundles() {
        restApi().subscriptionService.getAvailableSubscriptionsToPurchase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { periods ->
                    this.periods = periods
                    subsAdapter = CleanSubscriptionsAdapter(
                        periods.map { SubBundle(amount = it.months * TaskerDetailsPresenter.CLEANINGS_PER_MONTH, discount = it.discount ?: 0) },
                        this
                    )
                    viewState.setSubscriptions(subsAdapter!!)
                },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    private fun tryApplyPromoCode(promoCode: String, onApplied: () -> Unit) {
        val request = ApplyPromoCodeRequest().apply {
            orderId = this@OrderTotalCleanPresenter.orderId
            this.promoCode = promoCode
        }
        restApi().orderService.applyPromoCode(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    analyticsHelper.logEnterPromoCode(javaClass.simpleName)
                    onApplied()
                    // The totals change with the code, so the order is read again.
                    tryLoadData()
                },
                onError = {
                    promoAdapter.clearSelection()
                    handleError(it)
                }
            )
            .addTo(subscription)
    }

    private fun tryCancelPromoCode() {
        // Sends the code currently on the order, so it needs the order to be loaded.
        updateOrder(restApi().orderService.deletePromoCode(orderId, orderId, order.promoCodeText))
    }

    /** Shows the order a change answered with. */
    private fun updateOrder(request: Single<OrderFullResponse>) {
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    response.order?.let {
                        order = OrderFull.fromDto(it)
                        updateView()
                    }
                },
                onError = ::handleError
            )
            .addTo(subscription)
    }

    /** A bundle is bought first; the order is then paid at the total the screen showed. */
    private fun trySubmitOrder(purchase: Completable, cardId: Int?) {
        analyticsHelper.logCheckoutStartedEvent(orderId, javaClass.simpleName)
        // The submit carries the total as shown on screen, read before the bundle purchase runs.
        val request = SubmitOrderRequest(orderId, order.totalPrice, cardId)
        // andThen submits only after the purchase completes; a failed purchase skips the submit
        // and goes straight to onError.
        checkoutDisposable = purchase
            .andThen(restApi().orderService.submitOrder(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    analyticsHelper.logPurchaseEvent(
                        javaClass.simpleName, OrderFull.fromDto(response.model ?: OrderFullDto()), order.totalPrice
                    )
                    analyticsHelper.logPaymentSuccess(javaClass.simpleName)
                    timerTimeoutDisposable?.dispose()
                    viewState.showOrderAcceptedDialog(orderId)
                },
                onError = { error ->
                    checkoutDisposable = null
                    handleError(error)
                    analyticsHelper.logPaymentFailureEvent(javaClass.simpleName, error.message ?: "")
                    if (timerTimeoutDisposable?.isDisposed == true) viewState.showTimeoutExpiredAlert()
                }
            )
        // Added after assignment so checkoutDisposable is already set when it joins the
        // subscriptions.
        checkoutDisposable?.addTo(subscription)
    }
}
