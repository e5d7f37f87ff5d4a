/*
 * Lists the calls a presenter makes on one cleaning wizard step, and its state class turns each
 * call into a queued Moxy command. Methods under AddToEndSingleStrategy keep only their newest
 * call for replay. Each of those methods is queued separately, so several layout or button calls
 * can all be replayed together. Methods under OneExecutionStateStrategy reach the view once and
 * are then dropped.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WindowCleaningWizardAdapter
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Screen contract of a cleaning wizard step. The layout, lists and counter state are replayed to a
 * recreated view; popups, sheets and navigation are delivered once.
 */
interface CleanWizardQuestionView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setViews()

    /**
     * The three layout setters are separate methods, so choosing one does not remove another from
     * the replay queue. After recreation, each layout that was called is reapplied in the order of
     * the latest calls.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStandartCleaningLayout()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHouseMaidCleaningLayout()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWindowsCleaningLayout()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: CleanWizardQuestionAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupWindowsCleaningServicesAdapter(adapter: CleanWizardQuestionAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupWizardQuestionAdapter(adapter: WindowCleaningWizardAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupMaidInfo(houseMaid: ServiceFullDto, localIcon: Int?, answerType: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateQuantity(quantity: Int, unit: String?)

    /**
     * setPlusMinusEnabled, setPlusEnabled and setMinusEnabled are queued independently. On replay
     * they run in the order of their latest calls.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlusMinusEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlusEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMinusEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonVisibility(isFront: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPopup(title: String, bodyRes: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMySubscriptionsDialog(isVisible: Boolean, remainingSubscriptions: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideUpsales()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAdditionalServiceScreen(
        services: ArrayList<ServiceFullDto>?,
        selectedServices: ArrayList<ServiceFullDto>
    )

    /**
     * The two ArrayLists are non-null, while orderId and categoryId may be null. The queued
     * command hands the view the same list objects, not copies.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskDetailsScreen(
        orderId: Int?,
        categoryId: Int?,
        selectedServices: ArrayList<ServiceFullDto>,
        serviceList: ArrayList<ServiceFullDto>
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateOrderDetailsScreen(
        newTask: Task?,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskerDetailsScreen(orderId: Int, taskerId: Int, chatId: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
