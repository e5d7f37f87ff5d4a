package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.subscriptions.PeriodSubscriptionAdapter
import com.gallerix.customer.databinding.ActivityMySubscriptionsBinding
import com.gallerix.customer.presenter.MySubscriptionsPresenter
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view.MySubscriptionsView
import moxy.presenter.InjectPresenter

/**
 * Lists the user's active subscriptions and the ones on sale; a subscription is bought with the
 * card selected in the payment list. The three lists get their layout managers from the layout.
 */
class MySubscriptionsActivity : BaseActivityView<ActivityMySubscriptionsBinding>(), MySubscriptionsView {

    @InjectPresenter
    override lateinit var presenter: MySubscriptionsPresenter

    override fun viewBinding(inflater: LayoutInflater): ActivityMySubscriptionsBinding =
        ActivityMySubscriptionsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation()

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnBuy.setOnClickListener { presenter.buy() }
    }

    override fun setSubscriptionsAdapter(adapter: PeriodSubscriptionAdapter) {
        binding.rvSubscriptions.adapter = adapter
    }

    override fun setMySubscriptionsAdapter(adapter: PeriodSubscriptionAdapter) {
        binding.rvMyActiveSubscriptions.adapter = adapter
        binding.EmptySubscriptions.visibleIf(adapter.itemCount == 0)
    }

    override fun setPaymentMethodsAdapter(adapter: CleanOrderTotalCardsAdapter) {
        binding.rvPaymentMethods.adapter = adapter
        binding.NoCardsAdded.visibleIf(adapter.itemCount == 0)
    }

    override fun showMySubscriptionsProgress(show: Boolean) {
        binding.progressMySubscriptions.visibleIf(show)
    }

    // Drives the progress bar of the list on sale while that list loads.
    override fun showAvailableSubscriptions(show: Boolean) {
        binding.progressAvailableSubscriptions.visibleIf(show)
    }

    override fun errorCardNotSelected() {
        toastShort(R.string.label_select_card)
    }

    override fun errorServiceNotSelected() {
        toastShort(R.string.select_packet)
    }
}
