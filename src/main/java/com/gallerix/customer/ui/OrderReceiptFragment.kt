/*
 * Shows the receipt for one order. The presenter is built with the order id taken from the
 * fragment arguments. It hands over a ReceiptTasksAdapter, the total price and the order, and the
 * order's optional fees become extra rows in that list. Pull-to-refresh and the retry button in
 * the error view both go through presenter.onRefresh. The presenter then drives the progress,
 * error and list state back through the OrderReceiptView methods.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.ReceiptTasksAdapter
import com.gallerix.customer.databinding.FragmentOrderReceiptBinding
import com.gallerix.customer.model.data.AdditionalService
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.presenter.OrderReceiptPresenter
import com.gallerix.customer.view.OrderReceiptView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrderReceiptFragment : BaseFragmentView<FragmentOrderReceiptBinding>(), OrderReceiptView {

    @InjectPresenter
    override lateinit var presenter: OrderReceiptPresenter

    @ProvidePresenter
    fun providePresenter(): OrderReceiptPresenter {
        // Moxy calls this to build the presenter. -1 reaches it only when the fragment has no
        // arguments at all, while a bundle without order_id gives 0.
        return OrderReceiptPresenter(arguments?.getInt("order_id") ?: -1)
    }

    override fun viewBinding(inflater: LayoutInflater, containter: ViewGroup?): FragmentOrderReceiptBinding =
        FragmentOrderReceiptBinding.inflate(inflater, containter, false)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.rvTasks.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeToRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive before Moxy has injected the presenter, so the
        // isInitialized check avoids an UninitializedPropertyAccessException on that early call.
        if (isVisibleToUser && ::presenter.isInitialized) presenter.onVisible()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Also ends the swipe spinner, so a refresh started by pulling the list stops animating
        // when loading finishes.
        binding.swipeToRefreshLayout.isRefreshing = false
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun setupAdapter(adapter: ReceiptTasksAdapter) {
        binding.rvTasks.adapter = adapter
    }

    override fun setTotalPrice(amount: Float) {
        // Float.toString is used as is, so 12.5f shows as 12.5₾ and 10f as 10.0₾.
        binding.tvTotalPrice.text = "$amount₾"
    }

    override fun addAdditionalServices(adapter: ReceiptTasksAdapter, order: OrderFull) {
        val transportationFee = AdditionalService().apply {
            label = getString(R.string.label_transportation_fee)
            value = order.transportationFee
        }
        val nightPrice = AdditionalService().apply {
            label = getString(R.string.label_night_price)
            value = order.eveningCost
        }
        val insurance = AdditionalService().apply {
            label = getString(R.string.insurance)
            value = order.insuranceFee
        }
        val transactionFee = AdditionalService().apply {
            label = getString(R.string.transaction_fee)
            value = order.transactionFee
        }

        // Rows are appended in this fixed order, and only when their condition holds. eveningCost
        // uses an Int flag that must equal 1, and the transaction fee needs a positive amount, so
        // a 0 fee adds no row.
        if (order.hasTransportationFee) adapter.addAdditionalService(transportationFee)
        if (order.hasEveningCost == 1) adapter.addAdditionalService(nightPrice)
        if (order.hasInsurance) adapter.addAdditionalService(insurance)
        if (order.transactionFee > 0) adapter.addAdditionalService(transactionFee)
    }

}
