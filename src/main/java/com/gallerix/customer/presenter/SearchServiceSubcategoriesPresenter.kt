/*
 * Searches service subcategories as the user types and shows the results. Each query change is
 * delayed through a Handler on the constructing thread's Looper before a REST search runs. The
 * presenter keeps the current query, the pending delayed task and the latest search subscription;
 * the subscription is disposed before each new request. A clicked subcategory opens the wizard
 * screen for its category.
 */
package com.gallerix.customer.presenter

import android.os.Handler
import com.gallerix.customer.adapter.ServiceSubcategoriesAdapter
import com.gallerix.customer.intrface.OnServiceSubcategoryClickListener
import com.gallerix.customer.model.dto.basic.SearchServicesTree
import com.gallerix.customer.utils.categories
import com.gallerix.customer.view.SearchServiceSubcategoriesView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class SearchServiceSubcategoriesPresenter : BasePresenter<SearchServiceSubcategoriesView>(),
    OnServiceSubcategoryClickListener {
    companion object{
        /**
         * Delay in milliseconds, as passed to postDelayed, after the last query change.
         */
        const val SEARCH_TIMEOUT = 300L
        const val MIN_QUERY_LENGTH = 3
    }

    private var query: String = ""
    private var searchHandler = Handler()
    private var searchRunnable: Runnable? = null
    private var searchDisposable: Disposable? = null

    init {
        // Runs once at construction with the empty query, skipping the minimum-length check.
        loadCategories()
    }

    fun onQueryChanged(query: String){
        this.query = query
        // The tooltip is hidden only once the query reaches three characters, such as "abc".
        if(query.length >= MIN_QUERY_LENGTH){
            viewState.hideQueryLengthTooltip()
        }

        viewState.setupBtnClearVisibility(query.isNotEmpty())
        updateSearchTimeout()
    }

    fun onSearchClick(){
        // A query such as "ab" shows the tooltip. Focus is cleared in every case, and no search
        // starts here.
        if(!isCanLoadCategories()) viewState.showQueryLengthTooltip()
        viewState.clearFocusFromQuery()
    }

    override fun onServiceSubcategoryClick(serviceSubcategory: SearchServicesTree) {
        onSuccessLoadCategories(serviceSubcategory.categoryId, serviceSubcategory)
    }

    // Debounces the search: restarts the delay on every query change
    private fun updateSearchTimeout(){
        // Typing "a", "ab" and "abc" less than 300 ms apart cancels the earlier tasks, so only
        // "abc" is searched.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        searchRunnable = Runnable {
            if(isCanLoadCategories()) {
                loadCategories()
            } else {
                viewState.showQueryLengthTooltip()
            }
        }
        searchHandler.postDelayed(searchRunnable!!, SEARCH_TIMEOUT)
    }

    private fun loadCategories() {
        // Cancels any request still running, so an older response cannot replace newer results.
        searchDisposable?.dispose()
        subscription.add(restApi().servicesService.searchServicesTree(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showSearchProgress() }
            .doAfterTerminate { viewState.hideSearchProgress() }
            .doOnError { handleError(it) }
            .subscribeBy(
                onSuccess = { onSuccessLoadServicesTree(it) },
                onError = {}).also { searchDisposable = it })
    }

    private fun onSuccessLoadCategories(catId: Int, serviceTree: SearchServicesTree){
        viewState.openWizardScreen(
            catId,
            null,
            null,
            categories.find { it.id == catId }?.image!!
        )
    }

    private fun onSuccessLoadServicesTree(response:List<SearchServicesTree>){
        if (response.isEmpty())
            viewState.setupEmptyView()
        else viewState.setupAdapter(ServiceSubcategoriesAdapter(response, this))
    }

    private fun isCanLoadCategories() = query.length >= MIN_QUERY_LENGTH
}
