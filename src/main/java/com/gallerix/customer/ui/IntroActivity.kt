/*
 * Hosts the intro screen by putting CustomTutorialFragment into fragmentContainer. setupView
 * ignores savedInstanceState, so each call to it swaps in a brand-new tutorial fragment, even one
 * the fragment manager has already restored.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityIntroBinding
import com.gallerix.customer.presenter.IntroPresenter
import com.gallerix.customer.view.IntroView

import moxy.presenter.InjectPresenter

class IntroActivity : BaseActivityView<ActivityIntroBinding>(), IntroView {

    @InjectPresenter
    override lateinit var presenter: IntroPresenter

    override fun viewBinding(i: LayoutInflater): ActivityIntroBinding = ActivityIntroBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                CustomTutorialFragment()
            )
            .commit()
    }
}
