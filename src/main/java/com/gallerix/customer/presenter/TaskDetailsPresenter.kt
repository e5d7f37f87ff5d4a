/*
 * Drives a task screen that either starts from a freshly built task or loads an existing one by
 * id. The user answers a chain of service-tree questions, sets quantity, comment and photos, and
 * confirms. On confirm, photos picked here are kept in realm as pending images and uploaded one at
 * a time; the finished task is then either saved to the server as an edit or handed to the
 * order-details screen. `task`, the on-screen question list and the pending images are shared by
 * most methods, and `task` must be set before anything that reads it runs.
 */
package com.gallerix.customer.presenter

import android.os.Handler
import android.util.Log
import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.intrface.OnEditWizardAnswerClickListener
import com.gallerix.customer.intrface.OnTaskAddPhotoClickListener
import com.gallerix.customer.intrface.OnTaskPhotoClickListener
import com.gallerix.customer.model.data.Image
import com.gallerix.customer.model.data.ServiceFull
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.dto.misc.UploadImageResponse
import com.gallerix.customer.model.dto.order.CreateEditTaskRequest
import com.gallerix.customer.model.dto.order.TaskResponse
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.realm_repos.addNonUploadImagesByUrls
import com.gallerix.customer.realm_repos.copyOrUpdateImage
import com.gallerix.customer.realm_repos.copyOrUpdateImages
import com.gallerix.customer.realm_repos.deleteAllNonUploadImages
import com.gallerix.customer.realm_repos.deleteImage
import com.gallerix.customer.realm_repos.deleteTaskById
import com.gallerix.customer.realm_repos.findAllNonUploadImages
import com.gallerix.customer.realm_repos.findAllNonUploadImagesUnionImagesByIds
import com.gallerix.customer.utils.getImageToSend
import com.gallerix.customer.utils.setEditAnswerIndex
import com.gallerix.customer.view.TaskDetailsView
import com.gallerix.customer.view_holder.TaskDetailsQuestionsAnswersViewHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Either shows newTask, or loads the task with taskId from the server. When newTask is null,
 * taskId must be non-null. serviceTree is null for a task opened for viewing.
 */
@InjectViewState
class TaskDetailsPresenter(
    private val taskId: Int?,
    private val newTask: Task?,
    private val orderId: Int?,
    private val categoryId: Int,
    private val categoryName: String,
    private var serviceTree: TreeNode? = null,
    private var defaultTaskQuantity: Int = 1,
    private var isRenovations : Boolean
) : BasePresenter<TaskDetailsView>(),
    OnTaskAddPhotoClickListener,
    OnTaskPhotoClickListener,
    OnEditWizardAnswerClickListener,
    TaskDetailsQuestionsAnswersViewHolder.OnSelectQuestionClickListener,
    TaskPhotosAdapter.OnEmptyPhotoListener {

    companion object {
        /**
         * The cap on photos per task; the picker is offered the remainder, e.g. 3 photos already
         * shown gives a picker limit of 7.
         */
        const val MAX_PHOTOS_COUNT = 10
    }

    /**
     * Set in init from newTask, or only after the load succeeds; reading it earlier throws, which
     * is why the delete menu and the load callbacks check isInitialized.
     */
    private lateinit var task: Task


    /**
     * Questions shown on screen, in order: index i is adapter position i, and the last entry is
     * the question still awaiting an answer.
     */
    private val taskDetailsServiceTree = arrayListOf<TreeNode>()

    /** The wizard's answers that the new task came with; the questions answered here follow them. */
    private val wizardAnswers = newTask?.answers.orEmpty().toList()

    /**
     * Created only when the root node is unfinished; the `!!` uses in updateQuestionsAdapter and
     * onAnswerSelected rely on that.
     */
    private var questionsAdapter: TaskDetailsQuestionsAnswersAdapter? = null


    /**
     * Each of these three disposables lets its request method return early while the same request
     * is still in flight.
     */
    private var deleteTaskDisposable: Disposable? = null
    private var editTaskDisposable: Disposable? = null
    private var uploadImagesDisposable: Disposable? = null
    private var isCheckBoxSelected: Boolean = false
    private var questions: ArrayList<String> = ArrayList()
    private var types: ArrayList<String> = ArrayList()
    /**
     * Pending images picked on this screen; init clears older ones first, so only this screen's
     * picks are uploaded.
     */
    private val nonUploadImages = realm.findAllNonUploadImages()
    /**
     * Queried again on each call because task.images changes as uploads finish, so the id set
     * differs between calls.
     */
    private fun images() = realm.findAllNonUploadImagesUnionImagesByIds(task.images.map { it.id })

    /**
     * Text typed by the user, kept apart from task.description and copied into it in
     * onConfirmTasks and onImageUpload.
     */
    private var comment: String = ""
    fun onCommentChange(it: String) {
        comment = it
    }

    init {
        Log.d("NOW_ORDER_ID", "TaskDetails init: $orderId")
        viewState.setPhotoRecyclerViewVisibility(false)
        // Leftover pending images are removed before anything reads them, so they are not shown or
        // uploaded with this task.
        realm.deleteAllNonUploadImages()
        if (newTask != null) {
            task = newTask
            // Quantity starts from defaultTaskQuantity; onTaskQuantityChanged then stores it again
            // and redraws the task.
            task.quantity = defaultTaskQuantity
            updateView()
            onTaskQuantityChanged(task)
        } else {
            tryLoadTask()
        }
        // Runs even while a load is still pending, because it depends only on serviceTree and not
        // on task.
        setupQuestionAnswersRecyclerView()
    }

    fun onRefresh() {
        // Uses taskId!!, so a refresh on a screen opened with a new task and no taskId throws.
        tryLoadTask()
    }

    fun onMenuCreated() {
        if (newTask == null) {
            viewState.setupForView()
        } else {
            viewState.setupForCreate()
        }
    }

    override fun onTaskAddPhotoClick() {
        analyticsHelper.logAddPhoto(javaClass.simpleName)
        // The remaining count includes pending images, because images() returns the union of
        // pending and task images.
        viewState.showImagePicker(MAX_PHOTOS_COUNT - images().size)
    }

    fun onAddPhotoClicked() {
        analyticsHelper.logAddPhoto(javaClass.simpleName)
        viewState.showImagePicker(MAX_PHOTOS_COUNT - images().size)
    }

    override fun onTaskPhotoRemoveClick(image: ImageRealm) {
        realm.deleteImage(image)
    }

    override fun onDestroy() {
        // Pending images are dropped when the screen goes away, so they cannot reach the next task
        // screen.
        realm.deleteAllNonUploadImages()
        super.onDestroy()
    }

    fun onImagesReceivedAsPaths(paths: List<String>) {
        viewState.setPhotoRecyclerViewVisibility(true)
        realm.addNonUploadImagesByUrls(paths)
    }

    fun onDescriptionChanged(description: String) {
        analyticsHelper.logAddDescription(javaClass.simpleName)
        task.description = description
    }

    fun onQuantityChanged(quantity: Int) {
        analyticsHelper.logSelectQuantity(javaClass.simpleName)
        task.quantity = quantity
    }

    fun onBtnContinueClick() {
        // When the service has a description it is shown as an alert first; without one,
        // confirmation runs at once.
        val description = task.service?.description

        if (description != null) {
            viewState.showDescriptionAlert(description)
        } else {
            onConfirmTasks()
        }
    }

    fun onMenuCloseClick() {
        // With no order, the user goes to the main screen; otherwise back to that order's details
        // with no task passed.
        if (orderId == null) {
            viewState.openMainScreen()
        } else {
            viewState.openCreateOrderDetailsScreen(null, orderId, categoryId, categoryName, isRenovations)
        }
    }

    fun onMenuDeleteClick() {
        if (::task.isInitialized) {
            viewState.showDeleteTaskAlert()
        }
    }

    fun onDeleteTaskAlertOkClick() {
        tryDeleteTask()
    }

    fun onServiceChangeQuantityClicked() {
        viewState.openServiceQuantityScreen(task)
    }

    fun onTaskQuantityChanged(task: Task) {
        // onConfirmTasks writes defaultTaskQuantity back into task, so the value stored here is
        // the one that gets sent.
        defaultTaskQuantity = task.quantity
        this.task.quantity = task.quantity
        updateView()
    }

    fun onDescriptionClicked() {
        val description = task.service?.description ?: ""
        viewState.showDescriptionDialog(description)
    }


    private fun setupQuestionAnswersRecyclerView() {
        when {
            // An unfinished root becomes the first question. A finished root, or none (a task
            // opened for viewing), needs no questions, so Continue is shown at once.
            serviceTree?.is_finish == false -> {
                // The root becomes position 0 of the question list.
                taskDetailsServiceTree.add(serviceTree!!)

                questionsAdapter = TaskDetailsQuestionsAnswersAdapter(
                    taskDetailsServiceTree,
                    this
                ) {}
                viewState.setupQuestionAdapter(questionsAdapter!!)
            }
            else -> {
                viewState.setupTitleAdapter(TitleAdapter())
                viewState.setContinueButtonVisibility(true)
            }
        }
    }

    fun updateQuestionsAdapter(serviceTree: TreeNode) {
        // The answer is recorded on the current last question before the posted block reads it.
        taskDetailsServiceTree.last().selectedAnswer = serviceTree.selectedAnswer

        // Handler() binds to the calling thread's looper; the list and adapter changes run on a
        // later pass of that loop, after this call returns.
        Handler().post {
            questionsAdapter!!.notifyItemChanged(taskDetailsServiceTree.lastIndex)

            when {
                !serviceTree.is_finish -> {
                    taskDetailsServiceTree.add(serviceTree)
                    // The newly added question starts with an empty answer, so it shows as
                    // unanswered.
                    taskDetailsServiceTree.last().selectedAnswer = ""
                    questionsAdapter!!.notifyItemInserted(taskDetailsServiceTree.lastIndex)
                }
                else -> {
                    val task = task
                    serviceTree.services?.let {
                        task.service = ServiceFull.fromDto(it[0])
                        // Answers are the wizard's own answers followed by ones built from the
                        // question path plus the finished node; e.g. 2 wizard answers and a path
                        // of 3 questions yields those 2 first, then the path's.
                        task.answers = wizardAnswers + WizardQuestionAnswer.fromPath(taskDetailsServiceTree + serviceTree)
                    }
                    viewState.setContinueButtonVisibility(true)
                }
            }
        }
    }

    /**
     * Rebuilds the task info, answers and photos adapters from scratch on every call.
     */
    private fun updateView() {
        viewState.setupTaskInfo(task)

        viewState.setupAnswersAdapter(
            WizardQuestionsAnswersAdapter(task.answers, this)
        )
        val results = images()
        viewState.setupPhotosAdapter(
            TaskPhotosAdapter(results, this, this, this)
        )
    }

    // Loading

    private fun tryLoadTask() {
        // taskId!! relies on the class rule that taskId is set whenever newTask is null.
        restApi().orderService
            .getTaskById(taskId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                // The spinner shows only on the first load; a refresh keeps the already loaded
                // task on screen.
                if (!::task.isInitialized) {
                    viewState.setProgressVisibility(true)
                }
            }
            .doOnError {
                handleError(it)
                viewState.setProgressVisibility(false)

                // The error view appears only when nothing has loaded yet; after a successful
                // load, a failed refresh leaves the old content visible.
                if (!::task.isInitialized) {
                    viewState.setErrorVisibility(true)
                }
            }
            .doOnSuccess {
                viewState.hideProgress()
            }
            .subscribeBy(
                onSuccess = {
                    onSuccessLoadTask(it)
                },
                onError = {}
            )
            .apply {
                subscription.add(this)
            }
    }

    private fun onSuccessLoadTask(response: TaskDto) {
        task = Task.fromDto(response)

        val images = response.images
            ?.filterNotNull()
            ?.map { ImageRealm.fromDto(it) }
        if (images != null) {
            // Server images are stored in realm so images() can find them by the ids in
            // task.images.
            realm.copyOrUpdateImages(images)
        }

        updateView()
    }

    // Images

    private fun tryUploadImages() {
        // A second confirm while uploads are running is ignored.
        if (uploadImagesDisposable != null && !uploadImagesDisposable!!.isDisposed) {
            return
        }
        // Drop images still waiting for upload; they are added back one by one as each upload succeeds
        val newList = task.images.filter {
            !nonUploadImages.map { it.id }.contains(it.id)
        }
        task.images = newList

        // Pending images that getImageToSend turns into null are skipped: they stay pending and
        // get no request.
        val imagesSingles =
            nonUploadImages.mapNotNull { realmItem ->
                getImageToSend(realmItem.url)
                    ?.let {
                        restApi().miscService.uploadImage(it).map { response -> realmItem to response }
                    }
            }
        // concat sends one upload after another, e.g. 3 pending images give 3 requests in order,
        // each emitting once. If one fails, later ones are not sent. With no pending images the
        // stream completes at once and goes straight to onAllImagesUploaded.
        uploadImagesDisposable = Single
            .concat(imagesSingles)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showProgress()
            }
            .doOnError {
                viewState.hideProgress()
            }
            .subscribeBy(
                onNext = { (pending, response) ->
                    onImageUpload(response)
                    if (response.image != null) {
                        // The pending row is deleted only after the server returned an image,
                        // whose copy onImageUpload has just stored.
                        realm.deleteImage(pending)
                    }
                },
                onError = {
                    handleError(it)
                    refreshPhotos()
                },
                onComplete = {
                    // The uploaded copies replaced the pending ones, so the list is queried again.
                    refreshPhotos()
                    onAllImagesUploaded()
                }
            )

        subscription.add(uploadImagesDisposable!!)
    }

    /** Re-reads the photos with the task's current image ids, and shows the list if any remain. */
    private fun refreshPhotos() {
        val results = images()
        viewState.setupPhotosAdapter(TaskPhotosAdapter(results, this, this, this))
        viewState.setPhotoRecyclerViewVisibility(results.isNotEmpty())
    }

    /**
     * Stores the uploaded image, appends it to task.images (which tryUploadImages emptied of
     * pending ids) and copies the comment into the description.
     */
    private fun onImageUpload(response: UploadImageResponse) {

        val imageRealm = response.image?.let { ImageRealm.fromDto(it) }
        if (imageRealm != null) {
            realm.copyOrUpdateImage(imageRealm)

            task.images =
                task.images.toMutableList().apply {
                    add(Image.fromDto(response.image!!))
                }
            task.description = comment

        }
    }

    private fun onAllImagesUploaded() {
        // An existing task is saved as an edit, which hides progress itself; a new task is passed
        // back to the order-details screen.
        if (taskId != null) {
            tryEditTask()
        } else {
            viewState.hideProgress()
            viewState.openCreateOrderDetailsScreen(task, orderId, categoryId, categoryName, isRenovations)
        }
    }

    private fun getEditTaskRequest(task: Task): CreateEditTaskRequest {
        return CreateEditTaskRequest().apply {
            this.serviceId = task.service?.id
            this.quantity = task.quantity
            // Each image id is converted with toInt() to fill the request's id list.
            this.imageIds = task.images.map { it.id.toInt() }.toMutableList()
            this.description = task.description
            this.answers = task.answers.map { it.toDto() }
        }
    }

    private fun tryEditTask() {
        // A second edit request is ignored while one is still running.
        if (editTaskDisposable != null && !editTaskDisposable!!.isDisposed) {
            return
        }

        editTaskDisposable = restApi()
            .orderService
            .editTask(task.id, getEditTaskRequest(task))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleError(it) }
            .doAfterTerminate {
                viewState.hideProgress()
            }
            .subscribeBy(
                onSuccess = {
                    onSuccessEditTask(it)
                },
                onError = {}
            )

        subscription.add(editTaskDisposable!!)
    }

    private fun onSuccessEditTask(response: TaskResponse) {
        // The task is saved on the server, so the order screen gets null instead of a task object.
        viewState.openCreateOrderDetailsScreen(null, orderId, categoryId, categoryName, isRenovations)
    }

    // Delete task

    private fun tryDeleteTask() {
        if (deleteTaskDisposable != null && !deleteTaskDisposable!!.isDisposed) {
            return
        }

        // doOnComplete sits above onErrorComplete, so onSuccessDeleteTask runs only on a real
        // completion. A failed delete is handled, then turned into a completion below it. Because
        // of this, the subscriber's onError never fires.
        deleteTaskDisposable = restApi().orderService
            .deleteTask(task.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showProgress()
            }
            .doAfterTerminate {
                viewState.hideProgress()
            }
            .doOnComplete {
                onSuccessDeleteTask(task.id)
            }
            .onErrorComplete {
                handleError(it)
                true
            }
            .subscribeBy(
                onError = {

                }
            )

        subscription.add(deleteTaskDisposable!!)
    }

    private fun onSuccessDeleteTask(taskId: Int) {
        // The local copy is removed before leaving, so the order screen does not show the deleted
        // task.
        realm.deleteTaskById(taskId)
        viewState.openCreateOrderDetailsScreen(null, orderId, categoryId, categoryName, isRenovations)
    }

    /**
     * pos is the index of the question just answered; everything after it is discarded before the
     * next step is added.
     */
    override fun onAnswerSelected(serviceTree: TreeNode, pos: Int) {
        Handler().post {
            when {
                !serviceTree.is_finish -> {

                    // E.g. 4 questions shown and an answer changed at pos 1: indices 3 and 2 are
                    // removed, leaving 2. The new node then goes in at index 2. Each removal is
                    // announced before removeAt, while lastIndex still points at the removed item.
                    while (taskDetailsServiceTree.size > pos + 1) {
                        questionsAdapter!!.notifyItemRemoved(taskDetailsServiceTree.lastIndex)
                        taskDetailsServiceTree.removeAt(taskDetailsServiceTree.lastIndex)
                    }
                    taskDetailsServiceTree.add(serviceTree)
                    questionsAdapter!!.notifyItemInserted(taskDetailsServiceTree.lastIndex)

                    // Continue is hidden until a finished node is reached again.
                    viewState.setContinueButtonVisibility(false)
                    viewState.scrollQuestionToPosition(pos, pos + 1)
                }
                else -> {

                    while (taskDetailsServiceTree.size > pos + 1) {
                        questionsAdapter!!.notifyItemRemoved(taskDetailsServiceTree.lastIndex)
                        taskDetailsServiceTree.removeAt(taskDetailsServiceTree.lastIndex)
                    }
                    val task = task
                    serviceTree.services?.let {
                        // Only the first service of the finished node is used.
                        task.service = ServiceFull.fromDto(it[0])
                        task.answers = wizardAnswers + WizardQuestionAnswer.fromPath(taskDetailsServiceTree + serviceTree)
                    }
                    viewState.setContinueButtonVisibility(true)

                    // Scrolls to the answered question itself, since no new question was added.
                    viewState.scrollQuestionToPosition(pos, pos)
                }
            }
        }
    }

    override fun onEmptyPhoto(isEmpty: Boolean) {
        // The photos adapter reports when it becomes empty, and the list is hidden then.
        viewState.setPhotoRecyclerViewVisibility(!isEmpty)
    }


    override fun onEditWizardAnswerClicked(answer: WizardQuestionAnswer, index: Int) {
        // The index is passed to setEditAnswerIndex before the wizard opens with this answer.
        setEditAnswerIndex(index)
        viewState.openWizardScreen(categoryId, orderId, answer)
    }

    fun onConfirmTasks() {
        // The comment and the stored quantity overwrite task's fields here, just before the upload
        // chain starts. Editing or handing on the task continues from the upload's onComplete.
        task.description = comment
        task.quantity = defaultTaskQuantity
        // If the task has no service, toString() on the null name gives the text "null".
        val serviceName = task.service?.name.toString()
        analyticsHelper.logServiceAdded(categoryName, serviceName, javaClass.simpleName)
        analyticsHelper.logClickNext(javaClass.simpleName)
        tryUploadImages()
    }

}
