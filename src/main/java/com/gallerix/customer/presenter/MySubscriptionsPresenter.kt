/*
 * Presents the subscriptions screen: when built it requests the user's active subscriptions and
 * the subscriptions offered for purchase, wraps each list in its own PeriodSubscriptionAdapter and
 * hands it to the view, and shows stored payment cards in an adapter that is replaced whenever
 * those cards change. A card click records the card on the current card adapter, and buy() posts
 * the chosen subscription and card ids.
 */
package com.gallerix.customer.presenter

import com.google.gson.JsonObject
import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.subscriptions.PeriodSubscriptionAdapter
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.realm_repos.findAllCards
import com.gallerix.customer.utils.doOnChanged
import com.gallerix.customer.view.MySubscriptionsView
import com.gallerix.customer.view_holder.CleanOrderTotalCardsViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class MySubscriptionsPresenter : BasePresenter<MySubscriptionsView>(),
    CleanOrderTotalCardsViewHolder.OnCardClickListener {

    private var paymentsAdapter: CleanOrderTotalCardsAdapter
    /**
     * Live query result, initialised before init runs, so the change listener can be attached to
     * it there.
     */
    private val paymentCards = realm.findAllCards()

    /**
     * Assigned only when fetchSubscriptions succeeds; buy() reads it, so calling buy() before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionAdapter: PeriodSubscriptionAdapter
    private lateinit var activeSubscriptionsAdapter: PeriodSubscriptionAdapter

    init {
        fetchMySubscriptions()
        fetchSubscriptions()
        paymentsAdapter = CleanOrderTotalCardsAdapter(paymentCards, this)
        viewState.setPaymentMethodsAdapter(paymentsAdapter)

        // Rebuild the card list whenever the stored cards change
        paymentCards.doOnChanged {
            // A new adapter object, so a card chosen on the previous one is not carried over.
            paymentsAdapter = CleanOrderTotalCardsAdapter(realm.findAllCards(), this)
            viewState.setPaymentMethodsAdapter(paymentsAdapter)
        }
    }

    private fun fetchMySubscriptions() {
        subscription.add(restApi().profileService.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showMySubscriptionsProgress(true) }
            .doAfterTerminate { viewState.showMySubscriptionsProgress(false) }
            .subscribeBy(onSuccess = {
                it.profile?.activeSubscriptions?.let {
                    // Reached only when profile and activeSubscriptions are non-null; each entry's
                    // createdAt is copied onto its nested subscription in place (inside apply, it
                    // is still the entry).
                    val activeSubscriptions =
                        it.map { it.subscription.apply { createdAt = it.createdAt } }
                    activeSubscriptionsAdapter = PeriodSubscriptionAdapter(activeSubscriptions, true) {}
                    viewState.setMySubscriptionsAdapter(activeSubscriptionsAdapter)
                }
            }, onError = this::handleError))
    }


    private fun fetchSubscriptions() {
        subscription.add(restApi().subscriptionService.getAvailableSubscriptionsToPurchase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showAvailableSubscriptions(true) }
            .doAfterTerminate { viewState.showAvailableSubscriptions(false) }
            .subscribeBy(onSuccess = {
                subscriptionAdapter = PeriodSubscriptionAdapter(it, false) {}
                viewState.setSubscriptionsAdapter(subscriptionAdapter)
            }, onError = this::handleError))
    }

    /**
     * Progress is shown while the purchase request runs; when it completes, the active
     * subscriptions are fetched again so the new one appears.
     */
    fun buy() {
        if (paymentsAdapter.selectedCards == null) {
            viewState.showProgress()
        }


        if (subscriptionAdapter.selectedItem == null) {
            viewState.showProgress()
        }
        // A null selection becomes a JSON null; ids 5 and 12 give period_subscription_id 5 and
        // card_id 12.
        restApi().subscriptionService.purchase(JsonObject().also {
            it.addProperty("period_subscription_id", subscriptionAdapter.selectedItem?.id)
            it.addProperty("card_id", paymentsAdapter.selectedCards?.id)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onComplete = { fetchMySubscriptions() }, onError = this::handleError)
    }

    override fun onCardClicked(card: CardRealm?) {
        // buy() reads the card id back from this adapter field.
        paymentsAdapter.selectedCards = card
    }
}
