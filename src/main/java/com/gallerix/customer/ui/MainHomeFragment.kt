/*
 * Home screen that shows the service categories, the search entry, the greeting and the avatar,
 * and hands taps to MainHomePresenter, which answers through the MainHomeView methods here to fill
 * adapters, show the profile and open other screens. setupView chooses between a wide layout and a
 * small-screen layout by screen height in dp, and onResume makes that choice again. New Year
 * decorations are drawn first from the value stored in Preferences, then redrawn only if a Remote
 * Config fetch returns a different flag; the same call switches which splash activity is enabled.
 * Firebase Dynamic Links and deferred Facebook app links go through the same handling, and
 * presenter.previousDeepLink stops one link from being acted on twice.
 */
package com.gallerix.customer.ui

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.gallerix.customer.Preferences
import com.gallerix.customer.R
import com.gallerix.customer.adapter.MainServicesAdapter
import com.gallerix.customer.adapter.MainServicesForSmallScreenAdapter
import com.gallerix.customer.databinding.FragmentMainHomeBinding
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.presenter.MainHomePresenter
import com.gallerix.customer.ui.donation.DonationActivity
import com.gallerix.customer.utils.categories
import com.gallerix.customer.utils.color
import com.gallerix.customer.utils.deviceWidthPx
import com.gallerix.customer.utils.dpToPx
import com.gallerix.customer.utils.fromSearch
import com.gallerix.customer.utils.screenRectDp
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view.MainHomeView
import moxy.presenter.InjectPresenter

/**
 * The presenter field is filled by MainHomeFragment$$PresentersBinder, so presenter must not be
 * read before that injection has happened, or the lateinit access throws.
 */
class MainHomeFragment : BaseFragmentView<FragmentMainHomeBinding>(), MainHomeView {

    /**
     * The binding is inflated without attaching to the container, leaving attachment to the
     * fragment.
     */
    override fun viewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainHomeBinding =
        FragmentMainHomeBinding.inflate(inflater, container, false)

    @InjectPresenter
    override lateinit var presenter: MainHomePresenter

    override fun setupView(savedInstanceState: Bundle?) {

        binding.run {
            // Screen heights under 650 dp get the small-screen search field and list, and the wide
            // list and cleaning card are hidden: 640 dp takes the first branch, 650 the second.
            // calculateDisplaySize repeats this exact branch, so both must change together.
            if (screenRectDp.height().toInt() < 650) {
                rvMainServiceAdapter.visibility = GONE
                cardItemCleaning.visibility = GONE
                etSearchService.visibility = GONE
                etSearchServiceForSmallScreen.visibility = VISIBLE
                rvMainServiceForSmallScreenAdapter.visibility = VISIBLE
            } else {
                rvMainServiceAdapter.visibility = VISIBLE
                cardItemCleaning.visibility = VISIBLE
                etSearchService.visibility = VISIBLE
                etSearchServiceForSmallScreen.visibility = GONE
                rvMainServiceForSmallScreenAdapter.visibility = GONE
            }

            ivGift.setOnClickListener {
                InviteFriendDialogFragment().show(
                    requireFragmentManager(),
                    "InviteFreindDialogFragment"
                )
            }

            cardItemCleaning.setOnClickListener {
                presenter.onCardItemClicked()
            }

            etSearchService.setOnClickListener {
                presenter.onSearchButtonClicked()

            }
            etSearchServiceForSmallScreen.setOnClickListener {
                presenter.onSearchButtonClicked()

            }

            // Returning true from checkLayoutParams makes the layout manager keep whatever
            // LayoutParams each item view already carries instead of generating new ones, so item
            // sizes set when the item is built stay as they are.
            rvMainServiceAdapter.layoutManager =
                object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                        return true
                    }
                }

            rvMainServiceForSmallScreenAdapter.layoutManager =
                object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                        return true
                    }
                }
            // The avatar view is tagged "profileAvatarTransition" for the shared-element
            // animation; the profile screen must use the same transition name for the views to be
            // paired.
            rlMainProfileAvatar.setOnClickListener {
                startActivity(
                    ProfileActivity.createIntent(requireContext()),
                    ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(binding.ivMainProfileAvatar, "profileAvatarTransition")
                    ).toBundle()
                )

            }

            presenter.setupAvatar()
            rvMainServiceAdapter.setHasFixedSize(true)
            // Each snap reports an item position, which mainServiceListPagePosition maps onto the
            // four indicator dots.
            rvMainServiceAdapter.setOnSnapListener {
                mainServiceListPagePosition(it)
            }

            // Runs after the views above are set up, since it changes their backgrounds, colours
            // and visibility.
            checkNewYear()
        }
    }

    /**
     * The stored flag is applied at once so the screen is decorated without waiting for the
     * network, and the fetch below then corrects it if needed.
     */
    private fun checkNewYear() {
        val preferences = Preferences(requireContext())
        setNewYearDecorationsIfItsTime(preferences.isNewYearDecorEnabled)
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetched values are reused for up to 3600 seconds; fetches inside that window are
            // served from the cache.
            minimumFetchIntervalInSeconds = 3600
            build()
        })
        // On failure the stored flag and the current decorations stay as they are; the toast is
        // shown only while the fragment is attached and has a view.
        remoteConfig.fetchAndActivate().addOnFailureListener {
            it.printStackTrace()
            if (isAdded && view != null)
                toastLong(it.message ?: "Unknown Remote Config Error")
        }
            .addOnSuccessListener {
                // Redrawing happens only when the remote value differs from the stored one and the
                // view still exists, while the stored value is updated in every success case.
                // Example: stored false, remote true redraws with decorations and stores true;
                // stored true, remote true redraws nothing.
                val isEnabled = remoteConfig.getBoolean("is_new_year_decorations_enabled")
                if (preferences.isNewYearDecorEnabled != isEnabled && isAdded && view != null)
                    setNewYearDecorationsIfItsTime(isEnabled)
                preferences.isNewYearDecorEnabled = isEnabled
            }
    }

    /**
     * The argument alone decides which look is applied; the method reads no date.
     */
    internal fun setNewYearDecorationsIfItsTime(isNewYear: Boolean) {
        binding.run {
            christmasBackground.isVisible = isNewYear
            normalBackground.isVisible = !isNewYear
            christmasBackgroundSanta.isVisible = isNewYear
            val lp = christmasBackground.layoutParams
            // In both states the Christmas background is widened to the device width plus 54 dp.
            val width = requireActivity().deviceWidthPx() + dpToPx(54).toInt()
            lp.width = width
            christmasBackground.layoutParams = lp
            christmasDecor1.isVisible = isNewYear
            christmasSearchDecor2.isVisible = isNewYear
            christmasDecor1.isVisible = isNewYear
            christmasDecor2.isVisible = isNewYear

            // In the New Year look the card turns dark green with the house-maid colour as text;
            // otherwise the house-maid colour becomes the background and the text is dark gray.
            val bgColor = if (isNewYear) requireContext().color(
                R.color.christmas_card_dark_green
            ) else requireContext().color(R.color.bg_house_maid)
            val textColor = if (isNewYear) requireContext().color(
                R.color.bg_house_maid
            ) else requireContext().color(R.color.dark_gray_text)
            // The card's background is the @color/white drawable that other views share: tinted
            // unmutated, the tint would colour each of their backgrounds too.
            binding.cardItemCleaning.background.mutate().setTint(bgColor)
            binding.tvCleaningName.setTextColor(textColor)
            binding.tvCleanPriceText.setTextColor(textColor)

            // The gift icon is tinted dark gray in the New Year look and white otherwise.
            ivGift.setColorFilter(
                requireActivity().color(
                    if (isNewYear) R.color.dark_gray_text else R.color.white
                )
            )
        }
        // Switch the launcher entry between the regular and the New Year splash screen
        if (isNewYear) {
            // Component enabled states persist in the package manager beyond this process, and
            // DONT_KILL_APP keeps the running app from being stopped by the change. These calls
            // run every time this method is called, even if the states already match.
            requireActivity().packageManager.setComponentEnabledSetting(
                ComponentName(requireActivity().packageName, "com.gallerix.customer.ui.ProfySplashActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            requireActivity().packageManager.setComponentEnabledSetting(
                ComponentName(requireActivity().packageName, "com.gallerix.customer.SplashNewYear"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        } else {
            requireActivity().packageManager.setComponentEnabledSetting(
                ComponentName(requireContext().packageName, "com.gallerix.customer.SplashNewYear"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            requireActivity().packageManager.setComponentEnabledSetting(
                ComponentName(requireActivity().packageName, "com.gallerix.customer.ui.ProfySplashActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }


    override fun setProgressVisibility(isVisible: Boolean) {}

    override fun setErrorVisibility(isVisible: Boolean) {}

    override fun setMainServicesAdapter(
        adapter: MainServicesAdapter,
        servicesCleaning: List<Category>
    ) {
        // The card shows only the first category of servicesCleaning; an empty list makes first()
        // throw. The lower price bound 25 is fixed here and only the upper bound comes from
        // maxPrice, so maxPrice 80 gives "25 - 80₾".
        binding.run {
            ivCleanCategory.setImage(servicesCleaning.first().image)
            tvCleaningName.text = servicesCleaning.first().name
            tvCleanPriceText.text = "25 - " + servicesCleaning[0].maxPrice + "₾"
            rvMainServiceAdapter.adapter = adapter
        }

    }

    override fun setMainServicesForSmallScreenAdapter(adapter: MainServicesForSmallScreenAdapter) {
        binding.run {
            rvMainServiceForSmallScreenAdapter.adapter = adapter

        }
    }


    override fun trackServiceSelectionStarted(
        serviceCategoryName: String,
        serviceCategoryId: Int
    ) {
    }


    override fun openSearchServiceSubCategoryScreen() {
        startActivity(
            SearchServiceSubcategoriesActivity.createIntent(requireContext(),null),
            ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                Pair(binding.etSearchService, "searchTransition")
            ).toBundle()
        )
    }

    override fun openWizardScreen(
        categoryId: Int,
        orderId: Int?,
        category: Category?,
        imageUrl: String,
        bannerImage: String,
        promoText: String?
    ) {
        // fromSearch is a shared top-level flag; it is cleared before the wizard starts, so
        // anything reading it during that launch sees false.
        fromSearch = false
        // category must be non-null here despite its nullable type, or the !! throws; a null name
        // is passed as an empty string.
        startActivity(
            WizardQuestionsActivity.createIntent(
                requireContext(),
                categoryId,
                orderId,
                null,
                category!!.name ?: "",
                imageUrl,
                bannerImage,
                promoText
            )
        )
    }

    override fun openCleanWizardScreen(catId: Int, orderId: Int?, promoText: String?) {
        startActivity(CleanSubcategoryActivity.createIntent(requireContext(), catId, orderId, promoText))
    }


    /**
     * profile.profile must be non-null for the greeting, or the !! throws; an avatar without a URL
     * falls back to the ic_avatar_female drawable.
     */
    override fun setupProfileAvatar(profile: ProfileResponse) {
        binding.run {
            labelHello.text = getString(R.string.hello) + ", " + profile.profile!!.firstName + "!"
            val avatarUrl = profile.profile?.avatar?.url
            if (avatarUrl != null)
                ivMainProfileAvatar.setImage(avatarUrl)
            else
                ivMainProfileAvatar.setImageResource(R.drawable.ic_avatar_female)
        }
    }

    /**
     * The skeleton root is only shown or removed from layout; nothing else changes with it.
     */
    override fun setSkeletonVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.shimmerSkeleton.root.visibility = VISIBLE

        } else {
            binding.shimmerSkeleton.root.visibility = GONE
        }
    }

    /**
     * Each dot covers two snapped positions: 0–1 selects page1, 2–3 page2, 4–5 page3, 6–7 page4,
     * so position 5 selects page3. Positions outside 0..7 match no branch and leave the dots as
     * they were.
     */
    private fun mainServiceListPagePosition(position: Int) {
        when (position) {
            in 0..1 -> {
                selectedPage(binding.page1)
                notSelectedPage(binding.page2)
                notSelectedPage(binding.page3)
                notSelectedPage(binding.page4)
            }
            in 2..3 -> {
                selectedPage(binding.page2)
                notSelectedPage(binding.page1)
                notSelectedPage(binding.page3)
                notSelectedPage(binding.page4)
            }

            in 4..5 -> {
                selectedPage(binding.page3)
                notSelectedPage(binding.page1)
                notSelectedPage(binding.page2)
                notSelectedPage(binding.page4)
            }
            in 6..7 -> {
                selectedPage(binding.page4)
                notSelectedPage(binding.page1)
                notSelectedPage(binding.page3)
                notSelectedPage(binding.page2)
            }
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the existing task so the splash activity starts alone, and
     * finish() ends the current activity as well.
     */
    override fun openSplashScreen() {
        val intent = Intent(requireActivity().applicationContext, ProfySplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    override fun openDonationScreen(catId: Int, title: String, image: String?) {
        startActivity(DonationActivity.get(requireContext(), catId, title, image))
    }

    /**
     * The two promo indicator views are always shown or hidden together.
     */
    override fun promoCodesAvailable(isAvailable: Boolean) {
        binding.imgrndcrn.apply{ isVisible = isAvailable}
        binding.ivPromoAvailable.apply{ isVisible = isAvailable}
    }

    override fun onResume() {
        super.onResume()
        // The layout choice is recomputed on every resume, so it follows the screen height
        // reported then and not only the one seen in setupView.
        calculateDisplaySize()
    }

    private fun calculateDisplaySize() {
        binding.run {
            if (screenRectDp.height().toInt() < 650) {
                rvMainServiceAdapter.visibility = GONE
                cardItemCleaning.visibility = GONE
                etSearchService.visibility = GONE
                etSearchServiceForSmallScreen.visibility = VISIBLE
                rvMainServiceForSmallScreenAdapter.visibility = VISIBLE
            } else {
                rvMainServiceAdapter.visibility = VISIBLE
                cardItemCleaning.visibility = VISIBLE
                etSearchService.visibility = VISIBLE
                etSearchServiceForSmallScreen.visibility = GONE
                rvMainServiceForSmallScreenAdapter.visibility = GONE
            }
        }
    }


    /**
     * Selected and unselected dots are both 8 dp square; only the background drawable differs.
     * param and view.layoutParams are the same object, so height and width are set on one
     * LayoutParams.
     */
    private fun selectedPage(view: View) {
        val param = view.layoutParams
        param.height = dpToPx(8f).toInt()
        view.layoutParams.width = dpToPx(8f).toInt()
        view.setBackgroundResource(R.drawable.ic_main_service_list_selected_pager)
    }

    private fun notSelectedPage(view: View) {
        val param = view.layoutParams
        param.height = dpToPx(8f).toInt()
        view.layoutParams.width = dpToPx(8f).toInt()
        view.setBackgroundResource(R.drawable.ic_main_service_list_pager)
    }

    override fun initDynamicLinks() {
        listenForDynamicLinks()
    }

    /**
     * This path shows the dialog through the activity's supportFragmentManager, while the
     * gift-icon click uses requireFragmentManager.
     */
    private fun openInviteFriendsDialog() {

            InviteFriendDialogFragment()
                .show(requireActivity().supportFragmentManager, "InviteFriendDialogFragment")
    }

    /**
     * An id that is not in the shared categories list, including when that list is still empty,
     * does nothing; a match goes to the presenter with 0 as its second argument.
     */
    private fun openCategoryById(id: Int)  {
        categories.firstOrNull { it.id == id }
            ?.let { presenter.onServiceCategoryClick(it, 0) }
    }

    /**
     * The dynamic-link lookup uses the parent activity intent when there is one, otherwise the
     * activity's own intent. Both sources below apply the same rules to the link they receive.
     */
    private fun listenForDynamicLinks() {
        Firebase.dynamicLinks
            .getDynamicLink(requireActivity().parentActivityIntent ?: requireActivity().intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                var deepLink: Uri? = null
                // When no link is pending the result can be null, and reading link then throws;
                // the catch turns that into deepLink being null, so the block below is skipped.
                try {
                    deepLink = pendingDynamicLinkData.link
                } catch (_ : Exception){}
                // A missing or non-integer id becomes -1, which skips the category. Both actions
                // can fire for one link: a path containing "InviteFriend" with ?id=12 opens the
                // invite dialog and then category 12.
                val id = deepLink?.getQueryParameter("id")?.toIntOrNull() ?: -1
                val isInviteFreinds = deepLink?.path?.contains("InviteFriend") ?: false
                // The link is compared as a string with the last one handled, so the same link
                // arriving again from either source is ignored.
                if (deepLink != null && deepLink.toString() != presenter.previousDeepLink) {
                    if (isInviteFreinds )
                        openInviteFriendsDialog()
                    if (id != -1)
                        openCategoryById(id)
                    presenter.previousDeepLink = deepLink.toString()
                }
            }
            .addOnFailureListener {
                Log.i("FirebaseDynamicLinks", it.message.toString())
            }

        // The Facebook SDK is fully initialized here, right before the deferred app-link fetch
        // that relies on it.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        AppLinkData.fetchDeferredAppLinkData(requireContext()) {
            // A null result or a missing target URI leaves deepLink null, and nothing is opened.
            val deepLink = it?.targetUri
            val id = deepLink?.getQueryParameter("id")?.toIntOrNull() ?: -1
            val isInviteFreinds = deepLink?.path?.contains("InviteFriend") ?: false
            if (deepLink != null && deepLink.toString() != presenter.previousDeepLink) {
                if (isInviteFreinds)
                    openInviteFriendsDialog()
                if (id != -1)
                    openCategoryById(id)

                presenter.previousDeepLink = deepLink.toString()
            }
        }
    }
}
