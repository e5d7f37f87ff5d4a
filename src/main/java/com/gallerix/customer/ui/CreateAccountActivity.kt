/*
 * Runs the sign-up form screen: each field edit and gender tap is forwarded to
 * CreateAccountPresenter, and the presenter calls back through the CreateAccountView methods to
 * prefill the form, mark field errors, show progress and open code verification. The presenter is
 * built from the "profile" and "return_intent" extras, which createInstance writes under the same
 * keys. Gender is the one piece of state the activity also reflects itself, through the selected
 * state of two buttons.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityCreateAccountBinding
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.model.dto.auth.SignUpResponse
import com.gallerix.customer.presenter.CreateAccountPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.inInversedDateFormat
import com.gallerix.customer.utils.initWithTextChangedListener
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.view.CreateAccountView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CreateAccountActivity : BaseActivityView<ActivityCreateAccountBinding>(), CreateAccountView {
    /**
     * Assigned through the presenter binder, which obtains the instance from providePresenter.
     */
    @InjectPresenter
    override lateinit var presenter: CreateAccountPresenter

    /**
     * Both extras may be missing, as when createInstance is called with its defaults, and then the
     * presenter receives null for each.
     */
    @ProvidePresenter
    fun providePresenter() = CreateAccountPresenter(
        intent.getSerializableExtra("profile") as TempProfile?,
        intent.getParcelableExtra("return_intent")
    )

    override fun viewBinding(inflater: LayoutInflater) = ActivityCreateAccountBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.screen_title_create_account)
        showBackButton(true)

        // Every edit goes to the presenter as it happens, so the presenter holds the current form
        // values.
        binding.etFirstName.afterTextChanged { presenter.onFirstNameChanged(it) }
        binding.etLastName.afterTextChanged { presenter.onLastNameChanged(it) }
        // These literals must match the ones setupGenderInfo compares against, or the button
        // highlight will not follow the choice.
        binding.btnGenderMale.setOnClickListener { onGenderSelected("MALE") }
        binding.btnGenderFemale.setOnClickListener { onGenderSelected("FEMALE") }
        binding.etBirthDate.afterTextChanged { presenter.onBirthDateChanged(it) }
        binding.etPhoneNumber.initWithTextChangedListener { presenter.onPhoneNumberChanged(it) }
        binding.etEmail.afterTextChanged { presenter.onEmailChanged(it) }
        binding.etPassword.afterTextChanged { presenter.onPasswordChanged(it) }
        // Validation and submission are left to the presenter.
        binding.btnSignUp.setDelayedOnClickListener({ presenter.onRegistrationClick() })
    }

    override fun onBackPressed() {
        // The default back handling runs first and the presenter is told afterwards.
        super.onBackPressed()
        presenter.onBackPressed()
    }

    override fun setupProfileInfo(profile: TempProfile) {
        setupGenderInfo(profile.gender)
        binding.etFirstName.setText(profile.firstName)
        binding.etLastName.setText(profile.lastName)
        // A missing birth date becomes an empty string, so the field is cleared rather than left
        // with old text.
        binding.etBirthDate.setText(profile.birthDate?.inInversedDateFormat() ?: "")
        setupPhoneNumber(profile.phoneNumber)
        binding.etEmail.setText(profile.email)
        binding.etPassword.setText(profile.password)
    }

    /**
     * Gender has no text input to focus, so the container takes focus and the scroll view jumps to
     * the top to bring the gender row into view.
     */
    override fun setupGenderError(error: String, withFocus: Boolean) {
        binding.layoutGender.error = error
        // An empty error clears the message and never moves focus; focus moves only when there is
        // an error and withFocus is set.
        if (error.isNotEmpty() && withFocus) {
            binding.container.requestFocus()
            binding.scrollView.scrollTo(0, 0)
        }
    }

    override fun setupFirstNameError(error: String, withFocus: Boolean) {
        binding.layoutFirstName.error = error
        // Same rule as gender: an empty string clears the error, and focus moves only for a real
        // error with withFocus.
        if (error.isNotEmpty() && withFocus) binding.etFirstName.requestFocus()
    }

    override fun setupLastNameError(error: String, withFocus: Boolean) {
        binding.layoutLastName.error = error
        if (error.isNotEmpty() && withFocus) binding.etLastName.requestFocus()
    }

    override fun setupBirthDateError(error: String, withFocus: Boolean) {
        binding.layoutBirthDate.error = error
        if (error.isNotEmpty() && withFocus) binding.etBirthDate.requestFocus()
    }

    override fun setupPhoneNumberError(error: String, withFocus: Boolean) {
        binding.layoutPhoneNumber.error = error
        if (error.isNotEmpty() && withFocus) binding.etPhoneNumber.requestFocus()
    }

    override fun setupEmailError(error: String, withFocus: Boolean) {
        binding.layoutEmail.error = error
        if (error.isNotEmpty() && withFocus) binding.etEmail.requestFocus()
    }

    override fun setupPasswordError(error: String, withFocus: Boolean) {
        binding.layoutPassword.error = error
        if (error.isNotEmpty() && withFocus) binding.etPassword.requestFocus()
    }

    override fun showRegisteringProgress() {
        showProgress(R.string.auth_progress_msg_registering)
    }

    override fun openVerificationScreen(response: SignUpResponse, phoneNumber: String, returnIntent: Intent?) {
        // Forwards the session and SMS code from the sign-up response together with the phone
        // number and return intent, so the next screen can continue the flow.
        startActivity(
            VerificationCodeActivity.createInstance(
                this,
                response.session, response.smsCode, phoneNumber, returnIntent,
                false
            )
        )
    }

    private fun setupPhoneNumber(phoneNumber: String?) {
        binding.etPhoneNumber.setText(phoneNumber)
    }

    /**
     * The presenter is updated and the buttons are redrawn at once, without waiting for a call
     * back from the presenter.
     */
    private fun onGenderSelected(gender: String) {
        presenter.onGenderSelected(gender)
        setupGenderInfo(gender)
    }

    /**
     * A null or unknown value deselects both buttons.
     */
    private fun setupGenderInfo(gender: String?) {
        binding.btnGenderMale.isSelected = gender == "MALE"
        binding.btnGenderFemale.isSelected = gender == "FEMALE"
    }

    companion object {
        /**
         * For example, createInstance(context) stores null under both keys, so providePresenter
         * builds the presenter with no profile and no return intent.
         */
        fun createInstance(context: Context, profile: TempProfile? = null, returnIntent: Intent? = null) =
            Intent(context, CreateAccountActivity::class.java)
                .putExtra("profile", profile)
                .putExtra("return_intent", returnIntent)
    }
}
