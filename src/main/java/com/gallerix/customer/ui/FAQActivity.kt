/*
 * Shows a help page in a WebView with JavaScript, database and DOM storage enabled, covering it
 * with a progress bar until the first page finishes. Its WebViewClient keeps each link inside the
 * same WebView, except one documents address, which opens TermsAndConditionsNewActivity instead.
 * Each time a page starts loading, the client writes the app language from the presenter's
 * preferences into localStorage. Each time a page finishes, it runs a script that changes the page
 * layout and hides the progress bar.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible

import com.gallerix.customer.databinding.ActivityFaqBinding
import com.gallerix.customer.presenter.FAQPresenter
import com.gallerix.customer.view.FAQView

import moxy.presenter.InjectPresenter

class FAQActivity : BaseActivityView<ActivityFaqBinding>(), FAQView {

    @InjectPresenter
    override lateinit var presenter: FAQPresenter

    override fun viewBinding(i: LayoutInflater): ActivityFaqBinding = ActivityFaqBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        // Both injected javascript: URLs below run only with JavaScript on, and DOM storage gives
        // the page the localStorage that receives the language.
        binding.faqView.settings.javaScriptEnabled = true
        binding.faqView.settings.databaseEnabled = true
        binding.faqView.settings.domStorageEnabled = true

        // The bar is shown only here, so later navigations inside the WebView load with no
        // progress bar.
        showProgress()
        binding.faqView.loadUrl("https://help.example/faq")
        binding.faqView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // This is an exact string match, so the same address with a query or a trailing
                // slash falls to the else branch.
                if (request?.url.toString() == "https://help.example/documents") {
                    val intent = Intent(this@FAQActivity, TermsAndConditionsNewActivity::class.java)
                    startActivity(intent)
                } else {
                    binding.faqView.loadUrl(request?.url.toString())
                }
                // Returning true tells the WebView the app has handled every request, so none is
                // passed to another app.
                return true
            }

            // Passes the app language to the page before it loads
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                view?.loadUrl("javascript:localStorage.setItem('lang', '" + presenter.preferences().language + "');");
            }

            // Hides the site's header, navigation and footer so only the questions remain
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.faqView.loadUrl(
                    """javascript:(
                    () => {
                        document.getElementsByClassName('topContent')[0].style.display = 'none';
                        document.getElementsByClassName('heading_COMPONENT')[0].style.display = 'none';
                        document.getElementsByClassName('navbar-toggler collapsed')[0].style.display = 'none';
                        document.getElementsByClassName('FOOTER')[0].style.display = 'none';
                        document.getElementsByClassName('questionsList')[0].style.marginTop = '25px';
                    }
                )()"""
                )
                // Runs after every finished page, including the first one, which is what dismisses
                // the bar shown at setup.
                hideProgress()
            }
        }

    }


    override fun showProgress() {
        binding.progressbar.isVisible = true
    }

    override fun hideProgress() {
        binding.progressbar.isVisible = false
    }
}
