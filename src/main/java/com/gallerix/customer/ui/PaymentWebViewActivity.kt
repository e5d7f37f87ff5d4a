package com.gallerix.customer.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.gallerix.customer.databinding.ActivityPaymentWebViewBinding
import com.gallerix.customer.utils.formatPrice

/**
 * Shows the payment provider's page for a payment of the given price. The opening screen hears of
 * it through its activity result, and then checks whether the payment went through.
 */
class PaymentWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = formatPrice(intent.getFloatExtra(EXTRA_PRICE, 0f))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.webView.settings.javaScriptEnabled = true
        // The provider's own pages stay in this view rather than opening a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        setResult(Activity.RESULT_OK)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_PRICE = "price"
        const val REQUEST_CODE = 7301

        fun open(activity: Activity, url: String, price: Float) {
            activity.startActivityForResult(
                Intent(activity, PaymentWebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PRICE, price),
                REQUEST_CODE
            )
        }
    }
}
