/*
 * Gives Moxy the view state for TaskerReviewsPresenter: each getViewState call returns a new
 * TaskerReviewsView$$State instance.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`TaskerReviewsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("unused")
class `TaskerReviewsPresenter$$ViewStateProvider`: ViewStateProvider()
{
	override fun getViewState(): MvpViewState<out MvpView> = `TaskerReviewsView$$State`()
}
