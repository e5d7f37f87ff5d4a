/*
 * Gives Moxy the view state for TermsAndConditionsNewPresenter: each getViewState call returns a
 * new TermsAndConditionsNewView$$State instance.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`TermsAndConditionsNewView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("unused")
class `TermsAndConditionsNewPresenter$$ViewStateProvider`: ViewStateProvider()
{
	override fun getViewState(): MvpViewState<out MvpView> = `TermsAndConditionsNewView$$State`()
}
