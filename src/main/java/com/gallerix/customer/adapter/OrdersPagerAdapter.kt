package com.gallerix.customer.adapter

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gallerix.customer.R
import com.gallerix.customer.ui.OrdersFragment

/**
 * The pages of the orders tab, one OrdersFragment each. MyOrdersPresenter lists the active and the
 * completed orders together on one page, so there is the one page. The legacy constructor is kept
 * because OrdersFragment refreshes itself in setUserVisibleHint.
 */
@Suppress("DEPRECATION")
class OrdersPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    enum class Pages(@StringRes val titleResId: Int) {
        ORDERS(R.string.orders)
    }

    override fun getCount(): Int = Pages.values().size

    override fun getItem(position: Int): Fragment = OrdersFragment.createFragment(Pages.values()[position])

    override fun getPageTitle(position: Int): CharSequence = context.getString(Pages.values()[position].titleResId)
}
