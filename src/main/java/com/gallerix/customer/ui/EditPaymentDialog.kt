/*
 * Shows a dialog listing payment cards for an order, backed by a PaymentsPresenter built from an
 * optional order id argument. The presenter supplies an EditPaymentAdapter for the single-column
 * list and can ask the dialog to open the card creation screen, whose outcome comes back through
 * onActivityResult and is reported to the presenter. When the presenter calls close, the host
 * context is notified through OnButtonClick and the dialog is dismissed. A tap on the error view's
 * retry label asks the presenter to reload.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.gallerix.customer.adapter.EditPaymentAdapter
import com.gallerix.customer.adapter.PaymentsAdapter
import com.gallerix.customer.databinding.FragmentEditPaymentDialogBinding
import com.gallerix.customer.presenter.PaymentsPresenter
import com.gallerix.customer.utils.dialogFragmentEditPaymentLayoutParams
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view.PaymentsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EditPaymentDialog : BaseDialogFragmentView<FragmentEditPaymentDialogBinding>(), PaymentsView {
    companion object {
        /**
         * One column, so the vertical grid lays the cards out as a plain list.
         */
        private const val PAYMENTS_SPAN_COUNT = 1
        private const val REQUEST_CODE_CREATE_CARD = 7295
    }

    interface OnButtonClick {
        fun onPaymendCardLick()
    }

    /**
     * Assigned in onAttach from the host context; close dereferences it with !!, relying on that.
     */
    var listener: OnButtonClick? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnButtonClick makes this cast throw ClassCastException.
        listener = (context as OnButtonClick)
    }

    @InjectPresenter
    override lateinit var presenter: PaymentsPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentsPresenter {
        // A missing "order_id" yields null, which the nullable cast accepts, so the presenter can
        // be built without an order.
        val orderId = requireArguments().getSerializable("order_id") as Int?
        return PaymentsPresenter(orderId)
    }

    override fun viewBinding(inflater: LayoutInflater): FragmentEditPaymentDialogBinding =
        FragmentEditPaymentDialogBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.rvPayments.layoutManager = GridLayoutManager(requireContext(), PAYMENTS_SPAN_COUNT)
        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }
    }

    /**
     * Only the EditPaymentAdapter overload below fills the list; a PaymentsAdapter is ignored.
     */
    override fun setAdapter(adapter: PaymentsAdapter) {

    }

    override fun setAdapter(adapter: EditPaymentAdapter) {
        binding.rvPayments.adapter = adapter
    }

    private fun setupPaymentsRecyclerView() {}

    override fun showEmptyCardView(isVisible: Boolean) {
        // The list always ends with its add-card row, so it needs no empty view here.
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibleIf(isVisible)
    }

    override fun setProgressVisibility(isVisible: Boolean) {

    }

    override fun hideSwipeToRefresh() {

    }

    override fun openCreateCardScreen() {
        // Started from the fragment, so the result returns to this dialog's onActivityResult under
        // REQUEST_CODE_CREATE_CARD.
        startActivityForResult(CreateCardActivity.createIntent(requireContext()),
            REQUEST_CODE_CREATE_CARD
        )
    }

    override fun showSuccessCreateCardDialog() {

    }

    override fun showErrorCreateCardDialog() {

    }

    override fun showInvalidCardSelectAlert() {

    }

    override fun alert(title: String, message: String) {}

    override fun showDeleteCardAlert(cardId: Int) {}

    override fun close(orderId: Int) {
        // The host is told before the dialog is dismissed.
        listener!!.onPaymendCardLick()
        dialog!!.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CREATE_CARD -> {
                // Only RESULT_OK and RESULT_CANCELED are handled; any other result code for this
                // request does nothing.
                when (resultCode) {
                    Activity.RESULT_OK -> presenter.onSuccessCreateCard()
                    Activity.RESULT_CANCELED -> {
                        // A cancel counts as a failure only when the returned intent carries
                        // RESULT_IS_FAILURE set to true; a cancel with no data or without the flag
                        // is ignored.
                        if (data?.getBooleanExtra("RESULT_IS_FAILURE", false) == true) {
                            presenter.onErrorCreateCard()
                        }
                    }
                }
            }
            else -> {
                // Any other request code goes to the default handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, once the dialog object exists.
        dialogFragmentEditPaymentLayoutParams(dialog!!, requireContext())
    }

}
