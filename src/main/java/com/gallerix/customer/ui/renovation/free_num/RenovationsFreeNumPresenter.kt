/*
 * Holds the state of one quantity step: the answers list (only its first node is read), a progress
 * counter and the task quantity. On creation it moves progress up by one, capped at 6, and sends
 * the unit text to the view. onNextButtonClick either opens order details, when the node is
 * finishing, or opens the screen for next_question_type. Each next screen gets a title of
 * "<quantity> <answer>" plus the progress value and the quantity.
 */
package com.gallerix.customer.ui.renovation.free_num

import android.util.Log
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.BasePresenter
import com.gallerix.customer.ui.renovation.multiple.RenovationProgressActivity
import com.gallerix.customer.ui.renovation.single.RenovationSingleActivity
import moxy.InjectViewState

@InjectViewState
class RenovationsFreeNumPresenter(private val orderId: Int?,
                                  private val answers: List<TreeNode>,
                                  private var progress: Int,
                                  private val categoryId: Int,
                                  private val categoryName: String,
                                  private var taskQuantity: Int = 1): BasePresenter<RenovationsFreeNumView>() {

    init {
        Log.d("CategoryNameRenovations", "id: $categoryId, name: $categoryName")
        updateProgressBar()
        setUnit()
    }

    fun onNextButtonClick(){

        val task = Task()
        // answers must not be empty, or this index throws.
        val treeNode = answers[0]

        // For example, progress 3 with two next answers whose first is finishing gives 6; with
        // only one next answer it stays 3.
        val progressVal = if((treeNode.next_answers?.size ?: 0) > 1){
            if(treeNode.next_answers!![0].is_finish){
                6
            }else{
                if(treeNode.next_answers!![0].is_finish) 6 else progress
            }
        }else{
            progress
        }

        if(treeNode.is_finish){
            // A finishing node must carry at least one service, since only the first is turned
            // into the task's service.
            task.service = ServiceFull.fromDto(treeNode.services!![0])
            task.answers = ArrayList()
            viewState.openOrderDetails(task, orderId, categoryId, categoryName, treeNode, taskQuantity)
            return
        }

        // Any other type, including null, goes to RenovationProgressActivity.
        when(treeNode.next_question_type){
            "RENOVATIONS_SINGLE" -> {
                // With quantity 4 and answer X the title is "4 X".
                RenovationSingleActivity.open(applicationContext(), categoryId, categoryName, orderId, "$taskQuantity ${treeNode.answer}", treeNode.next_question_image, treeNode.next_question, treeNode.next_question_type, treeNode.next_answers!!, progressVal, taskQuantity)
            }
            "RENOVATIONS_QUANTITY" -> {
                RenovationsFreeNumActivity.open(applicationContext(), orderId, "$taskQuantity ${treeNode.answer}", treeNode.next_question_image, treeNode.next_question, treeNode.next_question_type, treeNode.next_answers!!, progressVal, taskQuantity, categoryId, categoryName)
            }
            else -> {
                RenovationProgressActivity.open(applicationContext(), orderId, categoryId, categoryName, "$taskQuantity ${treeNode.answer}", treeNode.next_question_image, treeNode.next_question, treeNode.next_question_type, treeNode.next_answers!!, progressVal, taskQuantity)
            }
        }

    }

    /**
     * No check is made here, so zero or negative numbers are stored as given.
     */
    fun updateTaskQuantity(quantity: Int){
        taskQuantity = quantity
    }

    /**
     * Runs once from init, for example 5 becomes 6 and 6 stays 6; the result is also what
     * onNextButtonClick passes on.
     */
    private fun updateProgressBar(){
        if(progress < 6){
            progress += 1
        }
        viewState.updateProgressBar(progress)
    }

    private fun setUnit(){
        val treeNode = answers[0]

        treeNode.answer?.let { viewState.setUnit(it) }
    }
}
