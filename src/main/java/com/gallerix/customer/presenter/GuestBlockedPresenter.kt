/*
 * Declares a Moxy presenter for GuestBlockedView that adds nothing to BasePresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.GuestBlockedView
import moxy.InjectViewState

@InjectViewState
class GuestBlockedPresenter : BasePresenter<GuestBlockedView>() {
}
