/*
 * Runs the cleaning wizard question screen and picks its layout from answerType: a card list of
 * REGULAR services, a house-maid quantity panel bound to the first service, or a window-cleaning
 * answer tree. Card callbacks add to and remove from selectedService and show or hide the continue
 * button. Choosing a tree answer sets isAnswerSelected and rebuilds the card list from that node.
 * It also stores afterRenovationAnswer and standartList in shared utils state, which
 * continueClicked reads later to pick the next screen. onResume clears the selections and adapters
 * and runs the layout setup again.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WindowCleaningWizardAdapter
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.dto.basic.BlockingServices
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.utils.afterRenovationAnswer
import com.gallerix.customer.utils.standartList
import com.gallerix.customer.view.CleanWizardQuestionView
import com.gallerix.customer.view_holder.CleanWizardQuestionViewHolder
import com.gallerix.customer.view_holder.WindowCleaningWizardViewHolder
import moxy.InjectViewState

@InjectViewState
class CleanWizardQuestionsPresenter(private var services: ArrayList<ServiceFullDto>? = null, private var serviceTree: ArrayList<TreeNode>? = null, private var answerType: String, private var image: String?, private val answer: String, private var popup: Int? = null) : BasePresenter<CleanWizardQuestionView>(), CleanWizardQuestionViewHolder.onCardClickListener, WindowCleaningWizardViewHolder.OnWizardAnswerClicked {

    private var cleanServiceAdapter: CleanWizardQuestionAdapter? = null
    private var cleanWindowAdapter: WindowCleaningWizardAdapter? = null
    /**
     * Stays false until onWizardAnswerSelected runs. It decides which view slot the card adapter
     * is placed in and which branch continueClicked takes.
     */
    private var isAnswerSelected = false
    /**
     * Services from the second next answer of a multi-answer tree node; continueClicked passes
     * them on when afterRenovationAnswer is not empty.
     */
    private var afterRenovationServices = ArrayList<ServiceFullDto>()
    /**
     * Gets one entry per add click, so a service clicked twice appears twice; ArrayList.remove
     * drops only the first equal entry.
     */
    private var selectedService: ArrayList<ServiceFullDto> = ArrayList()
    private var additionalServices = ArrayList<ServiceServices.ServiceCategories>()
    private var selectedservices = ArrayList<ServiceServices.ServiceCategories>()
    private var houseMaid = ArrayList<ServiceServices.ServiceCategories>()
    private var additionalServices2 = ArrayList<ServiceServices.ServiceCategories>()
    private var cleanServiceStandart = ArrayList<ServiceServices.ServiceCategories>()

    init {
        filterCleaningTypes()
        selectedservices.clear()
        // If services is non-null it must not be empty, because first() throws on an empty list.
        // If services is null, the second check compares null with null, which is true, so the
        // plus and minus buttons are disabled.
        if (services?.first()?.quantityIncrementStep == 0) {
            viewState.setPlusMinusEnabled(false)
        } else if (services?.first()?.minQuantity == services?.first()?.maxQuantity) {
            viewState.setPlusMinusEnabled(false)
        } else {
            viewState.setPlusMinusEnabled(true)
        }
        // Popup 1 explains standard cleaning and popup 2 explains general cleaning; any other
        // non-null value shows nothing.
        when (popup) {
            null -> {}
            1 -> viewState.showPopup(answer, R.array.what_is_standard_cleaning)
            2 -> viewState.showPopup(answer, R.array.what_is_general_cleaning)
        }
    }

    /**
     * Before a tree answer is chosen the cards fill the main list; after that they fill the slot
     * used by the window-cleaning layout.
     */
    private fun setCleanServiceAdapter(value: CleanWizardQuestionAdapter) {
        cleanServiceAdapter = value
        if (!isAnswerSelected) {
            viewState.setupAdapter(cleanServiceAdapter!!)
        } else viewState.setupWindowsCleaningServicesAdapter(cleanServiceAdapter!!)
    }

    private fun setCleanWindowAdapter(value: WindowCleaningWizardAdapter) {
        cleanWindowAdapter = value
        viewState.setupWizardQuestionAdapter(cleanWindowAdapter!!)
    }

    /**
     * Resets the screen when the user returns to it: the cards are rebuilt empty and the button is
     * hidden, since nothing is selected. isAnswerSelected is left as it was.
     */
    override fun onResume() {
        super.onResume()
        selectedservices.clear()
        selectedService.clear()
        cleanServiceAdapter?.clear()
        cleanServiceAdapter?.notifyDataSetChanged()
        cleanWindowAdapter?.clear()
        filterCleaningTypes()
        viewState.setButtonVisibility(false)
    }

    /**
     * CLEANING_REGULAR and CLEANING_AFTER_RENOVATIONS build the same view. Any other type sets no
     * layout. For window cleaning the first tree node is preselected, which throws if serviceTree
     * is empty.
     */
    private fun filterCleaningTypes() {
        when (answerType) {
            "CLEANING_REGULAR" -> {
                viewState.setStandartCleaningLayout()
                services?.let { setupRegularServicesAdapter(it) }
            }
            "CLEANING_AFTER_RENOVATIONS" -> {
                viewState.setStandartCleaningLayout()
                services?.let { setupRegularServicesAdapter(it) }
            }
            "CLEANING_HOUSE_MAID" -> {
                viewState.setHouseMaidCleaningLayout()
                onHouseMaidScreen()
            }
            "CLEANING_WINDOWS_CLEANING" -> {
                viewState.setWindowsCleaningLayout()
                serviceTree?.let {
                    setCleanWindowAdapter(WindowCleaningWizardAdapter(it, this))
                    cleanWindowAdapter!!.selectedCleanService = it.first()
                }
            }
        }
    }

    private fun setupRegularServicesAdapter(services: ArrayList<ServiceFullDto>) {
        // filter builds a new list, so the list passed in is not changed; only entries whose type
        // is "REGULAR" become cards.
        setCleanServiceAdapter(CleanWizardQuestionAdapter(services.filter { it.type == "REGULAR" } as ArrayList<ServiceFullDto>, this))
        cleanServiceAdapter?.notifyDataSetChanged()
    }

    /**
     * Before a tree answer is chosen, all services go to the additional-services screen. After one
     * is chosen, an empty afterRenovationAnswer (a finish node or a single next answer) leads
     * straight to task details with standartList; otherwise the second answer's services are
     * offered next.
     */
    fun continueClicked() {
        if (!isAnswerSelected) {
            viewState.openAdditionalServiceScreen(services, selectedService)
        } else {
            if (afterRenovationAnswer == "") {
                viewState.openTaskDetailsScreen(null, null, selectedService, standartList as ArrayList<ServiceFullDto>)
            } else viewState.openAdditionalServiceScreen(afterRenovationServices, selectedService)
        }
    }

    /**
     * Makes the maid service the last entry: an empty list becomes [maid], and in [a, b] the last
     * entry b is replaced, giving [a, maid].
     */
    fun onHouseMaidContinueClicked() {
        if (selectedService.isEmpty()) {
            selectedService.add(services!!.first())
        } else {
            selectedService.remove(selectedService.last())
            selectedService.add(services!!.first())
        }
        viewState.openTaskDetailsScreen(null, null, selectedService, services!!)
    }

    private fun onHouseMaidScreen() {
        // Quantity starts again at minQuantity each time the layout is set up, including on every
        // onResume.
        services!!.first().quantity = services!!.first().minQuantity
        viewState.setupMaidInfo(services!!.first(), R.drawable.ic_maid_default, image)
    }

    fun onHouseMaidQuantityAddClicked() {
        // Steps up and clamps at maxQuantity. For example, with min 2, max 5 and step 2 the
        // quantity goes 2, 4, then 5, and further clicks change nothing.
        if (services!!.first().quantity < services!!.first().maxQuantity) {
            services!!.first().quantity = minOf(services!!.first().quantity + services!!.first().quantityIncrementStep, services!!.first().maxQuantity)
            viewState.updateQuantity(services!!.first().quantity, services!!.first().unit)
        }
    }

    fun onHouseMaidQuntityMinusClicked() {
        // Minus works only above minQuantity and never takes the quantity below it.
        if (services!!.first().quantity > services!!.first().minQuantity) {
            services!!.first().quantity = maxOf(services!!.first().quantity - services!!.first().quantityIncrementStep, services!!.first().minQuantity)
            viewState.updateQuantity(services!!.first().quantity, services!!.first().unit)
        }
    }

    /**
     * Shows the continue button as soon as any card has been added.
     */
    override fun onCardAddClicked(service: ServiceFullDto, pos: Int) {
        selectedService.add(service)
        viewState.setButtonVisibility(true)
    }

    /**
     * Hides the button only when the last selected entry has been removed.
     */
    override fun onCardMinusClicked(service: ServiceFullDto) {
        selectedService.remove(service)
        if (selectedService.size == 0) viewState.setButtonVisibility(false)
    }

    override fun onCardClicked(isFront: Boolean, service: ServiceServices.ServiceCategories?) {
    }

    /**
     * Does nothing until the card adapter exists; the adapter applies the quantity change at that
     * position.
     */
    override fun onServiceQuantityMinusAdd(isAdd: Boolean, position: Int) {
        cleanServiceAdapter?.addMinusServiceQuantity(isAdd, position)
    }

    override fun onBlockingServices(blockingService: List<BlockingServices>) {
        cleanServiceAdapter?.setBlockingServices(blockingService)
    }

    override fun onRemoveBlockingServices(blockingServices: List<BlockingServices>) {
        cleanServiceAdapter?.removeBlockingservices(blockingServices)
    }

    /**
     * Only marks the highlighted answer; the selection is applied when onWizardAnswerSelected
     * runs.
     */
    override fun onWizardAnswerClicked(serviceTree: TreeNode) {
        cleanWindowAdapter?.selectedCleanService = serviceTree
    }

    override fun onWizardAnswerSelected(serviceTree: TreeNode) {
        // removeAll with the list itself as argument empties it, so earlier picks do not carry
        // over to the new answer.
        if (selectedService.isNotEmpty()) {
            selectedService.removeAll(selectedService)
            cleanServiceAdapter?.notifyDataSetChanged()
        }
        isAnswerSelected = true
        // A finish node shows its own services, and continue goes straight to task details with
        // them.
        if (serviceTree.is_finish) {
            afterRenovationAnswer = ""
            standartList = serviceTree.services as MutableList<ServiceFullDto>
            setupRegularServicesAdapter(serviceTree.services as ArrayList<ServiceFullDto>)
        } else {
            // Quantities are set to 0 before the single next answer's services are shown as fresh
            // cards.
            if (serviceTree.next_answers!!.size == 1) {
                afterRenovationAnswer = ""
                standartList = serviceTree.next_answers!![0].services as MutableList<ServiceFullDto>
                serviceTree.next_answers!![0].services!!.forEach { it.quantity = 0 }
                setupRegularServicesAdapter(serviceTree.next_answers!![0].services as ArrayList<ServiceFullDto>)
            } else {
                // the second answer holds the services offered after the first ones on continue
                serviceTree.next_answers!![0].services!!.forEach { it.quantity = 0 }
                setupRegularServicesAdapter(serviceTree.next_answers!![0].services as ArrayList<ServiceFullDto>)
                // Setting a non-empty afterRenovationAnswer sends continueClicked to the
                // additional-services screen with these services; answer must not be null.
                afterRenovationServices = serviceTree.next_answers!![1].services as ArrayList<ServiceFullDto>
                afterRenovationAnswer = serviceTree.next_answers!![1].answer!!
            }
        }
    }
}
