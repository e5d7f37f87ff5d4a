/*
 * Presenter for the main profile tab. It shows the cached profile and favourites count on each
 * resume, and reloads the profile from the server for users who are not guests. A live Realm query
 * on support chats keeps the unread support counter current from construction onward. A
 * shared-preferences listener pushes favourites count changes, while most other methods simply
 * forward clicks to view navigation. Logout and language changes work through preferences and
 * helpers.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.chat.repos.getSupportChat
import com.gallerix.customer.chat.repos.getSupportChats
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.enums.Language
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.utils.LocaleHelper
import com.gallerix.customer.utils.doOnChanged
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.utils.logout
import com.gallerix.customer.view.ProfileView
import com.gallerix.tasker.chat.model.db.SupportChatRealm
import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmResults
import moxy.InjectViewState

@InjectViewState
class ProfilePresenter : BaseMainNavigationPresenter<ProfileView>() {
    /**
     * Kept as a live query so that doOnChanged in init can recompute the counter whenever any
     * support chat changes.
     */
    private val supportChats: RealmResults<SupportChatRealm> = realm.getSupportChats()
    private val profile: ProfileRealm?
        get() = realm.getProfile()

    private fun updateUnreadSupportMsgCounter() {
        val chat = realm.getSupportChat()
        // A missing chat or a null unread value shows 0.
        viewState.setupUnreadSupportMsgCounter(chat?.unread ?: 0)
    }

    override fun onResume() {
        super.onResume()

        updateProfile()
        // Sets the current count once; the listener registered next then pushes later changes.
        checkUnreadFavoriteNotifications()
        checkUnreadFavoriteMessageCount()

        // Guests still see any cached profile, but no network load is made for them.
        if (!isGuest(preferences())) {
            loadProfile()
        }
    }

    private fun checkUnreadFavoriteMessageCount() {
        preferences().preferences.registerOnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "unread_favorites_count" -> {
                    // Any other key is ignored, so only writes to "unread_favorites_count" refresh
                    // the badge.
                    viewState.setUnreadFavoriteMessagesCount(preferences().unreadFavoritesCount)
                }
            }
        }
    }

    fun onRefresh() {
        loadProfile()
        loadSupportChat()
    }

    fun onItemMyLocationClick() {
        viewState.openAddressesScreen()
    }

    fun onItemNotificationsClick() {
        viewState.openNotificationsScreen()
    }

    private fun checkUnreadFavoriteNotifications() {
        viewState.setUnreadFavoriteMessagesCount(preferences().unreadFavoritesCount)
    }

    fun onItemHelpClick() {
        // Does nothing until a profile has been cached.
        profile?.let { viewState.openChat(it) }
    }

    fun onTermsAndConditionsClick() {
        viewState.openTermsAndConditions()
    }

    fun onInviteFriendsClick() {
        viewState.openInviteFriendsScreen()
    }

    fun onPaymentClick() {
        viewState.openPaymentScreen()

    }

    fun onClickLogout() {
        viewState.showLogoutConfirmationAlert()
    }

    fun onProfileClicked() {
        viewState.openProfileDetailsScreen()
    }

    fun onLogoutConfirmed() {
        // Progress is shown while logout runs and hidden on success or error, and errors go to
        // handleError.
        logout(preferences(), restApi(), applicationContext(), chatManager, this)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(onError = { handleError(it) })
    }

    fun onChangeLanguageClick() {
        viewState.showChangeLanguageDialog()
    }

    fun onLanguageSelected(language: Language) {
        val context = applicationContext()
        LocaleHelper.setLanguage(context, language)
        // Applies the locale, stores the language name and overwrites the stored push token.
        preferences().language = language.toString()
        preferences().pushToken = ""
    }

    private fun loadProfile() {
        // Passes a block to the inherited loadProfile overload, and the block hides progress and
        // redraws from Realm.
        loadProfile {
            viewState.hideProgress()
            updateProfile()
        }
    }

    private fun updateProfile() {
        profile?.let { viewState.setupUserInfo(it) }
    }

    init {
        // The counter is drawn once at construction, before any change notification arrives.
        updateUnreadSupportMsgCounter()

        doOnChanged(supportChats) {
            updateUnreadSupportMsgCounter()
        }
    }
}
