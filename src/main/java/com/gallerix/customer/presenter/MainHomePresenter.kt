/*
 * Drives the home screen. On creation it logs and triggers an in-app messaging event, then fetches
 * the profile and the payment cards. On each resume it loads service categories for a signed-in
 * user, or sends a guest to the splash screen. A loaded profile is saved to the realm, passed to
 * EuroMobileManager, AppsFlyer and Crashlytics, and kept in the profile field, whose null state
 * decides whether a reload shows progress and error views. Category taps arrive through
 * OnServiceCategoryClickListener and are routed by flow type to a donation, cleaning, renovation
 * or generic wizard screen.
 */
package com.gallerix.customer.presenter

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase
import com.gallerix.customer.adapter.MainServicesAdapter
import com.gallerix.customer.adapter.MainServicesForSmallScreenAdapter
import com.gallerix.customer.intrface.OnServiceCategoryClickListener
import com.gallerix.customer.model.data.Profile
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.basic.ProfileDto
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.realm_repos.copyOrUpdateCards
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.realm_repos.saveProfile
import com.gallerix.customer.ui.renovation.multiple.SelectRenovationActivity
import com.gallerix.customer.utils.getCategories
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.view.MainHomeView

import euromsg.com.euromobileandroid.EuroMobileManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

/**
 * orderId defaults to null and is passed unchanged to the cleaning, renovation and generic wizard
 * screens.
 */
@InjectViewState
class MainHomePresenter(
    private var orderId: Int? = null
) : BasePresenter<MainHomeView>(), OnServiceCategoryClickListener {

    var previousDeepLink: String? = null

    /**
     * This stays null until a profile load succeeds. While it is null, tryLoadProfile shows the
     * full progress indicator and, on failure, the error view. A later refresh of an already
     * loaded profile stays quiet.
     */
    private var profile: Profile? = null

    /**
     * The manager is first fetched inside onSuccessLoadProfile, on the first successful profile
     * load.
     */
    private val euroMessageManager by lazy { EuroMobileManager.getInstance() }

    /**
     * This runs once per presenter. The profile and card requests are started independently, and
     * neither waits for the other.
     */
    init {
        Firebase.analytics.logEvent("fiam_ready_to_show", null)
        FirebaseInAppMessaging.getInstance().triggerEvent("fiam_ready_to_show")

        tryLoadProfile()
        loadPaymentCards()
    }

    /**
     * This runs on every resume, so a signed-in user gets a fresh category load each time.
     */
    override fun onResume() {
        if (!isGuest(preferences())) {
            tryLoadCategories()
        } else{
            viewState.openSplashScreen()
        }
    }


    /**
     * Caches the card list in the realm without updating the view, so a failure only reaches
     * handleError. Because doOnSuccess comes after observeOn, the realm write happens on the main
     * thread.
     */
    private fun loadPaymentCards() {
        restApi()
            .billingService
            .getCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                val realmCards =
                    response.collection?.map { cardDto -> CardRealm.fromDto(cardDto) } ?: emptyList()
                // A null collection arrives here as an empty list.
                realm.copyOrUpdateCards(realmCards)
            }
            .subscribeBy(
                onError = { error -> handleError(error) },
            )
            .addTo(subscription)
    }

    /**
     * The skeleton is shown first and is hidden only in the success callback.
     */
    private fun tryLoadCategories() {
        viewState.setSkeletonVisibility(true)
        loadSuperCategories(
            onSuccess = { response ->
                onSuccessLoadCategories(response)
                viewState.setSkeletonVisibility(false)
            },
        )
    }

    private fun tryLoadProfile() {
        restApi()
            .profileService
            .getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The error view is cleared on every attempt, but progress is shown only on the
                // first load, while profile is still null.
                viewState.setErrorVisibility(false)
                if (profile == null) {
                    viewState.setProgressVisibility(true)
                }
            }
            .doOnError { error ->
                viewState.hideProgress()
                // If a profile is already loaded, a failed refresh keeps the old content instead
                // of showing the error view.
                if (profile == null) {
                    viewState.setErrorVisibility(true)
                }
            }
            .doOnSuccess { response ->
                response.profile?.let { user ->
                    addUserIdentifierToFirebaseCrashlytics(user)
                }
                viewState.hideProgress()
            }
            .subscribeBy(
                onSuccess = { response ->
                    onSuccessLoadProfile(response)
                },
                onError = { error ->
                    handleError(error)
                }
            )
            .addTo(subscription)
    }

    /**
     * A missing id is recorded as -1 under the custom key, but setUserId is called only when an id
     * exists.
     */
    private fun addUserIdentifierToFirebaseCrashlytics(profile: ProfileDto) {
        Firebase.crashlytics.setCustomKey("profy_uid", profile.id ?: -1)
        Firebase.crashlytics.setCustomKey("email", profile.email.orEmpty())
        Firebase.crashlytics.setCustomKey("debug", false)
        profile.id?.let { Firebase.crashlytics.setUserId(it.toString()) }
    }

    /**
     * Does nothing when the response has no profile. The email and id are set on EuroMobileManager
     * before sync. The profile is saved, then read back, so the profile field holds the realm's
     * copy.
     */
    private fun onSuccessLoadProfile(response: ProfileResponse) {
        response.profile?.let {
            euroMessageManager.setEmail(it.email, applicationContext())
            it.id?.let { id -> euroMessageManager.setEuroUserId(id.toString(), applicationContext()) }
            euroMessageManager.sync(applicationContext())
            val appsflyer = AppsFlyerLib.getInstance()
            appsflyer.setCustomerUserId(response.profile?.id?.toString())

            realm.saveProfile(ProfileRealm.fromDto(it))
            // The !! requires getProfile to return the record that saveProfile has just stored.
            profile = Profile.fromRealm(realm.getProfile()!!)
            viewState.setupProfileAvatar(response)
            // This is true when the profile has at least one promo code.
            viewState.promoCodesAvailable(it.promocodes.isNotEmpty())
        }
    }

    /**
     * Builds the lists from getCategories(). Example: flow types CLEANING, DONATION, CLEANING give
     * the main adapter the single DONATION entry, with the two CLEANING entries passed alongside
     * it. The small-screen adapter gets all three.
     */
    private fun onSuccessLoadCategories(response: List<Category>) {
        val categories = getCategories().filter { category ->
            category.flow.type != "CLEANING"
        }
        val cleaning = getCategories().filter { category ->
            category.flow.type == "CLEANING"
        }

        viewState.initDynamicLinks()
        viewState.setMainServicesAdapter(MainServicesAdapter(categories, this), cleaning)
        viewState.setMainServicesForSmallScreenAdapter(MainServicesForSmallScreenAdapter(getCategories(), this))
    }

    override fun onServiceCategoryClick(category: Category, pos: Int) {
        viewState.trackServiceSelectionStarted(category.name.orEmpty(), category.id)

        analyticsHelper.logCategoryAdded(category.name.orEmpty(), this.javaClass.simpleName)

        // Promo text is passed only when hasPromoText equals 1.
        val promoText = if (category.hasPromoText == 1) category.promoText else null
        // Any flow type other than the three listed opens the generic wizard. The renovation
        // screen is opened directly from the application context rather than through viewState.
        when (category.flow.type) {
            "DONATION" -> viewState.openDonationScreen(category.id, category.name.orEmpty(), category.image)
            "CLEANING" -> viewState.openCleanWizardScreen(category.id, orderId, promoText)
            "RENOVATIONS" -> SelectRenovationActivity.open(applicationContext(), category.id, orderId, category.name.orEmpty(), category.image ?: "", promoText)
            else -> viewState.openWizardScreen(category.id, orderId, category, category.image ?: "", category.bannerImage ?: "", promoText)
        }
    }

    fun onSearchButtonClicked() {
        viewState.openSearchServiceSubCategoryScreen()
    }

    /**
     * Opens the cleaning wizard for the first entry of getCategories(). With no categories, the id
     * falls back to -1 and the name to an empty string.
     */
    fun onCardItemClicked() {
        val category = getCategories().firstOrNull()
        analyticsHelper.logCategoryAdded(category?.name.orEmpty(), this.javaClass.simpleName)

        val promoText = if (category?.hasPromoText == 1) category.promoText else null
        viewState.trackServiceSelectionStarted(category?.name.orEmpty(), category?.id ?: -1)
        viewState.openCleanWizardScreen(category?.id ?: -1, orderId, promoText)
    }

    /**
     * Fetches the profile again. If a profile was loaded earlier, this refresh shows no progress
     * indicator or error view.
     */
    fun setupAvatar(){
        tryLoadProfile()
    }
}
