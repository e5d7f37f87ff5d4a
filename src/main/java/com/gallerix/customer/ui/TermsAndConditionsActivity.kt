/*
 * Shows the terms and conditions as Markdown and passes user actions to
 * TermsAndConditionsPresenter, which drives the screen back through the TermsAndConditionsView
 * callbacks. There are two launch intents: createIntentForSee carries only a session string, and
 * createIntentForAgree also carries an intent to start after acceptance. The presenter is built
 * from these extras. setupViewForSee hides the agreement controls, while setupViewForAgree wires
 * the scroll, checkbox and accept handlers.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import br.tiagohm.markdownview.css.styles.Github
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityTermsAndConditionsBinding
import com.gallerix.customer.presenter.TermsAndConditionsPresenter
import com.gallerix.customer.view.TermsAndConditionsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TermsAndConditionsActivity : BaseActivityView<ActivityTermsAndConditionsBinding>(),
    TermsAndConditionsView {
    companion object {
        /**
         * providePresenter reads these extras back. returnIntent may be null, and it then reaches
         * the presenter as null.
         */
        fun createIntentForAgree(context: Context, session: String, returnIntent: Intent?): Intent {
            val intent = Intent(context, TermsAndConditionsActivity::class.java)
            intent.putExtra("session", session)
            intent.putExtra("return_intent", returnIntent)
            return intent
        }

        fun createIntentForSee(context: Context): Intent {
            val intent = Intent(context, TermsAndConditionsActivity::class.java)
            intent.putExtra("session", "")
            return intent
        }
    }

    /**
     * The binder's bind assigns this from the instance that providePresenter returns.
     */
    @InjectPresenter
    override lateinit var presenter: TermsAndConditionsPresenter

    @ProvidePresenter
    fun providePresenter(): TermsAndConditionsPresenter? {
        // Both factory intents put a session string, so either one yields a presenter. The result
        // is null only when the extra is absent.
        return intent.getStringExtra("session")?.let {
            // In see mode no "return_intent" is put, so the presenter receives null here.
            TermsAndConditionsPresenter(it, intent.getParcelableExtra("return_intent"))
        }
    }

    override fun viewBinding(inflater: LayoutInflater): ActivityTermsAndConditionsBinding {
        return ActivityTermsAndConditionsBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.screen_title_terms_and_conditions)
        showBackButton(true)
        // This runs before any Markdown is loaded, so the page-finished callback is registered
        // before the first render.
        setupMarkDownView()

        binding.fabScrollBottom.setOnClickListener {
            presenter.onScrollBottomClick()
        }

        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }
    }

    override fun setupViewForSee() {
        binding.btnAccept.visibility = View.GONE
        binding.checkBoxAgree.visibility = View.GONE
        binding.fabScrollBottom.visibility = View.GONE
    }

    override fun setupViewForAgree() {
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view =
                binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1)
            // diff is the distance from the viewport's bottom edge to the last child's bottom. For
            // example, a child bottom of 2400, a height of 800 and a scrollY of 1600 give 0, so
            // the button hides. A scrollY of 1000 gives 600, so it shows.
            val diff: Int =
                view.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)

            // Only an exact match counts as the bottom, and any other offset shows the button.
            if (diff == 0) {
                binding.fabScrollBottom.hide()
            } else {
                binding.fabScrollBottom.show()
            }

        })

        binding.checkBoxAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onCheckedAgreeChange(isChecked)
        }

        binding.btnAccept.setOnClickListener {
            presenter.onAcceptClick()
        }
    }

    /**
     * Runs the base behaviour first and then also hides this screen's own progress overlay.
     */
    override fun hideProgress() {
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showTermsAndConditions(text: String) {
        binding.markdownView.loadMarkdown(text)
    }

    override fun setButtonEnable(isEnabled: Boolean) {
        binding.btnAccept.isEnabled = isEnabled
    }

    /**
     * The target is the bottom of the last child, which is the same reference the scroll listener
     * uses.
     */
    override fun scrollBottom() {
        binding.nestedScrollView.smoothScrollTo(
            0,
            binding.nestedScrollView.getChildAt(
                binding.nestedScrollView.childCount - 1
            ).bottom
        );
    }

    /**
     * Starts the stored intent. This activity is not finished here.
     */
    override fun returnToScreen(returnIntent: Intent) {
        startActivity(returnIntent)
    }

    private fun setupMarkDownView() {
        binding.markdownView.apply {

            setWebViewClient(object : WebViewClient() {
                // Tells the presenter once the rendered Markdown page has finished loading in the
                // WebView.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    presenter.onMarkdownLoad()
                }
            })

            // Starts from the Github stylesheet and then overrides the body background and
            // padding.
            val css = Github()
            css.addRule("body", "background-color: #fafafa")
            css.addRule("body", "padding: 0")
            addStyleSheet(css)
        }
    }

}
