/*
 * Drives one two-answer question of the renovation decision tree. On construction it sends the
 * first two answers' labels to the view and advances progress by one. Each button then routes its
 * TreeNode to clickAction. A finishing node becomes a Task that the view opens for details. Any
 * other node opens the screen named by its next_question_type, passing along the order, category,
 * progress and quantity.
 */
package com.gallerix.customer.ui.renovation.single

import android.util.Log
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.ui.renovation.free_num.RenovationsFreeNumActivity
import com.gallerix.customer.ui.renovation.multiple.RenovationProgressActivity
import moxy.InjectViewState

@InjectViewState
class RenovationSinglePresenter(
    private val orderId: Int?,
    private val answers: List<TreeNode>?,
    private var progress: Int,
    private val categoryId: Int,
    private val categoryName: String,
    private var taskQuantity: Int = 1
): BasePresenter<RenovationSingleView>(){

    /**
     * Set only on the quantity branch of clickAction, right before it is read.
     */
    private var selectedAnswer: TreeNode? = null

    /**
     * Both calls go through viewState, which holds the commands until the activity attaches, so
     * they can run before the view exists.
     */
    init {
        Log.d("CategoryNameRenovations", "id: $categoryId, name: $categoryName")
        init()
        setProgress()
    }

    private fun init() {
        if (!answers.isNullOrEmpty()) {
            // Labels are sent only if both of the first two answers have text; otherwise
            // setButtons is not called.
            if (answers.size > 1) {
                val answ1 = answers[0].answer
                val answ2 = answers[1].answer
                if (answ1 != null && answ2 != null) {
                    viewState.setButtons(answ1, answ2)
                }
            }
        }

    }

    fun onFirstButtonClick() {
        // get(0) and get(1) assume the list has those positions. The view attaches these listeners
        // only when there are at least two answers.
        val answer = answers?.get(0)
        if (answer != null) {
            clickAction(answer)
        }
    }

    fun onSecondButtonClick() {
        val answer = answers?.get(1)
        if (answer != null) {
            clickAction(answer)
        }
    }

    private fun clickAction (currentTree: TreeNode) {
        val task = Task()
        // The forwarded progress becomes 6 when the node has at least two next answers and the
        // first of them finishes. For example, field progress 3 with next_answers [finish, x]
        // sends 6; otherwise 3 is sent. The local name shadows the field.
        val progress = if (currentTree?.next_answers != null && currentTree?.next_answers!!.size > 1 && currentTree?.next_answers!![0].is_finish) {
            if (currentTree?.next_answers!![0].is_finish) {
                6
            } else {
                this.progress
            }
        } else {
            this.progress
        }

        // A finishing node must carry at least one service. The first service becomes the task's
        // service, and the answer list starts empty.
        if (currentTree.is_finish) {
            task.service = ServiceFull.fromDto(currentTree.services!![0])
            task.answers = ArrayList()
            viewState.openOrderDetails(task, orderId, categoryId, categoryName, currentTree, taskQuantity)
        } else {
            // Unknown or null question types fall through to RenovationProgressActivity. Every
            // branch except the finish path needs non-null next_answers.
            when (currentTree.next_question_type) {
                "RENOVATIONS_SINGLE" -> RenovationSingleActivity.open(
                        applicationContext(),
                        categoryId,
                        categoryName,
                        orderId,
                        currentTree.answer,
                        currentTree.next_question_image,
                        currentTree.next_question,
                        currentTree.next_question_type,
                        currentTree.next_answers!!,
                        progress,
                        taskQuantity
                )
                "RENOVATIONS_QUANTITY" -> {
                    selectedAnswer = currentTree
                    RenovationsFreeNumActivity.open(
                            applicationContext(),
                            orderId,
                            selectedAnswer!!.answer,
                            currentTree.next_question_image,
                            selectedAnswer?.next_question,
                            selectedAnswer?.next_question_type,
                            selectedAnswer?.next_answers!!,
                            progress,
                            taskQuantity,
                            categoryId,
                            categoryName
                    )
                }
                else -> RenovationProgressActivity.open(
                        applicationContext(),
                        orderId,
                        categoryId,
                        categoryName,
                        currentTree.answer,
                        currentTree.next_question_image,
                        currentTree.next_question,
                        currentTree.next_question_type,
                        currentTree.next_answers!!,
                        progress,
                        taskQuantity
                )
            }
        }
    }

    /**
     * Called once from init, so a screen opened with progress 2 shows 3 and forwards 3.
     */
    private fun setProgress() {
        progress++
        viewState.setProgressBar(progress)
    }

}
