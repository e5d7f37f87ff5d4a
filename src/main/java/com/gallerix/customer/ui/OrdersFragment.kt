/*
 * Shows the customer's orders in two lists, pending in rvOrders and finished in finishedOrdersRv.
 * MyOrdersPresenter supplies their adapters through OrdersView and keeps them across view
 * recreation. Shimmer placeholders stand in for each list while it loads. The open* methods turn
 * presenter decisions into activity launches for the chosen order. A refresh gesture reruns the
 * presenter's onResume, and becoming visible in the pager rebuilds the whole view.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.adapter.OrdersPagerAdapter
import com.gallerix.customer.adapter.orders.FinishedOrdersAdapter
import com.gallerix.customer.adapter.orders.PendingOrderAdapter
import com.gallerix.customer.databinding.FragmentOrdersBinding
import com.gallerix.customer.presenter.orders.MyOrdersPresenter
import com.gallerix.customer.view.OrdersView
import moxy.presenter.InjectPresenter

class OrdersFragment: BaseMainNavigationFragment<FragmentOrdersBinding>(), OrdersView {

    @InjectPresenter
    override lateinit var presenter: MyOrdersPresenter

    override fun viewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentOrdersBinding.inflate(inflater, container, false)
    override fun setupView(savedInstanceState: Bundle?) {
        binding.swipeToRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the reload to finish.
            presenter.onResume()
            binding.swipeToRefreshLayout.isRefreshing = false
        }
        binding.rvOrders.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pull-to-refresh is turned off while the user drags the list and back on once it
                // is idle, so a drag inside the list is not taken as a refresh. The settling state
                // leaves it as it was.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> binding.swipeToRefreshLayout.isEnabled = true
                    RecyclerView.SCROLL_STATE_DRAGGING -> binding.swipeToRefreshLayout.isEnabled = false
                }
            }
        })
    }

    // The presenter keeps the adapter for the next view; dropping it here recycles this view's
    // rows, which stops their timers.
    override fun onDestroyView() {
        binding.rvOrders.adapter = null
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Detaching and reattaching destroys and recreates this fragment's view, so onDestroyView
        // and setupView run again each time the page becomes visible. The safe calls skip this
        // when the fragment has no manager.
        if (isVisibleToUser) fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commit()
    }

    companion object {
        fun createFragment(page: OrdersPagerAdapter.Pages): OrdersFragment {
            val fragment = OrdersFragment()
            val args = Bundle()
            // The page is stored as a Serializable under orders_page, so the value is kept with
            // the arguments when the fragment is recreated.
            args.putSerializable("orders_page", page)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setPendingOrderAdapter(adapter: PendingOrderAdapter) {
        binding.rvOrders.adapter = adapter
    }

    override fun setCompletedOrderAdapter(adapter: FinishedOrdersAdapter) {
        binding.finishedOrdersRv.adapter = adapter
    }

    override fun setPendingOrdersShimmer(isVisible: Boolean) {
        // The list and its shimmer always take opposite visibilities, so exactly one of the two is
        // shown.
        binding.rvOrders.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.pendingOrdersShimmer.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setCompletedOrdersShimmer(isVisible: Boolean) {
        binding.finishedOrdersRv.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.completedOrdersShimmer.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun openOrderDetailsScreen(orderId: Int) {
        startActivity(OrderDetailsActivity.createIntent(requireContext(), orderId, false))
    }

    override fun openCreateReviewScreen(orderId: Int) {
        startActivity(MainReviewActivity.createIntet(requireContext(), orderId))
    }

    override fun openSeeReviewScreen(orderId: Int) {
        startActivity(SelectTaskerActivity.createIntent(requireContext(), orderId))
    }

    override fun openReorderScreen(orderId: Int, taskerId: Int, price: Float, chatId: String?) {
        startActivity(TaskerDetailsActivity.createReorderIntent(requireContext(), orderId, taskerId, null, price, "REORDER", chatId))
    }

    override fun openTaskerTrackingScreen(orderId: Int) {
        startActivity(TaskerLocationTrackingActivity.createIntent(requireContext(), orderId))
    }

    override fun openChatWithTasker(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?) {
        startActivity(ChatActivity.createIntent(requireContext(), orderId, chatId, taskerName, taskerAvatar))
    }

    override fun openConfirmOrderScreen(orderId: Int) {
        startActivity(ConfirmOrderDoneActivity.createIntent(requireContext(), orderId))
    }

    override fun callTasker() {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the fixed number filled in. The user still has to
        // place the call, and no call permission is needed.
        intent.data = Uri.parse("tel:0300000000")
        startActivity(intent)
    }

}
