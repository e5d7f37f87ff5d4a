/*
 * Loads the user's saved places and address history, shows them in two lists, and assigns the
 * chosen address to the order given by orderId. Addresses reload on every resume and on refresh.
 * Picking an address calls one of two order endpoints, depending on whether it came from the saved
 * list. Both paths show progress during the call and, on success, log analytics and close the
 * screen. Each request runs on the io scheduler, reports back on the main thread and is added to
 * the shared subscription container.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.AddressesAdapter
import com.gallerix.customer.intrface.OnAddressClickListener
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.dto.address.AddressesResponse
import com.gallerix.customer.model.dto.basic.LocationDto
import com.gallerix.customer.model.dto.order.OrderFullResponse
import com.gallerix.customer.model.dto.order.SetOrderAddressFromSaveListRequest
import com.gallerix.customer.model.dto.order.SetOrderAddressRequest
import com.gallerix.customer.view.SelectAddressView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import moxy.InjectViewState

@InjectViewState
class SelectAddressPresenter(
    private val orderId: Int
) : BasePresenter<SelectAddressView>(), OnAddressClickListener {

    /**
     * Set after the first successful load. Later reloads skip the full-screen progress and error
     * views, so lists already shown stay visible.
     */
    private var isDataInit: Boolean = false

    override fun onResume() {
        super.onResume()
        tryLoadAddresses()
    }

    fun onRefresh() {
        tryLoadAddresses()
    }

    fun onSearchLocationClick() {
        viewState.openPlacePicker()
    }

    fun onAddressReceived(address: Address) {
        val request = SetOrderAddressRequest.fromAddress(address)
        trySetOrderAddress(request)
    }

    fun onFabAddClick() {
        viewState.openCreateAddressScreen()
    }

    /**
     * fromSaveList is true for items in the my-places adapter and false for history, as set when
     * the adapters are built. Saved items are sent by id, history items by their text and
     * coordinates.
     */
    override fun onAddressClick(address: Address, fromSaveList: Boolean) {
        if (fromSaveList) {
            trySetOrderAddressFromSaveList(address.id)
        } else {
            val request = SetOrderAddressRequest()
            request.address = SetOrderAddressRequest.AddressRequest().apply {
                this.address = address.address
                this.location = LocationDto().apply {
                    // A null location yields null lat and lng rather than a failure.
                    lat = address.location?.lat
                    lng = address.location?.lng
                }
            }
            trySetOrderAddress(request)
        }
    }

    private fun tryLoadAddresses() {
        val subscription = restApi().addressService
                .getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Hides any earlier error before each attempt, while progress appears only on
                    // the first load.
                    viewState.setErrorVisibility(false)
                    if (!isDataInit) {
                        viewState.setProgressVisibility(true)
                    }
                }
                .doOnError {
                    handleError(it)
                    // When data is already shown, a failed refresh is only passed to handleError
                    // and the lists stay as they were.
                    if (!isDataInit) {
                        viewState.setErrorVisibility(true)
                    }
                }
                .doOnSuccess {
                    isDataInit = true
                    viewState.hideProgress()
                }
                .subscribeBy(
                        onSuccess = {
                            onSuccessLoadAddresses(it)
                        },
                        // errors are already handled in doOnError
                        onError = {})
        this.subscription.add(subscription)
    }

    private fun onSuccessLoadAddresses(response: AddressesResponse) {
        // Null lists and null entries are dropped, so a response with neither list gives two empty
        // adapters and the empty view.
        val myPlaces = response.collection?.filterNotNull() ?: emptyList()
        val history = response.history?.filterNotNull() ?: emptyList()
        viewState.setupMyPlacesAdapter(
            AddressesAdapter(
                myPlaces.map { Address.fromDto(it) }
                        .sortedByDescending { it.favorite }
                        .toCollection(LinkedList()),
                true,
                this)
        )
        viewState.setupHistoryAdapter(
            AddressesAdapter(
                history.map { Address.fromDto(it) }
                        .toCollection(LinkedList()),
                false,
                this)
        )
        // The empty view shows only when both lists are empty.
        val isEmpty = myPlaces.size + history.size == 0
        viewState.setupEmptyViewVisibility(isEmpty)
    }

    private fun trySetOrderAddress(body: SetOrderAddressRequest) {
        val subscription = restApi().orderService
                .setOrderAddress(orderId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Progress stays up until the call succeeds or fails, since doAfterTerminate
                    // runs in both cases.
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    viewState.hideProgress()
                }
                .subscribeBy(
                        onSuccess = {
                            onSuccessSetOrderAddress(it)
                        },
                        onError = {
                            handleError(it)
                        })
        this.subscription.add(subscription)
    }

    private fun onSuccessSetOrderAddress(response: OrderFullResponse) {
        analyticsHelper.run {
            logOrderAddressAddedEvent(this@SelectAddressPresenter.javaClass.simpleName)
            logFindLocationEvent()
        }
        viewState.close()
    }

    private fun trySetOrderAddressFromSaveList(addressId: Int) {
        val subscription = restApi().orderService
                .setOrderAddressFromSaveList(orderId, SetOrderAddressFromSaveListRequest(addressId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    viewState.hideProgress()
                }
                .subscribeBy(
                        onSuccess = {
                            onSuccessSetOrderAddressFromSaveList(it)
                        },
                        onError = {
                            handleError(it)
                        })
        this.subscription.add(subscription)
    }

    private fun onSuccessSetOrderAddressFromSaveList(response: OrderFullResponse) {
        analyticsHelper.run {
            logOrderAddressAddedEvent(this@SelectAddressPresenter.javaClass.simpleName)
            logFindLocationEvent()
        }
        // A missing order, address or comment stores an empty string, so no earlier comment is
        // left behind.
        preferences().currentOrderComment =
                response.order?.address?.comment ?: ""
        viewState.close()
    }
}
