/*
 * Runs a question wizard over a category's service tree: the first root of the loaded tree opens
 * it, and each answer either goes one level deeper, expands an action list, or finishes with a
 * service. `selectedTreeNodeList` acts as a stack of the nodes answered so far, `mTreeNode` is the
 * node being shown, and `adapter` is rebuilt from that node's next_answers on every step. When a
 * final choice is made, the answers are rebuilt from the path and stored in `task` together with
 * the service, then handed to the details screen at once or when Continue is clicked.
 */
package com.gallerix.customer.presenter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log

import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.intrface.OnWizardAnswerClickListener
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view.WizardQuestionsView
import com.gallerix.customer.view_holder.WizardAnswerViewHolder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.URL

import moxy.InjectViewState

@InjectViewState
class WizardQuestionsPresenter(
    private val categoryId: Int,
    private val categoryName: String,
    private val orderId: Int?,
    private var bannerImage: String?,
    private val promoText: String?
) : BasePresenter<WizardQuestionsView>(),
    OnWizardAnswerClickListener,
    WizardAnswerViewHolder.OnActionSelectedListener {
    /**
     * Recreated by updateAdapter on every step; its isAction flag and selectedService are read
     * back by onBackClick and onActionSelected.
     */
    private var adapter: WizardQuestionAdapter? = null
    /**
     * One list is reused: it is cleared and refilled, and this same instance is what gets assigned
     * to task.answers.
     */
    private val questionsAnswers = ArrayList<WizardQuestionAnswer>()
    private val task = Task()
    private var mTreeNode: TreeNode? = null

    /**
     * Path stack, with the root at index 0 after loading and then each non-action node answered;
     * action nodes are never pushed.
     */
    private val selectedTreeNodeList = ArrayList<TreeNode>()

    init {

        Log.d("NOW_ORDER_ID", "Wizard Questions: ${orderId}")
        loadTreeNode()
        if (bannerImage != null)
            setBannerImage()

        // Null or empty promo text shows no dialog.
        if (promoText != null && promoText.isNotEmpty())
            viewState.showPromoTextDialog(promoText)

    }

    private fun loadTreeNode() {
        // Only the first root of categoryTree is used; a null or empty tree leaves mTreeNode null,
        // pushes nothing, leaves the title blank, and updateAdapter then catches the null so no
        // list is shown.
        subscription.add(
            restApi()
                .servicesService
                .getServicesService(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribeBy(
                    onSuccess = {
                        mTreeNode = it.categoryTree?.firstOrNull()
                        mTreeNode?.let { node -> selectedTreeNodeList.add(node) }
                        updateAdapter(false, mTreeNode)
                        viewState.setWizardQuestionTitle(mTreeNode?.next_question ?: "")
                    },
                    onError = { handleError(it) }
                )
        )
    }

    private fun setBannerImage() {
        // The bitmap is fetched and decoded on the IO scheduler, with the stream closed by use;
        // any failure is only printed.
        val singelBitmap = Single.fromCallable {
            URL(bannerImage!!).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        singelBitmap.subscribe({
            viewState.setupBannerImage(BitmapDrawable(applicationContext().resources, it))
        }, {
            it.printStackTrace()
        });
    }

    override fun onWizardAnswerClick(serviceTree: TreeNode) {
        if (serviceTree.is_finish) {
            // A finishing node takes its first service, so services must be non-null and non-empty
            // here.
            task.service = ServiceFull.fromDto(serviceTree.services!![0])
            // The answers are the path from the root to this node.
            questionsAnswers.clear()
            // For example, with root R, answered node A and finishing leaf L, the answers come
            // from [R, A, L].
            questionsAnswers.addAll(WizardQuestionAnswer.fromPath(selectedTreeNodeList + serviceTree))
            task.answers = questionsAnswers
            viewState.openTaskDetailsScreen(task, orderId, categoryId, categoryName, serviceTree)
        } else {
            mTreeNode = serviceTree
            // An ACTION node shows its answers as an action list without being pushed onto the
            // stack.
            if (serviceTree.next_question_type == "ACTION") {
                viewState.changeViewMargin()
                updateAdapter(true, mTreeNode!!)
            } else {
                selectedTreeNodeList.add(serviceTree)
                updateAdapter(false, mTreeNode!!)
            }
        }
    }

    fun onBackClick() {
        if (selectedTreeNodeList.isNotEmpty()) {
            try {
                for (node in selectedTreeNodeList) {
                    Log.i("BackstackTreeNode", node.next_question.toString())
                }

                // Pops the current node and shows the one below it. Popping the root empties the
                // list, last() throws, and the catch closes the screen. An action list was never
                // pushed, so Back from it shows the node it was opened from again.
                if (adapter?.isAction != true) selectedTreeNodeList.remove(selectedTreeNodeList.last())
                mTreeNode = selectedTreeNodeList.last()

            } catch (e: Exception) {
                e.printStackTrace()
                viewState.close()
            }

            updateAdapter(false, mTreeNode)
        } else {
            viewState.close()
        }
    }

    private fun updateAdapter(isAction: Boolean, treeNode: TreeNode?) {

        try {
            // A missing node or next_answers throws before the assignment, so the exception is
            // caught and the previous adapter stays in place.
            adapter = WizardQuestionAdapter(treeNode!!.next_answers!!, this, isAction, this)
            viewState.setupWizardQuestionAdapter(adapter!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActionSelected(serviceTree: TreeNode?) {
        if (serviceTree != null) {
            mTreeNode = serviceTree
            // The answers are the path to the expanded action row and the choice made in it.
            questionsAnswers.clear()
            // With path [R, A], expanded action row X and choice C, the answers come from [R, A,
            // X, C]; if no row is selected, X is left out.
            questionsAnswers.addAll(WizardQuestionAnswer.fromPath(selectedTreeNodeList + listOfNotNull(adapter?.selectedService) + serviceTree))
            viewState.setContinueButtonVisibility(true)
            // A finishing choice takes its first service, otherwise the first possible service; if
            // that list is null, task is left as it was.
            if (serviceTree.is_finish) {
                serviceTree.services?.let {
                    task.service = ServiceFull.fromDto(it[0])
                    task.answers = questionsAnswers
                }
            } else {
                serviceTree.possible_services?.let {
                    task.service = ServiceFull.fromDto(serviceTree.possible_services!![0])
                    task.answers = questionsAnswers
                }
            }

        } else {
            // A null selection hides Continue.
            viewState.setContinueButtonVisibility(false)
        }

    }

    /**
     * Called back from the view holder; adapter must already be built by updateAdapter.
     */
    override fun updateAdapter() {
        adapter!!.updateAdapter()
    }

    override fun selectedService(servcieTree: TreeNode?) {
        adapter!!.selectedService = servcieTree
    }

    /**
     * Opens details with whatever task holds from the last onActionSelected, and mTreeNode as the
     * chosen node.
     */
    fun onContinueClicked() {
        viewState.openTaskDetailsScreen(task, orderId, categoryId, categoryName, mTreeNode)
    }
}
