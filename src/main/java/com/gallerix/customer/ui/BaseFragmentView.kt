/*
 * Base class for Moxy fragments, with shared binding, progress, alert, toast and connectivity
 * handling. A subclass supplies `viewBinding`, which `onCreateView` calls to inflate and store the
 * binding, and `setupView`, which `onViewCreated` runs once that binding exists. The fragment's
 * resume and pause are passed on to the presenter. Every `showProgress` variant writes a message
 * into the one shared `CustomProgressScreen` before showing it through the child fragment manager,
 * and `hideProgress` hides that same screen. The default loading text is read in `onCreate`, so it
 * is still an empty string if progress is shown before then.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedDispatcher
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.gallerix.customer.R
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.view.BaseView
import moxy.MvpAppCompatFragment

abstract class BaseFragmentView<VB : ViewBinding> : MvpAppCompatFragment(), BaseView {

    /**
     * Stays null until `onCreateView` runs, and `binding` exposes it.
     */
    private var _binding: VB? = null

    /**
     * The `!!` throws NullPointerException if the binding is read before `onCreateView` has
     * assigned it.
     */
    val binding: VB get() = _binding!!

    /**
     * Lazy, so the activity is only looked up on first use, and `requireActivity` throws if the
     * fragment is not attached at that moment.
     */
    val onBackPressedDispatcher: OnBackPressedDispatcher by lazy { requireActivity().onBackPressedDispatcher }

    private var DEFAULT_LOADING_MESSAGE = ""
    /**
     * One progress screen is reused for every show and hide, so its message must be set again
     * before each show.
     */
    private var progressView: CustomProgressScreen = CustomProgressScreen()

    abstract val presenter: BasePresenter<out BaseView>

    /**
     * Called from `onCreateView`; the root of the returned binding becomes the fragment's view.
     */
    abstract fun viewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupView(savedInstanceState: Bundle?)

    // Snackbar with a shortcut to the wireless settings screen
    private val noInternetConnectionSnackbar: Snackbar by lazy {
        // The snackbar is built once, anchored to the activity's content view, and reused, which
        // lets the `isShown` check below stop it from stacking.
        Snackbar.make(
            requireActivity().window.decorView.findViewById(android.R.id.content),
            R.string.msg_error_no_internet_connection,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.settings) { showInternetSettingsScreen() }
    }

    /**
     * Blocking dialog that cannot be cancelled, so only OK closes it; an empty title leaves the
     * title unset.
     */
    override fun alert(title: String, message: String) {
        val builder = ProfyDefaultDialog.Builder(requireActivity())
        if (title.isNotEmpty()) {
            builder.title(title)
        }
        builder.message(message)
        builder.isCancellable(false)
        builder.positiveButton(R.string.ok) {}
        val dialog = builder.build()
        dialog.show()
    }

    /**
     * Both ids are resolved and passed to the String overload, so an override of that overload
     * also changes this one.
     */
    override fun alert(title: Int, message: Int) {
        alert(getString(title), getString(message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because `getString` needs the fragment to be attached to a context.
        DEFAULT_LOADING_MESSAGE = getString(R.string.label_loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the return, because the `binding` getter on the next line throws
        // while the field is null.
        _binding = viewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists and the binding is set, so `setupView` can use `binding`
        // freely.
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

    override fun openSplashScreenInNewFlow() {
    }

    override fun openCreateReviewScreen(orderId: Int) {
    }

    override fun showProgress() {
        // Resets the message so that a custom text from an earlier `showProgress(message)` does
        // not carry over.
        progressView.message = DEFAULT_LOADING_MESSAGE
        progressView.updateVisibility(childFragmentManager, true)
    }

    override fun showProgress(message: String) {
        progressView.message = message
        progressView.updateVisibility(childFragmentManager, true)
    }

    override fun showProgress(textResId: Int) {
        showProgress(getString(textResId))
    }

    override fun hideProgress() {
        progressView.updateVisibility(childFragmentManager, false)
    }

    override fun toastShort(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun toastShort(resId: Int) {
        Toast.makeText(requireContext(), getString(resId), Toast.LENGTH_SHORT).show()
    }

    override fun toastLong(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    override fun toastLong(resId: Int) {
        Toast.makeText(requireContext(), getString(resId), Toast.LENGTH_LONG).show()
    }

    override fun showOrderAlreadyCreatedAlert() {
    }

    override fun showOrderNotFoundAlert() {
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
    }

    override fun showNoInternetConnectionError() {
        // A detached fragment has no activity, and building the lazy snackbar would call
        // `requireActivity` and throw.
        if (activity == null) {
            return
        }
        // Skips showing while the snackbar is already visible, so repeated errors do not restart
        // it.
        if (!noInternetConnectionSnackbar.isShown) {
            noInternetConnectionSnackbar.show()
        }
    }

    private fun showInternetSettingsScreen() {
        // Opens the system wireless settings screen so the user can turn on a connection.
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        startActivity(intent)
    }

    fun onBackPressedAction() {
        // Goes through the activity's dispatcher, so any registered back callbacks run before the
        // activity's default back handling.
        onBackPressedDispatcher.onBackPressed()
    }
}
