/*
 * Donation screen for one category. The caller sends a category id, title and image through the
 * intent built by get, and the id goes to the presenter. The presenter then drives the screen
 * through the DonationView callbacks: text, adapters, web content, opening the payment screen and
 * closing. The user picks a preset amount from the grid or types a custom one, then confirms.
 * Entering a custom amount swaps the grid for a summary row, and deleting it swaps them back, and
 * the presenter is told of each change.
 */
package com.gallerix.customer.ui.donation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityDonationBinding
import com.gallerix.customer.ui.BaseActivityView
import com.gallerix.customer.ui.CleanPromoDialog
import com.gallerix.customer.ui.CreateCardActivity
import com.gallerix.customer.ui.OrderTotalCleanActivity
import com.gallerix.customer.utils.gone
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.visible
import java.util.Date
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DonationActivity : BaseActivityView<ActivityDonationBinding>(), DonationView,
    CleanPromoDialog.OnAddPromoCodeListener {

    override fun viewBinding(inflater: LayoutInflater): ActivityDonationBinding =
        ActivityDonationBinding.inflate(inflater)

    @Suppress("DEPRECATION")
    @InjectPresenter
    override lateinit var presenter: DonationPresenter

    @ProvidePresenter
    fun providePresenter(): DonationPresenter = DonationPresenter(intent.getIntExtra("cat_id", -1))

    override fun setupView(savedInstanceState: Bundle?) {
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.ivCategory.setImage(intent.getStringExtra("image"))

        binding.btnEnterPrice.setOnClickListener { onEnterCustomAmount() }
        // Tells the presenter the custom amount is dropped, then undoes the view swap made in
        // addPromoCode.
        binding.btnDeleteCustomPrice.setOnClickListener {
            presenter.onDisableCustomAmount()
            binding.btnEnterPrice.visible()
            binding.CustomAmount.gone()
            binding.rvPriceOptions.visible()
        }

        binding.btnContinue.setOnClickListener {
            onContinueClick()
        }

        binding.btnAddCard.setOnClickListener {
            openAddCardScreen()
        }
    }

    /**
     * The presenter is called only from the positive button; the cancel button's handler does
     * nothing.
     */
    private fun onContinueClick() {
        ProfyDefaultDialog.Builder(this)
            .title(R.string.btn_checkout)
            .message(R.string.are_you_sure_you_want_to_do_this_action)
            .positiveButton(R.string.ok) {
                presenter.onContinueClick()
            }.negativeButton(R.string.label_cancel) {
            }
            .build()
            .show()
    }


    override fun setTitle(title: String) {
        binding.tvCategoryName.text = title
    }

    override fun setImage(imageUrl: String) {
        binding.ivCategory.setImage(imageUrl)
    }

    override fun setDescription(title: String) {
        binding.tvCategoryDescription.text = title
    }

    override fun setAmountAdapter(adapter: AnswerActionGridAdapter) {
        binding.rvPriceOptions.adapter = adapter
    }

    override fun setCardAdapter(adapter: CleanOrderTotalCardsAdapter) {
        binding.rvPaymentCards.adapter = adapter
    }

    private fun openAddCardScreen() {
        startActivity(CreateCardActivity.createIntent(this))
    }

    override fun openPaymentScreen(orderId: Int) {
        startActivity(
            Intent(this, OrderTotalCleanActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("order_date", Date())
        )
    }

    override fun close() {
        finish()
    }

    private fun onEnterCustomAmount() {
        // The promo dialog is reused for amount entry, and listener = this routes the typed
        // value back through addPromoCode.
        val dialog = CleanPromoDialog(true)
        // A plain number input type gives a digits-only keyboard, which matches the isDigitsOnly
        // check in addPromoCode.
        dialog.inputType = InputType.TYPE_CLASS_NUMBER
        dialog.listener = this
        dialog.show(supportFragmentManager, null)
    }

    @SuppressLint("SetTextI18n")
    override fun addPromoCode(amount: String) {
        if (TextUtils.isDigitsOnly(amount)) {
            amount.toDoubleOrNull()?.let { amountDouble ->
                binding.btnEnterPrice.gone()
                binding.CustomAmount.visible()
                binding.rvPriceOptions.gone()
                binding.tvEnteredAmount.text =
                    getString(R.string.entered_amount) + ": $amount" + "₾"
                presenter.onCustomAmount(amountDouble.toFloat())
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView(html: String) {
        binding.donationWebView.visible()
        // Scripts in the supplied HTML can run. The client only logs each page-start URL, and
        // because a client is set, link navigation stays inside this WebView.
        binding.donationWebView.settings.javaScriptEnabled = true
        binding.donationWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d("DONATION_WEBVIEW_PAGE", url.toString())
            }
        }
        // The HTML comes from the string with no base URL, so relative links in it have nothing to
        // resolve against.
        binding.donationWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    companion object {
        /**
         * Uses the same extra keys that providePresenter and setupView read; image may be null,
         * and setupView then passes null to setImage.
         */
        fun get(context: Context, categoryId: Int, title: String, image: String?): Intent =
            Intent(context, DonationActivity::class.java)
                .putExtra("cat_id", categoryId)
                .putExtra("title", title)
                .putExtra("image", image)
    }
}
