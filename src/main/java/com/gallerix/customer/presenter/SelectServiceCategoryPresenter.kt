/*
 * Loads service categories for a selection screen and reports load state to a Moxy view state.
 * Each resume or manual refresh fetches the categories from the REST API on an IO thread and
 * handles the result on the main thread. The isDataInit flag, kept across loads, shows the
 * progress indicator only until the first successful load, so later reloads do not show it. A
 * search click logs an analytics event and passes the optional order id to the search screen.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.data.ServiceCategory
import com.gallerix.customer.model.dto.order.ServiceCategoryResponse
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.view.SelectServiceCategoryView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class SelectServiceCategoryPresenter(private val orderId: Int? = null): BasePresenter<SelectServiceCategoryView>(),
        OnServiceCategoryClickListener {

    /**
     * Becomes true on the first successful load and is never reset. While it is false, each new
     * subscription shows the progress indicator.
     */
    private var isDataInit = false

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the screen fetches the categories again.
        tryLoadCategories()
    }

    fun onRefresh() {
        tryLoadCategories()
    }

    fun onSearchClick() {
        // The analytics event is tagged with this presenter's class name.
        analyticsHelper.logBrowseMobileCategory(javaClass.simpleName)
        viewState.openSearchServiceCategoryScreen(orderId)
    }

    /*
     * PRIVATE METHODS
     */

    private fun tryLoadCategories() {
        subscription.add(
                restApi().orderService.getServiceCategories(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Clears any earlier error before the new request starts.
                            viewState.setErrorVisibility(false)
                            if (!isDataInit)
                                viewState.setProgressVisibility(true)
                        }
                        .doOnError {
                            // On failure the progress indicator is hidden and the error view is
                            // shown. The error itself is only printed by the onError handler
                            // below.
                            viewState.hideProgress()
                            viewState.setErrorVisibility(true)
                        }
                        .doOnSuccess {
                            isDataInit = true
                            onSuccessLoadCategories(it)
                            viewState.hideProgress()
                        }
                        .subscribeBy(
                                onSuccess = { onSuccessLoadCategories(it) },
                                onError = { it.printStackTrace() }
                        )
        )
    }

    private fun onSuccessLoadCategories(subCategories: List<ServiceCategoryResponse>) {

        // Drops entries that lack a model or a subcategory list, so the model!! below cannot
        // throw.
        val resultData = subCategories.filter { it.model != null &&  it.subcategories != null }

        val servicesTrees = mutableListOf<List<TreeNode?>?>()
        val mainCategories = mutableListOf<ServiceCategory>()
        val category_offsets_between = mutableListOf<Int>()
        for (item in resultData) {
            mainCategories.add(ServiceCategory.fromDto(item.model!!))
            // Counts only non-null subcategories, so [a, null, b] gives 2.
            val offset_counter = item.subcategories?.filterNotNull()?.size ?: 0
            category_offsets_between.add(offset_counter)
            servicesTrees.add(item.servicesTree!!)
        }


    }

    /*
     * PUBLIC METHODS
     */

    override fun onServiceCategoryClick(category: Category, pos: Int) {
    }
}
