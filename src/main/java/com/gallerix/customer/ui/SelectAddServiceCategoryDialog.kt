/*
 * Runs a multi-step flow inside a dialog for adding a service to an order: a category list, then
 * wizard questions for the chosen category, then a task-details step. A Moxy presenter, built from
 * the "order_id" argument, drives the flow. Clicks are forwarded to the presenter, and the
 * presenter calls the view methods back to swap which of OrderRV, layoutWizardQuestion,
 * layoutTaskDetails and the skeleton is visible. Quantity changes go out to
 * ServiceQuantityActivity and come back through modifyQuantityActivityResult into
 * presenter.modifyQuantity.
 */
package com.gallerix.customer.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.adapter.AddServiceCategoriesAdapter
import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.databinding.FragmentSelectAddServiceCategoryBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.presenter.SelectAddServiceCategoryPresenter
import com.gallerix.customer.utils.displayQuantity
import com.gallerix.customer.utils.dialogFragmentAddServiceCategoryLayoutParams
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view.SelectAddServiceCategoryView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SelectAddServiceCategoryDialog: BaseDialogFragmentView<FragmentSelectAddServiceCategoryBinding>(),
    SelectAddServiceCategoryView, SelectActionQuestionAnswersDialog.OnActionAnswerSelectedFromDialog, BottomSheetComment.BottomSheetCommentListener {

    @InjectPresenter
    override lateinit var presenter: SelectAddServiceCategoryPresenter

    @ProvidePresenter
    fun providePresenter(): SelectAddServiceCategoryPresenter {
        // requireArguments throws if the fragment has no arguments bundle; a bundle without
        // "order_id" gives -1, which is passed to the presenter unchanged.
        val orderId = requireArguments().getInt("order_id", -1)
        return SelectAddServiceCategoryPresenter(orderId)
    }

    override fun viewBinding(inflater: LayoutInflater): FragmentSelectAddServiceCategoryBinding {
        return FragmentSelectAddServiceCategoryBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // OrderRV shows the categories; its adapter arrives later through
        // setupAddServiceCategiryAdapter.
        binding.OrderRV.layoutManager = LinearLayoutManager(requireContext())
        // Back steps through the presenter, while cancel below closes the whole dialog at once.
        binding.ivBack.setOnClickListener {
            presenter.onBackClick()
        }
        binding.layoutCancel.setOnClickListener {
            dialog!!.dismiss()
        }
        // btnContinueNew is an included layout whose root view has the same id, hence the doubled
        // reference.
        binding.btnContinueNew.btnContinueNew.setOnClickListener {
            presenter.onContinueClicked()
        }
        binding.btnContinueToFinish.setOnClickListener {
            presenter.onTaskDetailsBtnContinueClicked()
        }

        binding.layoutServicesI.setOnClickListener {
            presenter.openModifyTaskQuantity()
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
    }

    override fun setProgressVisibility(isVisible: Boolean) {
    }

    override fun setWizardQuestionTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun setWizardQuestionImage(imageUrl: String) {
        binding.ivCategory.setImage(imageUrl)
    }

    override fun setPhotoRecyclerViewVisibility(isVisible: Boolean) {
        // The photo list and the add-photo placeholder are shown in turn: when photos are visible,
        // the placeholder is hidden.
        binding.rvPhotos.isVisible = isVisible
        binding.layoutAddPhoto.isGone = isVisible
    }

    override fun setContinueButtonVisibility(isVisible: Boolean) {
        binding.btnContinueNew.btnContinueNew.isVisible = isVisible
    }

    override fun setFinishContinueButtonVisibility(isVisible: Boolean) {
        binding.btnContinueToFinish.isVisible = isVisible
        // The spacer is shown only together with the finish button.
        binding.space.isGone = !isVisible
    }

    override fun setupTaskInfo(task: Task) {
        // A task without a service shows a blank name and passes a null unit to displayQuantity.
        binding.tvServiceName.text = task.service?.name ?: ""
        binding.etProblem.setText(task.description)
        binding.ivCurrentTask.setImage(task.service?.imageUrl)
        binding.tvQuantity.text = displayQuantity(task.service?.unit, task.quantity)
        // The task-details step proceeds through btnContinueToFinish, so the wizard's continue
        // button is hidden here.
        setContinueButtonVisibility(false)
    }

    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {
        binding.rvPhotos.adapter = adapter
    }

    override fun setupTitleAdapter(adapter: TitleAdapter) {
        binding.labelAdditionalService.visibility = View.GONE
    }

    override fun setupQuestionAdapter(adapter: TaskDetailsQuestionsAnswersAdapter) {
        binding.rvQuestionsAnswers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuestionsAnswers.adapter = adapter
        (binding.rvQuestionsAnswers.itemAnimator!!).changeDuration = 0
    }

    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {
    }

    override fun setupBannerImage(bannerImage: BitmapDrawable) {
        binding.ivBanner.background = bannerImage
    }

    override fun openRenovations(category: Category, orderId: Int?) {

    }

    override fun setupWizardQuestionAdapter(adapter: WizardQuestionAdapter) {
        binding.rvQuestion.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuestion.adapter = adapter
    }

    override fun onSelectAnswerFromDialog(serviceTree: TreeNode) {

    }

    override fun close() {
        // Returns to the category list: the list is shown and the back arrow, wizard, details and
        // continue button are hidden.
        binding.OrderRV.visibility = View.VISIBLE
        binding.ivBack.visibility = View.GONE
        binding.layoutWizardQuestion.visibility = View.GONE
        binding.layoutTaskDetails.visibility = View.GONE
        binding.btnContinueNew.btnContinueNew.visibility = View.GONE
    }

    override fun setIsShimmering(isShimmering: Boolean) {
        // The category list is hidden whatever the flag; only the wizard layout and its skeleton
        // swap places.
        binding.OrderRV.visibility = View.GONE
        if (isShimmering) {
            binding.layoutWizardQuestion.visibility = View.GONE
            binding.skeleton.wizardSkeleton.visibility = View.VISIBLE
        } else {
            binding.layoutWizardQuestion.visibility = View.VISIBLE
            binding.skeleton.wizardSkeleton.visibility = View.GONE
        }
    }

    override fun openModifyTaskQuantity(task: Task) {
        // The new quantity comes back through modifyQuantityActivityResult, not through this call.
        modifyQuantityActivityResult.launch(ServiceQuantityActivity.createIntent(requireActivity(), task))
    }

    override fun setupAddServiceCategiryAdapter(adapter: AddServiceCategoriesAdapter) {
        binding.OrderRV.adapter = adapter
    }

    override fun openCreateOrderDetailsScreen(newTask: Task, orderId: Int?, categoryId: Int, categoryName: String) {
        // Dismissing first keeps the dialog from still being open when the user returns from the
        // details activity.
        dialog!!.dismiss()
        startActivity(CreateOrderDetailsActivity.createIntent(
            requireContext(), categoryId, categoryName, newTask, orderId
        ))
    }

    override fun openWizardScreen(
        categoryId: Int,
        orderId: Int?,
        category: Category,
        imageUrl: String,
        bannerImage: String,
    ) {
        // Both continue buttons start hidden, and the presenter shows them again once a question
        // is loaded.
        setContinueButtonVisibility(false)
        setFinishContinueButtonVisibility(false)
        presenter.onWizardQuestion(categoryId = categoryId, orderId = orderId, category?.name ?: "", imageUrl = imageUrl, bannerImage = bannerImage)
        binding.layoutWizardQuestion.visibility = View.VISIBLE
        binding.ivBack.visibility = View.VISIBLE
        binding.OrderRV.visibility = View.GONE
    }

    override fun openTaskDetailsScreen(task: Task, orderId: Int?, treeNode: com.gallerix.customer.model.dto.order.TreeNode) {
        // The wizard layout is replaced by the task-details layout; the presenter gets the task
        // id, the task itself and the chosen tree node.
        binding.layoutWizardQuestion.visibility = View.GONE
        binding.layoutTaskDetails.visibility = View.VISIBLE
        presenter.onTaskDetails(task.id, newTask = task, orderId = orderId, serviceTree = treeNode)
    }

    override fun onDissmissComment() {

    }


    override fun onSetComment(comment: String) {
    }

    // Applies the new quantity returned by the quantity screen
    val modifyQuantityActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without an Intent is ignored, and an Intent without "task_quantity_new"
            // gives a quantity of 1.
            result.data?.let { data ->
                val taskQuantity = data.getIntExtra(
                    "task_quantity_new",
                    1
                )
                // The launcher is created as a property initializer, so it is registered before
                // the fragment reaches STARTED, which the Activity Result API requires.
                presenter.modifyQuantity(taskQuantity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setMenuVisibility(true)
        // The window layout is applied on each start; dialog is non-null here because
        // onCreateDialog has already run.
        dialogFragmentAddServiceCategoryLayoutParams(dialog!!, requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setHasOptionsMenu(true)
        return object : Dialog(requireContext(), theme) {
            // Hardware back dismisses the whole dialog rather than calling presenter.onBackClick,
            // so it never steps back from the wizard to the category list.
            override fun onBackPressed() {
                dialog!!.dismiss()
            }
        }
    }
}
