/*
 * Presenter for adding a service to an order. It lists categories other than cleaning and
 * renovations, loads the chosen category's service tree, and walks the wizard question tree. It
 * then shows the task details screen with answers, follow-up questions and photos. The current
 * node (treeNode), the back stack (selectedTreeNodeList) and the wizard's result (task) are shared
 * between the wizard callbacks. The details screen works on taskk and taskDetailsServiceTree
 * instead. onServiceCategoryClick must run first, because it sets category and treeNode, which
 * onWizardQuestion and onTaskDetailsBtnContinueClicked read.
 */
package com.gallerix.customer.presenter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import com.gallerix.customer.adapter.AddServiceCategoriesAdapter
import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.intrface.OnEditWizardAnswerClickListener
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.intrface.OnTaskAddPhotoClickListener
import com.gallerix.customer.intrface.OnTaskPhotoClickListener
import com.gallerix.customer.intrface.OnWizardAnswerClickListener
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.realm_repos.copyOrUpdateImages
import com.gallerix.customer.realm_repos.deleteAllNonUploadImages
import com.gallerix.customer.realm_repos.findAllNonUploadImages
import com.gallerix.customer.realm_repos.findAllNonUploadImagesUnionImagesByIds
import com.gallerix.customer.utils.categories
import com.gallerix.customer.utils.setCleaning
import com.gallerix.customer.view.SelectAddServiceCategoryView
import com.gallerix.customer.view_holder.TaskDetailsQuestionsAnswersViewHolder
import com.gallerix.customer.view_holder.WizardAnswerViewHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import java.net.URL
import moxy.InjectViewState

@InjectViewState
class SelectAddServiceCategoryPresenter(private val orderId: Int? = null) : BasePresenter<SelectAddServiceCategoryView>(),
        OnServiceCategoryClickListener, WizardAnswerViewHolder.OnActionSelectedListener, OnWizardAnswerClickListener,
        OnTaskAddPhotoClickListener, OnTaskPhotoClickListener, OnEditWizardAnswerClickListener,
        TaskDetailsQuestionsAnswersViewHolder.OnSelectQuestionClickListener, TaskPhotosAdapter.OnEmptyPhotoListener {


    companion object {
        const val MAX_PHOTOS_COUNT = 10
    }

    /**
     * Back stack of wizard nodes. onWizardQuestion pushes the root and onWizardAnswerClick pushes
     * each non-action answer. It also serves as the path prefix when answers are built.
     */
    private var selectedTreeNodeList = ArrayList<TreeNode>()

    private var category: Category? = null
    /**
     * Current wizard node. It starts as an empty TreeNode and is replaced by the first root of the
     * loaded category tree.
     */
    private var treeNode: TreeNode = TreeNode()
    private var adapter: WizardQuestionAdapter? = null
    private var questionsAdapter: TaskDetailsQuestionsAnswersAdapter? = null


    /**
     * Chain of follow-up question nodes on the details screen. Entry i is row i of
     * questionsAdapter, so every change here is paired with a notify call.
     */
    private val taskDetailsServiceTree: ArrayList<TreeNode> = arrayListOf()


    /**
     * Task shown on the details screen, either passed in or loaded by id. It is separate from the
     * wizard's task field below.
     */
    private var taskk: Task = Task()
    private var photos: RealmResults<ImageRealm> = realm.findAllNonUploadImages()


    /**
     * Keeps the adapter reference so that onBackClick and the listener callbacks can read isAction
     * and selectedService later.
     */
    private fun setAdapter(value: WizardQuestionAdapter) {
        adapter = value
        viewState.setupWizardQuestionAdapter(adapter!!)

    }

    override fun onResume() {
        super.onResume()
        onSuccessLoadCategories()
    }

    fun onRefresh() {
        onSuccessLoadCategories()
    }


    private var taskQuantity: Int = 1
    /**
     * Answers from the latest wizard path. onAnswerSelected puts these ahead of the follow-up
     * answers.
     */
    private var questionsAnswers: List<WizardQuestionAnswer> = ArrayList()
    /**
     * Changes the wizard's task, not taskk, and redraws the task info from it.
     */
    fun modifyQuantity(quantity: Int) {
        task.quantity = quantity
        viewState.setupTaskInfo(task)
    }

    fun openModifyTaskQuantity() {
        viewState.openModifyTaskQuantity(task)
    }

    /**
     * Only non-RENOVATIONS categories trigger the request: fetched on the io scheduler, delivered
     * on the main thread. doAfterTerminate turns the shimmer off after both success and error.
     * flow!! throws if the category has no flow.
     */
    override fun onServiceCategoryClick(category: Category, pos: Int) {
        viewState.setIsShimmering(true)
        this.category = category

        if (category.flow!!.type != "RENOVATIONS") {
            val single = restApi().servicesService.getServicesService(category.id !!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        viewState.setIsShimmering(false)
                    }
            subscription.add(single.subscribeBy(
                    onSuccess = {
                        if (it.categoryTree != null) {
                            // Only the first root of the tree is used. If the tree is null or empty, the
                            // previous treeNode is kept and the wizard still opens.
                            treeNode = it.categoryTree!!.firstOrNull() ?: treeNode
                        } else viewState.toastLong("Category Tree is NULL")
                        setCleaning(category.flow!!.type == "CLEANING")
                        viewState.openWizardScreen(
                                category.id !!,
                                orderId,
                                category,
                                category.image ?: "",
                                category.bannerImage ?: "")
                    },
                    onError = {
                        viewState.toastLong(it.message.toString())

                    })
            )
        }
    }

    /**
     * Called on every resume and refresh, so the adapter is rebuilt from the current categories
     * each time.
     */
    private fun onSuccessLoadCategories() {
        // cleaning and renovation categories are not offered as additional services
        val filtered = categories.filter { it.flow!!.type != "CLEANING" && it.flow!!.type != "RENOVATIONS" }
        viewState.setupAddServiceCategiryAdapter(AddServiceCategoriesAdapter(filtered, this))
    }


    /**
     * Expects treeNode to be already loaded by onServiceCategoryClick. It pushes that node as the
     * bottom of the back stack, so each call adds one more entry. The banner loads asynchronously
     * while the title and image are set at once.
     */
    fun onWizardQuestion(
            categoryId: Int,
            orderId: Int?,
            categoryName: String?,
            imageUrl: String,
            bannerImage: String?
    ) {
        if (bannerImage != null) setBannerImage(bannerImage)
        selectedTreeNodeList.add(treeNode)
        updateAdapter(treeNode, false)
        if (categoryName != null) viewState.setWizardQuestionTitle(categoryName)
        viewState.setWizardQuestionImage(imageUrl)
    }


    /**
     * Pending local images are deleted first, so they are not mixed into this task's photos.
     * newTask wins over taskId. If both are null, taskk keeps its previous value.
     */
    fun onTaskDetails(taskId: Int?, newTask: Task?, orderId: Int?, serviceTree: TreeNode? = null) {
        viewState.setPhotoRecyclerViewVisibility(false)
        realm.deleteAllNonUploadImages()
        if (newTask != null) {
            taskk = newTask
            updateView()
        } else if (taskId != null) tryLoadTask(taskId)
        if (serviceTree != null) setupQuestionAnswersRecyclerView(serviceTree)
    }

    /**
     * Union of pending local images and the stored images whose ids belong to taskk.
     * taskk.images!! throws if the list is null.
     */
    private fun images(): RealmResults<ImageRealm> {
        val ids = taskk.images!!.map { it -> it.id }
        return realm.findAllNonUploadImagesUnionImagesByIds(ids)
    }

    /**
     * category and its id and name must be non-null, which only onServiceCategoryClick ensures.
     */
    fun onTaskDetailsBtnContinueClicked() {
        viewState.openCreateOrderDetailsScreen(taskk, orderId, category!!.id!!, category!!.name!!)
    }

    /**
     * Errors are handled in doOnError. The empty onError in subscribeBy only keeps the error from
     * reaching RxJava's global handler.
     */
    private fun tryLoadTask(taskId: Int) {
        val single = restApi().orderService.getTaskById(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                }
                .doOnError {
                    handleError(it)
                }
                .doOnSuccess {
                    viewState.hideProgress()
                }
        subscription.add(single.subscribeBy(
                onSuccess = {
                    onSuccessLoadTask(it)
                },
                onError = {
                }
        ))
    }

    /**
     * Images are written to Realm before updateView, so the images() query already finds them.
     */
    private fun onSuccessLoadTask(response: TaskDto) {
        taskk = Task.fromDto(response)
        response.images?.filterNotNull()?.map { ImageRealm.fromDto(it) }?.let { realm.copyOrUpdateImages(it) }
        updateView()
    }

    /**
     * An unfinished node starts a new one-row question chain with a fresh adapter and both
     * continue buttons hidden. A finished node has nothing left to ask, so the buttons show and a
     * title adapter replaces the questions.
     */
    private fun setupQuestionAnswersRecyclerView(serviceTree: TreeNode) {
        if (!serviceTree.is_finish) {
            viewState.setFinishContinueButtonVisibility(false)
            viewState.setContinueButtonVisibility(false)
            taskDetailsServiceTree.clear()
            taskDetailsServiceTree.add(serviceTree)
            questionsAdapter = TaskDetailsQuestionsAnswersAdapter(taskDetailsServiceTree, this)
            viewState.setupQuestionAdapter(questionsAdapter!!)
        } else {
            viewState.setContinueButtonVisibility(true)
            viewState.setFinishContinueButtonVisibility(true)
            viewState.setupTitleAdapter(TitleAdapter())
        }
    }


    /**
     * The presenter itself is passed as every listener of the answers and photos adapters.
     */
    private fun updateView() {
        viewState.setupTaskInfo(taskk)
        viewState.setupAnswersAdapter(WizardQuestionsAnswersAdapter(taskk.answers, this))
        viewState.setupPhotosAdapter(TaskPhotosAdapter(images(), this, this, this))
    }



    /**
     * The wizard's result. As a val, the same instance is mutated by onActionSelected,
     * onWizardAnswerClick and modifyQuantity, then handed to the details screen.
     */
    private val task = Task()
    fun onContinueClicked() {
        // Passes the current treeNode, which onActionSelected sets to the chosen action.
        viewState.openTaskDetailsScreen(task, orderId, treeNode)
    }


    /**
     * Downloads and decodes on the io scheduler, then sets the drawable on the main thread.
     * Failures, including an undecodable stream that yields a null bitmap, only print a stack
     * trace.
     */
    private fun setBannerImage(bannerImage: String) {
        val imageSingle = Single.fromCallable {
            val u = URL(bannerImage)
            u.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        imageSingle.subscribe({ bitmap ->
            viewState.setupBannerImage(BitmapDrawable(applicationContext().resources, bitmap))
        }, { e ->
            e.printStackTrace()
        })

    }


    fun onBackClick() {
        // selectedTreeNodeList is the wizard's back stack. Popping the root empties it, so last()
        // throws NoSuchElementException and the screen closes. An action list was never pushed,
        // so Back from it shows the node it was opened from again.
        if (selectedTreeNodeList.isNotEmpty()) {
            if (adapter?.isAction != true) selectedTreeNodeList.remove(selectedTreeNodeList.last())
            viewState.setFinishContinueButtonVisibility(false)
            try {
                treeNode = selectedTreeNodeList.last()
                updateAdapter(treeNode, false)
            } catch (e: Exception) {
                viewState.close()

            }
        } else {
            viewState.close()

        }

    }


    /**
     * Always replaces the adapter with a new one. next_answers!! throws for a node without an
     * answer list.
     */
    private fun updateAdapter(treeNode: TreeNode, isAction: Boolean) {
        setAdapter(WizardQuestionAdapter(treeNode.next_answers!!, this, isAction, this))
    }


    /**
     * The answer path is the back stack, plus the adapter's selected service if any, plus the
     * action. For example, stack [root, A], selected S and action X give answers for root, A, S,
     * X. Finished nodes take services[0], others possible_services[0]. Both show Continue, and an
     * empty list throws.
     */
    override fun onActionSelected(serviceTree: TreeNode?) {
        if (serviceTree != null) {
            treeNode = serviceTree
            questionsAnswers = WizardQuestionAnswer.fromPath(selectedTreeNodeList + listOfNotNull(adapter?.selectedService) + serviceTree)
            if (serviceTree.is_finish) {
                viewState.setContinueButtonVisibility(true)
                if (serviceTree.services != null) {
                    task.service = ServiceFull.fromDto(serviceTree.services!![0])
                    task.answers = questionsAnswers
                }
            } else {
                viewState.setContinueButtonVisibility(true)
                if (serviceTree.possible_services != null) {
                    task.service = ServiceFull.fromDto(serviceTree.possible_services!![0])
                    task.answers = questionsAnswers
                }
            }
        }
    }

    /**
     * Forwards a refresh to the current adapter, which must already exist.
     */
    override fun updateAdapter() {
        adapter!!.updateAdapter()
    }


    /**
     * Stores the choice on the adapter so that onActionSelected can include it in the answer path.
     */
    override fun selectedService(servcieTree: TreeNode?) {
        adapter!!.selectedService = servcieTree
    }


    override fun onEmptyPhoto(isEmpty: Boolean) {
    }

    /**
     * There are three cases. A finished node builds the task from services[0] and the path, then
     * opens details. An ACTION node shows its answers as an action list without pushing, so Back
     * returns to the current list. Any other node is pushed and its answers are shown.
     */
    override fun onWizardAnswerClick(serviceTree: TreeNode) {
        if (serviceTree.is_finish) {
            task.service = ServiceFull.fromDto(serviceTree.services!![0])
            questionsAnswers = WizardQuestionAnswer.fromPath(selectedTreeNodeList + serviceTree)
            task.answers = questionsAnswers
            viewState.openTaskDetailsScreen(task, orderId, serviceTree)
        } else if (serviceTree.next_question_type == "ACTION") {
            updateAdapter(serviceTree, true)
        } else {
            selectedTreeNodeList.add(serviceTree)
            updateAdapter(serviceTree, false)
        }
    }


    override fun onAnswerSelected(serviceTree: TreeNode, pos: Int) {
        // Posted to the current thread's looper, so the list changes after the ongoing callback
        // returns. pos is the row that was answered.
        Handler().post {
            if (!serviceTree.is_finish) {
                // Rows after pos are dropped from the end, one notify per row. For example, chain
                // [n0, n1, n2] answered at row 0 removes n2 and then n1, and the new node becomes
                // row 1.
                while (taskDetailsServiceTree.size > pos + 1) {
                    questionsAdapter!!.notifyItemRemoved(taskDetailsServiceTree.lastIndex)
                    taskDetailsServiceTree.removeAt(taskDetailsServiceTree.size - 1)
                }
                taskDetailsServiceTree.add(serviceTree)
                questionsAdapter!!.notifyItemInserted(taskDetailsServiceTree.lastIndex)
                viewState.setFinishContinueButtonVisibility(false)
            } else {
                while (taskDetailsServiceTree.size > pos + 1) {
                    questionsAdapter!!.notifyItemRemoved(taskDetailsServiceTree.lastIndex)
                    taskDetailsServiceTree.removeAt(taskDetailsServiceTree.size - 1)
                }
                if (serviceTree.services != null) {

                    taskk.service = ServiceFull.fromDto(serviceTree.services!![0])
                    // Wizard answers come first, then the path through the remaining chain plus
                    // the chosen finished node.
                    taskk.answers = questionsAnswers + WizardQuestionAnswer.fromPath(taskDetailsServiceTree + serviceTree)
                }
                viewState.setFinishContinueButtonVisibility(true)
            }
        }
    }

    override fun onEditWizardAnswerClicked(answer: WizardQuestionAnswer, index: Int) {
    }

    override fun onTaskAddPhotoClick() {
    }

    override fun onTaskPhotoRemoveClick(image: ImageRealm) {
    }
}
