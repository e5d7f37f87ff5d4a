/*
 * Shows four legal texts as tabs. A tab's position equals its id constant and indexes TAB_TITLES.
 * setupView adds the tabs, selects the one named in the intent, loads it, and then listens for
 * later selections. loadTab maps a position to one presenter load call. The presenter answers
 * through onContentReceived or loadFromStringResourceSpanned, which show the text view and hide
 * the WebView, or through displayUrlInWebView, which does the reverse, so only one content view is
 * visible at a time.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityTermsAndConditionsNewBinding
import com.gallerix.customer.presenter.TermsAndConditionsNewPresenter
import com.gallerix.customer.view.TermsAndConditionsNewView
import com.google.android.material.tabs.TabLayout
import moxy.presenter.InjectPresenter

/**
 * The legal documents in tabs: terms and cancellation policy as text from the server, the privacy
 * policy as a web page and the marketing conditions from the app's strings.
 */
class TermsAndConditionsNewActivity : BaseActivityView<ActivityTermsAndConditionsNewBinding>(),
    TermsAndConditionsNewView {

    companion object {
        // The tab ids are the tab positions.
        const val TAB_ID_TERMS_AND_CONDITIONS = 0
        private const val TAB_ID_CANCELLATION_POLICY = 1
        const val TAB_ID_PRIVACY_POLICY = 2
        const val TAB_ID_MARKETING_NOTIFICATIONS = 3
        private const val EXTRA_TAB_ID = "tab_id"

        /**
         * The order must follow the tab ids: index 0 is the terms, 1 the cancellation policy, 2
         * privacy and 3 marketing.
         */
        private val TAB_TITLES = listOf(
            R.string.terms_and_conditions,
            R.string.cancellation_policy,
            R.string.label_privacy_policy,
            R.string.label_marketing_notifications
        )

        fun createIntent(context: Context, tabId: Int): Intent =
            Intent(context, TermsAndConditionsNewActivity::class.java).putExtra(EXTRA_TAB_ID, tabId)
    }

    @InjectPresenter
    override lateinit var presenter: TermsAndConditionsNewPresenter

    override fun viewBinding(inflater: LayoutInflater) = ActivityTermsAndConditionsNewBinding.inflate(inflater)

    /**
     * Callers without a tab id open the terms. The first tab is loaded here, since selecting an
     * already selected tab reports no selection.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        binding.title.setText(R.string.screen_title_terms_and_conditions)
        binding.goBack.setOnClickListener { finish() }

        TAB_TITLES.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        // An out-of-range id such as 7 gets no tab from getTabAt, selects nothing and matches no
        // branch in loadTab, so no content loads.
        val tabId = intent.getIntExtra(EXTRA_TAB_ID, TAB_ID_TERMS_AND_CONDITIONS)
        binding.tabLayout.getTabAt(tabId)?.select()
        loadTab(tabId)

        // The listener is added after the initial select, so selecting a tab other than the first
        // does not load it a second time.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = loadTab(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Tapping the current tab again does not reload it.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun loadTab(tabId: Int) {
        // An id outside the four constants is ignored.
        when (tabId) {
            TAB_ID_TERMS_AND_CONDITIONS -> presenter.tryLoadTermsAndConditions()
            TAB_ID_CANCELLATION_POLICY -> presenter.tryLoadCancellationPolicy()
            TAB_ID_PRIVACY_POLICY -> presenter.tryLoadPrivacyPolicy()
            TAB_ID_MARKETING_NOTIFICATIONS -> presenter.tryLoadMarketingPolicy()
        }
    }

    override fun onContentReceived(content: String) {
        // Server content is shown as plain text in the same view that holds string resources.
        showText(content)
    }

    override fun displayUrlInWebView(url: String) {
        binding.tvForTextContent.visibility = View.GONE
        binding.wvTermsAndConditions.visibility = View.VISIBLE
        // The visibility is switched before loading, so the previous text is hidden while the page
        // loads.
        binding.wvTermsAndConditions.loadUrl(url)
    }

    /**
     * getText keeps the spans of the string resource.
     */
    override fun loadFromStringResourceSpanned(resId: Int) {
        showText(getText(resId))
    }

    private fun showText(text: CharSequence) {
        binding.wvTermsAndConditions.visibility = View.GONE
        binding.tvForTextContent.visibility = View.VISIBLE
        binding.tvForTextContent.text = text
    }
}
