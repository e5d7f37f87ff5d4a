/*
 * Shows cleaning-service questions as a two-column grid inside a dialog and acts as the Moxy view
 * for CleanWizardQuestionsPresenter. The presenter supplies the grid's adapter through
 * setupAdapter and shows or hides the continue button through setButtonVisibility. Taps on
 * openPage go back to the presenter as continueClicked, while a tap on the main title closes the
 * dialog without involving the presenter. Views are wired once in setupView, and the window layout
 * is applied again on every onStart.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WindowCleaningWizardAdapter
import com.gallerix.customer.databinding.FragmentCleanWizardQuestionsDialogBinding
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.presenter.CleanWizardQuestionsPresenter
import com.gallerix.customer.utils.dialogFragmentAddServiceCategoryLayoutParams
import com.gallerix.customer.view.CleanWizardQuestionView
import moxy.presenter.InjectPresenter

class CleanWizardQuestionsDialog : BaseDialogFragmentView<FragmentCleanWizardQuestionsDialogBinding>(),
    CleanWizardQuestionView {

    /**
     * Moxy assigns this through the dialog's PresentersBinder, so it must not be read before Moxy
     * has bound the view.
     */
    @InjectPresenter
    override lateinit var presenter: CleanWizardQuestionsPresenter


    override fun viewBinding(inflater: LayoutInflater): FragmentCleanWizardQuestionsDialogBinding =
        FragmentCleanWizardQuestionsDialogBinding.inflate(inflater)

    /**
     * Only wires views and listeners; the grid stays empty until the presenter calls setupAdapter.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        // The 2 is the column count of the grid, so four adapter items fill two rows.
        binding.rvCleanServices.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.openPage.setOnClickListener { presenter.continueClicked() }
        // Closes the dialog directly, so the presenter gets no callback for this path.
        binding.tvCleanMainTitle.setOnClickListener { dialog!!.dismiss() }
    }

    /**
     * The dialog's window exists once super.onStart has run, so the layout params are applied
     * after it, and again each time the dialog restarts.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.dialogFragmentAddServiceCategoryLayoutParams(requireContext())
    }

    override fun setViews() {
        TODO("Not yet implemented")
    }

    /**
     * This is the entry point through which the presenter fills rvCleanServices with its items.
     */
    override fun setupAdapter(adapter: CleanWizardQuestionAdapter) {
        binding.rvCleanServices.adapter = adapter
    }

    override fun setupWindowsCleaningServicesAdapter(adapter: CleanWizardQuestionAdapter) {
        TODO("Not yet implemented")
    }

    override fun setupWizardQuestionAdapter(adapter: WindowCleaningWizardAdapter) {
        TODO("Not yet implemented")
    }

    override fun setupMaidInfo(
        houseMaid: ServiceFullDto,
        localIcon: Int?,
        answerType: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun setMinusEnabled(isEnabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setPlusEnabled(isEnabled: Boolean) {
    }

    override fun setPlusMinusEnabled(isEnabled: Boolean) {
    }

    /**
     * GONE, rather than INVISIBLE, also frees the button's space in the layout.
     */
    override fun setButtonVisibility(isFront: Boolean) {
        if (isFront) binding.btnContinue.visibility = View.VISIBLE
        else binding.btnContinue.visibility = View.GONE
    }


    override fun updateQuantity(quantity: Int, unit: String?) {
        TODO("Not yet implemented")
    }

    override fun setProgressVisibility(isVisible: Boolean) {
    }

    override fun alert(title: String, message: String) {

    }

    override fun showPopup(title: String, bodyRes: Int) {

    }

    override fun setErrorVisibility(isVisible: Boolean) {
    }

    override fun openCreateOrderDetailsScreen(
        newTask: Task?, orderId: Int?, tasks: ArrayList<Task>?, isClean: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {

    }

    override fun openTaskDetailsScreen(
        orderId: Int?, categoryId: Int?, selectedServices: ArrayList<ServiceFullDto>,
        serviceList: ArrayList<ServiceFullDto>
    ) {

    }

    override fun openMySubscriptionsDialog(
        isVisible: Boolean,
        remainingSubscriptions: Int
    ) {
    }

    override fun openTaskerDetailsScreen(orderId: Int, taskerId: Int, chatId: String?) {

    }

    override fun close() {

    }

    override fun openAdditionalServiceScreen(
        services: ArrayList<ServiceFullDto>?,
        selectedServices: ArrayList<ServiceFullDto>
    ) {
    }

    override fun hideUpsales() {

    }

    override fun setStandartCleaningLayout() {
        TODO("Not yet implemented")
    }

    override fun setHouseMaidCleaningLayout() {
        TODO("Not yet implemented")
    }

    override fun setWindowsCleaningLayout() {
        TODO("Not yet implemented")
    }

}
