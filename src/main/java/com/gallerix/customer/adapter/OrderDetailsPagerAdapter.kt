/*
 * Supplies a ViewPager with two order-detail pages, info then receipt, whose titles and fragments
 * come from the PAGES enum in declaration order. Each page fragment gets the order id under
 * "order_id" in its arguments. The receipt callback is stored in a companion-level field during
 * init, so the ORDER_INFO fragment's lambda, built inside the enum without an adapter reference,
 * reaches it through onRecipeRequest. The most recently constructed adapter's callback is the one
 * every such lambda calls.
 */
package com.gallerix.customer.adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.gallerix.customer.R
import com.gallerix.customer.ui.OrderInfoFragment
import com.gallerix.customer.ui.OrderReceiptFragment

class OrderDetailsPagerAdapter(
    val context: Context,
    private val orderId: Int,
    fragmentManager: FragmentManager,
    private val onReceiptRequested: () -> Unit = {}
) : FragmentPagerAdapter(fragmentManager) {

    init {
        // This shared field is overwritten by each new adapter, including one built with the
        // default no-op callback.
        onRecipeRequested = onReceiptRequested
    }

    override fun getItem(position: Int): Fragment =
        PAGES.values()[position].fragment.also {
            it.arguments = Bundle().apply {
                putInt("order_id", orderId)
            }
        }

    // Page count equals the number of enum constants, currently two.
    override fun getCount(): Int = PAGES.values().size

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(PAGES.values()[position].titleResId)

    enum class PAGES {
        ORDER_INFO {
            override val titleResId: Int
                get() = R.string.order_info_title
            override val fragment: Fragment
                get() = OrderInfoFragment {
                    onRecipeRequest()
                }
        },
        RECEIPT {
            override val titleResId: Int
                get() = R.string.order_receipt_title
            override val fragment: Fragment
                get() = OrderReceiptFragment()
        };

        abstract val titleResId: Int
        abstract val fragment: Fragment
    }

    companion object {
        private var onRecipeRequested: () -> Unit = {}
        fun onRecipeRequest() {
            onRecipeRequested.invoke()
        }
    }

}
