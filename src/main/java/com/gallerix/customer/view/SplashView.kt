/*
 * Declares the navigation calls a presenter can make on the splash screen, on top of those in
 * BaseView. Each is marked OneExecutionStateStrategy, so Moxy delivers it once, queuing it while
 * no view is attached.
 */
package com.gallerix.customer.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SplashView : BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openIntroScreen()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openLoginScreen()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openMainScreen()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openBlockedScreen()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDeactivatedScreen()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openNewScreen()

}
