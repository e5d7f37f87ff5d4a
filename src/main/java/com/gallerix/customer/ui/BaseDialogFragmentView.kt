/*
 * Base for Moxy dialog fragments that use view binding. onCreateView inflates the subclass's
 * binding, onViewCreated then calls setupView, and onDestroyView clears the binding, so views are
 * reachable only between those calls. onResume and onPause are forwarded to the subclass's
 * presenter. The class implements the shared BaseView callbacks with alerts, toasts, a
 * child-fragment progress screen, a no-internet snackbar, and order and sign-in dialogs that
 * relaunch MainActivity.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.gallerix.customer.R
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.view.BaseView
import moxy.MvpAppCompatDialogFragment

abstract class BaseDialogFragmentView<VB : ViewBinding> : MvpAppCompatDialogFragment(), BaseView {

    /**
     * binding throws a NullPointerException when read while _binding is null, that is, before
     * onCreateView or after onDestroyView.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    /**
     * The OK handler is empty because the dialog closes itself when the button is pressed.
     */
    override fun alert(title: String, message: String) {
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
            .show()
    }

    override fun alert(title: Int, message: Int) {
        alert(getString(title), getString(message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolved here, before any view exists, so the argument-less showProgress shows the
        // localized loading text.
        DEFAULT_LOADING_MESSAGE = getString(R.string.label_loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = viewBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
    }

    fun setupMenu() {
    }
    /**
     * Called after binding is set, so subclasses can work with views here.
     */
    abstract fun setupView(savedInstanceState: Bundle?)

    abstract fun viewBinding(inflater: LayoutInflater): VB

    /**
     * Receives onResume and onPause after the fragment's own lifecycle calls.
     */
    abstract val presenter: BasePresenter<out BaseView>

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Empty until onCreate assigns it.
     */
    private var DEFAULT_LOADING_MESSAGE = ""

    /**
     * One progress screen per fragment, shown and hidden through childFragmentManager; each
     * showProgress assigns message before making it visible.
     */
    private var progressView = CustomProgressScreen()
    override fun showProgress() {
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
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun toastLong(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    override fun toastLong(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()
    }

    /**
     * Built on first use and then reused, anchored to the activity's content view; requireActivity
     * would throw when detached, which is why showNoInternetConnectionError returns early without
     * an activity.
     */
    private val noInternetConnectionSnackbar by lazy {
        Snackbar
            .make(
                requireActivity().window.decorView.findViewById(android.R.id.content),
                R.string.msg_error_no_internet_connection,
                Snackbar.LENGTH_LONG
            )
            .setAction(
                R.string.settings
            ) {
                showInternetSettingsScreen()
            }
    }

    override fun showNoInternetConnectionError() {
        if(activity == null) return
        // Repeated errors while the snackbar is visible do nothing.
        if (!noInternetConnectionSnackbar.isShown) {
            noInternetConnectionSnackbar.show()
        }
    }

    /**
     * Reached from the snackbar's Settings action.
     */
    private fun showInternetSettingsScreen() {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the button, which relaunches
     * MainActivity with openOrders = true.
     */
    override fun showOrderAlreadyCreatedAlert() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_order_already_created)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_return_to_order_list) { dialog, _ ->
                startActivity(
                    MainActivity.createIntentInNewTask(
                        requireActivity(),
                        openOrders = true
                    )
                )
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The dialog cannot be cancelled; its button relaunches MainActivity with default arguments.
     */
    override fun showOrderNotFoundAlert() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_order_not_found)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_return_to_home_screen) { dialog, _ ->
                startActivity(MainActivity.createIntentInNewTask(requireActivity()))
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Uses the framework AlertDialog rather than the AppCompat one above; since it cannot be
     * cancelled, OK is the only exit and always reports to
     * presenter.onConfirmNewAuthOnOtherDevice.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val alertDialogBuilder =
            android.app.AlertDialog.Builder(requireActivity())
        when {
            // An empty message falls back to the default other-device text.
            message.isNotEmpty() -> alertDialogBuilder.setMessage(message)
            else -> alertDialogBuilder.setMessage(R.string.msg_other_device_signed_in)
        }
        alertDialogBuilder
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ ->
                presenter.onConfirmNewAuthOnOtherDevice()
            }
            .show()
    }

    /**
     * Empty here; as overrides these stay open, so subclasses can supply the behavior.
     */
    override fun openCreateReviewScreen(orderId: Int) {}

    override fun openSplashScreenInNewFlow() {}

}
