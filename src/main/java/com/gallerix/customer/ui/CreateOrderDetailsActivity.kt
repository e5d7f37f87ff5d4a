/*
 * Acts as the passive view of the order-details screen. setupView connects each control to a
 * presenter call, and the presenter answers through the setters, alerts and open methods here.
 * Results from the address screens come back through onActivityResult to the presenter. The extras
 * written by createIntent are read once in setupView and again in openSelectTaskerScreen, so the
 * keys in all three places must stay the same. Dialog buttons pass the user's choice back to the
 * presenter, along with any id captured when the dialog was built.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.R
import com.gallerix.customer.adapter.BadgeAddressesAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityCreateOrderDetailsBinding
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.Location
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.presenter.CreateOrderDetailsPresenter
import com.gallerix.customer.utils.isForSave
import com.gallerix.customer.utils.setAddresFor
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.CreateOrderDetailsView
import java.io.Serializable
import moxy.presenter.InjectPresenter

/**
 * Order details of a generic (non-cleaning) order: the address from the saved badges or the place
 * picker, the task list, another service through SelectAddServiceCategoryDialog, then the taskers.
 * The layout has no map, so the presenter's map position is not shown.
 */
class CreateOrderDetailsActivity : BaseActivityView<ActivityCreateOrderDetailsBinding>(),
    CreateOrderDetailsView {

    /**
     * onActivityResult tells the two screens started for a result apart by these codes, so the two
     * values must differ.
     */
    companion object {
        const val RC_SELECT_ADDRESS = 2853
        const val RC_PLACE_PICKER = 5829

        /**
         * Null values are still written, so the screen reads null the same way whether the extra
         * was passed as null or not passed.
         */
        fun createIntent(
            context: Context,
            categoryId: Int,
            categoryName: String,
            tasks: Task? = null,
            orderId: Int? = null,
            isRenovations: Boolean = false
        ): Intent = Intent(context, CreateOrderDetailsActivity::class.java)
            .putExtra("task", tasks)
            .putExtra("order_id", orderId as Serializable?)
            .putExtra("is_renovations", isRenovations)
            .putExtra("category_id", categoryId)
            .putExtra("category_name", categoryName)
    }

    @InjectPresenter
    override lateinit var presenter: CreateOrderDetailsPresenter

    override fun viewBinding(inflater: LayoutInflater) =
        ActivityCreateOrderDetailsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.label_order_details)
        showBackButton()
        transparentStatusAndNavigation(this)
        binding.ivDeleteOrder.setOnClickListener { presenter.onMenuDeleteClick() }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnAddAddress.setOnClickListener { presenter.onAddressClick() }
        binding.tvAddService.setOnClickListener { presenter.onTaskAddClick() }
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
        binding.btnContinueNew.setDelayedOnClickListener {
            presenter.onBtnSeeTaskersClick()
        }
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onSwipeToRefresh() }
        calculateButtonSpaceHeight()
        // The presenter outlives a recreated activity, so the order is set up once per screen.
        if (savedInstanceState == null) {
            // order_id was stored as a Serializable, so it is read back the same way and stays
            // null when absent. A missing category_id becomes -1 and a missing category_name
            // becomes "". Existing tasks are never passed from here.
            presenter.onRecall(
                orderId = intent.getSerializableExtra("order_id") as Int?,
                newTask = intent.getSerializableExtra("task") as Task?,
                tasks = null,
                categoryId = intent.getIntExtra("category_id", -1),
                categoryName = intent.getStringExtra("category_name") ?: "",
                isRenovations = intent.getBooleanExtra("is_renovations", false)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_create_order_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home is routed to the presenter instead of finishing here, so the presenter decides where
     * back leads.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackClick()
            }
            R.id.itemMenuDelete -> {
                presenter.onMenuDeleteClick()
            }
        }
        // The return value always comes from super, whether or not one of the items above matched.
        return super.onOptionsItemSelected(item)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.isVisible = isVisible
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.isVisible = isVisible
    }

    override fun setContinueButtonVisibility(isVisible: Boolean) {
        binding.btnContinueNew.isVisible = isVisible
    }

    override fun hideSwipeToRefresh() {
        // This only stops the spinner; a pull on the layout starts it and calls
        // presenter.onSwipeToRefresh.
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun setOrderInfo(order: OrderFull) {
        // An order without an address shows empty text instead of keeping the previous text.
        binding.addressInfo.text = order.address?.address ?: ""
    }

    override fun setBadgeAddressesAdapter(adapter: BadgeAddressesAdapter) {
        binding.rvAddresses.adapter = adapter
    }

    override fun setBadgeAddressVisibility(isVisible: Boolean) {
        binding.rvAddresses.isVisible = isVisible
    }

    /**
     * The comment is the address comment the presenter keeps in the preferences; this layout has
     * no field for it.
     */
    override fun setComment(comment: String) {
    }

    override fun setupTasksAdapter(adapter: CleanCreateOrderTasksAdapter) {
        binding.rvTasks.adapter = adapter
    }

    override fun setMapPlace(latLng: LatLng) {
    }

    override fun showSelectAddressAlert() {
        ProfyDefaultDialog.Builder(this)
            .title(R.string.title_msg_address_not_set)
            .message(R.string.msg_address_not_set)
            .positiveButton(R.string.ok) {

            }
            .build()
            .show()
    }

    override fun showAddCommentAlert() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_need_add_comment)
            .positiveButton(R.string.ok) {

            }
            .build()
            .show()
    }

    override fun showDeleteTaskAlert(taskId: Int) {
        // taskId is captured when the alert is built, so confirming deletes the task the alert was
        // shown for. Go back calls nothing.
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_delete_task)
            .positiveButton(R.string.title_delete) {
                presenter.onDeleteTaskAlertOkClick(taskId)
            }
            .negativeButton(R.string.label_go_back) {

            }
            .build()
            .show()
    }

    override fun showDeleteOrderAlert() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_delete_order)
            .positiveButton(R.string.title_delete) {
                presenter.onDeleteOrderAlertOkClick()
            }
            .negativeButton(R.string.label_go_back) {

            }
            .build()
            .show()
    }

    override fun openPlacePicker() {
        // This runs before the picker starts; the picker's answer comes back under
        // RC_PLACE_PICKER.
        setAddresFor("CREATE_ORDER")
        startActivityForResult(AddressDetailsActivity.createIntent(this), RC_PLACE_PICKER)
    }

    override fun openTaskDetailsScreen(taskId: Int, orderId: Int, isRenovations: Boolean) {
        startActivity(
            TaskDetailsActivity.createIntentForView(this, taskId, orderId, isRenovations = isRenovations)
        )
    }

    override fun openSelectAddressScreen(orderId: Int) {
        startActivityForResult(SelectAddressActivity.createIntent(this, orderId), RC_SELECT_ADDRESS)
    }

    override fun openSelectTaskerScreen(orderId: Int) {
        val intent = SelectTaskerActivity.createIntent(this, orderId)
        // getIntent() is this screen's own intent, because the local name intent hides the
        // property. The category extras are therefore the ones given to createIntent, with -1 when
        // category_id is missing.
        intent.putExtra("category_id", getIntent().getIntExtra("category_id", -1))
        intent.putExtra("category_name", getIntent().getStringExtra("category_name"))
        // Each task becomes "{ id: 5, name: Wash }", and the list's toString joins them as "[{ id:
        // 5, name: Wash }, { id: 7, name: Iron }]". When tasks is null, the safe call gives null
        // and toString gives "null".
        intent.putExtra("service_name", presenter.tasks?.map { "{ id: ${it.id}, name: ${it.name} }" }
            .toString())
        // When the order or its address is missing, the extra is null.
        intent.putExtra("address", presenter.order?.address?.address)
        startActivity(intent)
    }

    override fun openSelectCategoryScreen(orderId: Int) {
        val dialog = SelectAddServiceCategoryDialog()
        // The id goes into the fragment arguments, which Android keeps when it recreates the
        // dialog after a configuration change.
        dialog.arguments = Bundle().apply { putInt("order_id", orderId) }
        dialog.show(supportFragmentManager, "SelectAddServiceCategoryDialog")
    }

    override fun openMainScreen() {
        val mainActivityIntent = MainActivity.createIntent(this)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from the
        // main screen cannot return to this order. finish() also ends this activity at once.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainActivityIntent)
        finish()
    }

    override fun enableAddService(enable: Boolean) {
        binding.tvAddService.isEnabled = enable
    }

    /**
     * The address step's analytics are logged by the presenter itself; nothing to show here.
     */
    override fun setSegmentAddressInfo(
        categoryId: Int,
        categoryName: String,
        serviceName: String,
        city: String
    ) {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_SELECT_ADDRESS -> {
                // This is called for any result code, including a cancel, so the presenter reloads
                // after every visit to the address list.
                presenter.onReturnFromAddresses()
            }
            RC_PLACE_PICKER -> {
                // A cancelled picker changes nothing. Missing extras fall back to "" for the texts
                // and 0.0 for each coordinate, so a result without coordinates gives a location of
                // (0.0, 0.0).
                if (resultCode == Activity.RESULT_OK) {
                    val address = Address()
                    address.address = data?.getStringExtra("location_address") ?: ""
                    address.name = data?.getStringExtra("name") ?: ""
                    val location = Location()
                    location.lat = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                    location.lng = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
                    address.location = location

                    // A picked place that was saved joins the badges; otherwise it is used for
                    // this order only.
                    if (isForSave) {
                        presenter.onAddressReceived(address)
                    } else {
                        presenter.onAddressSelectedForOnce(address)
                    }
                }
            }
        }
    }

    private fun calculateButtonSpaceHeight() {
        // Sizes spaceButton so the bottom of the content lines up with the bottom of the
        // container, never below zero.
        binding.contentLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                // Take a space height of 40, a container height of 800 and a content bottom of
                // 700: the new height is 40 + 800 - 700 = 140, which moves the bottom down to 800.
                // On the next pass, 140 + 800 - 800 gives 140 again, so the height settles. With a
                // bottom of 900, 40 + 800 - 900 = -60 is clamped to 0.
                binding.spaceButton.layoutParams = binding.spaceButton.layoutParams.apply {
                    height = (binding.spaceButton.height + binding.container.height - bottom)
                        .coerceAtLeast(0)
                }
            }
        }
    }
}
