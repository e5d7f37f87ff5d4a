package com.gallerix.customer.presenter

import com.gallerix.customer.view.`EditProfileView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name
class `EditProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Records view commands so Moxy can replay them to a reattached view.
        return `EditProfileView$$State`()
    }
}
