/*
 * Gives Moxy a new PromoCodesView$$State whenever it needs the view state for PromoCodesPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`PromoCodesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PromoCodesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PromoCodesView$$State`()
    }
}
