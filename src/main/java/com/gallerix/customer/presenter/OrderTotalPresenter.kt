/*
 * Drives the checkout summary screen for one order. It loads the order and its tasks from the
 * order service, stores the tasks in Realm, and pushes order info, prices and a payment countdown
 * to the Moxy view state. Every order fetch goes through getLoadOrderSingle, whose success hook
 * replaces order, records the load time and redraws the screen through updateView, which also
 * restarts the countdown. Promo code, address and submit actions call the service and then either
 * redraw from the returned order or reload it. Since order is lateinit, methods that read it
 * depend on a successful load having happened first.
 */
package com.gallerix.customer.presenter

import android.os.SystemClock
import android.util.Log
import com.gallerix.customer.adapter.OrderTotalTasksAdapter
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.dto.order.ApplyPromoCodeRequest
import com.gallerix.customer.model.dto.order.ApplyPromoCodeResponse
import com.gallerix.customer.model.dto.order.OrderFullResponse
import com.gallerix.customer.model.dto.order.SubmitOrderRequest
import com.gallerix.customer.model.enums.PromoType
import com.gallerix.customer.network.error_handling.HttpError
import com.gallerix.customer.realm_repos.copyOrUpdateTasks
import com.gallerix.customer.realm_repos.findTasksByOrderId
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.view.OrderTotalView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max
import moxy.InjectViewState

/**
 * orderId selects the order and its tasks; taskerId and date are only passed on when the date and
 * time screen is opened.
 */
@InjectViewState
class OrderTotalPresenter(
    private val orderId: Int,
    private val taskerId: Int,
    private val date: Date
) : BasePresenter<OrderTotalView>() {

    /**
     * Assigned only from server responses, either a load or a promo cancel. Reading it before the
     * first successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var order: OrderFull
    /**
     * Tasks come from Realm rather than from the network response, so the tasks saved by
     * onSuccessLoadTasks reach the adapter, the count and the price through this query.
     */
    private val tasks = findTasksByOrderId(realm, orderId)

    /**
     * Holds the latest text typed into the promo field; tryApplyPromoCode sends it as-is, and it
     * stays empty until the user types.
     */
    private var promoCode: String = ""
    /**
     * Becomes true after the first complete load, so later refreshes don't cover loaded data with
     * the full-screen progress or error state.
     */
    private var isDataInit: Boolean = false

    /**
     * Kept so the countdown can be disposed when it restarts or runs out; the submit error path
     * also reads its disposed state.
     */
    private var timerTimeoutDisposable: Disposable? = null
    /** Time, in elapsed-realtime millis, at which order was last assigned from the server. */
    private var orderLoadedAt: Long = 0L
    /**
     * Non-null from checkout start until a submit fails. The payment timer checks it to hold back
     * its expiry alert while a submit is in progress.
     */
    private var checkoutDisposable: Disposable? = null

    /**
     * Analytics and the first load start at construction, so the first commands go to the view
     * state whether or not a view is attached.
     */
    init {
        analyticsHelper.logCheckoutView(javaClass.simpleName)
        tryLoadData()
    }

    /**
     * Each error is matched by the first flag it has, in this order. Promo-not-found goes to the
     * promo field, timeout and price change get their own alerts, and transaction failures get a
     * plain alert with the server text. A null message becomes an empty string.
     */
    override fun onHttpErrors(errors: Collection<HttpError>) {
        val otherErrors: MutableCollection<HttpError> = mutableListOf()
        errors.forEach { error ->
            when {
                error.isPromocodeNotFound -> viewState.setupPromoCodeError(error.error ?: "")
                error.isOrderSubmitTimeoutExpired -> viewState.showTimeoutExpiredAlert()
                error.isOrderSubmitPriceChanged -> viewState.showPriceChangedAlert(error.error ?: "")
                error.isOrderSubmitSystemTransactionFailed || error.isOrderSubmitTaskerTransactionFailed -> {
                    viewState.showAlert(error.error ?: "")
                }
                else -> otherErrors.add(error)
            }
        }
        // Only unmatched errors reach the base handling, and an empty collection is passed when
        // every error was handled here.
        super.onHttpErrors(otherErrors)
    }

    // region User Actions

    fun onRefresh() {
        tryLoadData()
    }
    /**
     * The discount label is cleared at once, but the reload calls showPromoDiscount again if the
     * order still has a promo code.
     */
    fun onNewIntent() {
        tryLoadData()
        viewState.hidePromoDiscount()
    }
    /**
     * Guests are blocked here, while onEditPaymentClick opens the same screen without the guest
     * check.
     */
    fun onPaymentClick() {


        if (preferences().isGuest()) {
            viewState.showGuestBlockedDialog()
        } else {
            viewState.openPaymentsScreen(orderId)
        }


    }

    fun onEditPaymentClick() {
        viewState.openPaymentsScreen(orderId)
    }

    fun onEditTaskerProfileClicked() {

        viewState.openSelectTaskerScreen(orderId)
    }

    fun onEditTimeOfOrderClicked() {

        viewState.openSelectDateTimesScreen(orderId, taskerId, date)

    }


    fun onEditAdressOfOrderClicked() {

        viewState.openAddresScreen(orderId)

    }

    fun updateOrderAddress(address: Address) {


        // The screen shows the new address at once. The server update runs separately; if it
        // fails, the order is reloaded from the server.
        order.address = address
        // updateView also restarts the payment countdown from the current order.
        updateView()


        updateAddress(address)


    }


    /**
     * Only the order is refetched, which is enough to pick up a newly chosen card; the tasks are
     * not reloaded.
     */
    fun onReturnFromSelectCardScreen() {
        getLoadOrderSingle()
                .subscribeBy(
                        onError = { error -> handleError(error) }
                )
                .addTo(subscription)
    }

    fun onSwitchHavePromoCodeChecked(isChecked: Boolean) {
        viewState.setupPromoCodeVisibility(isChecked)
    }

    fun onPromoCodeChanged(promoCode: String) {
        this.promoCode = promoCode
    }

    fun onApplyPromoCodeClick() {
        tryApplyPromoCode()
    }

    fun onCancelPromoCodeClick() {
        tryCancelPromoCode()
    }

    /**
     * The null-card check here is what allows trySubmitOrder to use card!! without failing.
     */
    fun onCheckoutClick() {


        if (preferences().isGuest()) {
            viewState.showGuestBlockedDialog()
        } else {
            if (order.card == null) {
                viewState.showNotAttachCardAlert()
            } else {
                trySubmitOrder()
            }
        }


    }

    /**
     * Both alert confirmations and back navigation return to tasker selection for this order.
     */
    fun onPriceChangedAlertOkClick() {
        viewState.openSelectTaskerScreen(orderId)
    }

    fun onTimeoutExpiredAlertOkClick() {
        viewState.openSelectTaskerScreen(orderId)
    }

    fun onOrderAcceptedDialogDismiss() {
        viewState.openHomeScreen()
    }

    fun onBackPressed() {
        viewState.openSelectTaskerScreen(orderId)
    }

    // endregion

    // region private methods

    private fun updateView() {
        viewState.setupOrderInfo(order)
        viewState.setupAmountPrice(tasksPrice())
        viewState.setupTotalView(tasks.size, order.totalPrice)
        setupTimeForPaidTimer()
    }

    // Counts down the time left to pay, in minutes, and alerts once it runs out
    private fun setupTimeForPaidTimer() {
        timerTimeoutDisposable?.dispose()
        // Any earlier timer is disposed first so two never run at once. Each updateView restarts
        // the count from the order's secondsToPaid less the time since it loaded, and a null
        // value expires on the first tick.
        // With 125 seconds, tick 0 shows 3 minutes, tick 66 shows 1, and tick 125 reaches 0.
        val elapsedSeconds = ((SystemClock.elapsedRealtime() - orderLoadedAt) / 1000).toInt()
        // elapsedSeconds is fixed when the timer starts, and the tick index adds the rest. Order
        // is read on every tick, so a replaced order's secondsToPaid takes effect even before the
        // next restart.
        timerTimeoutDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            val timeoutInSeconds = max(0, (order.secondsToPaid ?: 0) - elapsedSeconds - it.toInt())
                            val timeoutInMinutes = ceil(timeoutInSeconds / 60.0).toInt()
                            viewState.setTimeout(timeoutInMinutes)
                            if (timeoutInSeconds == 0) {
                                // While a submit is pending, the alert is held back. If that
                                // submit then fails, its error handler sees the disposed timer and
                                // shows the alert.
                                if (checkoutDisposable == null) {
                                    viewState.showTimeoutExpiredAlert()
                                }
                                // After disposal there are no more ticks, and trySubmitOrder's
                                // error path checks for exactly this disposed state.
                                timerTimeoutDisposable?.dispose()
                            }
                        },
                        onError = { error -> handleError(error) }
                )
                .addTo(subscription)
    }

    /**
     * concatWith runs the order request first and the task request only after it succeeds, so
     * completion means both have finished. An order failure skips the task request.
     */
    private fun tryLoadData() {
        getLoadOrderSingle()
                .concatWith(
                        restApi().orderService
                                .getTasksByOrderId(orderId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess { response -> onSuccessLoadTasks(response) }
                )
                .doOnSubscribe {
                    // Progress is shown only on the first load; refreshes keep the loaded content
                    // visible.
                    viewState.setErrorVisibility(false)
                    if (!isDataInit) {
                        viewState.setProgressVisibility(true)
                    }
                }
                .doOnError { error ->
                    handleError(error)
                    // The error screen appears only if nothing has loaded yet. The terminal
                    // onError is empty because errors are already handled in this hook.
                    if (!isDataInit) {
                        viewState.setErrorVisibility(true)
                    }
                }
                .doOnComplete {
                    // Set even when the order response had no model; onSuccessLoadData resets it
                    // in that case.
                    isDataInit = true
                    viewState.hideProgress()
                }
                .subscribeBy(
                        onError = {},
                        onComplete = { onSuccessLoadData() }
                )
                .addTo(subscription)
    }

    private fun onSuccessLoadOrder(response: ModelResponse<OrderFullDto>) {
        // A response without a model leaves the previous order in place, or leaves order
        // uninitialized on the first load.
        val orderDto = response.model ?: return
        order = OrderFull.fromDto(orderDto)
        // The countdown subtracts the time since this response, not since the screen opened.
        orderLoadedAt = SystemClock.elapsedRealtime()
        updateView()
        if (order.promoCodeInfo != null) {
            // The discount is always shown as an amount, taken from the order's stored discount.
            viewState.showPromoDiscount(PromoType.AMOUNT, order.promoCodeDiscount)
        }
    }

    private fun onSuccessLoadTasks(response: List<TaskDto>) {
        // Any null entries are dropped before mapping to Realm objects.
        val tasksDto = response.filterNotNull()
        val tasksRealm = tasksDto.map { task -> TaskRealm.fromDto(task) }
        realm.copyOrUpdateTasks(tasksRealm)
    }

    private fun onSuccessLoadData() {
        // This happens when the order response had no model. The data is treated as not loaded and
        // the error view is shown, because the code below reads order.
        if (!::order.isInitialized) {
            isDataInit = false
            viewState.setErrorVisibility(true)
            return
        }
        // A new adapter is built on each full load, from the Realm tasks and the order's
        // additional services.
        viewState.setupTasksAdapter(OrderTotalTasksAdapter(tasks, order.additionalServices))
        updateView()
    }

    private fun tryApplyPromoCode() {
        val request = ApplyPromoCodeRequest()
        request.orderId = order.id
        request.promoCode = promoCode

        restApi().orderService
                .applyPromoCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .doOnError { error -> handleError(error) }
                .subscribeBy(
                        onSuccess = { response -> onSuccessApplyPromoCode(response) },
                        onError = {}
                )
                .addTo(subscription)
    }

    private fun onSuccessApplyPromoCode(response: ApplyPromoCodeResponse) {
        analyticsHelper.logEnterPromoCode(javaClass.simpleName)
        PromoType.fromServerValue(response.type ?: "")
        // Shows the response discount as an amount, or 0 when absent. A full reload then brings
        // the order, the tasks and the totals in line with the server.
        viewState.showPromoDiscount(PromoType.AMOUNT, response.discount ?: 0f)
        tryLoadData()
    }

    private fun tryCancelPromoCode() {
        // On success, the returned order replaces the local one without a full reload.
        restApi().orderService
                .deletePromoCode(order.id, order.id, order.promoCodeText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .doOnError { error -> handleError(error) }
                .subscribeBy(
                        onSuccess = { response -> onSuccessCancelPromoCode(response) },
                        onError = {}
                )
                .addTo(subscription)
    }

    private fun onSuccessCancelPromoCode(response: OrderFullResponse) {
        // A response without an order leaves the screen unchanged, including the discount label.
        response.order?.let {
            order = OrderFull.fromDto(it)
            orderLoadedAt = SystemClock.elapsedRealtime()
            viewState.hidePromoDiscount()
            this.updateView()
        }
    }

    /**
     * checkoutDisposable is set before the request finishes, so the countdown holds back its
     * alert. It is cleared only on failure, so after a success an expired timer stays silent.
     */
    private fun trySubmitOrder() {
        analyticsHelper.logCheckoutStartedEvent(order.id, this.javaClass.simpleName)
        // Sends the total the user saw. A price-changed error from the server becomes the
        // price-changed alert in onHttpErrors.
        val request = SubmitOrderRequest(orderId, order.totalPrice, order.card!!.id)
        checkoutDisposable = restApi().orderService
                .submitOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = { response ->
                            analyticsHelper.logPurchaseEvent(
                                    this.javaClass.simpleName,
                                    OrderFull.fromDto(response.model ?: OrderFullDto()),
                                    order.totalPrice
                            )
                            analyticsHelper.logPaymentSuccess(this.javaClass.simpleName)
                            analyticsHelper.logInAppPurchase(this.javaClass.simpleName)
                            viewState.showOrderAcceptedDialog(orderId)
                        },
                        onError = { error ->
                            checkoutDisposable = null
                            handleError(error)
                            analyticsHelper.logPaymentFailureEvent(
                                    this.javaClass.simpleName,
                                    error.message?:""
                            )
                            if (timerTimeoutDisposable?.isDisposed == true) {
                                // The timer expired while the submit was pending, so the alert it
                                // held back is shown now.
                                viewState.showTimeoutExpiredAlert()
                            }
                        }
                )
        // Added to the shared subscription container like the other requests.
        checkoutDisposable?.addTo(subscription)
    }

    /**
     * Callers only need to subscribe: each successful fetch replaces order, resets the load time
     * and redraws the screen as a side effect.
     */
    private fun getLoadOrderSingle(): Single<ModelResponse<OrderFullDto>> {
        return restApi().orderService
                .getOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { response -> onSuccessLoadOrder(response) }
    }

    /**
     * Missing task prices count as 0. For example, tasks priced 20 and null plus services worth 5
     * give 25. This amount is shown apart from order.totalPrice.
     */
    private fun tasksPrice(): Float {
        val tasksPrice = tasks.map { it.price ?: 0f }.sum()
        val additionalPrice = order.additionalServices.map { it.value }.sum()
        return tasksPrice + additionalPrice
    }

    /**
     * Only the address id is sent. Success needs no further step, since the screen already shows
     * the new address.
     */
    private fun updateAddress(address: Address) {
        restApi().orderService
                .updateNewAddress(orderId, address.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = {
                            Log.d("SUCCC>>","bliad egaa")

                        },
                        onError = {

                            Log.d("balabaaa","Fucked uop")
                            handleError(it)
                            // The order still holds the server's address, so reload it.
                            getLoadOrderSingle()
                                    .subscribeBy(onError = { error -> handleError(error) })
                                    .addTo(subscription)

                        }
                )
                .addTo(subscription)

    }
    // endregion
}
