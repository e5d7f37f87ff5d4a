/*
 * Presents the step where extra cleaning services are chosen for a task. The constructor arguments
 * carry the task, order and category ids, and the service lists. openTaskDetails passes the
 * current selection to createTasks, then asks the view to open the order-details screen. Card and
 * quantity callbacks arrive through CleanAdditionalServiceViewHolder.onCardClickListener. Moxy's
 * viewState is how the presenter reaches the view, and each adapter assignment is pushed to it at
 * once.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.CleanAdditionalServiceAdapter
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.view.CleanAdditionalServiceView
import com.gallerix.customer.view_holder.CleanAdditionalServiceViewHolder

import java.util.ArrayList

import moxy.InjectViewState

/**
 * Factory signature that matches the constructor argument for argument. Among the lists, only
 * additionalServices2 may be null.
 */
typealias CleanAdditionalServicePresenterFactory = (task: Task,
                                               orderId: Int?,
                                               categoryId: Int?,
                                               additionalService: ArrayList<ServiceServices.ServiceCategories>,
                                               selectedServices: ArrayList<ServiceServices.ServiceCategories>,
                                               tasks: ArrayList<Task>,
                                                    additionalServices2: ArrayList<ServiceServices.ServiceCategories>?)
-> CleanAdditionalServicePresenter

@InjectViewState
class CleanAdditionalServicePresenter (
        val task: Task,
        val orderId: Int?,
        val categoryId: Int?,
        val additionalService: ArrayList<ServiceServices.ServiceCategories>,
        val selectedServices: ArrayList<ServiceServices.ServiceCategories>,
        val tasks : ArrayList<Task>,
        val additionalServices2: ArrayList<ServiceServices.ServiceCategories>?

) : BasePresenter<CleanAdditionalServiceView>(), CleanAdditionalServiceViewHolder.onCardClickListener {

    /**
     * Only assign non-null values. The setter stores the value first and then hands it to the view
     * with !!, so a null assignment throws after the field has already changed.
     */
    private var cleanServiceAdapter: CleanAdditionalServiceAdapter? = null
        set(value) {
            field = value
            viewState.setupAdapter(value!!)
        }

    /**
     * Starts empty and is the list that openTaskDetails gives to createTasks.
     */
    private var currentSelectedService: ArrayList<ServiceServices.ServiceCategories> = ArrayList()
    init {
        setupAdapter()
    }

    override fun onCardAddClicked(service: ServiceFullDto) {

    }

    override fun onCardMinusClicked(service: ServiceFullDto, pos: Int) {

    }

    override fun onCardDropClicked(service: ServiceFullDto) {

    }

    fun openTaskDetails() {
        createTasks(currentSelectedService)
        // Passes the flag true, and passes additionalServices2 through as given, even when it is
        // null.
        viewState.openCreateOrderDetailsScreen(task, orderId,  tasks, true, additionalServices = additionalServices2)
    }

    private fun createTasks(services: ArrayList<ServiceServices.ServiceCategories>) {
    }

    private fun setupAdapter() {
    }

    override fun onServiceQuantityMinusAdd(isAdd: Boolean, position: Int) {
    }

}
