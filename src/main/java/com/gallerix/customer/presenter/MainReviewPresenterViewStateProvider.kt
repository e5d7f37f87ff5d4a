/*
 * Gives Moxy a fresh MainReviewView$$State, which records commands sent to the review view and
 * replays them.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`MainReviewView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainReviewPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return  `MainReviewView$$State`()
    }
}
