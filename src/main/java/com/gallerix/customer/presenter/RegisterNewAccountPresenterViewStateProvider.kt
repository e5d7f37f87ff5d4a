/*
 * Gives Moxy a new RegisterNewAccountView$$State whenever it needs the view state for
 * RegisterNewAccountPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`RegisterNewAccountView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RegisterNewAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegisterNewAccountView$$State`()
    }
}
