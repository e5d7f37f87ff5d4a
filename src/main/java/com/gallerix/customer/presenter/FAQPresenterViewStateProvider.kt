/*
 * Gives Moxy a new FAQView$$State to record view commands for FAQPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`FAQView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FAQPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FAQView$$State`()
    }
}
