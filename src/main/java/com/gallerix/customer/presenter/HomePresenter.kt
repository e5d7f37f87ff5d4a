package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.ServiceCategoriesAdapter
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.utils.setCleaning
import com.gallerix.customer.view.HomeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The categories tab: the server's categories, and a banner listing the tasks of the order the
 * user last left on its details step without placing it.
 */
@InjectViewState
class HomePresenter : BasePresenter<HomeView>(), OnServiceCategoryClickListener {

    /**
     * The tasks the banner lists; their services carry the name of the order's category.
     */
    private var unfinishedOrderTasks = emptyList<Task>()

    /**
     * The banner animates from where it stands: the first show slides it in, later ones only
     * resize it, and it slides out only when it is in.
     */
    private val isUnfinishedOrderShown get() = unfinishedOrderTasks.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCategories()
    }

    override fun onResume() {
        super.onResume()
        checkUnfinishedOrder()
    }

    fun onRefresh() {
        loadCategories()
        checkUnfinishedOrder()
    }

    override fun onServiceCategoryClick(category: Category, pos: Int) {
        viewState.trackServiceSelectionStarted(category.name.orEmpty(), category.id)
        analyticsHelper.logCategoryAdded(category.name.orEmpty(), javaClass.simpleName)
        // The view opens the cleaning screens by this flag.
        setCleaning(category.flow.type == "CLEANING")
        viewState.openWizardScreen(
            category.id,
            null,
            category,
            category.image ?: "",
            category.bannerImage ?: "",
            if (category.hasPromoText == 1) category.promoText else null
        )
    }

    private fun loadCategories() {
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)
        loadSuperCategories(onSuccess = { categories ->
            viewState.setCategoriesAdapter(ServiceCategoriesAdapter(categories, this))
            viewState.hideProgress()
        }, onError = {
            viewState.setProgressVisibility(false)
            viewState.setErrorVisibility(true)
        })
    }

    /**
     * The order details steps keep the order they work on in currentOrderId; once placed it is no
     * longer CREATED and the banner goes.
     */
    private fun checkUnfinishedOrder() {
        val orderId = preferences().currentOrderId
        if (orderId == -1) return
        subscription += restApi().orderService.getOrderById(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { response ->
                val order = response.model
                val tasks = if (order?.status == OrderStatus.CREATED.networkValue) order.tasks.map { Task.fromDto(it) } else emptyList()
                setUnfinishedOrderTasks(tasks)
                // The banner is only a reminder: an order that can no longer be read (deleted, say)
                // leaves it as it is, without an error on the categories.
            }, onError = { })
    }

    /**
     * Back to the details step of the order the banner lists. The order keeps no category id,
     * which that step only passes on to analytics.
     */
    fun onUnfinishedOrderContinueClick() {
        viewState.openCreateOrderDetailsScreen(
            preferences().currentOrderId,
            -1,
            unfinishedOrderTasks.firstOrNull()?.service?.categoryName.orEmpty()
        )
    }

    /**
     * The banner goes for now; it comes back while the order stays unplaced when the tab resumes.
     */
    fun onUnfinishedOrderDismissClick() {
        setUnfinishedOrderTasks(emptyList())
    }

    private fun setUnfinishedOrderTasks(tasks: List<Task>) {
        when {
            tasks.isNotEmpty() && isUnfinishedOrderShown -> viewState.updateUnfinishedOrderAlert(tasks)
            tasks.isNotEmpty() -> viewState.showUnfinishedOrderAlert(tasks)
            isUnfinishedOrderShown -> viewState.hideUnfinishedOrderAlert()
        }
        unfinishedOrderTasks = tasks
    }
}
