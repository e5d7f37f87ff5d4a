/*
 * Drives the first step of a renovation questionnaire for one category. On creation it fetches
 * that category's service tree and shows the tree's first root through a question adapter. Each
 * answer click records the node, updates the header image, focus and continue button, and starts a
 * 900 ms timer. When the timer fires, the recorded answer either opens task details for a
 * finishing node or opens a follow-up screen chosen by the next question type. The adapter and the
 * selected answer are shared by the click handler and the timer callback.
 */
package com.gallerix.customer.presenter.renovation

import android.util.Log

import com.gallerix.customer.adapter.renovations.RenovationsQuestionAdapter
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.ui.renovation.free_num.RenovationsFreeNumActivity
import com.gallerix.customer.ui.renovation.multiple.RenovationProgressActivity
import com.gallerix.customer.ui.renovation.single.RenovationSingleActivity
import com.gallerix.customer.view.SelectRenovationView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import moxy.InjectViewState

@InjectViewState
class SelectRenovationPresenter(
    private val categoryId: Int,
    private val categoryName: String,
    private val orderId: Int?
) : BasePresenter<SelectRenovationView>(),
    RenovationsQuestionAdapter.OnCategorySelectListener {

    /**
     * Set only after a successful load; clicks use it to mark the selection and to find the item's
     * position for focusing.
     */
    private var categoryAdapter: RenovationsQuestionAdapter? = null

    /**
     * Latest clicked node, written by clicks and read later by the timer callback.
     */
    private var selectedAnswer: TreeNode? = null

    /**
     * Pending delayed transition, kept so that a new click can cancel it before scheduling
     * another.
     */
    private var transitionTimer: Timer? = null

    init {
        Log.d("CategoryNameRenovations", "id: $categoryId, name: $categoryName")
        // The fetch starts as soon as the presenter is built; no view action triggers it.
        loadRenovationCategory()
    }

    private fun loadRenovationCategory() {
        // Runs on the IO scheduler and delivers results on the main thread; on success only the
        // first root of categoryTree is used, so a null or empty tree leaves the screen without an
        // adapter.
        subscription.add(
            restApi().servicesService.getServicesService(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doAfterTerminate hides the shimmer after both success and error.
                    viewState.setShimmer(true)
                }
                .doAfterTerminate {
                    viewState.setShimmer(false)
                }
                .subscribeBy(onSuccess = {
                    it.categoryTree?.firstOrNull()?.let(::setupAdapter)
                }, onError = {
                    handleError(it)
                })
        )
    }

    private fun setupAdapter(serviceTree: TreeNode?) {
        // The presenter passes itself as the click listener, so answer taps come back to
        // onCategoryClick.
        val adapter = RenovationsQuestionAdapter(serviceTree!!, this)
        categoryAdapter = adapter
        viewState.setAdapter(adapter)
    }

    override fun onCategoryClick(answerss: TreeNode) {
        categoryAdapter?.selectedAnswer = answerss
        selectedAnswer = answerss
        viewState.showContinueButton(true)
        //Change picture in header
        viewState.changeImage(answerss.next_question_image)
        viewState.setRecyclerViewFocus(categoryAdapter!!.findPosition(answerss))
        //Delay the transition by 900 ms
        transitionTimer?.cancel()
        // Only one transition stays pending; clicks at 0 and 500 ms cancel the first timer, so a
        // single move happens at 1400 ms with the second answer.
        val timer = Timer()
        transitionTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                performNextAction()
            }
        }, 900)
    }

    private fun performNextAction() {
        // Uses the answer current when the timer fires; a later click within 900 ms replaces
        // the pending transition.
        val selected = selectedAnswer ?: return

        // A finishing node ends the questionnaire: its first service becomes a new task with no
        // answers, and task details open with that service's id and the node.
        if (selected.is_finish) {
            val task = Task().also {
                it.service = ServiceFull.fromDto(selected.services!![0])
                it.answers = ArrayList()
            }
            viewState.openTaskDetails(task, orderId, selected.services!![0].id, selected)
        } else when (selected.next_question_type) {
            "RENOVATIONS_SINGLE" -> {
                // Each branch passes on the node's answer, next question, image, type and next
                // answers, so the next screen continues the tree below this node.
                RenovationSingleActivity.open(
                    applicationContext(),
                    categoryId,
                    categoryName,
                    orderId,
                    selected.answer,
                    selected.next_question_image,
                    selected.next_question,
                    selected.next_question_type,
                    selected.next_answers!!
                )
            }
            "RENOVATIONS_QUANTITY" -> {
                RenovationsFreeNumActivity.open(
                    applicationContext(),
                    orderId,
                    selected.answer,
                    selected.next_question_image,
                    selected.next_question,
                    selected.next_question_type,
                    selected.next_answers!!,
                    categoryId = categoryId,
                    categoryName = categoryName
                )
            }
            else -> {
                // Any type string other than the two above opens the progress screen.
                RenovationProgressActivity.open(
                    applicationContext(),
                    orderId,
                    categoryId,
                    categoryName,
                    selected.answer,
                    selected.next_question_image,
                    selected.next_question,
                    selected.next_question_type,
                    selected.next_answers!!
                )
            }
        }
    }

}
