/*
 * Runs a cleaning wizard screen that the presenter fills through its view callbacks. The companion
 * functions put the launch extras on the intent, and providePresenter reads the same keys back to
 * build the presenter. Later callbacks pick one of three layouts and attach the list adapters.
 * Button clicks go straight to the presenter. Its answers arrive as open... calls that start the
 * next screen, and three of those also finish this one. The bottomSheet field is shared by
 * openMySubscriptionsDialog, onContinueWithSubscriptionClicked and onResume, and the last two
 * dismiss the sheet most recently shown.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WindowCleaningWizardAdapter
import com.gallerix.customer.databinding.ActivityCleanWizardQuestionsBinding
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.CleanWizardQuestionsPresenter
import com.gallerix.customer.utils.displayQuantity
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.CleanWizardQuestionView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CleanWizardQuestionsActivity : BaseActivityView<ActivityCleanWizardQuestionsBinding>(),
    CleanWizardQuestionView, CleanPromoDialog.OnAddPromoCodeListener,
    BottomSheetMySubscriptions.BottomSheetListener {

    /**
     * Moxy assigns this through the binder's bind, using the instance returned by
     * providePresenter. Being lateinit, it must not be read before that assignment.
     */
    @InjectPresenter
    override lateinit var presenter: CleanWizardQuestionsPresenter

    /**
     * Holds only the newest subscriptions sheet so later calls can dismiss it. It stays null until
     * openMySubscriptionsDialog has run.
     */
    private var bottomSheet: BottomSheetMySubscriptions? = null

    companion object {
        /**
         * Stores the flat service list and the answer type under the keys that providePresenter
         * reads.
         */
        fun createIntent(
            context: Context,
            services: ArrayList<ServiceFullDto>?,
            answerType: String
        ): Intent = Intent(context, CleanWizardQuestionsActivity::class.java)
            .putExtra("services", services)
            .putExtra("intent_type", answerType)

        /**
         * Stores a TreeNode list under "tree_node" instead of "services", so providePresenter gets
         * a null services list on this path.
         */
        private fun createIntentForWindowsCleaning(
            context: Context,
            serviceTree: ArrayList<TreeNode>?,
            answerType: String
        ): Intent = Intent(context, CleanWizardQuestionsActivity::class.java)
            .putExtra("tree_node", serviceTree)
            .putExtra("intent_type", answerType)

        /**
         * Adds the title, image, popup and category extras on top of createIntent and starts the
         * screen from the caller's context.
         */
        fun open(
            context: Context,
            services: ArrayList<ServiceFullDto>?,
            answerType: String,
            pageTitle: String?,
            image: String?,
            popup: Int?,
            categoryId: Int?,
            categoryName: String
        ) {
            val intent = createIntent(context, services, answerType)
            intent.putExtra("page_title", pageTitle)
            // A null image is stored as an empty string, so the image extra is always a String.
            intent.putExtra("image", image ?: "")
            // A null popup leaves the key without a value, and providePresenter's getIntExtra then
            // falls back to -1.
            intent.putExtra("popup", popup)
            // A null category id becomes 364 when openCreateOrderDetailsScreen reads it back with
            // that default.
            intent.putExtra("category_id", categoryId)
            intent.putExtra("category_name", categoryName)
            context.startActivity(intent)
        }

        /**
         * Takes the same extras as open, except that the service tree replaces the flat service
         * list.
         */
        fun openForWindowsCleaning(
            context: Context,
            serviceTree: ArrayList<TreeNode>?,
            answerType: String,
            pageTitle: String?,
            image: String?,
            popup: Int?,
            categoryId: Int?,
            categoryName: String
        ) {

            // Built from the tree-node variant, so the presenter receives serviceTree and a null
            // services list.
            val intent = createIntentForWindowsCleaning(context, serviceTree, answerType)

            intent.putExtra("page_title", pageTitle)
            intent.putExtra("image", image ?: "")
            intent.putExtra("popup", popup)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("category_name", categoryName)
            context.startActivity(intent)
        }
    }

    override fun viewBinding(inflater: LayoutInflater) =
        ActivityCleanWizardQuestionsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        showBackButton(true)
        transparentStatusAndNavigation(this)
        binding.btnContinueHouseMaid.setOnClickListener { presenter.onHouseMaidContinueClicked() }
        binding.btnContinue.setOnClickListener { presenter.continueClicked() }
        binding.btnBack.setOnClickListener { onBackPressed() }
        // The isClickable check makes presses count only while setPlusMinusEnabled last passed
        // true. setPlusEnabled and setMinusEnabled change visibility but not this flag.
        binding.ivAdd.setOnClickListener { if (binding.ivAdd.isClickable) presenter.onHouseMaidQuantityAddClicked() }
        binding.ivMinus.setOnClickListener { if (binding.ivMinus.isClickable) presenter.onHouseMaidQuntityMinusClicked() }
        // Only the title is read from the intent here. The image, popup and service extras go to
        // the presenter instead.
        binding.tvCleanMainTitle.text = intent.getStringExtra("page_title")
    }

    /**
     * Called by the subscriptions sheet through the listener registered in
     * openMySubscriptionsDialog. It closes the sheet and keeps this screen open.
     */
    override fun onContinueWithSubscriptionClicked() {
        bottomSheet?.dismiss()
    }

    @ProvidePresenter
    fun providePresenter(): CleanWizardQuestionsPresenter {
        // Exactly one of these two lists is set by the companion open functions, so the other
        // comes back null.
        val services = intent.getSerializableExtra("services") as ArrayList<ServiceFullDto>?
        val serviceTree = intent.getSerializableExtra("tree_node") as ArrayList<TreeNode>?
        val answerType = intent.getStringExtra("intent_type")!!
        // A missing image stays null, a missing title becomes an empty string, and a missing popup
        // becomes -1.
        return CleanWizardQuestionsPresenter(services, serviceTree, answerType, intent.getStringExtra("image"), intent.getStringExtra("page_title") ?: "", intent.getIntExtra("popup",-1))
    }

    override fun setupAdapter(adapter: CleanWizardQuestionAdapter) {
        val itemDecoration = DividerItemDecoration(applicationContext, LinearLayoutManager.VERTICAL)
        // The !! throws if the bg_divider drawable cannot be loaded.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_divider)!!
        )
        binding.rvCleanServices.addItemDecoration(itemDecoration)
        binding.rvCleanServices.layoutManager = LinearLayoutManager(this)
        binding.rvCleanServices.adapter = adapter
    }

    override fun setupWindowsCleaningServicesAdapter(adapter: CleanWizardQuestionAdapter) {
        binding.rvWindowsCleaning.layoutManager = LinearLayoutManager(this)
        binding.rvWindowsCleaning.adapter = adapter
    }

    override fun setupWizardQuestionAdapter(adapter: WindowCleaningWizardAdapter) {
        // A horizontal, non-reversed layout, so the wizard questions scroll sideways from left to
        // right.
        binding.rvWizardQuestion.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvWizardQuestion.adapter = adapter
    }


    override fun setViews() {
        TODO("Not yet implemented")
    }

    override fun openMySubscriptionsDialog(isVisible: Boolean, remainingSubscriptions: Int) {
        // Each call builds a fresh sheet and replaces the reference to any earlier one.
        bottomSheet = BottomSheetMySubscriptions()

        val bundle = Bundle()
        // Registering this activity as the listener routes the sheet's continue action to
        // onContinueWithSubscriptionClicked.
        bottomSheet!!.addListener(this)
        // The remaining count is passed as text, e.g. 2 becomes "2" under "subscriptions_count".
        bundle.putString("subscriptions_count", remainingSubscriptions.toString())
        bottomSheet!!.arguments = bundle
        bottomSheet!!.show(supportFragmentManager, "BottomSheetEx")
    }


    override fun setButtonVisibility(isFront: Boolean) {
        if (isFront) {
            binding.btnContinue.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the button also gives up its layout space.
            binding.btnContinue.visibility = View.GONE
        }
    }

    /**
     * Each of the three layout setters shows one section and hides the other two. The small icon
     * is visible only with the regular layout.
     */
    override fun setStandartCleaningLayout() {
        binding.layoutRegular.visibility = View.VISIBLE
        binding.smallIcon.visibility = View.VISIBLE
        binding.layoutMaidService.visibility = View.GONE
        binding.layoutWindowsCleaning.visibility = View.GONE
    }

    override fun setHouseMaidCleaningLayout() {
        binding.layoutWindowsCleaning.visibility = View.GONE
        binding.layoutRegular.visibility = View.GONE
        binding.smallIcon.visibility = View.GONE
        binding.layoutMaidService.visibility = View.VISIBLE
    }

    override fun setWindowsCleaningLayout() {
        binding.layoutRegular.visibility = View.GONE
        binding.smallIcon.visibility = View.GONE
        binding.layoutMaidService.visibility = View.GONE
        binding.layoutWindowsCleaning.visibility = View.VISIBLE
    }

    /**
     * Sets both the click flag checked in setupView and the visibility of both buttons.
     */
    override fun setPlusMinusEnabled(isEnabled: Boolean) {
        binding.ivAdd.isClickable = isEnabled
        binding.ivMinus.isClickable = isEnabled
        binding.ivAdd.visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.ivMinus.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun setPlusEnabled(isEnabled: Boolean) {
        binding.ivAdd.visibility = if(isEnabled) View.VISIBLE else View.GONE
    }

    override fun setMinusEnabled(isEnabled: Boolean) {
        binding.ivMinus.visibility = if(isEnabled) View.VISIBLE else View.GONE
    }

    override fun setupMaidInfo(houseMaid: ServiceFullDto, localIcon: Int?, answerType: String?) {
        // The background comes from answerType rather than from the service.
        binding.maidBackground.setImage(answerType)
        binding.tvMaidServiceName.text = houseMaid.name
        binding.tvMaidDescription.text = houseMaid.description
        // The initial label goes through displayQuantity, while updateQuantity later formats it
        // directly.
        binding.tvMaidServiceQuantity.text = displayQuantity(houseMaid.unit, houseMaid.quantity)
    }

    override fun openAdditionalServiceScreen(
        services: ArrayList<ServiceFullDto>?,
        selectedServices: ArrayList<ServiceFullDto>
    ) {
        // Up-sale services are offered in a bottom sheet before continuing
        val upsales = services?.filter { it.type == "UP_SALE" } as ArrayList<ServiceFullDto>

        // For example, services typed UP_SALE, BASIC and UP_SALE give two upsales, so the sheet
        // opens with the full list, the upsales and the selection.
        if (upsales.isNotEmpty()) {
            BottomSheetUpsales().apply {
                arguments = Bundle().apply {
                    putSerializable("services", services)
                    putSerializable("upsales", upsales)
                    putSerializable("selected_services", selectedServices)
                }
            }.show(supportFragmentManager, "BottomSheetAdditional")
        } else {
            // Without upsales, task details open directly and this screen stays on the back stack.
            // The order and category ids are null and the category name is empty.
            startActivity(
                Intent(
                    CleanTaskDetailsActivity.createIntentForCreate(
                        applicationContext,
                        null,
                        null,
                        "",
                        selectedServices,
                        services
                    )
                )
            )
        }
    }

    override fun updateQuantity(quantity: Int, unit: String?) {
        // Formats the label as quantity, space, unit, so 3 and "hours" show as "3 hours".
        binding.tvMaidServiceQuantity.text = "$quantity $unit"
    }

    override fun setProgressVisibility(isVisible: Boolean) {

    }

    override fun setErrorVisibility(isVisible: Boolean) {

    }

    override fun showPopup(title: String, bodyRes: Int) {
        // The body is passed as a resource id, and the title as ready text.
        DialogCleaningInfo(title, bodyRes).show(supportFragmentManager, "dci")
    }

    override fun onResume() {
        super.onResume()
        // Lets the presenter refresh on every return to this screen, then closes any subscriptions
        // sheet still showing.
        presenter.onResume()
        bottomSheet?.dismiss()
    }

    override fun openCreateOrderDetailsScreen(
        newTask: Task?,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {
        // Forwards the category id and name from the launch intent. A missing id becomes 364 and a
        // missing name becomes empty.
        startActivity(
            CleanCreateOrderDetailsActivity.createIntent(
                this,
                intent.getIntExtra("category_id", 364),
                intent.getStringExtra("category_name") ?: "",
                newTask,
                orderId,
                tasks,
                isClean,
                false,
                additionalServices
            )
        )
        // Finishing removes the wizard from the back stack, so Back from the next screen skips it.
        finish()
    }

    override fun openTaskerDetailsScreen(
        orderId: Int,
        taskerId: Int,
        chatId: String?
    ) {
        // A reorder with fixed null, 0f and "SUBSCRIPTION" arguments. Only the order, tasker and
        // chat ids vary.
        startActivity(
            TaskerDetailsActivity.createReorderIntent(
                this,
                orderId,
                taskerId,
                null,
                0f,
                "SUBSCRIPTION",
                chatId
            )
        )
        finish()
    }

    override fun openTaskDetailsScreen(
        orderId: Int?,
        categoryId: Int?,
        selectedServices: ArrayList<ServiceFullDto>,
        serviceList: ArrayList<ServiceFullDto>
    ) {
        startActivity(
            CleanTaskDetailsActivity.createIntentForCreate(
                this,
                orderId,
                categoryId,
                selectedServices.firstOrNull()?.categoryName ?: "",
                selectedServices,
                serviceList
            )
        )
        finish()
    }

    override fun addPromoCode(promoCode: String) {

    }

    override fun close() {
    }

    override fun hideUpsales() {
    }
}
