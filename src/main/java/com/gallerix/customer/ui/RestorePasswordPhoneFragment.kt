/*
 * Shows the first restore step, where the user enters a phone number. Each phone edit and each
 * Continue tap goes to the presenter. The presenter reports problems through setPhoneNumberError.
 * On success it calls openNextStage, which passes the phone and session to the host's
 * RestorePasswordNavigator.toCodeVerification. No provider method exists here, so the presenter is
 * built without arguments.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.FragmentRestorePasswordPhoneBinding
import com.gallerix.customer.intrface.RestorePasswordNavigator
import com.gallerix.customer.presenter.RestorePasswordPhonePresenter
import com.gallerix.customer.utils.initWithTextChangedListener
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.showKeyboard
import com.gallerix.customer.view.RestorePasswordPhoneView
import moxy.presenter.InjectPresenter

class RestorePasswordPhoneFragment : BaseFragmentView<FragmentRestorePasswordPhoneBinding>(),
    RestorePasswordPhoneView {

    @InjectPresenter
    override lateinit var presenter: RestorePasswordPhonePresenter

    private lateinit var restoreNavigator: RestorePasswordNavigator

    override fun viewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRestorePasswordPhoneBinding.inflate(inflater, container, false)

    override fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            etPhoneNumber.initWithTextChangedListener {
                presenter.onPhoneChanged(it)
            }
            btnContinue.setDelayedOnClickListener {
                presenter.onContinueClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement RestorePasswordNavigator; otherwise this cast throws
        // ClassCastException at attach time.
        restoreNavigator = context as RestorePasswordNavigator
    }

    override fun setPhoneNumberError(error: String) {
        with(binding) {
            layoutPhoneNumber.error = error
            // A non-empty error also raises the keyboard on the phone field for correction, while
            // an empty string only replaces the shown text.
            if (error.isNotEmpty()) {
                showKeyboard(requireContext(), etPhoneNumber)
            }
        }
    }

    override fun openNextStage(phone: String, session: String) = restoreNavigator.toCodeVerification(phone, session)
}
