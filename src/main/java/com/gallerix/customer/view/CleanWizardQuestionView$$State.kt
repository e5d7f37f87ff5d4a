/*
 * Stands between the presenter and any number of CleanWizardQuestionView instances. Each override
 * builds a ViewCommand and lets its strategy edit the queue in viewCommands. It then calls the
 * same method on every attached view and lets the strategy finish. That queue is replayed to each
 * view that attaches, so it holds the screen's lasting state. AddToEndSingleStrategy removes an
 * earlier command of the same class before appending, while OneExecutionStateStrategy appends and
 * then removes the command in afterApply. A call made with no view attached returns before
 * afterApply, which is how a one-time command waits for the next view.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WindowCleaningWizardAdapter
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each call becomes a command that its strategy queues and every attached view receives.
 */
class `CleanWizardQuestionView$$State` : MvpViewState<CleanWizardQuestionView>(), CleanWizardQuestionView {

    /**
     * This command has no arguments. Because AddToEndSingleStrategy matches by class, repeated
     * setViews calls leave exactly one SetViewsCommand in the queue, and a reattached view
     * receives it again.
     */
    inner class SetViewsCommand : ViewCommand<CleanWizardQuestionView>("setViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setViews()
        }
    }

    /**
     * beforeApply has to run before the hasNotView check so the queue is updated even while no
     * view is attached. Without that order, a recreated view would miss this call.
     */
    override fun setViews() {
        val command = SetViewsCommand()
        viewCommands.beforeApply(command)
        // With no view attached the method returns here and skips afterApply. For an
        // AddToEndSingle command this changes nothing, because that strategy's afterApply leaves
        // the queue as it is.
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setViews()
        }
        // afterApply runs only after every attached view has been called. Under
        // AddToEndSingleStrategy it removes nothing, so the command stays queued for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Each layout setter has its own command class, so the queue can hold standard, house maid and
     * windows layout commands at once. Example: setStandartCleaningLayout followed by
     * setWindowsCleaningLayout keeps both, and a new view replays standard first, then windows.
     */
    inner class SetStandartCleaningLayoutCommand : ViewCommand<CleanWizardQuestionView>("setStandartCleaningLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setStandartCleaningLayout()
        }
    }

    /**
     * Repeating this call moves its command to the end of the queue, behind any other layout
     * command, so it is replayed last.
     */
    override fun setStandartCleaningLayout() {
        val command = SetStandartCleaningLayoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setStandartCleaningLayout()
        }
        viewCommands.afterApply(command)
    }

    inner class SetHouseMaidCleaningLayoutCommand : ViewCommand<CleanWizardQuestionView>("setHouseMaidCleaningLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setHouseMaidCleaningLayout()
        }
    }

    /**
     * Example: standard, then house maid, then standard again leaves the queue ordered house maid,
     * standard. The second standard call removes the first before appending.
     */
    override fun setHouseMaidCleaningLayout() {
        val command = SetHouseMaidCleaningLayoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setHouseMaidCleaningLayout()
        }
        viewCommands.afterApply(command)
    }

    inner class SetWindowsCleaningLayoutCommand : ViewCommand<CleanWizardQuestionView>("setWindowsCleaningLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setWindowsCleaningLayout()
        }
    }

    /**
     * Queueing this command does not remove or reorder the adapter commands below; it only moves
     * itself to the end of the queue.
     */
    override fun setWindowsCleaningLayout() {
        val command = SetWindowsCleaningLayoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setWindowsCleaningLayout()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the adapter reference itself. On replay a recreated view gets the very
     * same adapter object, with whatever items it holds at replay time rather than at call time.
     */
    inner class SetupAdapterCommand(
        val adapter: CleanWizardQuestionAdapter
    ) : ViewCommand<CleanWizardQuestionView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setupAdapter(adapter)
        }
    }

    /**
     * Calling again with another adapter drops the old SetupAdapterCommand, so only the latest
     * adapter is replayed.
     */
    override fun setupAdapter(adapter: CleanWizardQuestionAdapter) {
        val command = SetupAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setupAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This takes the same adapter type as setupAdapter but is a separate command class. A main
     * adapter and a windows services adapter can therefore stay queued side by side.
     */
    inner class SetupWindowsCleaningServicesAdapterCommand(
        val adapter: CleanWizardQuestionAdapter
    ) : ViewCommand<CleanWizardQuestionView>("setupWindowsCleaningServicesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setupWindowsCleaningServicesAdapter(adapter)
        }
    }

    override fun setupWindowsCleaningServicesAdapter(adapter: CleanWizardQuestionAdapter) {
        val command = SetupWindowsCleaningServicesAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setupWindowsCleaningServicesAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command holds a WindowCleaningWizardAdapter, a different type from the two commands
     * above. Only a later setupWizardQuestionAdapter call replaces it.
     */
    inner class SetupWizardQuestionAdapterCommand(
        val adapter: WindowCleaningWizardAdapter
    ) : ViewCommand<CleanWizardQuestionView>("setupWizardQuestionAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setupWizardQuestionAdapter(adapter)
        }
    }

    override fun setupWizardQuestionAdapter(adapter: WindowCleaningWizardAdapter) {
        val command = SetupWizardQuestionAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setupWizardQuestionAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * houseMaid is required, while localIcon and answerType may be null. All three are captured as
     * given and passed on unchanged at replay.
     */
    inner class SetupMaidInfoCommand(
        val houseMaid: ServiceFullDto,
        val localIcon: Int?,
        val answerType: String?
    ) : ViewCommand<CleanWizardQuestionView>("setupMaidInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setupMaidInfo(houseMaid, localIcon, answerType)
        }
    }

    override fun setupMaidInfo(houseMaid: ServiceFullDto, localIcon: Int?, answerType: String?) {
        val command = SetupMaidInfoCommand(houseMaid, localIcon, answerType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setupMaidInfo(houseMaid, localIcon, answerType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest quantity survives in the queue. Example: updateQuantity(2, unit) followed by
     * updateQuantity(3, unit) leaves one command, so a recreated view is given 3, never 2.
     */
    inner class UpdateQuantityCommand(
        val quantity: Int,
        val unit: String?
    ) : ViewCommand<CleanWizardQuestionView>("updateQuantity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.updateQuantity(quantity, unit)
        }
    }

    /**
     * A null unit is stored and replayed as null; the command does no formatting of quantity or
     * unit.
     */
    override fun updateQuantity(quantity: Int, unit: String?) {
        val command = UpdateQuantityCommand(quantity, unit)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.updateQuantity(quantity, unit)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setPlusMinusEnabled, setPlusEnabled and setMinusEnabled are three classes, so each keeps its
     * own latest value. Example: setPlusMinusEnabled(false), then setPlusEnabled(true), then
     * setPlusMinusEnabled(true) leaves the queue as plus(true) followed by plusMinus(true), and
     * they are replayed in that order.
     */
    inner class SetPlusMinusEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<CleanWizardQuestionView>("setPlusMinusEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setPlusMinusEnabled(isEnabled)
        }
    }

    override fun setPlusMinusEnabled(isEnabled: Boolean) {
        val command = SetPlusMinusEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setPlusMinusEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPlusEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<CleanWizardQuestionView>("setPlusEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setPlusEnabled(isEnabled)
        }
    }

    override fun setPlusEnabled(isEnabled: Boolean) {
        val command = SetPlusEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setPlusEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only another setMinusEnabled call replaces this command; the combined plus-minus call never
     * does.
     */
    inner class SetMinusEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<CleanWizardQuestionView>("setMinusEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setMinusEnabled(isEnabled)
        }
    }

    override fun setMinusEnabled(isEnabled: Boolean) {
        val command = SetMinusEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setMinusEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * isFront is stored as given. A later call with the opposite value replaces the earlier
     * command instead of adding a second one.
     */
    inner class SetButtonVisibilityCommand(
        val isFront: Boolean
    ) : ViewCommand<CleanWizardQuestionView>("setButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setButtonVisibility(isFront)
        }
    }

    override fun setButtonVisibility(isFront: Boolean) {
        val command = SetButtonVisibilityCommand(isFront)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setButtonVisibility(isFront)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This visibility flag is replayable, unlike showProgress and hideProgress further down, which
     * are delivered once. A recreated view restores only the latest setProgressVisibility value.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CleanWizardQuestionView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setProgressVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The last error visibility value is kept. An error state shown before recreation therefore
     * comes back after it, until setErrorVisibility(false) is called.
     */
    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CleanWizardQuestionView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.setErrorVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * From here on every command uses OneExecutionStateStrategy. beforeApply appends the command,
     * and afterApply removes that same instance once the attached views have run it.
     */
    inner class ShowPopupCommand(
        val title: String,
        val bodyRes: Int
    ) : ViewCommand<CleanWizardQuestionView>("showPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showPopup(title, bodyRes)
        }
    }

    /**
     * If no view is attached, the early return skips afterApply and the popup stays queued. It is
     * shown when the next view attaches, and that replay also removes it.
     */
    override fun showPopup(title: String, bodyRes: Int) {
        val command = ShowPopupCommand(title, bodyRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showPopup(title, bodyRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A call with isVisible false is still a one-time command. Nothing of it stays queued after
     * delivery, so it is not part of the restored state.
     */
    inner class OpenMySubscriptionsDialogCommand(
        val isVisible: Boolean,
        val remainingSubscriptions: Int
    ) : ViewCommand<CleanWizardQuestionView>("openMySubscriptionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.openMySubscriptionsDialog(isVisible, remainingSubscriptions)
        }
    }

    override fun openMySubscriptionsDialog(isVisible: Boolean, remainingSubscriptions: Int) {
        val command = OpenMySubscriptionsDialogCommand(isVisible, remainingSubscriptions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.openMySubscriptionsDialog(isVisible, remainingSubscriptions)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hiding upsales is delivered once. A view created later does not get it again unless the call
     * came while no view was attached.
     */
    inner class HideUpsalesCommand : ViewCommand<CleanWizardQuestionView>("hideUpsales", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.hideUpsales()
        }
    }

    override fun hideUpsales() {
        val command = HideUpsalesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.hideUpsales()
        }
        viewCommands.afterApply(command)
    }

    /**
     * services may be null and selectedServices may not. Both lists are kept by reference, so
     * changes made to them before a pending delivery reach the view.
     */
    inner class OpenAdditionalServiceScreenCommand(
        val services: ArrayList<ServiceFullDto>?,
        val selectedServices: ArrayList<ServiceFullDto>
    ) : ViewCommand<CleanWizardQuestionView>("openAdditionalServiceScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.openAdditionalServiceScreen(services, selectedServices)
        }
    }

    override fun openAdditionalServiceScreen(services: ArrayList<ServiceFullDto>?, selectedServices: ArrayList<ServiceFullDto>) {
        val command = OpenAdditionalServiceScreenCommand(services, selectedServices)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.openAdditionalServiceScreen(services, selectedServices)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command carries two nullable ids and two required lists. Each call queues its own
     * instance, so two calls made while no view is attached are both delivered, in order, to the
     * next view.
     */
    inner class OpenTaskDetailsScreenCommand(
        val orderId: Int?,
        val categoryId: Int?,
        val selectedServices: ArrayList<ServiceFullDto>,
        val serviceList: ArrayList<ServiceFullDto>
    ) : ViewCommand<CleanWizardQuestionView>("openTaskDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.openTaskDetailsScreen(orderId, categoryId, selectedServices, serviceList)
        }
    }

    override fun openTaskDetailsScreen(orderId: Int?, categoryId: Int?, selectedServices: ArrayList<ServiceFullDto>, serviceList: ArrayList<ServiceFullDto>) {
        val command = OpenTaskDetailsScreenCommand(orderId, categoryId, selectedServices, serviceList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.openTaskDetailsScreen(orderId, categoryId, selectedServices, serviceList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every argument except isClean may be null. The Task and ServiceServices.ServiceCategories
     * lists are passed on as the same objects.
     */
    inner class OpenCreateOrderDetailsScreenCommand(
        val newTask: Task?,
        val orderId: Int?,
        val tasks: ArrayList<Task>?,
        val isClean: Boolean,
        val additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) : ViewCommand<CleanWizardQuestionView>("openCreateOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.openCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, additionalServices)
        }
    }

    override fun openCreateOrderDetailsScreen(newTask: Task?, orderId: Int?, tasks: ArrayList<Task>?, isClean: Boolean, additionalServices: ArrayList<ServiceServices.ServiceCategories>?) {
        val command = OpenCreateOrderDetailsScreenCommand(newTask, orderId, tasks, isClean, additionalServices)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.openCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, additionalServices)
        }
        viewCommands.afterApply(command)
    }

    /**
     * openTaskerDetailsScreen, and every command after close, is not declared in
     * CleanWizardQuestionView's own body, so it comes through BaseView. All of them still use
     * one-time delivery.
     */
    inner class OpenTaskerDetailsScreenCommand(
        val orderId: Int,
        val taskerId: Int,
        val chatId: String?
    ) : ViewCommand<CleanWizardQuestionView>("openTaskerDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.openTaskerDetailsScreen(orderId, taskerId, chatId)
        }
    }

    override fun openTaskerDetailsScreen(orderId: Int, taskerId: Int, chatId: String?) {
        val command = OpenTaskerDetailsScreenCommand(orderId, taskerId, chatId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.openTaskerDetailsScreen(orderId, taskerId, chatId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * close is delivered once. If it arrives while no view is attached, the next view to attach
     * receives it as soon as the queue is replayed.
     */
    inner class CloseCommand : ViewCommand<CleanWizardQuestionView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads share the tag text but differ in class. The strategies used
     * here never compare tags, so the shared tag has no effect on the queue.
     */
    inner class ShowProgressCommand : ViewCommand<CleanWizardQuestionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The number in the class name only tells the overloads apart: this one carries a message
     * string, and the next one a text resource id.
     */
    inner class ShowProgress1Command(
        val message: String
    ) : ViewCommand<CleanWizardQuestionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(
        val textResId: Int
    ) : ViewCommand<CleanWizardQuestionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showProgress(textResId)
        }
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showProgress(textResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is also one-time. If showProgress and hideProgress are both issued while no
     * view is attached, a new view receives show and then hide, in call order.
     */
    inner class HideProgressCommand : ViewCommand<CleanWizardQuestionView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * toastShort and toastLong each have a String overload and an Int resource overload. That
     * gives four command classes, all delivered once.
     */
    inner class ToastShortCommand(
        val msg: String
    ) : ViewCommand<CleanWizardQuestionView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.toastShort(msg)
        }
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.toastShort(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(
        val resId: Int
    ) : ViewCommand<CleanWizardQuestionView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.toastShort(resId)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(
        val msg: String
    ) : ViewCommand<CleanWizardQuestionView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.toastLong(msg)
        }
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.toastLong(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(
        val resId: Int
    ) : ViewCommand<CleanWizardQuestionView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.toastLong(resId)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The connection and order alerts take no arguments. Each call is its own queued instance, so
     * two calls made while no view is attached produce two deliveries.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<CleanWizardQuestionView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<CleanWizardQuestionView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<CleanWizardQuestionView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(
        val message: String
    ) : ViewCommand<CleanWizardQuestionView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * openSplashScreenInNewFlow is one-time. If it is queued while no view is attached, it runs on
     * the next attach, like the other navigation calls.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<CleanWizardQuestionView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * orderId is a non-null Int here, unlike the nullable order ids of the task screens above.
     */
    inner class OpenCreateReviewScreenCommand(
        val orderId: Int
    ) : ViewCommand<CleanWizardQuestionView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two alert overloads differ by argument type, Strings or Ints, and Alert1Command holds
     * the Int pair. Neither command stays stored after delivery.
     */
    inner class AlertCommand(
        val title: String,
        val message: String
    ) : ViewCommand<CleanWizardQuestionView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    inner class Alert1Command(
        val title: Int,
        val message: Int
    ) : ViewCommand<CleanWizardQuestionView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanWizardQuestionView) {
            view.alert(title, message)
        }
    }

    /**
     * Like every method here, delivery loops over all attached views. With two views attached,
     * each shows the alert, and the command is removed only after both have run.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanWizardQuestionView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
}
