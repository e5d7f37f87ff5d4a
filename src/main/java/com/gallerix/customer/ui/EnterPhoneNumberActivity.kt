/*
 * Screen that collects a phone number and enables the continue button only when the input is
 * exactly nine characters. The raw text goes to EnterPhoneNumberPresenter. When the presenter
 * calls openVerificationScreen, the screen starts VerificationCodeActivity with the session and
 * code from the sign-up response. The presenter is built from the "profile" and "return_intent"
 * extras, which createIntent fills and createIntentNew leaves out.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.databinding.ActivityEnterPhoneNumberBinding
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.model.dto.auth.SignUpResponse
import com.gallerix.customer.presenter.EnterPhoneNumberPresenter
import com.gallerix.customer.utils.hideSoftKeyboard
import com.gallerix.customer.utils.initWithTextChangedListener
import com.gallerix.customer.utils.showKeyboardWithCursor
import com.gallerix.customer.view.EnterPhoneNumberView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EnterPhoneNumberActivity : BaseActivityView<ActivityEnterPhoneNumberBinding>(),
    EnterPhoneNumberView {

    companion object {
        /**
         * One TempProfile held by the companion, so every createIntent call passes this same
         * instance as the "profile" extra.
         */
        val profile = TempProfile()
        val returnIntent =
            Intent()
        /**
         * Puts the shared profile and the returnIntent parameter, not the companion field of the
         * same name, into the extras that providePresenter reads.
         */
        fun createIntent(context: Context, returnIntent: Intent): Intent {
            return Intent(context, EnterPhoneNumberActivity::class.java)
                .putExtra("profile", profile)
                .putExtra("return_intent", returnIntent)
        }

        /**
         * Adds no extras, so providePresenter gives the presenter null for both arguments.
         */
        fun createIntentNew(context: Context): Intent {
            return Intent(context, EnterPhoneNumberActivity::class.java)
        }
    }

    @InjectPresenter
    override lateinit var presenter: EnterPhoneNumberPresenter

    override fun viewBinding(i: LayoutInflater) = ActivityEnterPhoneNumberBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle("Enter Mobile Number")
        showKeyboardWithCursor(this, binding.etPhoeneNumber)
        showBackButton(true)
        binding.ivArrowBack.setOnClickListener {
            onBackPressed()
        }

        setupEtPhoneNumber() // here EditTextPhoneNumber Checker

        binding.btnEnterPhoneVerification.setOnClickListener {
            // The keyboard is hidden first, and the unedited field text is passed on; the
            // presenter decides what to do with it.
            hideSoftKeyboard()
            presenter.onEnterVerificationClicked(
                binding.etPhoeneNumber.text.toString()
            )
        }

    }

    private fun setupEtPhoneNumber() {
        binding.etPhoeneNumber.initWithTextChangedListener {
            // Enabled only at exactly nine characters, so input of 8 or 10 characters leaves the
            // button disabled.
            binding.btnEnterPhoneVerification.isEnabled = it.length == 9
        }
    }

    override fun openVerificationScreenNew() {
    }

    override fun openVerificationScreen(
        response: SignUpResponse,
        phoneNumber: String,
        returnIntent: Intent?,
        exists: Boolean
    ) {
        // The mobile string has '+' and spaces removed, so "+ 12 345" reaches the next screen as
        // "12345".
        startActivity(
            VerificationCodeActivity.createInstance(
                context = this,
                session = response.session,
                testCode = response.smsCode,
                mobile = phoneNumber.replace("+", "").replace(" ", "").trim(),
                returnIntent = returnIntent,
                existence = exists,
            )
        )
    }

    /**
     * Moxy calls this through the binder to build the presenter. A missing extra gives null: the
     * nullable cast and getParcelableExtra both return null instead of throwing.
     */
    @ProvidePresenter
    fun providePresenter(): EnterPhoneNumberPresenter = EnterPhoneNumberPresenter(
        intent.getSerializableExtra("profile") as TempProfile?,
        intent.getParcelableExtra<Intent>("return_intent")
    )
}
