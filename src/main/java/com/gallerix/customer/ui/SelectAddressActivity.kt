/*
 * Chooses the address for one order, whose id comes from the intent. setupView wires refresh,
 * retry, search and add actions to the presenter. The presenter fills the two lists, toggles the
 * progress, error and empty views, and calls close once the address is set. A searched place comes
 * back through onActivityResult as extras. It is rebuilt there into an Address and handed to
 * onAddressReceived. setAddresFor is called just before each start of AddressDetailsActivity, with
 * a different mode for search and for adding.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.AddressesAdapter
import com.gallerix.customer.databinding.ActivitySelectAddressBinding
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.Location
import com.gallerix.customer.presenter.SelectAddressPresenter
import com.gallerix.customer.utils.setAddresFor
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.SelectAddressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Picks the address of an order from the saved places, the address history, a searched place or a
 * newly saved address; the presenter sets it on the order and the screen closes.
 */
class SelectAddressActivity : BaseActivityView<ActivitySelectAddressBinding>(), SelectAddressView {

    companion object {
        /**
         * This is the request code that onActivityResult checks before reading a place.
         */
        const val RC_PLACE_PICKER = 5830

        fun createIntent(context: Context, orderId: Int): Intent =
            Intent(context, SelectAddressActivity::class.java)
                .putExtra("order_id", orderId)
    }

    @InjectPresenter
    override lateinit var presenter: SelectAddressPresenter

    @ProvidePresenter
    fun providePresenter(): SelectAddressPresenter =
        SelectAddressPresenter(intent.getIntExtra("order_id", -1))

    override fun viewBinding(inflater: LayoutInflater) =
        ActivitySelectAddressBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.select_address))
        showBackButton(true)
        transparentStatusAndNavigation(this)
        // Both lists scroll vertically.
        binding.rvMyPlaces.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        // Pulling to refresh and the retry button on the error view both lead to the same reload.
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
        binding.searchLocationView.setOnClickListener { presenter.onSearchLocationClick() }
        binding.fabAdd.setOnClickListener { presenter.onFabAddClick() }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.isVisible = isVisible
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.isVisible = isVisible
    }

    override fun setupMyPlacesAdapter(adapter: AddressesAdapter) {
        binding.rvMyPlaces.adapter = adapter
        // The title's visibility is computed once, from the item count at the moment the adapter
        // is set.
        binding.tvTitleMyPlaces.isVisible = adapter.itemCount > 0
    }

    override fun setupHistoryAdapter(adapter: AddressesAdapter) {
        binding.rvHistory.adapter = adapter
        binding.tvTitleHistory.isVisible = adapter.itemCount > 0
    }

    override fun setupEmptyViewVisibility(isVisible: Boolean) {
        binding.emptyView.isVisible = isVisible
    }

    /**
     * A searched place is used for this order only, so the details screen returns it instead of
     * saving it.
     */
    override fun openPlacePicker() {
        setAddresFor("CREATE_ORDER")
        startActivityForResult(AddressDetailsActivity.createIntent(this), RC_PLACE_PICKER)
    }

    /**
     * A new saved address shows in the list when this screen resumes and reloads.
     */
    override fun openCreateAddressScreen() {
        setAddresFor("ADD")
        startActivity(AddressDetailsActivity.createIntent(this))
    }

    override fun close() {
        // The caller receives RESULT_OK only through close, after the presenter has set the
        // address.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Clearing the base progress, the swipe spinner and the progress view together means
        // whichever indicator started the load is stopped.
        binding.swipeToRefreshLayout.isRefreshing = false
        setProgressVisibility(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result for another request code, leaves the order untouched.
        if (requestCode == RC_PLACE_PICKER && resultCode == Activity.RESULT_OK) {
            val address = Address()
            // A missing text extra becomes an empty string.
            address.address = data?.getStringExtra("location_address") ?: ""
            address.name = data?.getStringExtra("name") ?: ""
            address.comment = data?.getStringExtra("comment") ?: ""
            address.location = Location().apply {
                // Missing coordinates default to 0.0, so a result without them gives a location of
                // (0.0, 0.0).
                lat = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                lng = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
            }
            presenter.onAddressReceived(address)
        }
    }
}
