/*
 * Profile screen view contract: the presenter pushes a profile, an address and a card number, and
 * only the newest value of each is kept for replay to a view that re-attaches.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.dto.profile.ProfileResponse
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainProfileView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupMainProfile(profile: ProfileResponse?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAddress(address: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCard(cardNumber: String?)
}
