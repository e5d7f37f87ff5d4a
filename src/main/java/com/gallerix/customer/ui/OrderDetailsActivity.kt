/*
 * Shows one order's details in a tabbed pager, with a bottom sheet for a single task, driven by a
 * Moxy presenter that is built from the intent extras written by createIntent. The presenter calls
 * back into this view to set up the pager, open or close the task sheet, ask for confirmation
 * before approving or dismissing a task, and offer the rating dialog. isTaskDetailsViewShowed
 * tracks whether the sheet is open so that Back can close it first. bottomSheetBehavior is
 * assigned in setupView, so the sheet methods rely on that having run before them.
 */
package com.gallerix.customer.ui

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gallerix.customer.R
import com.gallerix.customer.adapter.OrderDetailsPagerAdapter
import com.gallerix.customer.adapter.OrderTaskPhotosAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityOrderDetailsBinding
import com.gallerix.customer.databinding.DialogRateBinding
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.presenter.OrderDetailsPresenter
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.OrderDetailsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrderDetailsActivity : BaseActivityView<ActivityOrderDetailsBinding>(), OrderDetailsView, OrderInfoFragment.OnFragmentInteractionListener {

    @InjectPresenter
    override lateinit var presenter: OrderDetailsPresenter

    private var isTaskDetailsViewShowed = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @ProvidePresenter
    fun providePresenter() =
        OrderDetailsPresenter(intent.getIntExtra("order_id", -1),
            intent.getBooleanExtra("is_open_create_review_from_notification", false))

    override fun viewBinding(i: LayoutInflater) = ActivityOrderDetailsBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.label_order_details)
        // setupWithViewPager keeps listening to the pager, so the tabs follow the adapter that
        // initPagerAdapter sets later.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        transparentStatusAndNavigation(this)
        setupToolbar()
        setupTaskDetailsBottomSheetBehavior()
    }

    override fun onBackPressed() {
        // While the task sheet is open, Back only closes it and consumes the press; a second press
        // leaves the screen.
        if(isTaskDetailsViewShowed) {
            hideTaskDetailsView()

            return
        }

        super.onBackPressed()
    }

    /**
     * The sheet starts hidden; the presenter answers the approve and dismiss taps made in it.
     */
    private fun setupTaskDetailsBottomSheetBehavior() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless layoutTaskDetails
        // carries a bottom sheet behavior inside a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.layoutTaskDetails)
        // The sheet can only be put in STATE_HIDDEN when it is hideable, so this flag is set
        // before the state.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding!!.layoutTaskDetails.onTaskInteractionListener = presenter
    }

    override fun initPagerAdapter(orderId: Int) {
        binding!!.viewPager.adapter = OrderDetailsPagerAdapter(this, orderId,
            supportFragmentManager) {
            // Uses the enum ordinal as the page index, so the order of PAGES must match the order
            // of the pager's pages.
            binding!!.viewPager.currentItem = OrderDetailsPagerAdapter.PAGES.RECEIPT.ordinal
        }
    }

    override fun showTaskDetailsView(
        order: OrderFull,
        task: TaskRealm,
        questionsAdapter: WizardQuestionsAnswersAdapter,
        photoAdapter: OrderTaskPhotosAdapter
    ) {
        // The content is bound before the state changes, so the sheet appears already showing this
        // task.
        binding!!.layoutTaskDetails.bind(order, task, questionsAdapter, photoAdapter)
        // Collapsed shows the sheet at its peek height rather than fully expanded.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        isTaskDetailsViewShowed = true
    }

    override fun hideTaskDetailsView() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        isTaskDetailsViewShowed = false
    }

    override fun showTaskApproveAlert(task: TaskRealm) {
        // The dialog appears only when the task has a price; with a null price nothing is shown
        // and the presenter is not called.
        task.price?.let {
            ProfyDefaultDialog.Builder(this).message(getString(R.string.msg_task_approve, formatPrice(it)))
                .positiveButton(R.string.btn_approve) { presenter.onTaskApproveConfirmClick(task) }
                .negativeButton(R.string.label_cancel) {}
                .build()
                .show()
        }
    }

    override fun showTaskDismissAlert(task: TaskRealm) {
        // Unlike approval, this confirmation does not depend on the task's price.
        ProfyDefaultDialog.Builder(this).message(R.string.msg_task_dismiss)
            .positiveButton(R.string.ok) { presenter.onTaskDismissConfirmClick(task) }
            .negativeButton(R.string.label_cancel) {}
            .build()
            .show()
    }

    override fun setupToolbarTitle(orderId: Int) {
    }

    private fun setupToolbar() {
        super.showBackButton(true)
    }

    override fun showAddRateAndReviewOnFaceboojAndPlayStore() {
        // Inflated with no parent because the dialog supplies the container through setView.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null)
        val binding = DialogRateBinding.bind(view)
        // show() returns the dialog, which each button's listener needs in order to dismiss it.
        val dialog = AlertDialog.Builder(this, R.style.DialogTheme).setView(view).show()

        binding.cancelDialog.setOnClickListener {
            dialog.dismiss()
        }

        binding.rateOnGooglePlay.setOnClickListener {
            dialog.dismiss()
        }

        binding.rateOnFacebook.setOnClickListener {
            dialog.dismiss()
            // Prefer the Facebook app, fall back to the browser
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://facebook.com/100000000000001")
                ))
            }
        }
    }

    companion object {
        /**
         * Writes the extras under the keys that providePresenter reads; isRateAdded becomes the
         * notification flag.
         */
        fun createIntent(context: Context, orderId: Int, isRateAdded: Boolean) = Intent(context, OrderDetailsActivity::class.java).putExtra("order_id", orderId)
        .putExtra("is_open_create_review_from_notification", isRateAdded)
    }
}
