/*
 * Drives the payment-card screen: a live Realm query of stored cards backs both a selection
 * adapter and an edit adapter, and server responses overwrite that store. Loading, refreshing,
 * deleting and setting a default card each call the REST services on the io scheduler, observe
 * results on the main thread, write to Realm and drive the view through its progress and
 * empty-card states. When an order id is given, the order is also fetched so its current card is
 * preselected, and choosing an active card attaches it to that order and closes the view with the
 * order id. Every disposable is added to `subscription`.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.EditPaymentAdapter
import com.gallerix.customer.adapter.PaymentsAdapter
import com.gallerix.customer.intrface.PaymentInteractionListener
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.realm_repos.copyOrUpdateCards
import com.gallerix.customer.realm_repos.deleteCard
import com.gallerix.customer.realm_repos.findAllCards
import com.gallerix.customer.realm_repos.findCardById
import com.gallerix.customer.realm_repos.updateDefaultCard
import com.gallerix.customer.utils.doOnChanged
import com.gallerix.customer.view.PaymentsView

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import moxy.InjectViewState

@InjectViewState
class PaymentsPresenter(private val orderIdForAttach: Int? = null) : BasePresenter<PaymentsView>(),
    PaymentInteractionListener {
    /**
     * Live Realm results, first read in `init`, so the empty-card check, both adapters and the
     * change listener all see the same query as later writes change it.
     */
    private val cards by lazy { realm.findAllCards() }
    private var adapter: PaymentsAdapter? = null
    private var adapterEdit: EditPaymentAdapter? = null

    fun onPaymendAdd() {
        viewState.openCreateCardScreen()
    }

    fun onRefresh() {
        loadData()
    }

    fun onSwipeToRefresh() = updateCardsAfterSwipeToRefresh()

    fun onErrorCreateCard() = viewState.showErrorCreateCardDialog()

    fun onSuccessCreateCard() {
        viewState.showSuccessCreateCardDialog()
        loadData()
    }

    fun onDeleteCardAccepted(cardId: Int) = deleteCard(cardId)

    /**
     * `setupAdapter` must run before `loadData`, because the order response writes
     * `selectedCardId` into the adapters through safe calls and would be dropped if they were
     * still null.
     */
    init {
        if (cards.isEmpty()) viewState.showEmptyCardView(true)
        else viewState.showEmptyCardView(false)
        setupAdapter()
        loadData()
    }

    private fun setAdapter(value: PaymentsAdapter) {
        adapter = value
        viewState.setAdapter(value)
    }

    private fun setAdapterEdit(value: EditPaymentAdapter){
        adapterEdit = value
        viewState.setAdapter(value)
    }
    override fun onPaymentSelectClick(cardId: Int) {
        // A card id missing from Realm counts as active, so the attach request is still sent.
        val isCardActive = realm.findCardById(cardId)?.isActive ?: true
        // The selection is stored even for an inactive card, so the adapter shows it selected
        // while the alert is up.
        adapter?.selectedCardId = cardId
        if (!isCardActive) viewState.showInvalidCardSelectAlert()
        else attachCardToOrder(cardId)
    }

    override fun onPaymentSetAsDefaultClick(cardId: Int) = setCardAsDefault(cardId)

    override fun onPaymentDeleteClick(cardId: Int) = viewState.showDeleteCardAlert(cardId)
    override fun onPaymentAddClick() {
        viewState.openCreateCardScreen()
    }

    private fun setupAdapter() {
        // 1 when there is no order to attach a card to, 0 otherwise
        val mode = if (orderIdForAttach == null) 1 else 0
        if (cards.isNotEmpty()) viewState.showEmptyCardView(false)
        else viewState.showEmptyCardView(true)
        setAdapter(PaymentsAdapter(cards, mode, this))
        // This is set last, so the view first receives the edit adapter.
        setAdapterEdit(EditPaymentAdapter(cards, mode, this))
        // On each Realm change only the selection adapter is rebuilt and handed to the view, and
        // the previous `selectedCardId` is copied across so a refresh does not clear the user's
        // choice.
        cards.doOnChanged {
            val selectedCardId = adapter?.selectedCardId
            setAdapter(PaymentsAdapter(cards, mode, this))
            adapter?.selectedCardId = selectedCardId
            adapter?.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        // `out Any` lets the card and order requests share one list; with an order id both run and
        // `Single.merge` waits for both.
        val requests = mutableListOf<Single<out Any>>(getLoadCardsSingle())
        if (orderIdForAttach != null) requests.add(getLoadOrderSingle(orderIdForAttach))
        val disposable = Single.merge(requests)
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
                if (cards.isEmpty()) {
                    viewState.showEmptyCardView(true)
                } else viewState.showEmptyCardView(false)
            }
            .doOnError {
                viewState.setErrorVisibility(true)
                if (cards.isEmpty()) viewState.showEmptyCardView(true) else viewState.showEmptyCardView(false)}
            .doAfterTerminate {
                viewState.setProgressVisibility(false)
                if (cards.isEmpty()) viewState.showEmptyCardView(true) else viewState.showEmptyCardView(false)
            }
            .subscribeBy(onError = { handleError(it) })
        subscription.add(disposable)
    }

    /**
     * Only cards are reloaded, with no progress overlay; the swipe spinner is hidden whether the
     * request succeeds or fails.
     */
    private fun updateCardsAfterSwipeToRefresh() {
        val disposable = getLoadCardsSingle()
            .doAfterTerminate {
                viewState.hideSwipeToRefresh()
                if (cards.isNotEmpty()) viewState.showEmptyCardView(false)
                else viewState.showEmptyCardView(true)
            }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    if (cards.isNotEmpty()) viewState.showEmptyCardView(false)
                    else viewState.showEmptyCardView(true)
                }
            )
        subscription.add(disposable)
    }

    private fun setCardAsDefault(cardId: Int) {
        val disposable = restApi().billingService
            .setCardAsPrimary(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    val newDefaultCardId = it.model?.id ?: -1
                    realm.updateDefaultCard(newDefaultCardId)
                }
            )
        subscription.add(disposable)
    }

    private fun deleteCard(cardId: Int) {
        // `concat` runs the reload only after the delete completes, and skips it if the delete
        // fails.
        val disposable = Completable.concat(listOf(
            getDeleteCardCompletable(cardId),
            getLoadCardsSingle().toCompletable()
        ))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = { handleError(it) }
            )
        subscription.add(disposable)
    }

    private fun attachCardToOrder(cardId: Int) {
        // The non-null assertion means this path expects an order id; `close` receives that same
        // id.
        val disposable = restApi().orderService
            .attachCardForOrder(orderIdForAttach!!, cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { viewState.close(orderIdForAttach) }
            )
        subscription.add(disposable)
    }

    private fun getLoadCardsSingle() = restApi().billingService
        .getCards()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
            // replace the stored cards with the list from the server
            val cardsRealm = realm.findAllCards()
            // Every stored card is deleted, then the server list is copied in: stored ids 1 and 2
            // with a response of 2 and 3 leave 2 and 3. A null collection leaves no cards, and the
            // change fires the listener in `setupAdapter`.
            cardsRealm.forEach { realm.deleteCard(it.id) }

            realm.copyOrUpdateCards(it.collection?.map { CardRealm.fromDto(it) } ?: emptyList())
        }

    private fun getLoadOrderSingle(orderId: Int) = restApi().orderService
        .getOrderById(orderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
            // An order with no model or no card sets both selections to null.
            val orderFull = it.model?.let { OrderFull.fromDto(it) }
            adapter?.selectedCardId = orderFull?.card?.id
            adapterEdit?.selectedCardId = orderFull?.card?.id
        }

    private fun getDeleteCardCompletable(cardId: Int) = restApi().billingService
        .deleteCard(cardId)
        .subscribeOn(Schedulers.io())
        .doOnComplete { Realm.getDefaultInstance().use { realm -> realm.deleteCard(cardId) } }
}
