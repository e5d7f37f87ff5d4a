/*
 * Shows the last restore step, where the user types a new password. The session from
 * createInstance is passed to the presenter. Password edits and Change taps are forwarded to the
 * presenter. The presenter answers through the empty-password or mismatch toasts, or through the
 * success dialog, and confirming that dialog ends the hosting activity.
 */
package com.gallerix.customer.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gallerix.customer.R
import com.gallerix.customer.databinding.FragmentRestorePasswordNewPasswordBinding
import com.gallerix.customer.presenter.RestorePasswordNewPasswordPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.view.RestorePasswordNewPasswordView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RestorePasswordNewPasswordFragment : BaseFragmentView<FragmentRestorePasswordNewPasswordBinding>(),
    RestorePasswordNewPasswordView {

    @InjectPresenter
    override lateinit var presenter: RestorePasswordNewPasswordPresenter

    /**
     * A missing session argument becomes an empty string rather than null, because the presenter
     * takes a non-null String.
     */
    @ProvidePresenter
    fun providePresenter() = RestorePasswordNewPasswordPresenter(
        arguments?.getString("session") ?: ""
    )

    override fun viewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRestorePasswordNewPasswordBinding.inflate(inflater, container, false)

    override fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            etNewPassword.afterTextChanged {
                presenter.onPasswordChanged(it)
            }
            btnChange.setDelayedOnClickListener {
                presenter.onChangeClick()
            }
        }
    }

    override fun showEmptyPasswordError() = toastShort(R.string.auth_error_empty_password)

    override fun showPasswordsDontMatchError() = toastShort(R.string.auth_error_passwords_dont_match)

    override fun showSuccessPasswordChangedMsg() {
        val popupView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_password_changed,null)
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so the
        // Done button is the only way out.
        val alertBuilder = AlertDialog.Builder(requireContext(),R.style.CustomAlertDialog)
            .setCancelable(false)
            .setView(popupView)
        val dialog = alertBuilder.create()
        // A transparent window background lets only the inflated layout's own shape show, and the
        // gravity keeps the dialog centred on screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog.show()
        popupView.findViewById<FloatingActionButton>(R.id.btnDone)?.setOnClickListener{
            dialog?.dismiss()
            // Finishes the whole hosting activity, not just this fragment, so no earlier restore
            // step is shown again.
            activity?.finish()
        }
    }

    companion object {
        fun createInstance(session: String) =
            RestorePasswordNewPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString("session", session)
                }
            }
    }
}
