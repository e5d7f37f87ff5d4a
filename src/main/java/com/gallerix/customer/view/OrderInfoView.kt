/*
 * Declares the order info page's view methods for Moxy, where each StateStrategyType decides what
 * a view that attaches later receives. AddToEndSingleStrategy methods keep only their newest call
 * per method name, so a recreated view gets back the latest progress, error, order, timer, chat
 * badge, buttons and map state. OneExecutionStateStrategy methods, which are the dialogs, alerts
 * and screen openings, reach a view once and are then dropped.
 */
package com.gallerix.customer.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.adapter.ListImageAdapter
import com.gallerix.customer.adapter.OrderTaskPhotosAdapter
import com.gallerix.customer.adapter.OrderTasksAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.chat.model.db.ChatRealm
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.enums.ComplaintType

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The order info page: what the order shows is kept for a re-attached view; dialogs and screens
 * it opens are delivered once.
 */
interface OrderInfoView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    /**
     * time may be null and is passed on as given; the newest call, null included, is the one
     * replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimer(time: Long?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupNewMessageBadge(chat: ChatRealm)

    /**
     * Kept apart from setupOrderInfoMap, so both stay queued under their own method names and both
     * are replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrderInfo(order: OrderFull)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: OrderTasksAdapter)

    /**
     * One-shot, unlike setupTasksAdapter: a re-attached view gets the tasks adapter back but not
     * this call, so the call must be made again if the additional services should show after a
     * re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addAdditionalServices(adapter: OrderTasksAdapter, order: OrderFull)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAttachedImagesAdapter(adapter: ListImageAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnCancelOrder(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnSupport(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityChatViews(visible: Boolean)

    /**
     * If no view is attached, the dialog waits and opens on the next attached view, then is
     * dropped, so it does not reopen on a later re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTaskInfoDialog(order: OrderFull, task: TaskRealm, questionsAdapter: WizardQuestionsAnswersAdapter, photoAdapter: OrderTaskPhotosAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTaskCancelAlert(task: TaskRealm, quantity: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTaskQuantityCancelSelector(task: TaskRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCancelOrderAlertDialog(amount: Float)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCancellationAmountChangedAlert(message: String)

    /**
     * This method and openChatWithTaskerMap take the same four values and each runs once;
     * taskerAvatar may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatWithTasker(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openConfirmOrderScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSeeReviewScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskerTrackingScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFullscreenPhotos(images: List<ImageRealm>, startPosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(profile: ProfileRealm?, complaintType: ComplaintType, orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openConfirmTaskAddedByTasker(tasks: List<TaskDto>)

    // The map of the tasker on the way

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrderInfoMap(order: OrderFull)

    /**
     * Each new position replaces the last one, so a re-attached view sees only the most recent
     * location.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupLocation(latLng: LatLng)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerMarkerImage(url: String, gender: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMapImage(url: String)

    /**
     * Shown once; a recreated view does not show the error again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCannotReceiveTaskerLocationError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatWithTaskerMap(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?)
}
