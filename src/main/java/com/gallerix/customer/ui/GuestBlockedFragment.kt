/*
 * A full-screen fragment that asks a guest to log in. Its presenter is injected by Moxy. Tapping
 * the login button starts LoginActivity and passes an Intent for ProfySplashActivity as the place
 * to return to after login. Unlike GuestBlockedDialog, nothing is dismissed or finished after
 * LoginActivity starts, so this fragment stays in place underneath.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.FragmentGuestBlockedBinding
import com.gallerix.customer.presenter.GuestBlockedPresenter
import com.gallerix.customer.view.GuestBlockedView

import moxy.presenter.InjectPresenter

class GuestBlockedFragment :
    BaseFragmentView<FragmentGuestBlockedBinding>(),
    GuestBlockedView {

    @InjectPresenter
    override lateinit var presenter: GuestBlockedPresenter

    override fun viewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuestBlockedBinding =
        FragmentGuestBlockedBinding.inflate(inflater, container, false)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.btnLogin.setOnClickListener {
            openLoginScreen()
        }
    }

    private fun openLoginScreen() {
        startActivity(
            LoginActivity.createIntent(
                requireContext(),
                false,
                ProfySplashActivity.createIntent(requireContext())
            )
        )
    }

    override fun alert(title: String, message: String) {
    }
}
