/*
 * Gives Moxy a new IntroView$$State on each getViewState call, which stores view commands and
 * replays them to attached views.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`IntroView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IntroPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `IntroView$$State`()
}
