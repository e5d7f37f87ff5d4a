/*
 * Drives the donation screen. On creation it fetches the service tree for catId and the user's
 * payment cards, stores the cards in Realm, and rebuilds the card list whenever the stored cards
 * change. The chosen amount is kept in the grid adapter, which is fed by grid taps and the
 * custom-amount callbacks. onContinueClick posts that amount and hands the returned page to the
 * view. Each Rx request toggles progress, joins subscription and routes errors to handleError.
 */
package com.gallerix.customer.ui.donation

import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.order.CreateEditTaskRequest
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.model.dto.service.super_category.CategoryTree
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.realm_repos.copyOrUpdateCards
import com.gallerix.customer.realm_repos.copyOrUpdateTask
import com.gallerix.customer.realm_repos.findAllCards
import com.gallerix.customer.view_holder.CleanOrderTotalCardsViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import moxy.InjectViewState
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

@InjectViewState
class DonationPresenter(private val catId: Int) : BasePresenter<DonationView>(),
    CleanOrderTotalCardsViewHolder.OnCardClickListener {

    /**
     * First answer under the root node, set by onSuccessLoad; null until the tree loads or when
     * the root has no answers.
     */
    private var selectedService: TreeNode? = null
    private var tree: TreeNode? = null
    /**
     * Live Realm query, so writes made by copyOrUpdateCards in loadCards reach the change listener
     * registered in init.
     */
    private val paymentCards: RealmResults<CardRealm> = realm.findAllCards()
    private val amountAdapter by lazy { AnswerActionGridAdapter() }

    /**
     * A var because the change listener replaces it with a new adapter each time the stored cards
     * change.
     */
    private var cardAdapter: CleanOrderTotalCardsAdapter =
        CleanOrderTotalCardsAdapter(paymentCards, this)
    private val task: Task = Task()

    data class DonationRequest(var amount: Double)

    init {
        load()
        // The stored cards are refreshed from the server; the listener below then shows them.
        loadCards()

        viewState.setAmountAdapter(amountAdapter)

        // Rebuild the card list whenever the stored cards change
        paymentCards.addChangeListener { _, _ ->
            cardAdapter = CleanOrderTotalCardsAdapter(paymentCards, this)
            viewState.setCardAdapter(cardAdapter)
        }

        // A grid tap becomes the selection that onContinueClick reads.
        amountAdapter.onClick {
            amountAdapter.select(it)
        }
    }

    fun onCustomAmount(amount: Float) {
        // A typed custom amount replaces any grid selection.
        amountAdapter.select(amount)
    }

    fun onDisableCustomAmount() {
        // Clearing the selection makes onContinueClick show the select_amount alert until an
        // amount is chosen again.
        amountAdapter.select(null)
    }

    private fun load() {
        restApi()
            .servicesService
            .getServicesService(catId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .doOnSuccess { onSuccessLoad(it) }
            .subscribeBy(onError = { handleError(it) }).apply {
                subscription.add(this)
            }

    }

    private fun loadCards() {
        restApi()
            .billingService
            .getCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .doOnSuccess {
                // A missing collection is treated as empty, so an empty list is written.
                val cards = it.collection?: listOf()
                realm.copyOrUpdateCards(cards.map { card -> CardRealm.fromDto(card) })
            }
            .subscribeBy(onError = { handleError(it) })
            .apply { subscription.add(this) }
    }


    private fun createOrder() {
        restApi().orderService.createEmptyOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = {
                it?.order?.let { order ->
                    task.orderId = order.id ?: -1
                    // Requires selectedService to hold at least one service; otherwise first() or
                    // !! throws here inside onSuccess.
                    task.service = ServiceFull.fromDto(selectedService?.services?.first()!!)
                    getCreateTaskSingle(order.id ?: -1)
                }
            }, onError = {
                handleError(it)
            })
            .apply {
                subscription.add(this)
            }
    }

    private fun getCreateTaskSingle(orderId: Int) {
        restApi().orderService.createTask(orderId, CreateEditTaskRequest.fromTask(task))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    val taskRealm = it.model?.let { model -> TaskRealm.fromDto(model) }
                    if (taskRealm != null) {
                        // The task is stored only when the response carries a model, but the
                        // payment screen opens in both cases.
                        realm.copyOrUpdateTask(taskRealm)
                    }
                    viewState.openPaymentScreen(orderId)
                }, onError = {
                    handleError(it)
                }
            ).let {
                subscription.add(it)
            }
    }

    fun onContinueClick() {
        // Guards against continuing without an amount; nothing is sent in that case.
        if (amountAdapter.selectedAmount == null) {
            viewState.alert(R.string.error, R.string.select_amount)
            return
        }
        // Uses a Retrofit Callback instead of Rx, so this call is not added to subscription and
        // does not toggle progress.
        restApi().billingService.makePaymentWithAmount(DonationRequest(amountAdapter.selectedAmount?.toDouble() ?: 0.0)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // onResponse also runs for HTTP error codes, which carry no page and are reported.
                if (response.isSuccessful) viewState.setupWebView(response.body()?.string().toString())
                else handleError(HttpException(response))
            }

            // Covers transport failures such as no connection, where no HTTP response exists.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                handleError(t)
            }
        })
    }

    private fun onSuccessLoad(tree: CategoryTree) {
        // Only the first root node is used; the screen title and description fall back to empty
        // strings when the nodes or texts are missing.
        this.tree = tree.categoryTree?.firstOrNull()
        selectedService = this.tree?.next_answers?.firstOrNull()
        viewState.setTitle(this.tree?.next_question ?: "")
        viewState.setDescription(this.selectedService?.service?.description ?: "")
    }

    override fun onCardClicked(card: CardRealm?) {
        // Stores the tapped card, which may be null, on the adapter currently shown.
        cardAdapter.selectedCards = card
    }

}
