package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.adapter.OrdersPagerAdapter
import com.gallerix.customer.databinding.FragmentOrdersViewPagerBinding
import com.gallerix.customer.presenter.OrdersViewPagerPresenter
import com.gallerix.customer.view.OrdersViewPagerView
import moxy.presenter.InjectPresenter

class OrdersViewPagerFragment: BaseMainNavigationFragment<FragmentOrdersViewPagerBinding>(), OrdersViewPagerView {

    @InjectPresenter
    override lateinit var presenter: OrdersViewPagerPresenter

    override fun viewBinding(inflater: LayoutInflater, containter: ViewGroup?) = FragmentOrdersViewPagerBinding.inflate(inflater, containter, false)
    override fun setupView(savedInstanceState: Bundle?) {
        // childFragmentManager is this fragment's own nested manager, not the one it lives in,
        // so the page fragments are added there. It throws if the fragment
        // is not attached.
        binding.viewPager.adapter = OrdersPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onStart() {
        super.onStart()
    }
}
