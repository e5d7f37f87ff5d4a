/*
 * Gives Moxy a new FullScreenPhotoView$$State to record view commands for
 * FullScreenPhotoPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`FullScreenPhotoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FullScreenPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FullScreenPhotoView$$State`()
    }
}
