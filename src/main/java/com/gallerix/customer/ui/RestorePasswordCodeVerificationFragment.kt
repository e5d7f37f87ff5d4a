/*
 * Shows the code-entry step of password restoration: edits to the code field and taps on the
 * resend button go to the Moxy presenter, which calls back setupPhone to fill the description
 * label and goToNextStage to move on. The phone and optional session travel in the fragment
 * arguments written by createInstance and read back in providePresenter. The hosting activity must
 * implement RestorePasswordNavigator, because onAttach casts the context to it and goToNextStage
 * hands the session to its toFinishStage.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.R
import com.gallerix.customer.databinding.FragmentRestorePasswordCodeVerificationBinding
import com.gallerix.customer.intrface.RestorePasswordNavigator
import com.gallerix.customer.presenter.RestorePasswordCodeVerificationPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.view.PasswordRestoreCodeVerificationView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RestorePasswordCodeVerificationFragment :
    BaseFragmentView<FragmentRestorePasswordCodeVerificationBinding>(),
    PasswordRestoreCodeVerificationView {

    @InjectPresenter
    override lateinit var presenter: RestorePasswordCodeVerificationPresenter

    private lateinit var restoreNavigator: RestorePasswordNavigator

    /**
     * Builds the presenter from the arguments: a missing phone becomes an empty string, while the
     * session stays null when createInstance received none.
     */
    @ProvidePresenter
    fun providePresenter() = RestorePasswordCodeVerificationPresenter(
        arguments?.getString("phone") ?: "",
        arguments?.getSerializable("session") as String?
    )

    override fun viewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRestorePasswordCodeVerificationBinding.inflate(inflater, container, false)

    override fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            codeLayout.afterTextChanged {
                presenter.onCodeChanged(it)
            }
            btnResendCode.setDelayedOnClickListener {
                presenter.onResendClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach time if the host is not a RestorePasswordNavigator,
        // so later navigation calls can rely on this field being set.
        restoreNavigator = context as RestorePasswordNavigator
    }

    override fun setupPhone(phone: String) {
        binding.labelDesc.text = getString(R.string.msg_code_sent, phone)
    }

    override fun goToNextStage(session: String) = restoreNavigator.toFinishStage(session)

    companion object {
        fun createInstance(phone: String, session: String? = null) =
            RestorePasswordCodeVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                    // Stored as a Serializable, which is why providePresenter reads it with
                    // getSerializable and casts it back to String?; a null session is stored as
                    // null.
                    putSerializable("session", session)
                }
            }
    }
}
