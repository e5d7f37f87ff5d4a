/*
 * Runs the login screen. It offers Google and Facebook sign-in and passes each outcome to a
 * LoginPresenter built from the launching intent's extras. Google sign-in is a launched activity
 * whose result comes back through onActivityResult. Facebook results arrive through callbacks
 * registered on its button, and only after the CallbackManager is fed those same activity results.
 * The presenter calls back through the LoginView methods to show progress and errors or to move to
 * another screen.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gallerix.customer.R
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityLoginBinding
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.presenter.LoginPresenter
import com.gallerix.customer.view.LoginView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LoginActivity: BaseActivityView<ActivityLoginBinding>(), LoginView {

    @InjectPresenter
    override lateinit var presenter: LoginPresenter

    @ProvidePresenter
    fun providePresenter(): LoginPresenter {
        val skipEnabled = intent.getBooleanExtra(EXTRA_SKIP_ENABLED, true)
        val returnIntent = intent.getParcelableExtra<Intent?>(EXTRA_RETURN_INTENT)
        return LoginPresenter(skipEnabled, returnIntent)
    }

    override fun viewBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    /**
     * Stays null until setupFacebookButton runs, so activity results are only relayed to Facebook
     * once the button is set up.
     */
    private var callbackManager: CallbackManager? =null
    /**
     * Assigned in onCreate and must be set before tryToLoginViaGoogle reads it.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the Google client before any click on the Google button can use it.
        configureGoogleSignIn()
    }

    override fun showLoginProgress() {
        showProgress(R.string.auth_progress_msg_login)
    }

    /**
     * An empty list tells the presenter right away that errors are handled. Otherwise the messages
     * are shown together, so ["a", "b"] becomes "a\nb". The presenter is told only when the dialog
     * goes away, whether that is through OK or any other dismissal.
     */
    override fun showLoginErrors(errors: List<String>) {
        if(errors.isEmpty()){
            presenter.onAuthErrorsProcessed()
        }else{
            val errorsMessage = errors.joinToString("\n")
            val builder = AlertDialog.Builder(this)
            builder.setMessage(errorsMessage)
            builder.setPositiveButton(R.string.dialog_btn_ok){dialog, _ ->
                dialog.dismiss()
            }
            builder.setOnDismissListener {
                presenter.onAuthErrorsProcessed()
            }
            builder.show()
        }
    }

    override fun setupPhoneNumberError(error: String, withFocus: Boolean) {

    }

    override fun setupPasswordError(error: String, withFocus: Boolean) {
        
    }

    override fun tryToLoginViaGoogle() {
        val signInIntent:Intent = googleSignInClient.signInIntent
        // The request code is how onActivityResult recognises this result.
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
    }

    override fun setBackButtonVisibility(isVisible: Boolean) {

    }

    override fun openRestorePasswordScreen() {
        startActivity(RestorePasswordActivity.createIntentForRestore(this))
    }

    override fun openAccountCreationScreen(profile: TempProfile, returnIntent: Intent) {
        startActivity(CreateAccountActivity.createInstance(this, profile, returnIntent))
    }

    /**
     * Starts the given screen without finishing this one, so login stays on the back stack.
     */
    override fun returnToScreen(intent: Intent) {
        startActivity(intent)
    }

    override fun setupSkipVisibility(isVisible: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful Google results reach the presenter; a cancelled Google sign-in is
        // dropped here.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                GOOGLE_SIGN_IN_REQUEST_CODE -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    presenter.handleGoogleSignInResult(task)
                }
            }
        }

        // Every result is also handed to the Facebook manager, whatever its code, because that is
        // how the button's callback gets fired.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    private fun configureGoogleSignIn(){
        // Asks Google for an ID token addressed to the configured server client id, plus the
        // user's email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun setupFacebookButton() {
        val loginButton = binding.btnFacebookSignUp
        callbackManager = CallbackManager.Factory.create()
        // Requests the email permission so the Facebook login result can include it.
        loginButton.setReadPermissions("email")
        loginButton.registerCallback(callbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    presenter.onFbLoginSuccess(loginResult)
                }

                override fun onCancel() {
                    presenter.onFbLoginCancel()
                }

                override fun onError(exception: FacebookException) {
                    presenter.onFbLoginError()
                }
            }
        )
    }

    override fun openPhoneInfoDialog() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_phone_info)
            .positiveButton(R.string.ok){}
            .build()
            .show()
    }

    /**
     * The two ways in that fill the new account: Google through its sign-in screen, Facebook
     * through its own button.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        binding.btnGoogleSignUp.setOnClickListener { tryToLoginViaGoogle() }
        // Creates the CallbackManager that onActivityResult relays results to.
        setupFacebookButton()
    }

    companion object {
        /**
         * Pairs the Google sign-in launch with its result; it must not collide with other request
         * codes this activity receives.
         */
        const val GOOGLE_SIGN_IN_REQUEST_CODE: Int = 12
        private const val EXTRA_SKIP_ENABLED = "skip_enabled"
        private const val EXTRA_RETURN_INTENT = "return_intent"
        /**
         * Writes the two extras that providePresenter reads back, using the same defaults.
         */
        fun createIntent(context: Context, skipEnabled: Boolean = true, returnIntent: Intent? = null): Intent {
           return  Intent(context, LoginActivity::class.java).apply {
                putExtra(EXTRA_SKIP_ENABLED, skipEnabled)
                putExtra(EXTRA_RETURN_INTENT, returnIntent)
           }
        }

    }
}
