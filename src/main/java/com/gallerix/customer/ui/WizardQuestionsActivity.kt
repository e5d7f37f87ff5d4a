/*
 * Hosts the step-by-step order questionnaire for one category: a question list, a step counter out
 * of four, a banner and a continue button. The launch extras written by createIntent feed both the
 * presenter's constructor and the screen's header, so the keys must match in both places. The
 * presenter drives the flow through the view methods. The activity forwards clicks and back
 * presses to it and starts the follow-up screens it asks for.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityWizardQuestionsBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.WizardQuestionsPresenter
import com.gallerix.customer.utils.isFromSearch
import com.gallerix.customer.utils.setProgressBarNumber
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.WizardQuestionsView
import java.io.Serializable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WizardQuestionsActivity : BaseActivityView<ActivityWizardQuestionsBinding>(),
    WizardQuestionsView {

    @InjectPresenter
    override lateinit var presenter: WizardQuestionsPresenter

    /**
     * Set to true by changeViewMargin. Once true, the content container's margins are zeroed in
     * setupView and again on every onResume. Nothing here resets it to false.
     */
    private var isMarginChanged: Boolean = false

    /**
     * Builds the presenter from the launch extras. A missing category_id becomes -1 and a missing
     * CATEGORY becomes an empty string. order_id stays null when the caller passed none, because
     * it was stored as a Serializable that may be null.
     */
    @ProvidePresenter
    fun providePresenter(): WizardQuestionsPresenter =
        WizardQuestionsPresenter(
            categoryId = intent.getIntExtra("category_id", -1),
            categoryName = intent.getStringExtra("CATEGORY") ?: "",
            orderId = intent.getSerializableExtra("order_id") as Int?,
            bannerImage = intent.getStringExtra("BANNER_IMAGE"),
            promoText = intent.getStringExtra("promo_text")
        )

    override fun viewBinding(inflater: LayoutInflater): ActivityWizardQuestionsBinding {
        return ActivityWizardQuestionsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status and navigation bar change happens ahead of
        // anything the base class does there.
        transparentStatusAndNavigation(this)
        super.onCreate(savedInstanceState)
        setupView(savedInstanceState)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.label_order))

        val categoryName = intent.getStringExtra("CATEGORY").orEmpty()
        setWizardQuestionTitle(categoryName)
        showBackButton()
        // Continue only notifies the presenter, which decides which step or screen follows.
        binding.btnContinueNew.setOnClickListener {
            presenter.onContinueClicked()
        }
        binding.ivBack.setOnClickListener { presenter.onBackClick() }
        binding.ivCategory.setImage(intent.getStringExtra("CATEGORY_IMAGE"))

        if (isMarginChanged) {
            val layoutParams = (binding.naranara.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, 0)
            }
            binding.naranara.layoutParams = layoutParams
        }

        // Opens the keyboard when the wizard was started from search
        if(isFromSearch) {
            // toggleSoftInput flips the current keyboard state, so the keyboard appears only if it
            // was hidden.
            val inputMethodManager = applicationContext.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_wizard_questions, menu)

        return true
    }

    /**
     * Every item, including unknown ones, is reported as handled by returning true. The toolbar
     * home arrow goes through the presenter like a back press. The close item finishes at once
     * without consulting it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                presenter.onBackClick()
            }
            item.itemId == R.id.itemMenuClose -> {
                finish()
            }
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the zero margins each time the screen returns to the foreground. This covers a
        // flag that was raised after setupView had already run.
        if (isMarginChanged) {
            val layoutParams = (binding.naranara.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, 0)
            }
            binding.naranara.layoutParams = layoutParams
        }
    }

    override fun setupWizardQuestionAdapter(adapter: WizardQuestionAdapter) {
        binding.rvQuestion.adapter = adapter
    }

    /**
     * The skeleton and the real content are mutually exclusive: one is VISIBLE while the other is
     * GONE.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.skeleton.wizardSkeleton.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        } else {
            binding.skeleton.wizardSkeleton.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        }
    }

    /**
     * Toggles only the error view. The content and skeleton keep whatever state
     * setProgressVisibility left them in.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.error.errorLoadView.visibility = visibility
    }

    override fun setWizardQuestionTitle(title: String) {
        binding.tvWizardQuestionTitle.text = title
    }

    override fun openTaskDetailsScreen(
        task: Task,
        orderId: Int?,
        categoryId: Int?,
        categoryName: String,
        treeNode: TreeNode?
    ) {
        // The category name passed on is read from the launching intent's CATEGORY extra, with
        // null becoming an empty string.
        startActivity(
            TaskDetailsActivity.createIntentForCreate(
                this,
                task,
                orderId,
                categoryId,
                intent.getStringExtra("CATEGORY").orEmpty(),
                treeNode!!
            )
        )
    }

    override fun openCreateOrderDetailsScreen(orderId: Int?) {
        // The category id and name come from the launch extras, not from the presenter. A missing
        // id is passed on as -1.
        val orderCategoryId = intent.getIntExtra("category_id", -1)
        val categoryName = intent.getStringExtra("CATEGORY").orEmpty()
        startActivity(
            CreateOrderDetailsActivity.createIntent(
                this,
                orderCategoryId,
                categoryName = categoryName,
                orderId = orderId
            )
        )
    }

    override fun close() {
        finish()
    }

    override fun setupCleanAdapter(adapter: CleanWizardQuestionAdapter) {
        TODO("Not yet implemented")
    }

    override fun setupBannerImage(bannerImage: BitmapDrawable) {
        binding.ivBanner.background = bannerImage
    }

    override fun setProgressNumber(progressQuantity: Int) {
        // The counter text assumes four steps, so 3 gives "3/4". The circular bar value comes from
        // setProgressBarNumber for the same count.
        binding.pageNumber.text = "$progressQuantity/4"
        binding.circularProgressBar.progress = setProgressBarNumber(progressQuantity)
    }

    override fun setContinueButtonVisibility(isVisible: Boolean) {
        binding.btnContinueNew.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only raises the flag. The margins themselves change in setupView or on the next onResume.
     */
    override fun changeViewMargin() {
        isMarginChanged = true
    }

    /**
     * The positive button is given an empty action, so pressing it adds no behaviour of its own.
     */
    override fun showPromoTextDialog(text: String) {
        ProfyDefaultDialog.Builder(this)
            .title(R.string.daily_offer)
            .message(text)
            .positiveButton(R.string.label_i_understand) {}
            .build()
            .show()
    }

    /**
     * Back presses go to the presenter instead of finishing here. The activity closes only when
     * the presenter calls close.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("presenter.onBackClick()"))
    override fun onBackPressed() {
        presenter.onBackClick()
    }

    companion object {

        /**
         * The keys written here must match those read in providePresenter, setupView and the
         * screen openers. orderId is cast to Serializable? so that a null id still uses the
         * Serializable overload and comes back as null from getSerializableExtra.
         */
        fun createIntent(
            context: Context,
            categoryId: Int,
            orderId: Int? = null,
            firstQuestionAnswer: WizardQuestionAnswer? = null,
            categoryName: String? = null,
            imageUrl: String? = null,
            bannerImage: String? = null,
            promoText: String? = null
        ): Intent =
            Intent(context, WizardQuestionsActivity::class.java)
                .putExtra("category_id", categoryId)
                .putExtra("order_id", orderId as Serializable?)
                .putExtra("first_question_answer", firstQuestionAnswer)
                .putExtra("CATEGORY", categoryName)
                .putExtra("CATEGORY_IMAGE", imageUrl)
                .putExtra("BANNER_IMAGE", bannerImage)
                .putExtra("promo_text", promoText)
    }
}
