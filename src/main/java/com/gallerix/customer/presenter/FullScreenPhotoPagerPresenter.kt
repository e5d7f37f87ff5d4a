/*
 * Declares a Moxy presenter for FullScreenPhotoPagerView that adds nothing to BasePresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.FullScreenPhotoPagerView
import moxy.InjectViewState

@InjectViewState
class FullScreenPhotoPagerPresenter : BasePresenter<FullScreenPhotoPagerView>() {
}
