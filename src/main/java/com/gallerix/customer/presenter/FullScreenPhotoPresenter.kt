/*
 * Declares a Moxy presenter for FullScreenPhotoView that adds nothing to BasePresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.FullScreenPhotoView
import moxy.InjectViewState

@InjectViewState
class FullScreenPhotoPresenter : BasePresenter<FullScreenPhotoView>() {
}
