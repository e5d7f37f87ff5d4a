/*
 * Hosts a web page for adding a card and reports the outcome back to the caller as the activity
 * result. setupView turns on JavaScript and DOM storage in the WebView and installs a client that
 * catches navigations to one fixed portal host, handing the URI to the presenter instead of
 * loading it. The presenter then drives the screen through the view methods: it sets the URL to
 * load, toggles the progress and error views, and ends with closeWithOk or closeWithFailure. The
 * retry button in the error view asks the presenter to refresh.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.gallerix.customer.databinding.ActivityCreateCardBinding
import com.gallerix.customer.presenter.CreateCardPresenter
import com.gallerix.customer.utils.visible
import com.gallerix.customer.utils.visibleIf
import com.gallerix.customer.view.CreateCardView

import java.net.URL

import moxy.presenter.InjectPresenter

class CreateCardActivity : BaseActivityView<ActivityCreateCardBinding>(), CreateCardView {

    companion object {

        const val RESULT_IS_FAILURE = "RESULT_IS_FAILURE"

        /**
         * Builds an explicit intent that opens this screen.
         */
        fun createIntent(
            context: Context,
            isFromCheckout: Boolean = false,
        ): Intent {
            return Intent(context, CreateCardActivity::class.java)
        }

    }

    @InjectPresenter
    override lateinit var presenter: CreateCardPresenter

    override fun viewBinding(inflater: LayoutInflater) =
        ActivityCreateCardBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.allowContentAccess = true
            webView.webViewClient =
                CustomWebViewClient(
                    activity = this@CreateCardActivity,
                    progressBar = binding.progress.progressBar
                ).apply {
                    // Replaces the client's default action, which only finishes the activity, so
                    // that portal URIs reach the presenter.
                    onAppUrlReceived {
                        presenter.onAppUrlReceived(it)
                    }
                }

            error.tvRepeatLoad.setOnClickListener {
                presenter.onRefresh()
            }
        }

    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibleIf(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibleIf(isVisible)
    }

    override fun setBindingUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * The extra lets the caller tell a failure apart from the user backing out, since backing out
     * also gives RESULT_CANCELED but with no data.
     */
    override fun closeWithFailure() {
        setResult(
            RESULT_CANCELED,
            Intent().putExtra(RESULT_IS_FAILURE, true)
        )
        finish()
    }

    override fun closeWithOk() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Sends navigations to the portal host to a callback instead of the page, and refuses pages
     * with certificate errors.
     */
    private class CustomWebViewClient(
        private val activity: Activity,
        private val progressBar: ProgressBar? = null
    ) : WebViewClient() {

        /**
         * Used until onAppUrlReceived sets another action.
         */
        private var onAppUrlReceivedAction: (Uri) -> Unit = {
            activity.finish()
        }

        init {
            progressBar?.visible()
        }

        fun onAppUrlReceived(action: (Uri) -> Unit) {
            onAppUrlReceivedAction = action
        }

        // URLs on the portal host are handed to the app instead of being loaded
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val host = request?.url?.host
            Log.d("PaymentRequestedUrl", host.toString())
            // Returning true stops the WebView from loading the URL. Returning false lets it load
            // as usual.
            return if (host == "portal.profy.ge") {
                // The !! holds because a non-null host means request was not null.
                onAppUrlReceivedAction(request!!.url)
                true
            } else {
                false
            }
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            Log.d("PaymentRequestedUrl", url.toString())

            return if (URL(url ?: "").host == "portal.profy.ge") {
                onAppUrlReceivedAction(Uri.parse(url))
                true
            } else {
                false
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Cancelling aborts the load on any certificate error rather than proceeding.
            handler?.cancel()
        }

    }

}
