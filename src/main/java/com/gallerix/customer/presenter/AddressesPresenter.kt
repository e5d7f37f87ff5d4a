/*
 * Loads the user's addresses from the server and shows them, deletes one on request, and creates
 * one from a picked place. Network calls run on the io scheduler and report back on the main
 * thread through viewState. The address field is a draft: onAddressReceived fills it,
 * getCreateEditBody copies it into the request, and a successful create replaces it with the
 * server copy before the list reloads.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.AddressesAdapter
import com.gallerix.customer.adapter.EditAddressesAdapter
import com.gallerix.customer.intrface.OnAddressClickListener
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.Location
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.address.AddressesResponse
import com.gallerix.customer.model.dto.address.CreateEditAddressRequest
import com.gallerix.customer.model.dto.basic.AddressDto
import com.gallerix.customer.model.dto.basic.LocationDto
import com.gallerix.customer.view.AddressesView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class AddressesPresenter: BasePresenter<AddressesView>(), OnAddressClickListener {
    /**
     * Holds the running delete call so a second delete cannot start until this one ends.
     */
    private var deleteAddressDisposable: Disposable? = null
    private var createUpdateAddressDisposable: Disposable? = null
    /**
     * Draft address; onAddressReceived does not touch its id, so the id stays whatever the last
     * server copy or the default gave it.
     */
    private var address = Address()

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the list matches the server each time the screen comes back.
        tryLoadAddresses()
    }

    fun onRefresh() {
        tryLoadAddresses()
    }

    fun onFabAddClick() {
        viewState.openPlacePicker()
    }

    /**
     * Sends two view commands for one tap; fromSaveList is not read.
     */
    override fun onAddressClick(address: Address, fromSaveList: Boolean) {
        viewState.openAddressDetailsScreen(address.id)
        viewState.returnToTotalOrder(address)
    }

    private fun tryLoadAddresses() {
        subscription.add(
            restApi().addressService.getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        viewState.hideProgress()
                        onSuccessLoadAddresses(it)
                    },
                    onError = { handleError(it) }
                )
        )
    }

    fun tryDeleteAddress(deletedAddress: Address) {
        // A delete request is still running
        if(deleteAddressDisposable?.isDisposed == false) {
            return
        }
        deleteAddressDisposable = restApi().addressService.deleteAddress(deletedAddress.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = { handleError(it) },
                onComplete = {}
            )

        // The !! holds because the field was assigned just above.
        subscription.add(deleteAddressDisposable!!)
    }

    private fun onSuccessLoadAddresses(response: AddressesResponse) {
        // Null entries are dropped, and the sort is stable, so favorites A=false, B=true, C=false
        // give B, A, C, with ties kept in server order.
        val addresses = response.collection?.filterNotNull()?.map { Address.fromDto(it) }
                ?.sortedByDescending { it.favorite }
        // A null collection skips the block and leaves the view unchanged.
        addresses?.run {
            viewState.setupEmptyViewVisibility(addresses.isEmpty())
            // The first adapter gets a mutable copy; both use this presenter as click listener.
            viewState.setupAdapter(AddressesAdapter(addresses.toMutableList(), true, this@AddressesPresenter))
            viewState.setupAdapter(EditAddressesAdapter(addresses, true, this@AddressesPresenter))
        }
    }

    /**
     * Replaces the draft's text fields and location with the picker result before sending it.
     */
    fun onAddressReceived(address: String, latitude: Double, longitude: Double, name: String, comment: String) {
        this.address.address = address
        this.address.name = name
        this.address.comment = comment
        this.address.location = Location().apply {
            lat = latitude
            lng = longitude
        }

        tryCreateOrUpdateAddress()
    }

    private fun tryCreateOrUpdateAddress() {
        // A create request is still running
        if(createUpdateAddressDisposable?.isDisposed == false) {
            return
        }
        val request = getCreateSingle()

        createUpdateAddressDisposable = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { onSuccessCreateOrUpdateAddress(it) },
                onError = { handleError(it) }
            )

        subscription.add(createUpdateAddressDisposable!!)
    }

    private fun getCreateSingle(): Single<ModelResponse<AddressDto>> {
        return restApi().addressService.createAddress(getCreateEditBody())
    }

    private fun getCreateEditBody(): CreateEditAddressRequest {
        return CreateEditAddressRequest().apply {
            name = this@AddressesPresenter.address.name
            address = this@AddressesPresenter.address.address
            comment = this@AddressesPresenter.address.comment
            // A null draft location gives a null request location; otherwise lat and lng are
            // copied into a new LocationDto.
            location = this@AddressesPresenter.address.location?.run {
                LocationDto().apply {
                    lat = this@run.lat
                    lng = this@run.lng
                }
            }
        }
    }

    private fun onSuccessCreateOrUpdateAddress(response: ModelResponse<AddressDto>) {
        // A null model keeps the local draft as it was; the list reloads either way.
        response.model?.let {
            address = Address.fromDto(it)
        }
        onRefresh()
    }
}
