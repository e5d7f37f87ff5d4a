/*
 * Drives an address details screen by keeping one mutable Address that text, checkbox and
 * place-picker callbacks edit in place. The init block chooses the screen mode from isAddresFor:
 * new addresses are seeded from the constructor arguments, while an edited address is fetched by
 * addressId. On done, the address is validated, then created or updated through the REST service,
 * optionally marked as favorite, and the view is closed. Every request runs on the io scheduler,
 * delivers to the main thread, and is added to subscription. Deletion first asks the view for
 * confirmation.
 */
package com.gallerix.customer.presenter

import android.util.Log
import com.gallerix.customer.R
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.Location
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.address.CreateEditAddressRequest
import com.gallerix.customer.model.dto.basic.AddressDto
import com.gallerix.customer.model.dto.basic.LocationDto
import com.gallerix.customer.utils.isAddresFor
import com.gallerix.customer.utils.isForSave
import com.gallerix.customer.view.AddressDetailsView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class AddressDetailsPresenter(private val addressId:Int?=null, private val addressName: String?=null,private val latitude: Double?= null,private val longitude:Double?=null) : BasePresenter<AddressDetailsView>() {
	/**
	 * Fetch and save results replace this object wholesale through Address.fromDto, so earlier
	 * references to it go stale.
	 */
	private var address: Address = Address()
	/**
	 * Holds the in-flight save so that repeated done taps are ignored until it finishes.
	 */
	private var createUpdateAddressDisposable: Disposable? = null
	/**
	 * Holds the in-flight delete so that repeated confirmations are ignored until it finishes.
	 */
	private var deleteAddressDisposable: Disposable? = null
	init {
		// Every handler reads the address, which starts empty: ADD and CREATE_ORDER
		// fill it here, EDIT only after a load succeeds, and any other value leaves it empty.
		when(isAddresFor){
			"ADD"->{
				implementAddress()
				viewState.setViewForCreate()
				viewState.openPlacePicker()
			}
			"EDIT"-> {
				tryLoadAddress()
				viewState.setViewForEdit()
			}
			"CREATE_ORDER"->{
				implementAddress()
				viewState.setViewForCreateOrderDetails()
				viewState.openPlacePicker()
			}
			else ->{
				Log.d("you-->>","Fucked up")
			}
		}
	}
	/**
	 * Missing constructor values fall back to defaults: a null addressName becomes an empty
	 * string, and a null latitude becomes 0.0.
	 */
	private fun implementAddress()
	{
		address= Address()
		address.address= addressName?:""
		address.location= Location().also { it.lat=latitude?:0.0;it.lng=longitude?:0.0 }
	}
	fun onRefresh() = tryLoadAddress()

	fun onNameTextChanged(text: String) {
		address.name = text
	}
	fun onCommentTextChanged(comment: String) {
		address.comment = comment
	}

	fun onAddressClick() {
		viewState.openPlacePicker()
	}

	fun onAddressReceived(addressText: String,latitude: Double, longitude: Double) {
		address.address = addressText
		address.location= Location().also { it.lat=latitude;it.lng=longitude }
		viewState.setupAddressInfo(address)
	}

	fun onSetAsDefaultChecked(isChecked: Boolean) {
		address.favorite = isChecked
	}

	fun onDeleteClick() {
		viewState.showDeleteAlertDialog()
	}

	fun onDeleteAlertConfirmClick() {
		tryDeleteAddress()
	}

	/**
	 * When isForSave is false, the screen closes with no validation and no request.
	 */
	fun onDoneClick() {
		if (isForSave) {
			// Only the address text is validated, so a blank name or comment still saves.
			if (isAllValid()) {
				tryCreateOrUpdateAddress()
			} else {
				checkAll()
			}
		} else {
			viewState.close()
		}
	}
	private fun checkIfFromCreateOrderDetails():Boolean{
		return (addressId==null && addressName==null && latitude==0.0 && longitude==0.0)
	}
	private fun updateAddressView() {
		viewState.setupAddressInfo(address)
	}

	/**
	 * addressId must be non-null here, which holds in EDIT mode and when onRefresh is called.
	 */
	private fun tryLoadAddress() {
		subscription.add(
			restApi().addressService.getAddressById(addressId!!)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					viewState.setErrorVisibility(false)
					viewState.setProgressVisibility(true)
				}
				.doOnError {
					// Errors are reported here, and onError is left empty so that RxJava does not
					// treat the error as unhandled.
					handleError(it)
					viewState.setErrorVisibility(true)
				}
				.doOnSuccess { viewState.hideProgress() }
				.subscribeBy(
					onSuccess = { onSuccessLoadAddress(it) },
					onError = { }
				)
		)
	}

	private fun onSuccessLoadAddress(response: ModelResponse<AddressDto>) {
		// A response with a null model keeps the current address, but the view is still refreshed
		// with it.
		response.model?.let {
			address = Address.fromDto(it)
		}
		updateAddressView()
	}

	private fun tryCreateOrUpdateAddress() {
		// Returns early while a previous save is still running.
		if (createUpdateAddressDisposable != null && !createUpdateAddressDisposable!!.isDisposed) return

		// A null addressId means the address is created; otherwise it is updated using the id of
		// the loaded address.
		createUpdateAddressDisposable = (if (addressId == null)
			getCreateSingle()
		else
			getEditSingle())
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

	private fun getCreateSingle(): Single<ModelResponse<AddressDto>> =
		restApi().addressService.createAddress(getCreateEditBody())

	private fun getEditSingle(): Single<ModelResponse<AddressDto>> =
		restApi().addressService.updateAddress(address.id, getCreateEditBody())

	private fun getCreateEditBody(): CreateEditAddressRequest {
		val body = CreateEditAddressRequest()
		body.name = address.name
		body.address = address.address
		body.comment = address.comment
		// A null location is sent as a null location DTO instead of coordinates of 0.0.
		body.location = address.location?.let {
			LocationDto().also { dto ->
				dto.lat = it.lat
				dto.lng = it.lng
			}
		}
		return body
	}

	private fun onSuccessCreateOrUpdateAddress(response: ModelResponse<AddressDto>) {
		// The checkbox choice is read before fromDto replaces the address, because that
		// replacement loses the local flag.
		val isFavorite = address.favorite
		response.model?.let {
			address = Address.fromDto(it)
			// A null model leads to neither branch, so the screen stays open.
			if (isFavorite) trySetAddressAsDefault() else viewState.close()
		}
	}

	private fun trySetAddressAsDefault() {
		// Uses the id of the address the server just returned, so a newly created address can be
		// marked.
		subscription.add(
			restApi().addressService.setAddressFavorite(address.id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { viewState.showProgress() }
				.doAfterTerminate { viewState.hideProgress() }
				.subscribeBy(
					onError = { handleError(it) },
					onComplete = { onSuccessSetAddressAsDefault() }
				)
		)
	}

	private fun onSuccessSetAddressAsDefault() {
		viewState.close()
	}

	private fun tryDeleteAddress() {
		// Returns early while a previous delete is still running.
		if (deleteAddressDisposable != null && !deleteAddressDisposable!!.isDisposed) return

		deleteAddressDisposable = restApi().addressService.deleteAddress(address.id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { viewState.showProgress() }
			.doAfterTerminate { viewState.hideProgress() }
			.subscribeBy(
				onError = { handleError(it) },
				onComplete = { onSuccessDeleteAddress() }
			)
		subscription.add(deleteAddressDisposable!!)
	}

	private fun onSuccessDeleteAddress() {
		viewState.close()
	}

	private fun isAllValid(): Boolean {
		return isValidAddress()
	}

	private fun isValidAddress(): Boolean {
		// Validation is based on the error text: an empty message means valid, for example an
		// address of "" yields the localized error and fails.
		return getAddressError().isEmpty()
	}

	private fun isValidComment(): Boolean {
		return getCommentError().isEmpty()
	}

	private fun checkAll() {
		checkAddress()
	}

	private fun checkName() {
		viewState.setupNameError(getNameError())
	}

	private fun checkAddress() {
		viewState.setupAddressError(getAddressError())
	}

	private fun checkComment() {
		viewState.setupCommentError(getCommentError())
	}

	/**
	 * Each getter returns a localized message when its field is empty, or "" when it is filled;
	 * the check functions forward that text to the view.
	 */
	private fun getNameError(): String {
		return if (address.name.isEmpty()) applicationContext().getString(R.string.error_address_name_empty) else ""
	}

	private fun getAddressError(): String {
		return if (address.address.isEmpty()) applicationContext().getString(R.string.error_address_empty) else ""
	}

	private fun getCommentError(): String {
		return if (address.comment.isEmpty()) applicationContext().getString(R.string.error_address_comment_empty) else ""
	}
}
