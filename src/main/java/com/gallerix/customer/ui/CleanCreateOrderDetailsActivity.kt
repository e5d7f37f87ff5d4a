/*
 * Shows an order's details screen. The activity draws whatever its presenter pushes through the
 * view interface: task lists, address badges, a static map marker, progress, error views and alert
 * dialogs. It sends clicks, swipe-to-refresh, menu items and returned activity results back to the
 * presenter. Launch parameters travel as intent extras that createIntent writes and
 * providePresenter reads to build the presenter. The map can be used only after onMapReady stores
 * it and notifies the presenter, so earlier setMapPlace calls are dropped. The presenter triggers
 * navigation to the address, tasker, task and category screens through the open* methods.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.gallerix.customer.R
import com.gallerix.customer.adapter.BadgeAddressesAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksRoundAdapter
import com.gallerix.customer.adapter.CleanTaskAdditionalServiceAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityCleanCreateOrderDetailsBinding
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.data.Location
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.presenter.CleanCreateOrderDetailsPresenter
import com.gallerix.customer.utils.isForSave
import com.gallerix.customer.utils.setAddresFor
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.utils.vectorResToBitmap
import com.gallerix.customer.view.CleanCreateOrderDetailsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CleanCreateOrderDetailsActivity : BaseActivityView<ActivityCleanCreateOrderDetailsBinding>(),
    CleanCreateOrderDetailsView, OnMapReadyCallback {

    /**
     * Assigned in onMapReady. setMapPlace checks isInitialized before touching it, so a marker
     * requested earlier is skipped rather than failing.
     */
    private lateinit var map: GoogleMap

    override fun reOpenCleanCreateOrderDetailsScreen(
        newTask: Task?,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean,
        isRenovations: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {
        // Opens a new instance of this screen with the fixed category id 364 and the fixed name
        // string, passing the presenter's values through. This method does not finish the current
        // instance.
        val intent = createIntent(
            this,
            364,
            "\u10d3\u10d0\u10da\u10d0\u10d2\u10d4\u10d1\u10d0",
            newTask,
            orderId,
            tasks,
            isClean,
            isRenovations,
            additionalServices
        )
        startActivity(intent)
    }

    companion object {
        const val MAP_ZOOM = 15.0f
        /**
         * This extra key is shared by createIntent and providePresenter. The other keys are inline
         * strings that must be spelled the same in both places.
         */
        const val TASK_LIST = "task_list"
        /**
         * These request codes are dispatched in onActivityResult, so they must stay distinct from
         * each other.
         */
        const val RC_SELECT_ADDRESS = 2853
        const val RC_PLACE_PICKER = 5829

        /**
         * Packs every launch parameter into extras. A null task, orderId, tasks or
         * additionalServices is stored as a null extra. categoryId and categoryName have no
         * defaults, so every caller must supply them.
         */
        fun createIntent(
            context: Context,
            categoryId: Int,
            categoryName: String,
            task: Task? = null,
            orderId: Int? = null,
            tasks: ArrayList<Task>? = null,
            isClean: Boolean = false,
            isRenovations: Boolean = false,
            additionalServices: ArrayList<ServiceServices.ServiceCategories>? = null

        ): Intent {
            return Intent(context, CleanCreateOrderDetailsActivity::class.java)
                .putExtra("task", task)
                .putExtra("order_id", orderId)
                .putExtra(TASK_LIST, tasks)
                .putExtra("is_clean", isClean)
                .putExtra("is_renovations", isRenovations)
                .putExtra("ADDITIONAL_SERVICE", additionalServices)
                .putExtra("category_id", categoryId)
                .putExtra("category_name", categoryName)
        }
    }

    @Suppress("unused")
    @InjectPresenter
    override lateinit var presenter: CleanCreateOrderDetailsPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): CleanCreateOrderDetailsPresenter {
        // Moxy calls this through the generated binder to build the presenter from the launch
        // extras. order_id and task may come back null.
        val orderId: Int? = intent?.getSerializableExtra("order_id") as Int?
        val task: Task? = intent?.getSerializableExtra("task") as Task?
        val rawTasks: ArrayList<Task>? = intent?.getSerializableExtra(TASK_LIST) as ArrayList<Task>?

        val distinctList = rawTasks
            ?.distinctBy { it.name }
            .orEmpty()
        val taskList = ArrayList(distinctList)
        // Casts to a non-null Boolean, so the is_clean extra must be present. createIntent always
        // writes it.
        val isClean: Boolean = intent?.getSerializableExtra("is_clean") as Boolean
        return CleanCreateOrderDetailsPresenter(orderId, task, taskList, isClean)
    }

    override fun viewBinding(layoutInflater: LayoutInflater) =
        ActivityCleanCreateOrderDetailsBinding.inflate(layoutInflater)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.label_order_details)
        showBackButton()
        transparentStatusAndNavigation(this)
        binding.ivDeleteOrder.setOnClickListener { presenter.onMenuDeleteClick() }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnAddAddress.setOnClickListener { presenter.onAddressClick() }
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
        binding.btnSeeTaskersAndPrice.setDelayedOnClickListener {
            presenter.onBtnSeeTaskersClick()
        }
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onSwipeToRefresh() }
        // Only registers a layout listener. The spacer is resized on later layout passes, not
        // here.
        calculateButtonSpaceHeight()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_create_order_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both branches fall through to super, so the returned value comes from the base class even
     * for items handled here.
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
        return super.onOptionsItemSelected(item)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setupTasksAdapter(adapter: CleanCreateOrderTasksAdapter) {
        binding.rvTasks.adapter = adapter
    }

    override fun setupTasksRoundAdapter(adapter: CleanCreateOrderTasksRoundAdapter) {
        binding.rvTasksRound.adapter = adapter
    }

    override fun setBadgeAddressesAdapter(adapter: BadgeAddressesAdapter) {
        binding.rvAddresses.adapter = adapter
    }

    override fun setBadgeAddressVisibility(isVisible: Boolean) {

    }

    override fun setTasksAdapterVisibility(isVisible: Boolean) {
        // Exactly one of the two task lists is visible at any time.
        if (isVisible) {
            binding.rvTasks.visibility = View.VISIBLE
            binding.rvTasksRound.visibility = View.GONE
        } else {
            binding.rvTasks.visibility = View.GONE
            binding.rvTasksRound.visibility = View.VISIBLE
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setProblem(problem: String) {
    }

    override fun hideSwipeToRefresh() {
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun onMapReady(googleMap: GoogleMap) {

        // Disabling all gestures plus the consuming marker listener below makes the map a fixed
        // preview that ignores touches.
        googleMap.uiSettings.setAllGesturesEnabled(false)
        // Returning true consumes marker taps, so the map's default marker-tap behaviour does not
        // run.
        googleMap.setOnMarkerClickListener { true }
        // Stored before notifying the presenter, so a setMapPlace call made from
        // presenter.onMapReady finds the map initialized.
        map = googleMap

        presenter.onMapReady()
    }

    override fun setMapPlace(latLng: LatLng) {
        if (::map.isInitialized) {
            // If vectorResToBitmap returns null, the let also yields null and that null is passed
            // as the icon.
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(
                    vectorResToBitmap(
                        R.drawable.ic_location_big,
                        this@CleanCreateOrderDetailsActivity,
                        R.color.colorAccent
                    )?.let {
                        BitmapDescriptorFactory.fromBitmap(it)
                    }
                )

            // Clearing first keeps at most one marker on the map across repeated calls.
            map.clear()
            map.addMarker(markerOptions)
            // Centres on the same coordinates at zoom MAP_ZOOM (15) without animation.
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), MAP_ZOOM)
            )
        }
    }

    override fun showSelectAddressAlert() {
        val dialog = ProfyDefaultDialog.Builder(this)
            .title(R.string.title_msg_address_not_set)
            .message(R.string.msg_address_not_set)
            .positiveButton(R.string.ok) {

            }
            .build()

        dialog.show()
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
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_delete_task)
            .positiveButton(R.string.title_delete) {
                // The task id captured from this call reaches the presenter only when the delete
                // button is pressed. The go-back button runs an empty handler.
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
        // Marks the address flow for order creation before opening the picker. The result comes
        // back in onActivityResult under RC_PLACE_PICKER.
        setAddresFor("CREATE_ORDER")
        startActivityForResult(
            AddressDetailsActivity.createIntent(this),
            RC_PLACE_PICKER
        )
    }

    override fun openTaskDetailsScreen(taskId: Int, orderId: Int) {
        startActivity(TaskDetailsActivity.createIntentForView(this, taskId, orderId))
    }

    override fun openSelectAddressScreen(orderId: Int) {
        startActivityForResult(SelectAddressActivity.createIntent(this, orderId), RC_SELECT_ADDRESS)
    }

    override fun openSelectTaskerScreen(orderId: Int) {
        val intent = SelectTaskerActivity.createIntent(this, orderId)
        // Forwards this screen's own category extras. A missing category_id is sent as -1, and a
        // missing name is sent as null.
        intent.putExtra("category_id", getIntent().getIntExtra("category_id", -1))
        intent.putExtra("category_name", getIntent().getStringExtra("category_name"))
        // List.toString wraps the entries, so tasks with id 5 named X and id 7 named Y give "[{
        // id: 5, name: X }, { id: 7, name: Y }]". A null task list gives the string "null".
        intent.putExtra("service_name", presenter.tasks?.map { "{ id: ${it.id}, name: ${it.name} }" }
            .toString())
        // A null order or address results in a null extra.
        intent.putExtra("address", presenter.order?.address?.address)
        startActivity(intent)
    }

    override fun openSelectCategoryScreen(orderId: Int) {
        val bottomSheetDialog = CleanWizardQuestionsDialog()
        val bundle = Bundle()
        // Uses the same fixed category id that reOpenCleanCreateOrderDetailsScreen passes.
        bundle.putInt("category_id", 364)
        bundle.putInt("order_id", orderId)
        bottomSheetDialog.arguments = bundle
        bottomSheetDialog.show(supportFragmentManager, "TAG")
    }

    override fun openMainScreen() {
        val mainActivityIntent = MainActivity.createIntent(this@CleanCreateOrderDetailsActivity)
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the main
        // screen becomes the root. finish also closes this instance.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainActivityIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_SELECT_ADDRESS -> {
                // Runs whatever the result code is, so the presenter is notified after any return
                // from address selection, including a cancel.
                presenter.onReturnFromAddresses()
            }
            RC_PLACE_PICKER -> {
                // Cancelled picks are ignored. Missing text extras become empty strings and
                // missing coordinates become 0.0.
                if (resultCode == Activity.RESULT_OK) {
                    val address = Address()
                    address.address = data?.getStringExtra("location_address") ?: ""
                    address.name = data?.getStringExtra("name") ?: ""
                    val location = Location()
                    location.lat = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
                    location.lng = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
                    address.location = location

                    // `isForSave` chooses between `onAddressReceived` and
                    // `onAddressSelectedForOnce`.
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
        binding.contentLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                // The spacer grows by the gap between the container's height and the content's
                // bottom, but never below zero. For example, spacer 100, container 1800 and bottom
                // 1600 give 300, while bottom 2000 gives -100, which is clamped to 0.
                binding.spaceButton.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    (binding.spaceButton.height + binding.container.height - bottom)
                        .coerceAtLeast(0)
                )
            }
        }
    }

    override fun setComment(comment: String) {
    }

    override fun setOrderInfo(order: OrderFull) {
    }

    override fun setupCleanTaskAdditionalService(adapter: CleanTaskAdditionalServiceAdapter) {
    }

    override fun showNextButton() {
        binding.btnSeeTaskersAndPrice.visibility = View.VISIBLE
    }

    override fun hideNextButton() {
        binding.btnSeeTaskersAndPrice.visibility = View.GONE
    }
}
