/*
 * Loads the cleaning category tree for catId from the REST API and shows the answers under the
 * first root node as subcategory cards, filtered by tab. Construction starts the load and, if
 * promoText is non-empty, shows a promo dialog. Once the load succeeds, the answers for tab 1 are
 * shown and the title is set to the root's next_question. getServicesByTab rebuilds the adapter
 * for other tabs, but only after the tree has arrived. A card click routes to the services view or
 * to a deeper answers view, depending on is_finish.
 */
package com.gallerix.customer.presenter

import android.util.Log

import com.gallerix.customer.adapter.CleanSubcategoryAdapter
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view.CleanSubcategoryView
import com.gallerix.customer.view_holder.CleanSubcategoryViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

typealias CleanSubcategoryPresenterFactory = (catId: Int,
                                            orderId: Int?,
                                            promoText: String?) -> CleanSubcategoryPresenter
@InjectViewState
class CleanSubcategoryPresenter(private val catId: Int,
                                private val orderId: Int?,  promoText: String?) : BasePresenter<CleanSubcategoryView>(), CleanSubcategoryViewHolder.OnSubcategoryClickListener {

    private var subCategoryAdapter: CleanSubcategoryAdapter? = null
    private var serviceTree: TreeNode? = null

    init {
        loadCleaningSubcategories()

        if (!promoText.isNullOrEmpty()) {
            viewState.showPromoTextDialog(promoText)
        }
    }

    /**
     * Adds one to the tab index before matching tab_id, so tabId 0 shows answers with tab_id 1 and
     * tabId 2 shows tab_id 3. A null tabId, or a call made before the tree has loaded, does
     * nothing.
     */
    fun getServicesByTab(tabId: Int?) {
        if (tabId != null && serviceTree != null) {
            subCategoryAdapter =
                CleanSubcategoryAdapter(serviceTree?.next_answers.orEmpty().filter { it.tab_id == tabId + 1 },
                    this@CleanSubcategoryPresenter
                )
            viewState.setAdapter(subCategoryAdapter!!)
        }
    }


    private fun loadCleaningSubcategories() {
        // The request runs on the io scheduler and the result is handled on the main thread. The
        // shimmer is shown from subscription until success or error. The disposable is added to
        // subscription.
        restApi().servicesService.getServicesService(catId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setShimmer(true) }
            .doAfterTerminate { viewState.setShimmer(false) }
            .subscribeBy(
                onSuccess = {
                    serviceTree = it?.categoryTree?.firstOrNull()
                    setupSubCategoryAdapter()
                    viewState.setTitle(it.categoryTree?.firstOrNull()?.next_question)
                },
                onError = { handleError(it) }
            ).addTo(subscription)
    }

    /**
     * Shows the tab 1 answers of the root, or an empty list when the tree or its next_answers is
     * null.
     */
    private fun setupSubCategoryAdapter() {
        subCategoryAdapter = CleanSubcategoryAdapter(serviceTree?.next_answers.orEmpty().filter { it.tab_id == 1 },
            this@CleanSubcategoryPresenter
        )
        viewState.setAdapter(subCategoryAdapter!!)
    }

    override fun onSubcategoryClicked(wizardAnswer: TreeNode) {
        // A null answer is sent to the view as an empty string.
        val answerType = wizardAnswer.answer ?: ""
        // A finishing answer passes its services onward. Any other answer passes its next_answers,
        // so the wizard can go one level deeper.
        if (wizardAnswer.is_finish) {

            Log.i("NextImage", "img:  ${wizardAnswer.image}")
            viewState.openCleanWizardQuestions(
                wizardAnswer.services, wizardAnswer.answer_type, answerType, wizardAnswer.image,wizardAnswer.has_popup)
        }
        else{
            Log.i("NextImage", "img:  ${wizardAnswer.image}")
            viewState.openCleanWizardQuestionsForWindowsCleaning(wizardAnswer.next_answers, wizardAnswer.answer_type, answerType, wizardAnswer.image,wizardAnswer.has_popup)
        }
    }
}
