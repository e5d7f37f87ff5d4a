/*
 * Drives the screen for viewing or creating a single task: it turns intent extras into a
 * TaskDetailsPresenter, forwards user input to that presenter, and carries out the view commands
 * the presenter sends back. The options menu items are captured first, and only then is the
 * presenter notified, so the view/create menu setup can find them. Picked images, the comment
 * sheet, the answer dialog and the quantity screen all return through callbacks that hand their
 * results to the presenter. A single overlay panel shows task descriptions, with its button
 * rewired for each use.
 */
package com.gallerix.customer.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TextWatcherAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.databinding.ActivityTaskDetailsBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.TaskDetailsPresenter
import com.gallerix.customer.utils.FileUtil
import com.gallerix.customer.utils.displayQuantity
import com.gallerix.customer.utils.makePagerSnap
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.TaskDetailsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TaskDetailsActivity : BaseActivityView<ActivityTaskDetailsBinding>(), TaskDetailsView,
    SelectActionQuestionAnswersDialog.OnActionAnswerSelectedFromDialog,
    BottomSheetComment.BottomSheetCommentListener {

    @InjectPresenter
    override lateinit var presenter: TaskDetailsPresenter

    private var closeMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null

    /**
     * Registered as a property so the launcher exists before the activity starts, as the Activity
     * Result API requires. URIs that FileUtil cannot resolve to a path are dropped, so the
     * presenter gets only real paths, and an empty list when nothing was picked.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            val imagePaths = arrayListOf<String?>()
            uris.forEach { uri ->
                val path = FileUtil.getRealPathFromURI(this, uri)
                imagePaths.add(path)
            }
            presenter.onImagesReceivedAsPaths(imagePaths.filterNotNull())
        }

    companion object {
        const val SERVICE_QUANTITY_REQUEST_CODE = 1
        /**
         * A view intent carries only ids, so the presenter loads the task itself. taskQuantity
         * defaults to 1 here and again when it is read back.
         */
        fun createIntentForView(context: Context, taskId: Int, orderId: Int, taskQuantity: Int = 1, isRenovations: Boolean = false) =
            Intent(context, TaskDetailsActivity::class.java)
                .putExtra("task_id", taskId)
                .putExtra("order_id", orderId)
                .putExtra("is_renovations", isRenovations)
                .putExtra("taskQuantity", taskQuantity)

        /**
         * A create intent carries the whole Task and its tree node instead of a task id, and
         * orderId and categoryId may be null.
         */
        fun createIntentForCreate(
            context: Context,
            task: Task,
            orderId: Int?,
            categoryId: Int?,
            categoryName: String,
            treeNode: TreeNode?,
            taskQuantity: Int  =1,
            isRenovations: Boolean = false
        ) = Intent(context, TaskDetailsActivity::class.java)
            .putExtra("task", task)
            .putExtra("order_id", orderId)
            .putExtra("category_id", categoryId)
            .putExtra("category_name", categoryName)
            .putExtra("tree_node", treeNode)
            .putExtra("is_renovations", isRenovations)
            .putExtra("taskQuantity", taskQuantity)
    }

    @ProvidePresenter
    fun providePresenter(): TaskDetailsPresenter {
        // Exactly one of task_id and task is set, depending on which factory built the intent, so
        // the other reads as null. getSerializableExtra works for the ids because a boxed Integer
        // is Serializable.
        val taskId = intent.getSerializableExtra("task_id") as Int?
        val task = intent.getSerializableExtra("task") as Task?
        val orderId = intent.getSerializableExtra("order_id") as Int?
        // A view intent carries no category, which becomes -1. A missing name becomes an empty
        // string rather than null.
        val categoryId = intent.getSerializableExtra("category_id") as Int? ?: -1
        val categoryName = intent.getStringExtra("category_name") ?: ""
        val treeNode = intent.getSerializableExtra("tree_node") as TreeNode?
        val taskQuantity = intent.getIntExtra("taskQuantity", 1)
        // Both factories always put is_renovations, so the non-null cast holds for intents built
        // through them.
        val isRenovations = intent.getSerializableExtra("is_renovations") as Boolean
        return TaskDetailsPresenter(
            taskId,
            task,
            orderId,
            categoryId,
            categoryName,
            treeNode,
            taskQuantity,
            isRenovations
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard from opening for the description field when the screen appears.
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );
    }

    override fun viewBinding(inflater: LayoutInflater) =
        ActivityTaskDetailsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.title_task_details))
        // Runs while comment is still empty, so the presenter starts with an empty comment and the
        // field shows the placeholder text.
        updateCommentText()
        transparentStatusAndNavigation(this)
        showBackButton()
        binding.rvQuestionsAnswers.makePagerSnap()
        binding.btnCloseDescriptionDialog.setOnClickListener {
            hideDescriptionDialog()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // setText in setupTaskInfo also fires this watcher, so the presenter receives the loaded
        // description back as a change.
        binding.etProblem.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    presenter.onDescriptionChanged(s.toString())
                }
            }
        })

        // The current comment goes to the sheet under the "comment" key so it opens pre-filled.
        // The edited text comes back through onSetComment.
        binding.layoutComment.setOnClickListener {
            val bottomSheetComment = BottomSheetComment()
            val bundle = Bundle()
            bundle.putString("comment", comment)
            bottomSheetComment.setArguments(bundle)
            bottomSheetComment.show(
                supportFragmentManager, "bottomSheetComment"
            )
        }

        binding.layoutAddPhoto.setOnClickListener {
            presenter.onAddPhotoClicked()
        }
        binding.btnContinueNew.btnContinueNew.setDelayedOnClickListener({
            presenter.onBtnContinueClick()
        })
        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }
        calculateButtonSpaceHeight()
        binding.layoutServices.setOnClickListener {
            presenter.onServiceChangeQuantityClicked()
        }
        binding.ivDescription.setOnClickListener {
            presenter.onDescriptionClicked()
        }

        // The scrim behind the description panel closes it on tap. In alert mode this skips
        // onConfirmTasks, because only the panel button calls it.
        binding.view.setOnClickListener {
            val slideDownAnimation: Animation = AnimationUtils.loadAnimation(applicationContext,
                R.anim.slide_down_dialog);
            binding.view.visibility = View.GONE
            binding.layoutDescriptionDialog.startAnimation(slideDownAnimation);
            binding.layoutDescriptionDialog.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_task_details, menu)
        // The items stay null until the menu is inflated. setupForView and setupForCreate use safe
        // calls, so anything they do before this point is lost, which is why onMenuCreated is
        // called only after both are assigned.
        closeMenuItem = menu?.findItem(R.id.itemMenuClose)
        deleteMenuItem = menu?.findItem(R.id.itemMenuDelete)
        presenter.onMenuCreated()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemMenuClose -> {
                presenter.onMenuCloseClick()
            }
            R.id.itemMenuDelete -> {
                presenter.onMenuDeleteClick()
            }
        }
        // Other items, such as the home arrow, fall through to the base handling.
        return super.onOptionsItemSelected(item)
    }

    override fun hideProgress() {
        // Clears any progress the base class shows as well as this screen's own overlay.
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.isVisible = isVisible
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.isVisible = isVisible
    }

    override fun setupForView() {
        closeMenuItem?.isVisible = false
        deleteMenuItem?.isVisible = true
    }

    override fun setupForCreate() {
        closeMenuItem?.isVisible = true
        deleteMenuItem?.isVisible = false
    }

    @SuppressLint("SetTextI18n")
    override fun setupTaskInfo(task: Task) {
        binding.tvServiceName.text = (task.service?.name ?: "")
        binding.etProblem.setText(task.description)
        binding.ivCurrentTask.setImage(task.service?.imageUrl)
        // The unit and quantity together form the quantity label through displayQuantity.
        binding.tvQuantity.text = displayQuantity(task.service?.unit, task.quantity)
    }

    override fun setupQuestionAdapter(adapter: TaskDetailsQuestionsAnswersAdapter) {
        binding.rvQuestionsAnswers.layoutManager = LinearLayoutManager(this)
        binding.rvQuestionsAnswers.adapter = adapter
    }

    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {

    }

    override fun setupTitleAdapter(adapter: TitleAdapter) {
        binding.labelAdditionalService.setVisibility(View.GONE)
    }

    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {
        binding.rvPhotos.adapter = adapter
    }

    override fun showImagePicker(maxCount: Int) {
        imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Only the positive button reaches the presenter. Cancel just closes the dialog.
     */
    override fun showDeleteTaskAlert() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.msg_delete_task))
            .setPositiveButton(R.string.title_delete) { _, _ ->
                presenter.onDeleteTaskAlertOkClick()
            }
            .setNegativeButton(R.string.label_cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Uses the same panel as showDescriptionDialog, but the button says continue and confirms the
     * tasks instead of closing. An empty description shows nothing and leaves the previous button
     * listener in place.
     */
    override fun showDescriptionAlert(description: String) {
        if (description.isNotEmpty()) {
            val slideDownAnimation: Animation = AnimationUtils.loadAnimation(applicationContext,
                R.anim.slide_up_dialog);
            binding.view.visibility = View.VISIBLE
            binding.layoutDescriptionDialog.startAnimation(slideDownAnimation);
            binding.layoutDescriptionDialog.visibility = View.VISIBLE
            binding.tvDescription.text = description
            binding.btnCloseDescriptionDialog.text = getString(R.string.btn_continue)
            binding.btnCloseDescriptionDialog.setOnClickListener {
                presenter.onConfirmTasks()
            }
        }
    }

    override fun scrollQuestionToPosition(position: Int, lastPosition: Int) {
        // Moves to the question after the answered one unless it is the last. For example,
        // position 2 with lastPosition 5 scrolls to 3, and 5 with 5 stays at 5.
        binding.rvQuestionsAnswers.scrollToPosition(if (position != lastPosition) position + 1 else position)
    }

    /**
     * Rebinds the panel button to close, replacing any confirm listener left by
     * showDescriptionAlert.
     */
    override fun showDescriptionDialog(description: String) {
        if (description.isNotEmpty()) {
            val slideDownAnimation: Animation = AnimationUtils.loadAnimation(applicationContext,
                R.anim.slide_up_dialog);
            binding.view.visibility = View.VISIBLE
            binding.layoutDescriptionDialog.startAnimation(slideDownAnimation);
            binding.layoutDescriptionDialog.visibility = View.VISIBLE
            binding.tvDescription.text = description
            binding.btnCloseDescriptionDialog.text = getString(R.string.title_close)
            binding.btnCloseDescriptionDialog.setOnClickListener {
                hideDescriptionDialog()
            }
        }
    }

    override fun hideDescriptionDialog() {
        val slideDownAnimation: Animation = AnimationUtils.loadAnimation(applicationContext,
            R.anim.slide_down_dialog);
        binding.view.visibility = View.GONE
        binding.layoutDescriptionDialog.startAnimation(slideDownAnimation);
        binding.layoutDescriptionDialog.visibility = View.GONE
    }

    override fun openMainScreen() {
        startActivity(MainActivity.createIntent(applicationContext))
    }

    override fun openCreateOrderDetailsScreen(
        newTask: Task?,
        orderId: Int?,
        categoryId: Int,
        categoryName: String,
        isRenovations: Boolean
    ) {
        startActivity(
            CreateOrderDetailsActivity.createIntent(
                context = this,
                categoryId = categoryId,
                categoryName = categoryName,
                tasks = newTask,
                orderId = orderId,
                isRenovations = isRenovations
            )
        )
    }

    override fun openWizardScreen(categoryId: Int, orderId: Int?, answer: WizardQuestionAnswer) {
        // Goes back to the previous screen. The category, order and answer are not passed
        // anywhere.
        onBackPressed()
    }

    override fun openSelectAnswerDialog(serviceTree: TreeNode) {
        val dialogSelectActionQuestionAnswersDialog =
            SelectActionQuestionAnswersDialog()
        val bundle = Bundle()
        // The tree goes in under "tree_node", and the selected tree comes back through
        // onSelectAnswerFromDialog.
        bundle.putSerializable("tree_node", serviceTree)
        dialogSelectActionQuestionAnswersDialog.setArguments(bundle)
        dialogSelectActionQuestionAnswersDialog.show(
            supportFragmentManager,
            "SelectActionQuestionAnswersDialog"
        )
    }

    override fun openServiceQuantityScreen(task: Task) {
        // The edited task returns through onActivityResult under this request code.
        startActivityForResult(
            ServiceQuantityActivity.createIntent(this, task),
            SERVICE_QUANTITY_REQUEST_CODE
        )
    }

    override fun setContinueButtonVisibility(isVisible: Boolean) {
        binding.btnContinueNew.btnContinueNew.isVisible = isVisible
        // The spacer follows the button, so the room kept for it goes away when the button is
        // hidden.
        binding.space.isVisible = isVisible
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SERVICE_QUANTITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // Assumes an OK result from the quantity screen always has data with a "task" extra;
            // otherwise the !! throws.
            val task = data!!.getSerializableExtra("task") as Task
            presenter.onTaskQuantityChanged(task)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSelectAnswerFromDialog(serviceTree: TreeNode) {
        presenter.updateQuestionsAdapter(serviceTree)
    }

    private fun calculateButtonSpaceHeight() {

    }

    override fun setPhotoRecyclerViewVisibility(isVisible: Boolean) {
        // The photo list and the add-photo block are shown one at a time.
        binding.rvPhotos.isVisible = isVisible
        binding.layoutAddPhoto.isVisible = !isVisible
    }

    /**
     * Holds the last comment from the bottom sheet. updateCommentText is the only reader, and it
     * pushes the value to the presenter on every call.
     */
    private var comment: String = ""
    override fun onSetComment(comment: String) {
        val imm: InputMethodManager =
            applicationContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's current state rather than forcing it shown or
        // hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        this.comment = comment
        updateCommentText()
    }

    override fun onDissmissComment() {
        val imm: InputMethodManager =
            applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Shows the placeholder string while the comment is empty.
     */
    private fun updateCommentText() {
        presenter.onCommentChange(comment)
        binding.tvComment.text =
            comment.ifEmpty { getString(R.string.describe_task_text) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When this request code returns, the picker opens whatever grantResults holds.
        if (requestCode == 54329)
            showImagePicker(TaskDetailsPresenter.MAX_PHOTOS_COUNT)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
