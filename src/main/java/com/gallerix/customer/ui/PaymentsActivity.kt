/*
 * Shows the user's saved payment cards with loading, error and empty states, and passes every user
 * action to PaymentsPresenter, which drives the screen back through the PaymentsView methods. The
 * presenter is built with the order id from the launching intent. The list reloads each time the
 * screen resumes. The card-creation screen is started for a result, and that result decides
 * whether a success dialog, an error dialog or nothing is shown. Confirmation dialogs call back
 * into the presenter only from their positive buttons.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.R
import com.gallerix.customer.adapter.EditPaymentAdapter
import com.gallerix.customer.adapter.PaymentsAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityPaymentsBinding
import com.gallerix.customer.presenter.PaymentsPresenter
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view.PaymentsView
import java.io.Serializable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PaymentsActivity : BaseActivityView<ActivityPaymentsBinding>(), PaymentsView {

    @InjectPresenter
    override lateinit var presenter: PaymentsPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentsPresenter {
        // The extra is written by createIntent as a Serializable, so it is read back the same way;
        // when the screen was opened without an order id, the presenter receives null.
        return PaymentsPresenter(intent.getSerializableExtra("order_id") as Int?)
    }

    override fun viewBinding(inflater: LayoutInflater): ActivityPaymentsBinding =
        ActivityPaymentsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation()

        binding.ivBack.setOnClickListener { onBackPressed() }


        setTitle(R.string.screen_title_payments)

        setupPaymentsRecyclerView()

        // The swipe gesture calls onSwipeToRefresh, not onRefresh, and the spinner stays visible
        // until the presenter calls hideSwipeToRefresh.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            presenter.onSwipeToRefresh()
        }

        // The retry label inside the error view requests a full reload.
        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }
        binding.btnAddAddress.setOnClickListener {
            presenter.onPaymendAdd()
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibleIf(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibleIf(isVisible)
    }

    override fun hideSwipeToRefresh() {
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun setAdapter(adapter: PaymentsAdapter) {
        binding.rvPayments.adapter = adapter
    }

    override fun setAdapter(adapter: EditPaymentAdapter) {

    }

    override fun showSuccessCreateCardDialog() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_success_create_card)
            .positiveButton(R.string.ok) {}
            .build()
            .show()
    }

    override fun showErrorCreateCardDialog() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_error_create_card)
            .positiveButton(R.string.label_i_understand) {}
            .build()
            .show()
    }

    /**
     * The card is deleted only when the user confirms. The cardId is captured by the
     * positive-button lambda, and cancel does nothing.
     */
    override fun showDeleteCardAlert(cardId: Int) {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.alert_delete_card)
            .positiveButton(R.string.title_delete) {
                presenter.onDeleteCardAccepted(cardId)
            }
            .negativeButton(R.string.label_cancel) {}
            .build()
            .show()
    }

    override fun showInvalidCardSelectAlert() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.alert_invalid_select_card)
            .positiveButton(R.string.ok) {}
            .build()
            .show()
    }

    /**
     * The three empty-state views and the action view are always in opposite states: showing the
     * empty state hides the action view, and hiding it shows the action view again.
     */
    override fun showEmptyCardView(isVisible: Boolean) {
        if (isVisible) {
            binding.noCardsLogo.visibility = View.VISIBLE
            binding.tvEmptyCard.visibility = View.VISIBLE
            binding.ivEmtpyCard.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
        } else {
            binding.noCardsLogo.visibility = View.GONE
            binding.tvEmptyCard.visibility = View.GONE
            binding.ivEmtpyCard.visibility = View.GONE
            binding.action.visibility = View.VISIBLE
        }
    }

    override fun openCreateCardScreen() {
        // The outcome is delivered to onActivityResult under REQUEST_CODE_CREATE_CARD.
        startActivityForResult(CreateCardActivity.createIntent(this), REQUEST_CODE_CREATE_CARD)
    }

    override fun close(orderId: Int) {
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the create-card request are handled here; any other request code goes
        // to the superclass.
        if (requestCode == REQUEST_CODE_CREATE_CARD) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The success dialog is shown first, then the list is reloaded so the new card
                    // appears.
                    presenter.onSuccessCreateCard()
                    presenter.onRefresh()
                }
                Activity.RESULT_CANCELED -> {
                    // A cancel counts as an error only when the create screen set
                    // RESULT_IS_FAILURE to true. A plain cancel with null data makes the safe call
                    // yield null, which is not equal to true, so no dialog is shown.
                    if (data?.getBooleanExtra("RESULT_IS_FAILURE", false) == true) {
                        presenter.onErrorCreateCard()
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }





    private fun setupPaymentsRecyclerView() {
        binding.rvPayments.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including the first display after
        // setupView, so the list is always reloaded from the presenter.
        presenter.onRefresh()
    }

    companion object {

        /**
         * This code lets onActivityResult tell the create-card result apart from results of other
         * requests.
         */
        private const val REQUEST_CODE_CREATE_CARD = 7295

        private const val PAYMENTS_SPAN_COUNT = 2

        /**
         * orderIdForAttach defaults to null. The cast to Serializable? selects the Serializable
         * overload of putExtra, matching the getSerializableExtra read in providePresenter.
         */
        fun createIntent(context: Context, orderIdForAttach: Int? = null): Intent =
            Intent(context, PaymentsActivity::class.java).putExtra("order_id", orderIdForAttach as Serializable?)
    }
}
