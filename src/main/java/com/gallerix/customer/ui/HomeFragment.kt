/*
 * Drives the home screen of service categories: it shows a skeleton while loading, an error view
 * whose retry refreshes both presenters, and a list whose adapter a presenter supplies. Two
 * Moxy-injected presenters call back into it through HomeView and SelectServiceCategoryView, and
 * it answers by toggling views or starting the next activity. An unfinished-order alert slides
 * down from above its slot while the category list shifts down by the alert's height. Show, update
 * and hide all share one AnimatorSet field, and each cancels it before starting its own. Each
 * duration scales with how far the list still has to move.
 */
package com.gallerix.customer.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.adapter.AddServiceCategoriesAdapter
import com.gallerix.customer.adapter.ServiceCategoriesAdapter
import com.gallerix.customer.databinding.FragmentHomeBinding
import com.gallerix.customer.model.data.Flow
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.presenter.HomePresenter
import com.gallerix.customer.presenter.SelectServiceCategoryPresenter
import com.gallerix.customer.ui.renovation.multiple.SelectRenovationActivity
import com.gallerix.customer.utils.displayQuantityTaskName
import com.gallerix.customer.utils.doAfterEnd
import com.gallerix.customer.utils.getGlobalAdditionalServices
import com.gallerix.customer.utils.isCleaning
import com.gallerix.customer.utils.setFromSearch
import com.gallerix.customer.view.HomeView
import com.gallerix.customer.view.SelectServiceCategoryView
import moxy.presenter.InjectPresenter

/**
 * Implements both view interfaces so each injected presenter can drive the same screen; the
 * suppression covers unchecked casts in the class.
 */
@Suppress("UNCHECKED_CAST")
class HomeFragment : BaseFragmentView<FragmentHomeBinding>(), HomeView, SelectServiceCategoryView {

    companion object {
        /**
         * Full duration in milliseconds of a slide over the alert's whole height; the animation
         * methods scale it down for partial moves.
         */
        const val BASE_UNFINISHED_ORDER_ANIMATION_DURATION = 300L
    }

    @InjectPresenter
    override lateinit var presenter: HomePresenter

    @InjectPresenter
    lateinit var selectServiceCategoryPresenter: SelectServiceCategoryPresenter

    /**
     * The single running alert animation. Each new show, update or hide, and onDestroy, cancels it
     * first so that no two animators write the same translationY properties.
     */
    private var unfinishedOrderAnimator: AnimatorSet? = null


    private var categoryName = ""

    override fun viewBinding(
        inflater: LayoutInflater,
        containter: ViewGroup?
    ) = FragmentHomeBinding.inflate(inflater, containter, false)


    //region Override Methods
    override fun setupView(savedInstanceState: Bundle?) {

        // Registered before the first frame so the alert starts out hidden above its slot.
        initUnfinishedOrderTranslation()
        binding.rvServiceCategories.layoutManager = LinearLayoutManager(requireContext())
        // Retry refreshes both presenters, the home presenter first and then the category
        // presenter.
        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
            selectServiceCategoryPresenter.onRefresh()
        }

        // Search opened from this field passes a null order id, unlike
        // openSearchServiceCategoryScreen, which forwards one from the presenter.
        binding.etSearchSubCategory.setOnClickListener {
            startActivity(SearchServiceSubcategoriesActivity.createIntent(requireContext(), null))
        }

        binding.unfinishedOrderLayout.tvContinue.setOnClickListener {
            presenter.onUnfinishedOrderContinueClick()
        }
        binding.unfinishedOrderLayout.tvDismiss.setOnClickListener {
            presenter.onUnfinishedOrderDismissClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the category presenter is told about resume; HomePresenter gets no call here.
        selectServiceCategoryPresenter.onResume()
        }

    override fun onDestroy() {
        // Cancelled before teardown so that no running animation or end callback keeps touching
        // the binding afterwards.
        unfinishedOrderAnimator?.cancel()
        super.onDestroy()
    }

    override fun alert(title: String, message: String) = Unit

    override fun hideProgress() {
        super.hideProgress()
        // This call already hides the skeleton and shows the list; the two lines below set the
        // same state again.
        setProgressVisibility(false)
        binding.skeleton.skeletonFragmentHome.visibility = GONE
        binding.rvServiceCategories.visibility = VISIBLE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) VISIBLE else GONE
    }
    override fun setProgressVisibility(isVisible: Boolean) {
        // The plain progress view is always kept hidden; loading shows only as the skeleton, which
        // swaps visibility with the list.
        binding.progress.progressView.visibility = GONE
        binding.skeleton.skeletonFragmentHome.visibility = if (isVisible) VISIBLE else GONE
        binding.rvServiceCategories.visibility = if (isVisible) GONE else VISIBLE

    }
    //endregion
    //region Implementations
    override fun setCategoriesAdapter(adapter: ServiceCategoriesAdapter) {
        binding.rvServiceCategories.adapter = adapter
    }

    override fun setupAddServiceCategiryAdapter(adapter: AddServiceCategoriesAdapter) {}

    override fun setupServiceGroupsAdapter(adapter: ServiceCategoriesAdapter, flow: Flow?) {}

    override fun trackServiceSelectionStarted(serviceCategoryName: String, serviceCategoryId: Int) {}

    override fun openWizardScreenFromServiceCategory(
        categoryId: Int,
        orderId: Int?,
        category: Category?,
        imageUrl: String,
        bannerImage: String,
        promoText: String?
    ) {
        // Unlike openWizardScreen, this route always goes to the question wizard and passes the
        // promoText argument through unchanged.
        startActivity(
            WizardQuestionsActivity.createIntent(
                requireContext(),
                categoryId,
                orderId,
                firstQuestionAnswer = null,
                category!!.name ?: "",
                imageUrl,
                bannerImage,
                promoText
            )
        )
    }

    override fun openCleanWizardScreen(catId: Int, orderId: Int?, promoText: String?) {
        startActivity(
            CleanSubcategoryActivity.createIntent(requireContext(), catId, orderId, promoText)
        )
    }

    override fun showUnfinishedOrderAlert(
        tasks: List<Task>
    ) {
        // Stops any show, update or hide in progress, so the duration below starts from wherever
        // that left the list.
        unfinishedOrderAnimator?.cancel()
        binding.unfinishedOrderLayout.apply {
            // One line per task, each formatted from its service unit, quantity and name; an empty
            // list leaves the text empty.
            tvTasksNames.text = tasks.map {

                displayQuantityTaskName(it.service?.unit, it.quantity, it.name)
            }
                .joinToString("\n")
            // Forces a layout pass so the new text is measured; the listener below waits for that
            // pass to read the alert's new height.
            root.requestLayout()

            // One-shot listener: it removes itself after running, so each call animates once with
            // the height measured after the text change.
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The alert slides from minus its height, fully above its slot, down to its
                    // resting place at 0.
                    val rootShowAnimator = ObjectAnimator.ofFloat(
                        root,
                        View.TRANSLATION_Y,
                        -binding.unfinishedOrderLayout.root.height.toFloat(),
                        0f
                    )
                    // Given a single target value, the list animates from its current translation
                    // to the alert's height, making room for the alert.
                    val scrollShowAnimator = ObjectAnimator.ofFloat(
                        binding.rvServiceCategories,
                        View.TRANSLATION_Y,
                        binding.unfinishedOrderLayout.root.height.toFloat()
                    )
                    unfinishedOrderAnimator = AnimatorSet().apply {
                        playTogether(rootShowAnimator, scrollShowAnimator)
                        // Once both views are in place, the list gets a bottom margin equal to the
                        // alert height, matching its downward shift. Its layout params must be
                        // FrameLayout ones, or the cast throws.
                        doAfterEnd {
                            binding.rvServiceCategories.layoutParams =
                                (binding.rvServiceCategories.layoutParams as FrameLayout.LayoutParams)
                                    .apply {
                                        bottomMargin = binding.unfinishedOrderLayout.root.height
                                    }
                        }
                        // Scales by the distance left. With a height of 200, a list at
                        // translationY 0 takes 300 ms, at 100 (half shown) 150 ms, and at 200 0
                        // ms.
                        duration =
                            (BASE_UNFINISHED_ORDER_ANIMATION_DURATION * (1 - binding.rvServiceCategories.translationY / binding.unfinishedOrderLayout.root.height))
                                .toLong()
                        start()
                    }
                    root.removeOnLayoutChangeListener(this)
                }
            })
        }
    }
    override fun updateUnfinishedOrderAlert(tasks: List<Task>) {
        // Cancels as in showUnfinishedOrderAlert; here the alert is not restarted from above, only
        // settled at 0 with its new height.
        unfinishedOrderAnimator?.cancel()
        binding.unfinishedOrderLayout.apply {
            tvTasksNames.text = tasks.map {
                displayQuantityTaskName(it.service?.unit, it.quantity, it.name)
            }
                .joinToString("\n")
            root.requestLayout()

            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Only a target is given, so the alert moves from its current translation to
                    // its resting place at 0.
                    val rootPlacementAnimator = ObjectAnimator.ofFloat(
                        root,
                        View.TRANSLATION_Y,
                        0f
                    )
                    // The list moves to the new alert height, up or down depending on whether the
                    // alert shrank or grew.
                    val scrollPlacementAnimator = ObjectAnimator.ofFloat(
                        binding.rvServiceCategories,
                        View.TRANSLATION_Y,
                        binding.unfinishedOrderLayout.root.height.toFloat()
                    )
                    unfinishedOrderAnimator = AnimatorSet().apply {
                        playTogether(rootPlacementAnimator, scrollPlacementAnimator)

                        doAfterEnd {
                            binding.rvServiceCategories.layoutParams =
                                (binding.rvServiceCategories.layoutParams as FrameLayout.LayoutParams).apply {
                                    bottomMargin = binding.unfinishedOrderLayout.root.height
                                }
                        }

                        // Worked example with a height of 200: a list at 300 (the alert shrank)
                        // gives 300 × 1.5 = 450 ms; a list at 150 gives 300 × 0.25 = 75 ms; a list
                        // at exactly 200 takes the else branch and gives 0 ms.
                        duration = (BASE_UNFINISHED_ORDER_ANIMATION_DURATION *
                                if (binding.rvServiceCategories.translationY > binding.unfinishedOrderLayout.root.height) {
                                    (binding.rvServiceCategories.translationY / binding.unfinishedOrderLayout.root.height)
                                } else {
                                    (1 - binding.rvServiceCategories.translationY / binding.unfinishedOrderLayout.root.height)
                                })
                            .toLong()

                        start()
                    }

                    root.removeOnLayoutChangeListener(this)
                }
            })
        }
    }

    override fun hideUnfinishedOrderAlert() {
        unfinishedOrderAnimator?.cancel()
        // Unlike show and update, the hide starts at once without waiting for layout, because it
        // uses the alert's current height.
        unfinishedOrderAnimator = AnimatorSet().apply {

            // The alert slides up from wherever it is now to minus its height.
            val rootHideAnimator = ObjectAnimator.ofFloat(
                binding.unfinishedOrderLayout.root,
                View.TRANSLATION_Y,
                -binding.unfinishedOrderLayout.root.height.toFloat()
            )
            val scrollHideAnimator = ObjectAnimator.ofFloat(
                binding.rvServiceCategories,
                View.TRANSLATION_Y,
                0f
            ).apply {
                // Each frame copies the list's animated translationY into its bottom margin, so
                // the margin shrinks with the slide and reaches 0 along with it.
                addUpdateListener {
                    binding.rvServiceCategories.layoutParams =
                        (binding.rvServiceCategories.layoutParams as FrameLayout.LayoutParams)
                            .apply {
                                bottomMargin = (it.animatedValue as Float).toInt()
                            }
                }
            }

            playTogether(rootHideAnimator, scrollHideAnimator)
            // Proportional to how far the list is still shifted. With a height of 200, a
            // translationY of 200 gives 300 ms, 100 gives 150 ms, and 0 gives 0 ms.
            duration = (BASE_UNFINISHED_ORDER_ANIMATION_DURATION *
                    (binding.rvServiceCategories.translationY / binding.unfinishedOrderLayout.root.height))
                .toLong()

            start()
        }
    }

    override fun hideUnfinishedOrderAlertInstantly() {
        // Sets the same end state as the animated hide, all at once: alert above its slot, list
        // unshifted, no bottom margin.
        unfinishedOrderAnimator?.cancel()
        binding.unfinishedOrderLayout.root.translationY =
            -binding.unfinishedOrderLayout.root.height.toFloat()
        binding.rvServiceCategories.translationY = 0f
        binding.rvServiceCategories.layoutParams =
            (binding.rvServiceCategories.layoutParams as FrameLayout.LayoutParams)
                .apply {
                    bottomMargin = 0
                }
    }
    override fun openCreateOrderDetailsScreen(orderId: Int, categoryId: Int, categoryName: String) {
        // isCleaning picks the cleaning order details screen, which also receives the global
        // additional services; the other screen receives none.
        if (isCleaning){
            startActivity(
                CleanCreateOrderDetailsActivity.createIntent(
                    requireContext(), categoryId, categoryName, orderId = orderId,
                    additionalServices = getGlobalAdditionalServices()
                )
            )
        }
        else{
            startActivity(
                CreateOrderDetailsActivity.createIntent(
                    requireContext(), categoryId, categoryName, orderId = orderId
                )
            )
        }
    }
    override fun openWizardScreen(
        categoryId: Int,
        orderId: Int?,
        category: Category?,
        imageUrl: String,
        bannerImage: String,
        promoText: String?
    ) {
        // Called before every route below, ahead of any activity start.
        setFromSearch(false)
        // Routing order: the cleaning case wins first, then a category whose flow type is
        // "RENOVATIONS", and everything else goes to the question wizard.
        if (isCleaning) {
            categoryName = "დასუფთავება"
            // Passes the category's own promo text only when hasPromoText equals 1, otherwise
            // null, whatever promoText argument came in.
            startActivity(
                CleanSubcategoryActivity.createIntent(
                    requireContext(),
                    categoryId,
                    orderId,
                    if (category?.hasPromoText == 1) category.promoText else null
                )
            )
        } else {
            // The safe-call comparison with a non-null string is true only for a non-null
            // category, so the branch can use category directly.
            if (category?.flow?.type == "RENOVATIONS") {
                // This route takes the id, banner and promo from the category instead of the
                // categoryId, bannerImage and promoText arguments.
                SelectRenovationActivity.open(
                    requireActivity(),
                    category.id,
                    orderId,
                    category.name.toString(),
                    category.bannerImage,
                    category.promoText
                )
            } else {
                // Here category may be null: its name falls back to an empty string, and the promo
                // rule matches the cleaning branch.
                startActivity(
                    WizardQuestionsActivity.createIntent(
                        requireContext(),
                        categoryId,
                        orderId,
                        firstQuestionAnswer = null,
                        category?.name ?: "",
                        imageUrl,
                        bannerImage,
                        promoText = if (category?.hasPromoText == 1) category.promoText else null
                    )
                )
            }
        }
    }

    override fun openSearchServiceCategoryScreen(orderId: Int?) {
        // Forwards the presenter's order id, which may be null.
        startActivity(SearchServiceSubcategoriesActivity.createIntent(requireContext(), orderId))
    }

    /**
     * Waits for the first pre-draw, when the alert has been measured, and sets its translation to
     * minus its height so it sits just above its slot. It then removes the listener so this runs
     * only once, and returning true lets that frame draw.
     */
    private fun initUnfinishedOrderTranslation() {
        binding.unfinishedOrderLayout.root.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.unfinishedOrderLayout.root.translationY =
                    -binding.unfinishedOrderLayout.root.height.toFloat()
                binding.unfinishedOrderLayout.root.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

}
