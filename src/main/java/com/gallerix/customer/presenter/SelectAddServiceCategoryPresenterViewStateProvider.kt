/*
 * Supplies the view state for this presenter. Each call returns a new
 * SelectAddServiceCategoryView$$State instance.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`SelectAddServiceCategoryView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectAddServiceCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectAddServiceCategoryView$$State`()
    }
}
