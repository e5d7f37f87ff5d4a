/*
 * Declares the shared presenter-to-view calls for progress indicators, toasts, alerts, a
 * connectivity error and two screen openings, extending Moxy's MvpView. Every method is annotated
 * with OneExecutionStateStrategy. A call therefore reaches an attached view once, or waits until a
 * view attaches, and is never restored again after that.
 */
package com.gallerix.customer.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Any method added here must also be overridden in the state class. That class implements
 * BaseMainNavigationView, which extends this interface.
 */
interface BaseView : MvpView {

    /**
     * The state class passes OneExecutionStateStrategy to each command directly. Changing an
     * annotation here alone does not change how that class queues the call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress(textResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastShort(msg: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastShort(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastLong(msg: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toastLong(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoInternetConnectionError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderAlreadyCreatedAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderNotFoundAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOtherDeviceSignedInAlert(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSplashScreenInNewFlow()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateReviewScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun alert(title: String, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun alert(title: Int, message: Int)
}
