/*
 * Shows the user's saved addresses in a list and forwards pull-to-refresh and the add button to an
 * AddressesPresenter, while carrying out the navigation the presenter asks for. Adding and editing
 * both open AddressDetailsActivity for a result under request code 5893, after setAddresFor is
 * called with "ADD" or "EDIT". onActivityResult unpacks the returned extras and hands them to
 * presenter.onAddressReceived. hideProgress also stops the swipe-refresh spinner.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.AddressesAdapter
import com.gallerix.customer.adapter.EditAddressesAdapter
import com.gallerix.customer.databinding.ActivityAddressesBinding
import com.gallerix.customer.location_picker.permissions.PermissionUtils
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.presenter.AddressesPresenter
import com.gallerix.customer.utils.setAddresFor
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.AddressesView
import moxy.presenter.InjectPresenter

class AddressesActivity: BaseActivityView<ActivityAddressesBinding>(), AddressesView {


    /**
     * Assigned by Moxy through AddressesActivity$$PresentersBinder; as a lateinit it throws if
     * read before that assignment.
     */
    @InjectPresenter
    override lateinit var presenter: AddressesPresenter



    override fun viewBinding(inflater: LayoutInflater) =
        ActivityAddressesBinding.inflate(inflater)

    override fun openPlacePicker() {
        setAddresFor("ADD")
        startActivityForResult(AddressDetailsActivity.createIntent(this), 5893)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5893 is the request code used when opening the address details screen
        if (requestCode == 5893 && resultCode == Activity.RESULT_OK ) {
            // Missing extras fall back to empty strings and 0.0, so the presenter always gets
            // non-null values; a null data Intent yields ("", 0.0, 0.0, "", "").
            val address: String = data?.getStringExtra("location_address") ?: ""
            val latitude: Double = data?.getDoubleExtra("latitude",  0.0) ?: 0.0
            val longitude: Double = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
            // The "name" extra is passed as the building name and "comment" as the building
            // number.
            val buildingName: String = data?.getStringExtra("name") ?: ""
            val buildingNumber: String = data?.getStringExtra("comment") ?: ""
            presenter.onAddressReceived(address, latitude, longitude, buildingName, buildingNumber)
        }
    }



    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.screen_title_addresses))
        showBackButton(true)
        transparentStatusAndNavigation(this)
        binding.rvAddresses.layoutManager = LinearLayoutManager(this)
        // Refresh only notifies the presenter; the spinner is cleared only in hideProgress, so it
        // keeps spinning until the presenter calls hideProgress.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }

        binding.btnAddAddress.setOnClickListener {
            presenter.onFabAddClick()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The permission result is only forwarded to the superclass in onRequestPermissionsResult.
        if (!PermissionUtils.isLocationPermissionGranted(this)) {
            PermissionUtils.requestLocationPermission(this, 777)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun returnToTotalOrder(address: Address) {}

    private fun setSwipeDelete() {}

    override fun setupAdapter(adapter: EditAddressesAdapter) {}

    /**
     * The EditAddressesAdapter overload leaves the list untouched; only this overload attaches an
     * adapter.
     */
    override fun setupAdapter(adapter: AddressesAdapter) {
        binding.rvAddresses.layoutManager = LinearLayoutManager(this)
        binding.rvAddresses.adapter = adapter
        setSwipeDelete()
    }

    /**
     * The empty placeholder and clickMap share one flag, so they always show or hide together.
     */
    override fun setupEmptyViewVisibility(isVisible: Boolean) {
        binding.emptyView.isVisible = isVisible
        binding.clickMap.isVisible = isVisible
    }

    override fun openAddressDetailsScreen(addressId: Int) {
        setAddresFor("EDIT")
        startActivityForResult(AddressDetailsActivity.createIntent(this, addressId), 5893)
    }

    /**
     * Unlike openPlacePicker, this starts the details screen without a result and without
     * setAddresFor, so onActivityResult gets nothing back from it.
     */
    override fun openCreateAddressScreen() {
        startActivity(AddressDetailsActivity.createIntent(this))
    }

    override fun hideProgress() {
        super.hideProgress()

        binding.swipeToRefreshLayout.isRefreshing = false
    }

}
