/*
 * Extends BaseView with two registration-screen methods whose strategy annotations decide how the
 * generated state queues and replays them.
 */
package com.gallerix.customer.view

import android.content.Intent
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RegisterNewAccountView : BaseView {

    /**
     * Only the latest call is kept and replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openEnterPhoneNumberScreen(returnIntent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChangeLanguageDialog()

}
