/*
 * Declares what a presenter can ask of the edit-profile screen: progress and error visibility,
 * filling the form from a Profile, per-field error text, and one-time actions. Each method's Moxy
 * strategy decides whether a re-attached view gets it again.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Profile
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface EditProfileView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileInfo(profile: Profile)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupFirstNameError(error: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupLastNameError(error: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupEmailError(error: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupBirthDateError(error: String?)

    /**
     * One-execution calls reach a view once and are not replayed after recreation, so photo
     * selection, the picker and close never repeat.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhotoSelection()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openImagePicker()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
