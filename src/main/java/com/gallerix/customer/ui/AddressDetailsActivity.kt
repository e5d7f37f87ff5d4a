package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.gallerix.customer.R
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityAddressDetailsBinding
import com.gallerix.customer.location_picker.COMMENT
import com.gallerix.customer.location_picker.LATITUDE
import com.gallerix.customer.location_picker.LOCATION_ADDRESS
import com.gallerix.customer.location_picker.LONGITUDE
import com.gallerix.customer.location_picker.LocationPickerActivity
import com.gallerix.customer.location_picker.NAME
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.presenter.AddressDetailsPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.isAddresFor
import com.gallerix.customer.utils.isForSave
import com.gallerix.customer.view.AddressDetailsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * One address: added (the picker opens first), edited or deleted from the address book, or picked
 * for an order. The caller sets the mode in isAddresFor before opening this screen.
 */
class AddressDetailsActivity : BaseActivityView<ActivityAddressDetailsBinding>(), AddressDetailsView {

    @InjectPresenter
    override lateinit var presenter: AddressDetailsPresenter

    @ProvidePresenter
    fun providePresenter() = AddressDetailsPresenter(
        addressId = if (intent.hasExtra(EXTRA_ADDRESS_ID)) intent.getIntExtra(EXTRA_ADDRESS_ID, -1) else null
    )

    /**
     * The address last shown, whose point goes back to the order screen on close.
     */
    private var shownAddress: Address? = null

    override fun viewBinding(inflater: LayoutInflater) = ActivityAddressDetailsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        // The address text comes from the picker only: not focusable, so the first tap opens it.
        binding.etAddress.isFocusable = false
        binding.etAddress.setOnClickListener { presenter.onAddressClick() }
        binding.etName.afterTextChanged { presenter.onNameTextChanged(it) }
        binding.etComment.afterTextChanged { presenter.onCommentTextChanged(it) }
        binding.tvNonSelectedFavorite.setOnClickListener { onFavoriteClick(true) }
        binding.tvSelectedFavorite.setOnClickListener { onFavoriteClick(false) }
        binding.ivDelete.setOnClickListener { presenter.onDeleteClick() }
        // Save stores the address on the server; done, offered in the order flow, uses it for that
        // order only. The order screen reads isForSave to tell the two apart.
        binding.btnSaveAddress.setOnClickListener {
            isForSave = true
            presenter.onDoneClick()
        }
        binding.ivDone.setOnClickListener {
            isForSave = false
            presenter.onDoneClick()
        }
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
    }

    private fun onFavoriteClick(isFavorite: Boolean) {
        presenter.onSetAsDefaultChecked(isFavorite)
        showFavorite(isFavorite)
    }

    private fun showFavorite(isFavorite: Boolean) {
        binding.tvSelectedFavorite.isVisible = isFavorite
        binding.tvNonSelectedFavorite.isVisible = !isFavorite
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.isVisible = isVisible
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.isVisible = isVisible
    }

    override fun hideProgress() {
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setViewForCreate() {
        binding.ivDelete.isVisible = false
        binding.ivDone.isVisible = false
        showFavorite(false)
    }

    override fun setViewForEdit() {
        binding.ivDelete.isVisible = true
        binding.ivDone.isVisible = false
    }

    override fun setViewForCreateOrderDetails() {
        binding.ivDelete.isVisible = false
        binding.ivDone.isVisible = true
        showFavorite(false)
    }

    override fun setupAddressInfo(address: Address) {
        shownAddress = address
        binding.etAddress.setText(address.address)
        // Rewriting the same text would move the cursor while the user types.
        if (binding.etName.text.toString() != address.name) binding.etName.setText(address.name)
        if (binding.etComment.text.toString() != address.comment) binding.etComment.setText(address.comment)
        showFavorite(address.favorite)
    }

    override fun setupNameError(error: String) {
        binding.etName.error = error.ifEmpty { null }
    }

    override fun setupAddressError(error: String) {
        binding.etAddress.error = error.ifEmpty { null }
    }

    override fun setupCommentError(error: String) {
        binding.etComment.error = error.ifEmpty { null }
    }

    override fun showDeleteAlertDialog() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_delete_address)
            .positiveButton(R.string.title_delete) { presenter.onDeleteAlertConfirmClick() }
            .negativeButton(R.string.label_cancel) {}
            .build()
            .show()
    }

    override fun openPlacePicker() {
        startActivityForResult(
            LocationPickerActivity.createIntent(this, shownAddress?.location?.lat, shownAddress?.location?.lng),
            RC_PLACE_PICKER
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the address as it was.
        if (requestCode == RC_PLACE_PICKER && resultCode == Activity.RESULT_OK && data != null) {
            presenter.onAddressReceived(
                data.getStringExtra(LOCATION_ADDRESS) ?: "",
                data.getDoubleExtra(LATITUDE, 0.0),
                data.getDoubleExtra(LONGITUDE, 0.0)
            )
        }
    }

    /**
     * Only the order flow reads the address back from the result. The address book gets none: the
     * address is saved here already and its list reloads when it shows again, while a result would
     * make it create the address a second time.
     */
    override fun close() {
        if (isAddresFor == "CREATE_ORDER") {
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(LOCATION_ADDRESS, shownAddress?.address ?: "")
                    .putExtra(LATITUDE, shownAddress?.location?.lat ?: 0.0)
                    .putExtra(LONGITUDE, shownAddress?.location?.lng ?: 0.0)
                    .putExtra(NAME, binding.etName.text.toString())
                    .putExtra(COMMENT, binding.etComment.text.toString())
            )
        }
        finish()
    }

    companion object {
        private const val EXTRA_ADDRESS_ID = "address_id"
        private const val RC_PLACE_PICKER = 4821

        /**
         * Without an id the screen creates a new address; with one it loads that address to edit.
         */
        fun createIntent(context: Context, addressId: Int? = null): Intent =
            Intent(context, AddressDetailsActivity::class.java).apply {
                addressId?.let { putExtra(EXTRA_ADDRESS_ID, it) }
            }
    }
}
