/*
 * Shows the subcategories of a cleaning category under tabs, driven by a CleanSubcategoryPresenter
 * built from intent extras. Tab taps ask the presenter for that tab's services. The presenter
 * replies through setShimmer, setTitle, setAdapter and showPromoTextDialog, or it opens the wizard
 * screen, which gets the category id and name back from this activity's intent. The presenter is
 * also told about each resume.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleanSubcategoryAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityCleanSubcategoryBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.CleanSubcategoryPresenter
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.CleanSubcategoryView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CleanSubcategoryActivity : BaseActivityView<ActivityCleanSubcategoryBinding>(), CleanSubcategoryView {
	@InjectPresenter
	override lateinit var presenter: CleanSubcategoryPresenter
	
	companion object {
		fun createIntent(
			context: Context,
			categoryId: Int,
			orderId: Int? = null,
			promoText: String? = null,
		): Intent {
			// orderId is an Int?, so it is stored as a Serializable extra and a null id stays
			// null; providePresenter reads it back the same way.
			return Intent(
				context,
				CleanSubcategoryActivity::class.java
			)
				.putExtra("category_id", categoryId)
				.putExtra("category_name", "\u10d3\u10d0\u10da\u10d0\u10d2\u10d4\u10d1\u10d0")
				.putExtra("promo_text", promoText)
				.putExtra("order_id", orderId)
		}
	}

	/**
	 * category_id falls back to 364 only when the extra is absent, and promo_text may be null.
	 */
	@ProvidePresenter
	fun providePresenter() = CleanSubcategoryPresenter(
		intent.getIntExtra("category_id", 364),
		intent.getSerializableExtra("order_id") as Int?,
		intent.getStringExtra("promo_text")
	)
	
	override fun viewBinding(inflater: LayoutInflater) =
		ActivityCleanSubcategoryBinding.inflate(inflater)


	override fun setupView(savedInstanceState: Bundle?) {
		transparentStatusAndNavigation(this)
		binding.rvSubcategory.layoutManager = LinearLayoutManager(this)
		binding.ivBack.setOnClickListener {
			// If MainActivity is already in the task, the activities above it, this one included,
			// are finished.
			startActivity(MainActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
		}
		binding.cleanTabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
			override fun onTabSelected(tab: TabLayout.Tab?) {
				presenter.getServicesByTab(tab?.position)
			}
			
			override fun onTabUnselected(tab: TabLayout.Tab?) {
				
			}
			
			// Reselecting a tab loads its services again; a null tab passes a null position.
			override fun onTabReselected(tab: TabLayout.Tab?) {
				presenter.getServicesByTab(tab?.position)
			}
		})
	}
	
		
	override fun openCleanWizardQuestions(
		services: List<ServiceFullDto>?,
		answerType: String,
		pageTitle: String,
		image: String?,
		popup: Int?
	) {
		// The cast throws if services is null or is not an ArrayList.
		CleanWizardQuestionsActivity.open(
			this,
			services as ArrayList<ServiceFullDto>,
			answerType,
			pageTitle,
			image,
			popup,
			intent.getIntExtra("category_id", 364),
			intent.getStringExtra("category_name")?:"",
		)
	}

	/**
	 * This is the same hand-off as openCleanWizardQuestions but with a service tree, and the same
	 * cast rule applies to serviceTree.
	 */
	override fun openCleanWizardQuestionsForWindowsCleaning(
		serviceTree: List<TreeNode>?,
		answerType: String,
		pageTitle: String,
		image: String?,
		popup: Int?
	) {
		CleanWizardQuestionsActivity.openForWindowsCleaning(
			this,
			serviceTree as ArrayList<TreeNode>,
			answerType,
			pageTitle,
			image,
			popup,
			intent.getIntExtra("category_id", 364),
			intent.getStringExtra("category_name")?:"",
		)
	}

	/**
	 * Exactly one of the skeleton and the content is visible at a time.
	 */
	override fun setShimmer(isShimmering: Boolean) {
		if (isShimmering) {
			binding.skeleton.skeletonCleanSubcategory.visibility = View.VISIBLE
			binding.content.visibility = View.GONE
		} else {
			binding.skeleton.skeletonCleanSubcategory.visibility = View.GONE
			binding.content.visibility = View.VISIBLE
		}
	}

	override fun setTitle(title: String?) {
		binding.tvTitle.text = title
	}
	
	override fun setAdapter(adapter: CleanSubcategoryAdapter) {
		binding.rvSubcategory.adapter = adapter
	}
	
	override fun onResume() {
		super.onResume()
		// This runs on every resume, the first showing included.
		presenter.onResume()
	}
	
	override fun showPromoTextDialog(text: String) {
		ProfyDefaultDialog.Builder(this)
			.title(R.string.daily_offer)
			.message(text)
			.isCancellable(false)
			.positiveButton(R.string.title_close) { }
			.build().show()
	}
}
