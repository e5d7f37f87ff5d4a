/*
 * Drives one multi-choice step of the renovation questionnaire. It lists the given answers,
 * records the one the user taps, and on continue either opens the order details or opens the
 * screen that matches the next question type. Construction builds the adapter, sets the layout
 * manager when a question type is given, and advances the progress bar by one. Nothing happens on
 * continue until an answer has been selected. The category, order id and task quantity are passed
 * on unchanged, and the progress is passed on either as is or set to 6.
 */
package com.gallerix.customer.presenter.renovation

import android.util.Log

import com.gallerix.customer.adapter.renovations.RenovationsAnswerAdapter
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.ui.renovation.free_num.RenovationsFreeNumActivity
import com.gallerix.customer.ui.renovation.multiple.RenovationProgressActivity
import com.gallerix.customer.ui.renovation.single.RenovationSingleActivity
import com.gallerix.customer.view.renovation.RenovationProgressView

import moxy.InjectViewState

@InjectViewState
class RenovationProgressPresenter(
    private val orderId: Int?,
    questionType: String?,
    private val answers: ArrayList<TreeNode>,
    private var progress: Int,
    private val categoryId: Int,
    private val categoryName: String,
    private var taskQuantity: Int = 1
) :
    BasePresenter<RenovationProgressView>(), RenovationsAnswerAdapter.OnAnswerSelectedListener {

    private var questionAdapter: RenovationsAnswerAdapter? = null

    /**
     * Null until the first tap; while it is null, performNextButtonAction does nothing.
     */
    private var selectedAnswer: TreeNode? = null

    /**
     * There is one Task per presenter, and the finish branch changes this same instance before
     * passing it to openOrderDetails.
     */
    private var task: Task = Task()

    init {
        Log.d("CategoryNameRenovations", "id: $categoryId, name: $categoryName")
        setAdapter()
        questionType?.let {
            viewState.initRecyclerViewLayoutManager(questionType)
        }
        // Runs last, so the bar shows the incoming progress plus one. For example, a presenter
        // built with 2 shows 3 and forwards 3 to the next screen, unless the finish rule overrides
        // it.
        setProgress()
    }

    fun setAdapter() {
        questionAdapter = RenovationsAnswerAdapter(answers, this)
        viewState.setAdapter(questionAdapter!!)

    }

    override fun onAnswerSelected(item: TreeNode) {
        questionAdapter?.selectedAnswer = item
        selectedAnswer = item
        viewState.changeImage(item.next_question_image)
        // The button is placed at the answer's position in answers, and indexOf gives -1 for an
        // item that is not in the list.
        viewState.showContinueButton(answers.indexOf(item), true)
    }

    fun performNextButtonAction() {
        // Keeps the value of progress unless the first of the selected answer's next answers is a
        // finishing one, in which case it becomes 6.
        var index_progress = progress
        selectedAnswer?.let {
            // When the next answer finishes the flow, the progress jumps to step 6
            if (it.next_answers?.size ?: 0 > 1) {
                if (it.next_answers!![0].is_finish) {
                    index_progress = 6
                } else
                    if (it.next_answers!![0].is_finish) {
                        index_progress = 6
                    } else {
                        index_progress = progress
                    }
            } else {
                // Covers zero or one next answer; with none, the progress is kept as it is.
                if (it.next_answers?.size ?: 0 <= 1) {
                    if (it.next_answers?.isNotEmpty() ?: false) {
                        if (it.next_answers?.get(0)?.is_finish!!) {
                            index_progress = 6
                        } else {
                            index_progress = progress
                        }
                    } else {
                        index_progress = progress
                    }
                }
            }


            if (it.is_finish) {
                // A finishing answer ends the flow, and the task gets the service built from the
                // first service DTO and an empty answers list.
                viewState.openOrderDetails(
                    task.apply { service = ServiceFull.fromDto(it.services!![0]) }.apply { answers = ArrayList() },
                    orderId,
                    categoryId,
                    categoryName,
                    selectedAnswer!!,
                    taskQuantity
                )
            } else {
                // A null type leaves the user on this screen, and any type other than the two
                // named ones opens another multi-choice screen.
                it.next_question_type?.let { questionType ->
                    if (questionType == "RENOVATIONS_SINGLE") {
                        RenovationSingleActivity.open(
                            applicationContext(),
                            categoryId,
                            categoryName,
                            orderId,
                            it.answer,
                            it.next_question_image,
                            it.next_question,
                            it.next_question_type!!,
                            it.next_answers!!,
                            index_progress,
                            taskQuantity
                        )
                    } else if (questionType == "RENOVATIONS_QUANTITY") {
                        RenovationsFreeNumActivity.open(
                            applicationContext(),
                            orderId,
                            it.answer,
                            it.next_question_image,
                            it.next_question,
                            it.next_question_type!!,
                            it.next_answers!!,
                            index_progress,
                            taskQuantity,
                            categoryId,
                            categoryName
                        )
                    } else {
                        RenovationProgressActivity.open(
                            applicationContext(),
                            orderId,
                            categoryId,
                            categoryName,
                            it.answer,
                            it.next_question_image,
                            it.next_question,
                            it.next_question_type!!,
                            it.next_answers!!,
                            index_progress,
                            taskQuantity
                        )
                    }
                }
            }
        }
    }

    private fun setProgress() {
        // Changes the field itself, so the incremented value is what performNextButtonAction
        // forwards.
        progress += 1
        viewState.setProgressBar(progress)
    }
}
