/*
 * Shows the user's promo codes in a list and lets them add a new one from a bottom sheet. The
 * presenter drives the screen: it hands over the list adapter through setAdapter, toggles the
 * empty-state text, and shows or hides the refresh spinner around its loads. Pulling to refresh
 * asks the presenter to reload. A code typed into the sheet comes back through addPromoCode and is
 * passed to presenter.savePromoCode.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.gallerix.customer.adapter.SimplePromoAdapter
import com.gallerix.customer.databinding.ActivityPromoCodesBinding
import com.gallerix.customer.presenter.PromoCodesPresenter
import com.gallerix.customer.view.PromoCodesView
import moxy.presenter.InjectPresenter

class PromoCodesActivity : BaseActivityView<ActivityPromoCodesBinding>(),
    PromoCodesView,
    CleanPromoDialog.OnAddPromoCodeListener {
    @InjectPresenter
    override lateinit var presenter: PromoCodesPresenter

    override fun viewBinding(i: LayoutInflater) = ActivityPromoCodesBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.goBack.setOnClickListener { onBackPressed() }
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.getPromoCodes() }
        binding.btnAddPromoCode.setOnClickListener { openPromoCodeDialog() }
    }

    private fun openPromoCodeDialog() {
        val bottomAddPromoCode = BottomAddPromoCode()
        // The sheet reports the entered code back to this activity through addPromoCode.
        bottomAddPromoCode.setListener(this)
        bottomAddPromoCode.show(supportFragmentManager, null)
    }

    override fun setAdapter(adapter: SimplePromoAdapter) {
        binding.rvPromoCodes.adapter = adapter
    }

    override fun addPromoCode(promoCode: String) {
        presenter.savePromoCode(promoCode)
    }

    override fun emptyView(isEmpty: Boolean) {
        binding.emptyTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * The swipe layout's own spinner serves as the loading indicator, both for pull-to-refresh and
     * for loads the presenter starts itself.
     */
    override fun showProgress() {
        binding.swipeToRefreshLayout.apply {
            isRefreshing = true
        }
    }

    override fun hideProgress() {
        binding.swipeToRefreshLayout.apply {
            isRefreshing = false
        }
    }
}
