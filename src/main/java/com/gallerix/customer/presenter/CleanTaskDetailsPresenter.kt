/*
 * Drives a screen where a customer picks cleaning services, adds photos and a comment, then turns
 * the choice into tasks. The selected services passed in are pruned to positive quantities, bound
 * to two current-task adapters, and changed in place by the additional-service check callbacks.
 * Picked photos are stored as pending Realm images. On confirm, one Task is built per selected
 * service, pending images are uploaded one at a time, each uploaded image is attached to all built
 * tasks, and the view moves to the order details screen.
 */
package com.gallerix.customer.presenter

import android.util.Log

import com.gallerix.customer.adapter.CleanCurrentTaskAdapter
import com.gallerix.customer.adapter.CleanCurrentTaskRoundAdapter
import com.gallerix.customer.adapter.CleanTaskAdditionalServiceAdapter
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
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.misc.UploadImageResponse
import com.gallerix.customer.model.dto.order.CreateEditTaskRequest
import com.gallerix.customer.model.dto.order.TaskResponse
import com.gallerix.customer.realm_repos.addNonUploadImagesByUrls
import com.gallerix.customer.realm_repos.copyOrUpdateImage
import com.gallerix.customer.realm_repos.deleteAllNonUploadImages
import com.gallerix.customer.realm_repos.deleteImage
import com.gallerix.customer.realm_repos.findAllNonUploadImages
import com.gallerix.customer.realm_repos.findAllNonUploadImagesUnionImagesByIds
import com.gallerix.customer.realm_repos.deleteTaskById
import com.gallerix.customer.utils.getImageToSend
import com.gallerix.customer.view.CleanTaskDetailsView
import com.gallerix.customer.view_holder.CleanTaskAdditionalServiceViewHolder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults

import moxy.InjectViewState

/**
 * Implements the photo, wizard-answer, additional-service and empty-photo callbacks itself, so the
 * adapters built here receive this presenter as their listener.
 */
@InjectViewState
class CleanTaskDetailsPresenter(private val orderId: Int?,
                                private val categoryId: Int? = null,
                                private val categoryName: String? = null,
                                private val selectedService: ArrayList<ServiceFullDto>,
                                private val serviceList: ArrayList<ServiceFullDto>) : BasePresenter<CleanTaskDetailsView>(), OnTaskAddPhotoClickListener, OnTaskPhotoClickListener, OnEditWizardAnswerClickListener, CleanTaskAdditionalServiceViewHolder.onAdditionalServiceCheckListener, TaskPhotosAdapter.OnEmptyPhotoListener {

    /**
     * Each request checks its disposable before starting and ignores a new call while the previous
     * one is still active. All three are also added to subscription.
     */
    private var uploadImagesDisposable: Disposable? = null
    private var deleteTaskDisposable: Disposable? = null
    private var editTaskDisposable: Disposable? = null

    /**
     * Live query of images that were picked but not yet uploaded. tryUploadImages uploads exactly
     * these.
     */
    private val nonUploadImages = realm.findAllNonUploadImages()

    /**
     * Working task, edited by the description and quantity callbacks. During tryCreateTasks it is
     * overwritten with each service in turn, so it ends up holding the last one.
     */
    private var task: Task = Task()

    /**
     * One task per selected service, rebuilt on each confirm. onImageUpload gives all of them one
     * shared image list.
     */
    private var tasks: ArrayList<Task> = ArrayList()

    private var additionalServicesAdapter: CleanTaskAdditionalServiceAdapter? = null

    private var cleanCurrentTaskAdapter: CleanCurrentTaskAdapter? = null

    private var cleanCurrentTaskRoundAdapter: CleanCurrentTaskRoundAdapter? = null

    /**
     * Comment text from either onDescriptionChanged or onCommentChange. It is copied into every
     * task built on confirm.
     */
    private var comment: String = ""

    companion object {
        /**
         * Photo cap. The picker is asked for 10 minus the photos already shown, so with 3 shown it
         * allows 7.
         */
        const val MAX_PHOTOS_COUNT = 10
    }

    /**
     * Pending images plus the stored images whose ids the working task lists, so the photo grid
     * shows photos both before and after upload.
     */
    private fun images(): RealmResults<ImageRealm> =
            realm.findAllNonUploadImagesUnionImagesByIds(task.images.map { it.id })

    init {
        // Visibility is read from the working task as it is at construction time.
        if (task.service?.description == null){
            viewState.setDescriptionButtonVisibility(false)
        }else{
            viewState.setDescriptionButtonVisibility(true)
        }

        // Services with zero or negative quantity are dropped. The list is emptied and refilled
        // rather than replaced, so the ArrayList the caller passed in, and later the adapters, see
        // the pruned content. Example: quantities 2, 0 and 1 leave two entries.
        val tempList = ArrayList<ServiceFullDto>()

        selectedService.forEach { if (it.quantity > 0)tempList.add(it) }

        selectedService.clear()
        selectedService.addAll(tempList)

        viewState.setPhotoRecyclerViewVisibility(false)

        // Pending images left from an earlier screen are removed before the photo adapter first
        // queries them.
        realm.deleteAllNonUploadImages()

        viewState.setupPhotosAdapter(TaskPhotosAdapter(images(), this, this,this))
        setupAdditionalServices()
        setupCurrentTaskAdapter()
    }

    override fun onTaskAddPhotoClick() {
        analyticsHelper.logAddPhoto(javaClass.simpleName)
        viewState.showImagePicker(MAX_PHOTOS_COUNT - images().size)
    }

    override fun onTaskPhotoRemoveClick(image: ImageRealm) {
        // Deletes the image row directly. The adapters hold RealmResults queries, which Realm
        // keeps up to date.
        realm.deleteImage(image)
    }

    override fun onDestroy() {
        // Pending images are discarded when the presenter is destroyed, so picks that were never
        // uploaded do not outlive the screen.
        realm.deleteAllNonUploadImages()
        super.onDestroy()
    }

    fun onRefresh() {
        tryLoadTask()
    }

    fun onAddPhotoClicked() {
        analyticsHelper.logAddPhoto(javaClass.simpleName)
        viewState.showImagePicker(MAX_PHOTOS_COUNT - images().size)
    }

    fun onImagesReceivedAsPaths(paths: List<String>) {
        viewState.setPhotoRecyclerViewVisibility(true)
        Log.d("ImageURI",paths.first())
        // The paths become pending image rows, which images() then includes.
        realm.addNonUploadImagesByUrls(paths)
    }

    fun onDescriptionChanged(description: String) {
        this.comment = description
        analyticsHelper.logAddDescription(javaClass.simpleName)
        task.description = description
    }

    fun onDescriptionClicked(){
        viewState.showDescriptionDialog(task.service?.description ?: "")
    }

    fun onQuantityChanged(quantity: Int) {
        analyticsHelper.logSelectQuantity(javaClass.simpleName)
        task.quantity = quantity
    }

    fun onBtnContinueClick() {
        val stringDescription = StringBuilder()
        // Duplicates are removed first by id and then by description, and each remaining
        // description becomes one line. The bullet depends on the size of the full list, not the
        // deduplicated one. Example: services described A and B give a bulleted A line and a
        // bulleted B line, while a single service gives its bare text. An empty result skips the
        // alert and confirms at once.
        selectedService.distinctBy { it.id }.distinctBy { it.description }.forEach {
            if (selectedService.size > 1) stringDescription.append("• ")
            stringDescription.append(it.description)
            stringDescription.append("\n")
        }
        if (stringDescription.isNotEmpty()){
            viewState.showDescriptionAlert(stringDescription.toString().trim())
        }else{
            onConfirmTasks()
        }
    }

    fun onDeleteTaskAlertOkClick() {
        tryDeleteTask()
    }

    private fun updateView() {
        viewState.setupTaskInfo(task)
        viewState.setupAnswersAdapter(WizardQuestionsAnswersAdapter(task.answers, this))
        viewState.setupTitleAdapter(TitleAdapter(task.answers))
        viewState.setupPhotosAdapter(TaskPhotosAdapter(images(), this, this, this))
    }

    private fun setupAdditionalServices(){

        // Only services typed ADDITIONAL_SERVICES are offered as checkable items. Their check
        // callbacks come back to onChecked and onUnChecked.
        setAdditionalServicesAdapter(CleanTaskAdditionalServiceAdapter(serviceList.filter { it.type == "ADDITIONAL_SERVICES" } as ArrayList<ServiceFullDto>, this))

        // Also asks the view to show the description dialog with the working task's service text,
        // or with an empty string.
        onDescriptionClicked()
    }

    private fun setAdditionalServicesAdapter(value: CleanTaskAdditionalServiceAdapter) {
        additionalServicesAdapter = value
        viewState.setupAdditionalServicesAdapter(additionalServicesAdapter!!)
    }

    private fun setupCurrentTaskAdapter() {

        // Both adapters are given the same selectedService instance, so the in-place changes in
        // onChecked and onUnChecked only need notify calls.
        setCleanCurrentTaskAdapter(CleanCurrentTaskAdapter(selectedService))
        setCleanCurrentTaskRoundAdapter(CleanCurrentTaskRoundAdapter(selectedService))
        viewState.setupCurrentTaskAdapter(cleanCurrentTaskAdapter!!)
        viewState.setupCurrentTaskAdapterRound(cleanCurrentTaskRoundAdapter!!)

        // The current-task list is shown for up to two services and hidden from three on.
        // setCurrentTaskAdapterVisibility repeats this rule after each change.
        viewState.setCurrentTasksAdapterVisibility(selectedService.size <= 2)

    }

    private fun setCleanCurrentTaskAdapter(value: CleanCurrentTaskAdapter) {
        cleanCurrentTaskAdapter = value
        viewState.setupCurrentTaskAdapter(cleanCurrentTaskAdapter!!)
    }

    private fun setCleanCurrentTaskRoundAdapter(value: CleanCurrentTaskRoundAdapter) {
        cleanCurrentTaskRoundAdapter = value
        viewState.setupCurrentTaskAdapterRound(cleanCurrentTaskRoundAdapter!!)
    }

    // Every selected service becomes a separate task with a fixed cleaning-type answer
    private fun tryCreateTasks() {
        // Progress shown here is hidden by tryUploadImages, either on error or after all uploads.
        viewState.showProgress()

        val tasksList = ArrayList<Task>()

        selectedService.forEach { serviceItem ->

            val task = Task()

            task.description = comment

            // A new answer list is built for each service, and that same list is set on both the
            // local task and the working task.
            val answer = WizardQuestionAnswer()
            answer.question = "დალაგების ტიპი?"
            answer.answer = "რემონტის შემდეგ"

            val answerList = ArrayList<WizardQuestionAnswer>()
            answerList.add(answer)

            this.task.service = ServiceFull.fromDto(serviceItem)
            this.task.description = comment

            // A quantity of 1 or less falls back to a new Task's default quantity. The local task
            // below gets the same result by keeping its default. Example: quantity 3 gives 3, and
            // quantity 1 gives the default.
            this.task.quantity = if (serviceItem.quantity > 1) serviceItem.quantity else Task().quantity

            this.task.answers = answerList

            task.service = ServiceFull.fromDto(serviceItem)

            if (serviceItem.quantity > 1) task.quantity = serviceItem.quantity

            task.answers = answerList

            tasksList.add(task)
        }

        // Previous tasks are replaced, so confirming twice does not append duplicates.
        tasks.clear()
        tasks.addAll(tasksList)

        tryUploadImages()
    }

    private fun tryUploadImages() {
        // Returns early while an upload is still running.
        if (uploadImagesDisposable != null && !uploadImagesDisposable!!.isDisposed) return

        // Image entries whose id matches a pending image are dropped from the working task, so the
        // uploaded copies added in onImageUpload are not listed twice.
        task.images = task.images.filter { img -> nonUploadImages.map { it.id }.contains(img.id).not() }

        // Single.concat runs the uploads one after another in list order. Images for which
        // getImageToSend returns null are skipped. With nothing to upload, the stream completes at
        // once and goes straight to onAllImagesUploaded.
        uploadImagesDisposable = Single.concat(
                nonUploadImages.mapNotNull { realmImage ->
                    getImageToSend(realmImage.url)?.let {
                        restApi().miscService.uploadImage(it).map { response -> realmImage to response }
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnError { viewState.hideProgress() }
                .subscribeBy(
                        onNext = { (pending, response) ->
                            onImageUpload(response)
                            if (response.image != null) {
                                // The pending row is removed only when the server returned an
                                // image. Otherwise it stays pending and remains in the photo list.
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

    private fun onImageUpload(response: UploadImageResponse) {
        response.image?.let { image ->
            val imageRealm = ImageRealm.fromDto(image)
            Log.e(javaClass.name, "Adding image ->  id: ${image.id}, url: ${image.url}")
            // The server image is stored in Realm so that images() can find it by id once the
            // pending row is gone.
            realm.copyOrUpdateImage(imageRealm)

            // A new list is built from the working task's images plus the new one, then set on the
            // working task and on each built task, so they all share one list. Example: with two
            // services and two uploads, both tasks end with both images.
            val listWithImages = ArrayList(task.images).apply { add(Image.fromDto(image)) }

            tasks.forEach { it.images = listWithImages }

            task.images = listWithImages

            task.description = comment

            Log.e(javaClass.name, "===========================================")

            tasks.forEach { Log.e(javaClass.name, "Task >> ${it.images.map { it.url + "\n" }}") }

        }
    }

    private fun onAllImagesUploaded() {
        viewState.hideProgress()

        // The working task, which holds the last service processed, is passed together with the
        // full task list.
        viewState.openCreateOrderDetailsScreen(task, orderId, tasks, true, null)
    }


    private fun getEditTaskRequest(task: Task): CreateEditTaskRequest {
        val request = CreateEditTaskRequest()
        request.serviceId = task.service?.id
        request.quantity = task.quantity
        // Each image id is converted with toInt for the request.
        request.imageIds = task.images.map { it.id.toInt() }.toMutableList()
        request.description = task.description
        request.answers = task.answers.map(WizardQuestionAnswer::toDto)

        return request
    }

    private fun tryEditTask() {
        if (editTaskDisposable != null && !editTaskDisposable!!.isDisposed) return

        editTaskDisposable = restApi().orderService
                .editTask(task.id, getEditTaskRequest(task))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { viewState.hideProgress() }
                .doOnError(this::handleError)
                .subscribeBy(
                        onSuccess = this::onSuccessEditTask,
                        onError = {}
                )
        subscription.add(editTaskDisposable!!)
    }

    private fun tryDeleteTask() {
        if (deleteTaskDisposable != null && !deleteTaskDisposable!!.isDisposed) return

        // The task id is taken from the working task.
        deleteTaskDisposable = restApi().orderService
                .deleteTask(task.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .doOnComplete { onSuccessDeleteTask(task.id) }
                .onErrorComplete {
                    handleError(it)
                    true
                }
                .subscribeBy(onError = {})
        subscription.add(deleteTaskDisposable!!)
    }

    private fun onSuccessEditTask(response: TaskResponse) {
    }

    private fun onSuccessDeleteTask(taskId: Int) {
        // The local copy is removed before the view leaves with a null task and a null task list.
        realm.deleteTaskById(taskId)
        viewState.openCreateOrderDetailsScreen(null, orderId, null, true, null)
    }

    private fun tryLoadTask() {

    }

    override fun onChecked(service: ServiceFullDto) {

        // Quantity is set to 1 so the service counts as selected and gets quantity 1 when tasks
        // are built.
        service.quantity = 1
        // The service is appended at the end, which is why the insert is notified at lastIndex.
        selectedService.add(service)

        setCurrentTaskAdapterVisibility()
        cleanCurrentTaskAdapter!!.notifyItemInserted(selectedService.lastIndex)
        cleanCurrentTaskRoundAdapter?.notifyItemInserted(selectedService.lastIndex)
    }

    override fun onUnChecked(service: ServiceFullDto, pos: Int) {

        // The index is read before removal, because afterwards indexOf would no longer find the
        // service. remove drops the first equal entry, which matches that index.
        val removedIndex = selectedService.indexOf(service)
        selectedService.remove(service)

        setCurrentTaskAdapterVisibility()

        cleanCurrentTaskAdapter!!.notifyItemRemoved(removedIndex)
        cleanCurrentTaskRoundAdapter?.notifyItemRemoved(removedIndex)
    }

    override fun onEditWizardAnswerClicked(answer: WizardQuestionAnswer, index: Int) {

    }

    override fun onEmptyPhoto(isEmpty: Boolean) {
        // Called by the photo adapter to report whether it has any items.
        if (isEmpty) viewState.setPhotoRecyclerViewVisibility(false) else viewState.setPhotoRecyclerViewVisibility(true)
    }

    private fun setCurrentTaskAdapterVisibility(){
        // Example: with two services the list shows, and checking a third hides it.
        if (selectedService.size <= 2) viewState.setCurrentTasksAdapterVisibility(true) else viewState.setCurrentTasksAdapterVisibility(false)
    }

    fun onCommentChange(comment: String) {
        // This is the same field that onDescriptionChanged sets, so whichever call comes last
        // wins.
        this.comment = comment
    }

    fun onConfirmTasks() {
        task.description = comment
        analyticsHelper.logClickNext(javaClass.simpleName)
        // A null category name or service name is logged as the text null, because toString is
        // called on the nullable values.
        analyticsHelper.logServiceAdded(categoryName.toString(),task.service?.name.toString(),javaClass.simpleName)
        tryCreateTasks()
    }
}
