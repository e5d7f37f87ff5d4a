package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityVerificationCodeBinding
import com.gallerix.customer.presenter.VerificationCodePresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.view.VerificationCodeView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Takes the SMS code of a sign-up or sign-in session. A new account goes on to the terms; an
 * existing one is signed in and the app restarts from the splash.
 */
class VerificationCodeActivity : BaseActivityView<ActivityVerificationCodeBinding>(),
    VerificationCodeView {

    companion object {
        private const val EXTRA_SESSION = "session"
        private const val EXTRA_TEST_CODE = "test_code"
        private const val EXTRA_MOBILE = "mobile"
        private const val EXTRA_RETURN_INTENT = "return_intent"
        private const val EXTRA_EXISTENCE = "existence"

        /**
         * existence is true when the phone already has an account, so the code signs it in.
         */
        fun createInstance(
            context: Context,
            session: String,
            testCode: String,
            mobile: String,
            returnIntent: Intent?,
            existence: Boolean
        ): Intent = Intent(context, VerificationCodeActivity::class.java)
            .putExtra(EXTRA_SESSION, session)
            .putExtra(EXTRA_TEST_CODE, testCode)
            .putExtra(EXTRA_MOBILE, mobile)
            .putExtra(EXTRA_RETURN_INTENT, returnIntent)
            .putExtra(EXTRA_EXISTENCE, existence)
    }

    @InjectPresenter
    override lateinit var presenter: VerificationCodePresenter

    @ProvidePresenter
    fun providePresenter() = VerificationCodePresenter(
        intent.getStringExtra(EXTRA_SESSION) ?: "",
        intent.getStringExtra(EXTRA_TEST_CODE) ?: "",
        intent.getStringExtra(EXTRA_MOBILE) ?: "",
        intent.getParcelableExtra(EXTRA_RETURN_INTENT),
        intent.getBooleanExtra(EXTRA_EXISTENCE, false)
    )

    override fun viewBinding(inflater: LayoutInflater) = ActivityVerificationCodeBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.screen_title_verification)
        showBackButton(true)

        binding.codeLayout.afterTextChanged { presenter.onCodeChanged(it) }
        binding.btnResendCode.setDelayedOnClickListener { presenter.onResendCodeClick() }
    }

    override fun setupPhoneNumber(phoneNumber: String) {
        binding.labelDesc.text = getString(R.string.msg_code_sent, phoneNumber)
    }

    override fun showVerificationProgress() {
        showProgress(R.string.verifying)
    }

    override fun openTermsAndConditionsScreen(session: String, returnIntent: Intent?) {
        startActivity(TermsAndConditionsActivity.createIntentForAgree(this, session, returnIntent))
    }

    override fun returnToScreen(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Setting the text runs the same listener as typing, so a full code is verified at once.
     */
    override fun onSMSCodeRetrieved(code: String) {
        binding.codeLayout.setText(code)
    }

    /**
     * The token and status are stored by now, so the splash routes to the signed-in flow.
     */
    override fun restartApp() {
        startActivity(ProfySplashActivity.createIntent(this))
    }

    override fun showTestCode(code: String) {
        toastLong(code)
    }

    override fun showCodeResent() {
        toastShort(R.string.msg_code_resent)
    }
}
