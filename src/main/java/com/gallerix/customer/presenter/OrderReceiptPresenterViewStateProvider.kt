/*
 * Gives Moxy a new OrderReceiptView$$State to record and replay commands sent to OrderReceiptView.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`OrderReceiptView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrderReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderReceiptView$$State`()
    }

}
