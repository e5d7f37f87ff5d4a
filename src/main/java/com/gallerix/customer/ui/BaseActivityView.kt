package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.gallerix.customer.R
import com.gallerix.customer.model.app_remote_config.RemoteUpdateResponse
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.utils.hideKeyboard
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.MvpAppCompatActivity
import timber.log.Timber

/**
 * Base of the app's Moxy activities: owns the view binding, forwards resume and pause to the
 * presenter, and answers the session and error commands every presenter can send.
 */
abstract class BaseActivityView<VB : ViewBinding> : MvpAppCompatActivity(), BaseView {

    private var _binding: VB? = null

    /**
     * Set in onCreate before setupView runs; reading it earlier throws a NullPointerException.
     */
    val binding: VB
        get() = _binding!!

    /**
     * The activity itself, for code that reads a context the way fragments and views do.
     */
    val context: Context
        get() = this

    abstract val presenter: BasePresenter<out BaseView>

    abstract fun viewBinding(inflater: LayoutInflater): VB

    abstract fun setupView(savedInstanceState: Bundle?)

    private val subscription = CompositeDisposable()

    /**
     * Set in onCreate, where string resources can be read; showProgress() called before that shows
     * an empty message.
     */
    private var defaultLoadingMessage = ""
    private val progressView = CustomProgressScreen()

    /**
     * Built on first use and then reused, so the isShown check stops a second copy from stacking.
     */
    private val noInternetConnectionSnackbar: Snackbar by lazy {
        Snackbar.make(
            binding.root,
            R.string.msg_error_no_internet_connection,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.settings) { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Moxy binds the presenter in super.onCreate; the view commands arrive from onStart, after
        // setupView has prepared the views.
        super.onCreate(savedInstanceState)
        defaultLoadingMessage = getString(R.string.label_loading)
        _binding = viewBinding(layoutInflater)
        setContentView(binding.root)
        setupView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        subscription.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow (showBackButton) acts as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    open fun showBackButton(isVisible: Boolean = true) {
        supportActionBar?.setDisplayHomeAsUpEnabled(isVisible)
    }

    fun transparentStatusAndNavigation() {
        transparentStatusAndNavigation(this)
    }

    fun hideSoftKeyboard() {
        hideKeyboard()
    }

    /**
     * Asks the backend for the latest published version; onUpdateAvailable decides whether to
     * offer it.
     */
    fun checkUpdate() {
        subscription += presenter.restApi().appRemoteConfigService.getRemoteUpdate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { onUpdateAvailable(it) }, onError = { Timber.e(it, "checkUpdate") })
    }

    /**
     * Only the main screen offers the update, so other screens ignore the answer.
     */
    open fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
    }

    /**
     * The in-app review library is not among the app's libraries, so the store page opens instead.
     */
    fun showGooglePlayInAppRatingDialog() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }

    /**
     * The presenter saw the login status change; the splash screen starts the matching flow in a
     * new task.
     */
    override fun openSplashScreenInNewFlow() {
        startActivity(ProfySplashActivity.createIntent(this))
    }

    /**
     * A finished order still waits for the user's review; the review starts on its star screen, as
     * from the orders list.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        startActivity(MainReviewActivity.createIntet(this, orderId))
    }

    override fun showProgress() {
        showProgress(defaultLoadingMessage)
    }

    override fun showProgress(message: String) {
        progressView.message = message
        progressView.updateVisibility(supportFragmentManager, true)
    }

    override fun showProgress(textResId: Int) {
        showProgress(getString(textResId))
    }

    override fun hideProgress() {
        progressView.updateVisibility(supportFragmentManager, false)
    }

    override fun toastShort(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun toastShort(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    override fun toastLong(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun toastLong(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
    }

    override fun showNoInternetConnectionError() {
        if (!noInternetConnectionSnackbar.isShown) {
            noInternetConnectionSnackbar.show()
        }
    }

    /**
     * Not cancellable, so the only way out is the button, which returns to the orders list in a new
     * task.
     */
    override fun showOrderAlreadyCreatedAlert() {
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_order_already_created)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_return_to_order_list) { dialog, _ ->
                startActivity(MainActivity.createIntentInNewTask(this, openOrders = true))
                dialog.dismiss()
            }
            .show()
    }

    override fun showOrderNotFoundAlert() {
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_order_not_found)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_return_to_home_screen) { dialog, _ ->
                startActivity(MainActivity.createIntentInNewTask(this))
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Only OK closes it, and that logs this device out through the presenter.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message.ifEmpty { getString(R.string.msg_other_device_signed_in) })
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ -> presenter.onConfirmNewAuthOnOtherDevice() }
            .show()
    }

    /**
     * Only OK closes it.
     */
    override fun alert(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun alert(title: Int, message: Int) {
        alert(getString(title), getString(message))
    }
}
