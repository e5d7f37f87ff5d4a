/*
 * Shared base for the app's Moxy presenters: it owns a Realm instance, a bag of Rx subscriptions
 * and helpers taken from a UtilityWrapper, and it turns network errors into view alerts and
 * toasts. On first attach it registers a preference listener and a Realm change listener, so a
 * change in login status or in waiting-review orders can redirect the screen. onDestroy
 * unregisters the preference listener, disposes the requests and closes the Realm. Requests run on
 * the io scheduler and deliver on the main thread, and their failures go through handleError.
 */
package com.gallerix.customer.presenter

import android.content.SharedPreferences
import android.text.TextUtils
import com.onesignal.OneSignal
import com.gallerix.customer.R
import com.gallerix.customer.analytics.AnalyticsHelper
import com.gallerix.customer.chat.ChatManager
import com.gallerix.customer.chat.repos.getSupportChats
import com.gallerix.customer.cloud_messages.PushHelper
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.network.RestApi
import com.gallerix.customer.network.error_handling.ApiErrorListener
import com.gallerix.customer.network.error_handling.HttpError
import com.gallerix.customer.network.error_handling.handleNetworkError
import com.gallerix.customer.realm_repos.findWaitingReviewOrders
import com.gallerix.customer.realm_repos.saveProfile
import com.gallerix.customer.utils.logout
import com.gallerix.customer.utils.setCategories
import com.gallerix.customer.view.BaseView
import com.gallerix.tasker.chat.model.db.SupportChatRealm
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import moxy.MvpPresenter
import timber.log.Timber

abstract class BasePresenter<T : BaseView> : MvpPresenter<T>(), ApiErrorListener {

    /**
     * Opened when the presenter is constructed and closed in onDestroy. Realm instances are bound
     * to the thread that opened them, so executeRealmTransaction and the request callbacks use it
     * only on the main thread.
     */
    val realm: Realm = Realm.getDefaultInstance()
    /**
     * Every request added here is disposed in onDestroy, so no success or error callback reaches
     * the view after the presenter is destroyed.
     */
    val subscription = CompositeDisposable()
    private var utilityWrapper = UtilityWrapper()
    val pushHelper: PushHelper = utilityWrapper.pushHelper
    val analyticsHelper: AnalyticsHelper = utilityWrapper.analyticsHelper
    val chatManager: ChatManager = utilityWrapper.chatManager
    var fullTreeNode: TreeNode? = null

    private var isOpenNewScreenFlow = false
    /**
     * Kept in a field so the same instance can be unregistered in onDestroy; SharedPreferences
     * holds listeners weakly, so a lambda passed inline could be collected. A change to any key
     * triggers the login-status check.
     */
    private val openNewScreenFlowPreferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> openNewScreenFlowIfNecessary() }

    /**
     * Once true, this presenter opens no more review screens. It is set after the first check that
     * passes and by onPause, and nothing here resets it.
     */
    private var isOpenCreateReviewScreens = false
    private var isResume = false
    /**
     * Live Realm query on the presenter's realm; its change listener is attached in
     * onFirstViewAttach.
     */
    private val waitingReviewOrders = realm.findWaitingReviewOrders()

    fun restApi(): RestApi = utilityWrapper.restApi

    fun preferences() = utilityWrapper.preferences

    fun applicationContext() = utilityWrapper.applicationContext

    override fun onFirstViewAttach() {
        pushHelper.tryToUpdatePushToken(applicationContext())
        Timber.d("register preferences listener on ${this::class.simpleName}")
        preferences().preferences.registerOnSharedPreferenceChangeListener(openNewScreenFlowPreferenceListener)
        // Each change to the query re-runs the check, which acts only while the screen is resumed
        // and no review screens have been opened yet.
        waitingReviewOrders.addChangeListener(RealmChangeListener<RealmResults<OrderRealm>> { openCreateReviewScreenIfNecessary() })
        // Immediate checks cover state that existed before any listener fired; the review check
        // does nothing unless onResume has already run.
        openNewScreenFlowIfNecessary()
        openCreateReviewScreenIfNecessary()
    }

    override fun onDestroy() {
        Timber.d("unregister preferences listener on ${this::class.simpleName}")
        preferences().preferences.unregisterOnSharedPreferenceChangeListener(openNewScreenFlowPreferenceListener)
        subscription.dispose()
        // Guard avoids closing an instance that is already closed.
        if (!realm.isClosed) {
            realm.close()
        }
        super.onDestroy()
    }

    override fun onHttpErrors(errors: Collection<HttpError>) {
        // Messages are joined with no separator, so errors "a" and "b" give "ab"; if all are
        // empty, no alert is shown.
        val messages = errors.map { it.error }.fold("") { acc, s -> acc + s }
        if (!TextUtils.isEmpty(messages)) {
            viewState.alert("Error", messages)
        }
    }

    override fun onHttpError(error: HttpError) {
        if (error.blockedUser() || error.deactivatedUser()) viewState.toastShort(error.error ?: "Unknown Error")

        // First matching branch wins, so a blocked error that is also unauthorized gets only the
        // blocked handling.
        when {
            error.blockedUser() -> preferences().loginStatus = "BLOCKED"
            error.deactivatedUser() -> preferences().loginStatus = "DEACTIVATED"
            error.isOrderNotFound() -> viewState.showOrderNotFoundAlert()
            error.isOtherDeviceSignedIn() -> {
                preferences().otherDeviceSignedIn = true
                // An empty message makes the view show its default other-device text.
                viewState.showOtherDeviceSignedInAlert(error.error ?: "")
            }
            error.isUnauthorized() -> viewState.toastShort(R.string.network_error_unauthorized)
            error.isServerError() -> viewState.toastShort(R.string.network_error_server)
            // Fallback only for a non-empty server message; other errors are dropped silently.
            !TextUtils.isEmpty(error.error) -> viewState.toastShort(error.error ?: "Unknown Error")
        }
    }

    override fun onNoInternetConnection() {
        viewState.showNoInternetConnectionError()
    }

    /**
     * A null throwable or a null message shows nothing.
     */
    override fun onGenericError(t: Throwable?) {
        // An empty title leaves the alert without a title.
        t?.message?.let { viewState.alert("", it) }
    }

    override fun onOrderAlreadyCreatedError() {
        viewState.showOrderAlreadyCreatedAlert()
    }

    /**
     * Progress is hidden first so a failed request leaves no spinner. handleNetworkError receives
     * this presenter as the listener for the callbacks above.
     */
    open fun handleError(t: Throwable?) {
        viewState.hideProgress()
        t?.printStackTrace()
        handleNetworkError(applicationContext(), t, this)
    }

    open fun onResume() {
        isResume = true
    }

    open fun onPause() {
        isResume = false
        // After the first pause, review screens no longer open automatically for this presenter.
        isOpenCreateReviewScreens = true
    }

    /**
     * If the payload has no profile, nothing is saved and successCallback is not called. The
     * profile is saved on the main-thread realm before the callback, and the push user is updated
     * after it, with the language defaulting to "ka".
     */
    fun loadProfile(successCallback: () -> Unit) {
        subscription += restApi().profileService.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { payload ->
                    payload.profile?.let { profileDto ->
                        val profileRealm = ProfileRealm.fromDto(profileDto)
                        realm.saveProfile(profileRealm)
                        successCallback()

                        profileDto.id?.let { OneSignal.login(it.toString()) }
                        OneSignal.User.addEmail(profileDto.email ?: "")
                        OneSignal.User.addSms(profileDto.phone ?: "")
                        OneSignal.User.setLanguage(preferences().language ?: "ka")
                    }
                }, onError = { handleError(it) })
    }

    /**
     * Categories are stored through setCategories before the caller's onSuccess runs. On failure
     * both handleError and the caller's onError run, in that order.
     */
    fun loadSuperCategories(withProgress: Boolean = false, onSuccess: (List<Category>) -> Unit = {}, onError: (Throwable) -> Unit = {}) {
        subscription += restApi().servicesService.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { payload ->
                    setCategories(payload.collection)
                    onSuccess.invoke(payload.collection)
                }, onError = {
                    handleError(it)
                    onError.invoke(it)
                })
    }

    /**
     * doAfterTerminate hides progress and clears otherDeviceSignedIn whether logout succeeds or
     * fails.
     */
    fun onConfirmNewAuthOnOtherDevice() {
        logout(preferences(), restApi(), applicationContext(), chatManager, this)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate {
                    viewState.hideProgress()
                    preferences().otherDeviceSignedIn = false

                }
                .subscribeBy(onSuccess = {}, onError = { handleError(it) })
    }

    /**
     * Opens a fresh default Realm and closes it through use, so it can be called from any thread.
     * executeRealmTransaction uses the presenter's own thread-bound instance.
     */
    fun executeRealmTransactionThreadSafely(action: (Realm) -> Unit) {
        Realm.getDefaultInstance().use {
            it.executeTransaction(action)
        }
    }

    fun executeRealmTransaction(action: (realm: Realm) -> Unit) {
        realm.executeTransaction(action)
    }

    /**
     * Loads and stores the active support chat, for screens that need no callback.
     */
    protected fun loadSupportChat() = loadSupportChat {}

    /**
     * doOnSuccess runs before the subscribeBy handler, so onSuccess fires before the chat is
     * written to Realm.
     */
    protected fun loadSupportChat(onSuccess: () -> Unit) {
        subscription += restApi().supportService.getActiveChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { onSuccess() }
                .subscribeBy(onSuccess = { payload ->
                    executeRealmTransaction { realm ->
                        realm.getSupportChats().deleteAllFromRealm()

                        payload.chat?.let { chat ->
                            val chatRealm = SupportChatRealm.fromDto(chat)
                            realm.copyToRealmOrUpdate(chatRealm)
                        }
                    }
                }, onError = { handleError(it) })
    }

    /**
     * Opens a review screen for each waiting order without customer feedback in a single pass. The
     * flag is then set even if no order matched.
     */
    protected open fun openCreateReviewScreenIfNecessary() {
        if (isResume && !isOpenCreateReviewScreens) {
            waitingReviewOrders.forEach { order ->
                if (order.customerFeedback == null) {
                    viewState.openCreateReviewScreen(order.id)
                }
            }
            isOpenCreateReviewScreens = true
        }
    }

    /**
     * Maps login status to the expected flow: empty status to LOGIN, "ACTIVE" to ACTIVE,
     * "DEACTIVATED" to DEACTIVATE and "BLOCKED" to BLOCK. On a mismatch it opens the splash screen
     * once; for example, status "BLOCKED" while the flow is ACTIVE redirects. Unknown statuses do
     * nothing, and the flag stops any further redirect from this presenter.
     */
    protected open fun openNewScreenFlowIfNecessary() {
        if (!isOpenNewScreenFlow) {
            Timber.d("check login status on ${this::class.simpleName}")
            when (preferences().loginStatus) {
                "" -> {
                    if (preferences().appScreenFlow != AppScreenFlow.LOGIN) {
                        isOpenNewScreenFlow = true
                        viewState.openSplashScreenInNewFlow()
                    }
                }
                "ACTIVE" -> {
                    if (preferences().appScreenFlow != AppScreenFlow.ACTIVE) {
                        isOpenNewScreenFlow = true
                        viewState.openSplashScreenInNewFlow()
                    }
                }
                "DEACTIVATED" -> {
                    if (preferences().appScreenFlow != AppScreenFlow.DEACTIVATE) {
                        isOpenNewScreenFlow = true
                        viewState.openSplashScreenInNewFlow()
                    }
                }
                "BLOCKED" -> {
                    if (preferences().appScreenFlow != AppScreenFlow.BLOCK) {
                        isOpenNewScreenFlow = true
                        viewState.openSplashScreenInNewFlow()
                    }
                }
            }
        }
    }
}
