/*
 * Runs the service subcategory search screen. Text edits and the keyboard's search action go to
 * the presenter, and the presenter drives the screen through the view callbacks.
 * showSearchProgress hides both the list and the empty view. After that, setupAdapter or
 * setupEmptyView shows one of them. When the presenter calls openWizardScreen, the screen is
 * flagged as coming from search and the wizard activity starts. The optional order id travels in
 * the intent extra "order_id".
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.adapter.ServiceSubcategoriesAdapter
import com.gallerix.customer.databinding.ActivitySearchServiceSubcategoriesBinding
import com.gallerix.customer.model.data.ServiceCategory
import com.gallerix.customer.presenter.SearchServiceSubcategoriesPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.hideSoftKeyboard
import com.gallerix.customer.utils.setFromSearch
import com.gallerix.customer.utils.showKeyboard
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.SearchServiceSubcategoriesView
import moxy.presenter.InjectPresenter

class SearchServiceSubcategoriesActivity :
    BaseActivityView<ActivitySearchServiceSubcategoriesBinding>(),
    SearchServiceSubcategoriesView {

    companion object {
        /**
         * orderId defaults to null, so "order_id" may carry no id, and whoever reads it must allow
         * for that.
         */
        fun createIntent(context: Context, orderId: Int? = null): Intent =
            Intent(context, SearchServiceSubcategoriesActivity::class.java)
                .putExtra("order_id", orderId)
    }

    override fun viewBinding(inflater: LayoutInflater) = ActivitySearchServiceSubcategoriesBinding.inflate(inflater)

    @InjectPresenter
    override lateinit var presenter: SearchServiceSubcategoriesPresenter

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)
        // This asks for the keyboard whenever the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.rvSubcategories.layoutManager = LinearLayoutManager(this)
        setupToolbar()
        setupSearchEditText()

        // After 400 ms, when the field should be laid out, focus and the keyboard are requested
        // again. If the system service is not an InputMethodManager, the safe cast turns this into
        // a no-op.
        binding.etQuery.postDelayed({
            binding.etQuery.requestFocus()
            (applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(binding.etQuery, InputMethodManager.SHOW_IMPLICIT)
        }, 400)
    }

    override fun setupEmptyView() {
        binding.rvSubcategories.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun setupAdapter(serviceSubcategoriesAdapter: ServiceSubcategoriesAdapter) {
        binding.rvSubcategories.adapter = serviceSubcategoriesAdapter
        binding.rvSubcategories.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE in setupEmptyView, keeps the empty view's space in the layout.
        binding.emptyView.visibility = View.INVISIBLE
    }

    override fun clearQuery() {
        binding.etQuery.setText("")
        showKeyboard(this, binding.etQuery)
    }

    override fun clearFocusFromQuery() {
        binding.container.requestFocus()
    }

    /**
     * hideSearchProgress only hides the bar, so setupAdapter or setupEmptyView must follow to
     * bring content back.
     */
    override fun showSearchProgress() {
        binding.progressBarSearch.visibility = View.VISIBLE
        binding.rvSubcategories.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
    }

    override fun hideSearchProgress() {
        binding.progressBarSearch.visibility = View.GONE
    }

    override fun openWizardScreen(
        categoryId: Int,
        orderId: Int?,
        category: ServiceCategory?,
        imageUrl: String
    ) {
        // The flag is set before the wizard starts. A null category sends an empty name, and the
        // fourth wizard argument is always null here.
        setFromSearch(true)
        startActivity(WizardQuestionsActivity.createIntent(
            this,
            categoryId,
            orderId,
            null,
            category?.name ?: "",
            imageUrl)
        )
    }

    private fun setupToolbar() {
        showBackButton(true)
    }

    private fun setupSearchEditText() {
        // Returning true consumes the search action; any other action returns false and gets the
        // default handling.
        binding.etQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.onSearchClick()
                hideSoftKeyboard(this)
                true
            } else {
                false
            }
        }
        // Every text edit is forwarded to the presenter.
        binding.etQuery.afterTextChanged { presenter.onQueryChanged(it) }
        binding.etQuery.requestFocus()
    }

    /**
     * These three overrides are empty because this screen shows no length tooltip and no clear
     * button.
     */
    override fun hideQueryLengthTooltip() {}

    override fun setupBtnClearVisibility(isVisible: Boolean) {}

    override fun showQueryLengthTooltip() {}

}
