/*
 * Drives the screen where a user completes sign-up. It reads a session string, an optional return
 * intent and an optional TempProfile from the launching intent and hands them to a Moxy presenter.
 * Text edits, checkbox changes and button clicks are forwarded to that presenter, which calls back
 * through the FinishRegistrationView methods to prefill fields, show field and login errors, and
 * navigate to other screens. The finish button is enabled only while both required checkboxes are
 * ticked and name, surname and email are all non-empty. Facebook and Google sign-in results come
 * back through a CallbackManager and activity result callbacks, which pass them into the
 * presenter.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityFinishRegistrationBinding
import com.gallerix.customer.model.data.Profile
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.presenter.FinishRegistrationPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.hideKeyboard
import com.gallerix.customer.utils.setOnLinkClickListener
import com.gallerix.customer.view.FinishRegistrationView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FinishRegistrationActivity : BaseActivityView<ActivityFinishRegistrationBinding>(),
    FinishRegistrationView {

    companion object {
        /**
         * Builds the launch intent; the extra keys used here must match the ones read in
         * providePresenter, and a null profile or return intent is stored as a null extra.
         */
        fun createInstance(
            context: Context,
            session: String,
            returnIntent: Intent?,
            profile: TempProfile? = null
        ): Intent {
            return Intent(context, FinishRegistrationActivity::class.java)
                .putExtra("session", session)
                .putExtra("return_intent", returnIntent)
                .putExtra("profile", profile)
        }
    }

    /**
     * Created in setupFacebookButton and null until then, so the result handlers use a safe call
     * and deliver nothing before setup.
     */
    private var callbackManager: CallbackManager? = null

    private lateinit var googleSignInClient: GoogleSignInClient

    @InjectPresenter
    override lateinit var presenter: FinishRegistrationPresenter

    /**
     * Moxy calls this to create the presenter from the launch extras; it returns null when the
     * "session" extra is absent, for example when the activity was not started through
     * createInstance.
     */
    @ProvidePresenter
    fun providePresenter(): FinishRegistrationPresenter? {
        val session = intent.getStringExtra("session")
        val returnIntent = intent.getParcelableExtra<Intent>("return_intent")
        // The nullable cast makes a missing "profile" extra give a null profile instead of a cast
        // failure.
        val profile =
            intent.getSerializableExtra("profile") as TempProfile?

        return session?.run {
            FinishRegistrationPresenter(session, returnIntent, profile)
        }
    }

    override fun openFinishRegistrationScreen(session: String, returnIntent: Intent, profile: TempProfile) {
        startActivity(createInstance(this, session, returnIntent, profile))
    }

    override fun returnToMain() {
        val intent = MainActivity.createIntent(this, true)
        // Clearing the task leaves MainActivity as the only activity, so the back button cannot
        // return into this registration flow.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun viewBinding(inflater: LayoutInflater): ActivityFinishRegistrationBinding {
        return ActivityFinishRegistrationBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        title = "Finish Registration"

        showBackButton(true)
        setupFacebookButton()
        configureGoogleSignIn()
        Linkify.addLinks(binding.tvTermsAndConditions, Linkify.WEB_URLS);
        binding.tvTermsAndConditions.setText(
            SpannedString.valueOf(getText(R.string.i_agree_with_terms_and_conditions_html))
        )
        binding.tvMarketingNotifications.setText(
            SpannedString.valueOf(getText(R.string.i_agree_with_marketing))
        )
        // Each of the three link listeners opens the same terms screen, and the TAB_ID constant
        // passed selects which tab it shows.
        binding.tvTermsAndConditions.setOnLinkClickListener {
            startActivity(
                TermsAndConditionsNewActivity.createIntent(
                    this,
                    TermsAndConditionsNewActivity.TAB_ID_TERMS_AND_CONDITIONS
                )
            )
        }
        binding.tvMarketingNotifications.setOnLinkClickListener {
            startActivity(
                TermsAndConditionsNewActivity.createIntent(
                    this,
                    TermsAndConditionsNewActivity.TAB_ID_MARKETING_NOTIFICATIONS
                )
            )
        }
        binding.tvPrivacyPolicy.setOnLinkClickListener {
            startActivity(
                TermsAndConditionsNewActivity.createIntent(
                    this,
                    TermsAndConditionsNewActivity.TAB_ID_PRIVACY_POLICY
                )
            )
        }

        binding.btnFinishRegistration.setOnClickListener {
            presenter.onFinishClicked()
        }

        // Each field change updates the presenter first and then rechecks the button, so the
        // presenter already holds the new value by the time the button can be clicked.
        binding.etEmail.afterTextChanged {
            presenter.onMailChanged(it)
            validate()
        }

        binding.etName.afterTextChanged {
            presenter.onNameChanged(it)
            validate()
        }

        binding.etSurname.afterTextChanged {
            presenter.onSurnameChanged(it)
            validate()
        }

        // The two required checkboxes only recheck the button and are not reported to the
        // presenter, while optional marketing consent is sent on every change.
        binding.checkboxTermsAndConditions.setOnClickListener {
            validate()
        }
        binding.checkboxPrivacyPolicy.setOnClickListener {
            validate()
        }
        binding.checkboxMarketingNotifications.setOnCheckedChangeListener { _, checked ->
            presenter.setMarketingCommunicationAccepted(checked)
        }
    }

    /**
     * Recomputed after every relevant edit or click; for example, with both boxes ticked and name
     * and surname filled but email empty, the button stays disabled.
     */
    private fun validate() {
        binding.btnFinishRegistration.isEnabled =
            binding.checkboxTermsAndConditions.isChecked &&
            binding.checkboxPrivacyPolicy.isChecked &&
            binding.etName.text.isNotEmpty() &&
            binding.etSurname.text.isNotEmpty() &&
            binding.etEmail.text.isNotEmpty()
    }

    override fun authWithFacebook() {
        Toast.makeText(this, "Facebook Sign Up Clicked", Toast.LENGTH_LONG).show()
    }

    override fun authWithGoogle() {
        Toast.makeText(this, "Google Sign Up Clicked", Toast.LENGTH_LONG).show()
    }

    override fun openTermsAndConditionScreen() {
        startActivity(Intent(TermsAndConditionsActivity.createIntentForSee(this)))
    }

    override fun openAccountCreationScreen(profile: TempProfile, returnIntent: Intent) {
        startActivity(
            Intent(CreateAccountActivity.createInstance(this, profile, returnIntent))
        )
    }

    override fun returnToScreen(returnIntent: Intent) {
        startActivity(returnIntent)
        finish()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires; the returned intent is turned into a Google sign-in
     * task for the presenter.
     */
    val googleActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            presenter.handleGoogleSignInResult(task)
        }

    /**
     * Opens Google's account picker through googleActivityResult, so the outcome arrives in that
     * callback rather than in onActivityResult.
     */
    override fun tryToLoginViaGoogle() {
        val signInIntent = googleSignInClient.signInIntent
        googleActivityResult.launch(signInIntent)
    }

    /**
     * Passes the result code and data to the Facebook CallbackManager, which dispatches them to
     * the callback registered in setupFacebookButton.
     */
    val facebookActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            callbackManager?.onActivityResult(0, result.resultCode, result.data)
        }

    /**
     * An empty list is acknowledged at once with no dialog; otherwise all errors are joined one
     * per line, and the presenter is told only when the dialog is dismissed, whether by OK or any
     * other way.
     */
    override fun showLoginErrors(errors: List<String>) {
        if (errors.isEmpty()) {
            presenter.onAuthErrorsProcessed()
            return
        }

        val message = errors.joinToString("\n")
        val alert = AlertDialog.Builder(this)
        alert.setMessage(message)
        alert.setPositiveButton(R.string.dialog_btn_ok) { dialog, _ ->
            dialog.dismiss()
        }
        alert.setOnDismissListener {
            presenter.onAuthErrorsProcessed()
        }
        alert.show()
    }

    override fun setupProfileInfo(profile: TempProfile) {
        Log.i("TempProfileInfo", profile.toString())
        binding.etName.setText(profile.firstName)
        binding.etSurname.setText(profile.lastName)
        binding.etEmail.setText(profile.email)
    }

    /**
     * The error text is set only while the email field is empty, and focus moves to the field only
     * when the error is non-empty and withFocus is true.
     */
    override fun setupMailError(error: String, withFocus: Boolean) {
        if (binding.etEmail.text.isEmpty()) {
            binding.etEmail.error = error
        }
        if (error.isNotEmpty() && withFocus) {
            binding.etEmail.requestFocus()
        }
    }

    /**
     * Applies the same rule as setupMailError to the first name field.
     */
    override fun setupNameError(error: String, withFocus: Boolean) {
        if (binding.etName.text.isEmpty()) {
            binding.etName.error = error
        }
        if (error.isNotEmpty() && withFocus) {
            binding.etName.requestFocus()
        }
    }

    /**
     * Applies the same rule as setupMailError to the surname field.
     */
    override fun setupSurnameError(error: String, withFocus: Boolean) {
        if (binding.etSurname.text.isEmpty()) {
            binding.etSurname.error = error
        }
        if (error.isNotEmpty() && withFocus) {
            binding.etSurname.requestFocus()
        }
    }

    override fun setSegmentUserInfo(profile: Profile) {
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard each time the screen stops, for example when another activity is
        // opened over it.
        hideKeyboard()
    }

    /**
     * Facebook setup
     */
    private fun setupFacebookButton() {
        // Must exist before any Facebook result is delivered, since both the button callback and
        // the result forwarding depend on this manager.
        callbackManager = CallbackManager.Factory.create();
        // The login started by this button asks for the email and public_profile read permissions.
        binding.btnFacebookSignUp.setReadPermissions("email", "public_profile");
        binding.btnFacebookSignUp.registerCallback(
            callbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    presenter.loginViaFacebook(result)
                }

                override fun onCancel() {
                    presenter.onFbLoginCancel()
                }

                override fun onError(error: FacebookException) {
                    presenter.onFbLoginError()
                    Log.i("FBLoginError", error.message!!)
                    toastLong("FB Error >>> ${error.message}")
                }
            })
    }

    /**
     * Google setup
     */
    private fun configureGoogleSignIn() {
        // requestIdToken makes the signed-in account carry an ID token for the server_client_id
        // resource, and requestEmail adds the account's email address.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        binding.btnGoogleSignUp.setOnClickListener { tryToLoginViaGoogle() }
    }

    /**
     * Handles results from the older startActivityForResult path: the Google request code defined
     * in LoginActivity yields a sign-in task for the presenter, and every other code goes to the
     * Facebook CallbackManager.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LoginActivity.GOOGLE_SIGN_IN_REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            presenter.handleGoogleSignInResult(task)
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun openHomeScreen() {

    }
}
