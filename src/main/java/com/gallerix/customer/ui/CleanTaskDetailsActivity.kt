/*
 * Shows the details screen for a cleaning task, either to create one from services picked earlier
 * or to view an existing one, and passes every user action to CleanTaskDetailsPresenter. The
 * companion builds the two launch intents, and providePresenter reads their extras back to
 * construct the presenter. The presenter then drives the screen through the CleanTaskDetailsView
 * callbacks, which set adapters, toggle visibility and open dialogs or other screens. Description
 * edits, the comment from BottomSheetComment and picked photos all flow to the presenter, and the
 * comment text is also kept locally in comment. The description panel is a slide-up layout over a
 * dim view, shown by two methods that differ only in the close button's text and action.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanCurrentTaskAdapter
import com.gallerix.customer.adapter.CleanCurrentTaskRoundAdapter
import com.gallerix.customer.adapter.CleanTaskAdditionalServiceAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TextWatcherAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityCleanTaskDetailsBinding
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.presenter.CleanTaskDetailsPresenter
import com.gallerix.customer.utils.FileUtil
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.CleanTaskDetailsView
import java.util.ArrayList
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CleanTaskDetailsActivity : BaseActivityView<ActivityCleanTaskDetailsBinding>(), CleanTaskDetailsView,
    BottomSheetComment.BottomSheetCommentListener {
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. Each returned URI is turned into a file path, and mapNotNull drops any that
     * FileUtil resolves to null. For example, picking 3 images where one has no path gives the
     * presenter a list of 2, and a cancelled pick gives an empty list.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) {
            presenter.onImagesReceivedAsPaths(ArrayList(it.mapNotNull { uri -> FileUtil.getRealPathFromURI(this, uri) }))
        }

    companion object {
        private const val ADDITIONAL_SERVICE = "additional_service"
        private const val TASK_LIST = "task_list"
        private const val SELECTED_SERVICE = "selected_service"

        /**
         * Extras for the create flow. orderId and categoryId are nullable Ints, so they go in as
         * Serializable Integers or null and have to be read back with getSerializableExtra. The
         * two lists are stored as Serializable ArrayLists under SELECTED_SERVICE and the literal
         * key SERVICE_LIST.
         */
        fun createIntentForCreate(context: Context,
                                  orderId: Int?,
                                  categoryId: Int?,
                                  categoryName: String,
                                  selectedService: ArrayList<ServiceFullDto>,
                                  serviceList: ArrayList<ServiceFullDto>)
        :Intent{
            return Intent(context, CleanTaskDetailsActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("category_id", categoryId)
                .putExtra("category_name", categoryName)
                .putExtra(SELECTED_SERVICE, selectedService)
                .putExtra("SERVICE_LIST", serviceList)
        }
        /**
         * Extras for the view flow carry only the task id and order id. No category or service
         * lists are set, so providePresenter gets null for the category id and name and falls back
         * to empty lists.
         */
        fun createIntentForView(context: Context, taskId: Int, orderId: Int)
        :Intent{
            return Intent(context, CleanTaskDetailsActivity::class.java)
                .putExtra("task_id", taskId)
                .putExtra("order_id", orderId)
        }
    }

    override fun setupCurrentTaskAdapter(adapter: CleanCurrentTaskAdapter) {
        binding.rvCurrentTask.adapter = adapter
    }

    override fun setupCleanTaskAdditionalService(adapter: CleanTaskAdditionalServiceAdapter) {
        binding.rvTaskAdditionalService.adapter = adapter
    }

    /**
     * Last comment text from BottomSheetComment, where empty means none and the placeholder string
     * is shown instead. It seeds the bottom sheet each time the sheet opens.
     */
    private var comment = ""

    @InjectPresenter
    override lateinit var presenter: CleanTaskDetailsPresenter

    /**
     * Both menu items start null and are only read through safe calls, so setupForView and
     * setupForCreate change nothing while they are unset.
     */
    private var deleteMenuItem: MenuItem? = null
    private var closeMenuItem: MenuItem? = null

    /**
     * The presenter binder calls this to build the presenter. Each extra missing from the intent
     * comes back null: orderId, categoryId and categoryName stay null, and the two lists default
     * to empty.
     */
    @ProvidePresenter
    fun providePresenter(): CleanTaskDetailsPresenter {
        val orderId = intent.getSerializableExtra("order_id") as Int?
        val categoryId= intent.getSerializableExtra("category_id") as Int?
        val categoryName = intent.getStringExtra("category_name")
        // createIntentForView carries neither list.
        val selectedService = intent.getSerializableExtra(SELECTED_SERVICE) as ArrayList<ServiceFullDto>? ?: ArrayList()
        val serviceList = intent.getSerializableExtra("SERVICE_LIST") as ArrayList<ServiceFullDto>? ?: ArrayList()
        return CleanTaskDetailsPresenter(
            orderId = orderId,
            categoryId = categoryId,
            categoryName = categoryName,
            selectedService = selectedService,
            serviceList = serviceList) }

    override fun viewBinding(inflater: LayoutInflater): ActivityCleanTaskDetailsBinding {
        return ActivityCleanTaskDetailsBinding.inflate(inflater)
    }

    /**
     * Only wires listeners; the content arrives later through the presenter's view callbacks. The
     * close-button listener set here is replaced whenever showDescriptionAlert or
     * showDescriptionDialog runs.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)
        binding.ivBack.setOnClickListener {onBackPressed()}
        title = getString(R.string.title_task_details)
        showBackButton(true)
        binding.btnCloseDescriptionDialog.setOnClickListener { hideDescriptionDialog() }
        binding.rvTaskAdditionalService.layoutManager = LinearLayoutManager(this)
        binding.rvCurrentTask.layoutManager = LinearLayoutManager(this)
        // Every change reports the full current text to the presenter, including the setText in
        // setupTaskInfo, so loading a task also pushes its description back.
        binding.etProblem.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    presenter.onDescriptionChanged(editable.toString())
                }
            }
        })

        // A new sheet is made on each tap and given the current comment under the "comment"
        // argument. Its answer comes back through the BottomSheetCommentListener methods below.
        binding.layoutComment.setOnClickListener{
            val bottomSheet = BottomSheetComment()
            val bundle = Bundle()
            bundle.putString("comment", comment)
            bottomSheet.arguments = bundle
            bottomSheet.show(supportFragmentManager, "bottomSheetComment")
        }

        binding.layoutAddPhoto.setOnClickListener { presenter.onAddPhotoClicked() }
        binding.ivDescription.setOnClickListener { presenter.onDescriptionClicked() }
        binding.btnContinue.setDelayedOnClickListener { presenter.onBtnContinueClick() }
        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }

            binding.space.visibility = View.VISIBLE
            // Tapping the dim overlay hides the panel the same way hideDescriptionDialog does: the
            // overlay goes, the slide-down animation starts and the layout is set GONE.
            binding.view.setOnClickListener {
                val animation = AnimationUtils.loadAnimation(
                    applicationContext,
                    R.anim.slide_down_dialog
                )
                binding.view.visibility = View.GONE
                binding.layoutDescriptionDialog.startAnimation(animation)
                binding.layoutDescriptionDialog.visibility = View.GONE

            }

    }

    /**
     * toggleSoftInput flips the keyboard state rather than setting it, so an open keyboard is
     * closed and a closed one would open. The text is then stored and pushed to both the presenter
     * and the label.
     */
    override fun onSetComment(comment: String) {
        val imm = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        this.comment = comment
        updateCommentText()
    }

    /**
     * Does the same keyboard toggle as onSetComment but leaves the stored comment unchanged.
     */
    override fun onDissmissComment() {
        val imm = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * The presenter receives the raw comment even when it is empty; only the label swaps in the
     * placeholder text.
     */
    private fun updateCommentText() {
        presenter.onCommentChange(comment)
        binding.tvComment.text = if (comment.isEmpty()) getString(R.string.describe_task_text) else comment
    }

    /**
     * The photo list and the add-photo button are mutually exclusive: true shows the list and
     * hides the button, false does the reverse.
     */
    override fun setPhotoRecyclerViewVisibility(isVisible: Boolean) {
        binding.rvPhotos.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.layoutAddPhoto.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun setupCurrentTaskAdapterRound(adapter: CleanCurrentTaskRoundAdapter) {
        binding.rvCurrentTaskRound.adapter = adapter
    }

    /**
     * Exactly one of the two current-task lists is visible: true shows rvCurrentTask, and false
     * shows the round variant.
     */
    override fun setCurrentTasksAdapterVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.rvCurrentTask.visibility = View.VISIBLE
            binding.rvCurrentTaskRound.visibility = View.GONE
        }
        else {
            binding.rvCurrentTask.visibility = View.GONE
            binding.rvCurrentTaskRound.visibility = View.VISIBLE
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setupForView() {
        closeMenuItem?.isVisible = false
        deleteMenuItem?.isVisible = true
    }

    override fun setupForCreate() {
        closeMenuItem?.isVisible = true
        deleteMenuItem?.isVisible = false
    }

    override fun setupTitleAdapter(adapter: TitleAdapter) {
    }

    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {
    }

    override fun setupTaskInfo(task: Task) {
        binding.etProblem.setText(task.description)
    }

    /**
     * Sets the same RecyclerView as setupCleanTaskAdditionalService, so whichever runs last
     * decides the adapter shown.
     */
    override fun setupAdditionalServicesAdapter(adapter: CleanTaskAdditionalServiceAdapter) {
        binding.rvTaskAdditionalService.adapter = adapter
    }

    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {
        binding.rvPhotos.adapter = adapter
    }

    override fun setDescriptionButtonVisibility(isVisible: Boolean) {
    }

    override fun showImagePicker(maxCount: Int) {
        imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Deletion goes ahead only from the positive button, while the cancel button is given an empty
     * action.
     */
    override fun showDeleteTaskAlert() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.msg_delete_task)
            .positiveButton(R.string.title_delete) {
                presenter.onDeleteTaskAlertOkClick()
            }
            .negativeButton(R.string.label_cancel) {}
            .build().show()
    }

    /**
     * Used before confirming: the close button is relabelled as continue and confirms the tasks
     * through the presenter instead of closing. An empty description shows nothing, so the confirm
     * step cannot start from here in that case.
     */
    override fun showDescriptionAlert(description: String) {
        if (description.isNotEmpty()) {
            val animation = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.slide_up_dialog
            )

            binding.view.visibility = View.VISIBLE
            binding.layoutDescriptionDialog.startAnimation(animation)
            binding.layoutDescriptionDialog.visibility = View.VISIBLE

            binding.tvDescription.text = description
            binding.btnCloseDescriptionDialog.text = getString(R.string.btn_continue)
            binding.btnCloseDescriptionDialog.setOnClickListener { presenter.onConfirmTasks() }
        }
    }

    /**
     * Shows the same panel as showDescriptionAlert, but read-only. The button is restored to close
     * and hides the panel, replacing any confirm action set earlier. Empty text does nothing.
     */
    override fun showDescriptionDialog(description: String) {
        if (description.isNotEmpty()) {
            val animation = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.slide_up_dialog
            )
            binding.view.visibility = View.VISIBLE
            binding.layoutDescriptionDialog.startAnimation(animation)
            binding.layoutDescriptionDialog.visibility = View.VISIBLE
            binding.tvDescription.text = description
            binding.btnCloseDescriptionDialog.text = getString(R.string.title_close)
            binding.btnCloseDescriptionDialog.setOnClickListener { hideDescriptionDialog() }
        }
    }

    /**
     * Mirrors the overlay tap in setupView: the overlay is hidden, then the panel slides down and
     * is set GONE.
     */
    private fun hideDescriptionDialog() {
        val animation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.slide_down_dialog
        )
        binding.view.visibility = View.GONE
        binding.layoutDescriptionDialog.startAnimation(animation)
        binding.layoutDescriptionDialog.visibility = View.GONE
    }

    override fun openMainScreen() {
        startActivity(MainActivity.createIntent(this))
    }

    /**
     * For request code 54329 the picker opens with the presenter's MAX_PHOTOS_COUNT, and then the
     * call goes on to the superclass. Other request codes only reach the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 54329) {
            showImagePicker(CleanTaskDetailsPresenter.MAX_PHOTOS_COUNT)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Goes back through onBackPressed rather than starting a new screen.
     */
    override fun openWizardScreen(categoryId: Int, orderId: Int?, answer: WizardQuestionAnswer) {
        onBackPressed()
    }

    override fun openCreateOrderDetailsScreen(
        newTask: Task?,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {
        // The category id and name are fixed here, not taken from the intent; the clean flag is
        // passed on and the order is not a renovation.
        startActivity(CleanCreateOrderDetailsActivity.createIntent(
            context = this@CleanTaskDetailsActivity,
            categoryId = 364,
            categoryName = "დალაგება",
            task = newTask,
            orderId = orderId,
            tasks = tasks,
            isClean = isClean,
            isRenovations = false,
            additionalServices = additionalServices
        ))
    }

    override fun scrollQuestionToPosition(position: Int, lastPosition: Int) {
    }
}
