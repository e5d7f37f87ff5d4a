/*
 * Supplies Moxy with the view state for SelectServiceCategoryPresenter by returning a new
 * SelectServiceCategoryView$$State on every getViewState call.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`SelectServiceCategoryView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectServiceCategoryPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectServiceCategoryView$$State`()
    }
}
