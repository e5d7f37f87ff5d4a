/*
 * Gives Moxy the view state for VerificationCodePresenter by returning a new
 * `VerificationCodeView$$State` on each call.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`VerificationCodeView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `VerificationCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VerificationCodeView$$State`()
    }
}
