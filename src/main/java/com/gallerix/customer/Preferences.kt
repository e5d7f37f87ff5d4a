package com.gallerix.customer

import android.content.Context
import android.content.SharedPreferences
import com.gallerix.customer.model.enums.AppScreenFlow

/**
 * The app's settings and session state over one SharedPreferences file. Presenters listen to the
 * file itself (preferences), so every write here is also a change event for them; the key strings
 * are what those listeners compare against.
 */
class Preferences(val preferences: SharedPreferences) {

    /**
     * For classes that are not injected (services, view holders, fragments); they open the same
     * file as the injected instance.
     */
    constructor(context: Context) : this(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))

    companion object {
        /**
         * The default preferences file name of the package; MyEuroMessagingService and
         * OrderPaymentSuccessActivity open it by this name.
         */
        const val FILE_NAME = "com.gallerix.customer_preferences"

        const val TOKEN = "token"
        const val GUEST_TOKEN = "guest_token"
        const val GUEST_SESSION_TOKEN = "guest_session_token"
        const val LOGIN_STATUS = "login_status"
        const val APP_SCREEN_FLOW = "app_screen_flow"
        const val LANGUAGE = "language"
        const val PUSH_TOKEN = "push_token"
        const val IS_PUSH_TOKEN_SENT = "is_push_token_sent"
        const val OTHER_DEVICE_SIGNED_IN = "other_device_signed_in"
        const val CURRENT_ORDER_ID = "current_order_id"
        const val CURRENT_ORDER_COMMENT = "current_order_comment"
        const val UNREAD_FAVORITES_COUNT = "unread_favorites_count"
        const val CURRENT_MAIN_TAB = "current_main_tab"
        const val IS_NEW_YEAR_DECOR_ENABLED = "is_new_year_decor_enabled"
        const val IS_INTRO_WATCHED = "is_intro_watched"
        const val IS_SWIPE_TO_DELETE_INSTRUCTIONS_HIDDEN = "is_swipe_to_delete_instructions_hidden"
        const val SERVER_TIMESTAMP_MILLIS = "server_timestamp_millis"
        const val LAST_TIMESTAMP_SYNC_SERVER_TIMESTAMP_MILLIS = "last_timestamp_sync_server_timestamp_millis"

        /**
         * What a logout removes. Language, intro, decoration and clock-sync values belong to the
         * device and survive it.
         */
        private val USER_KEYS = listOf(
            TOKEN, GUEST_TOKEN, GUEST_SESSION_TOKEN, LOGIN_STATUS, PUSH_TOKEN, IS_PUSH_TOKEN_SENT,
            OTHER_DEVICE_SIGNED_IN, CURRENT_ORDER_ID, CURRENT_ORDER_COMMENT, UNREAD_FAVORITES_COUNT
        )
    }

    /**
     * Empty while logged out; a guest session stores its token here too.
     */
    var token: String
        get() = preferences.getString(TOKEN, "") ?: ""
        set(value) = preferences.edit().putString(TOKEN, value).apply()

    /**
     * The token that setGuestSession stored. A later login replaces token, which ends the guest
     * state without anyone clearing this.
     */
    var guestToken: String
        get() = preferences.getString(GUEST_TOKEN, "") ?: ""
        set(value) = preferences.edit().putString(GUEST_TOKEN, value).apply()

    val isGuest: Boolean
        get() = guestToken.isNotEmpty() && guestToken == token

    /**
     * The sign-in session of the phone-number flow, sent back with the verification code.
     */
    var guestSessionToken: String?
        get() = preferences.getString(GUEST_SESSION_TOKEN, null)
        set(value) = preferences.edit().putString(GUEST_SESSION_TOKEN, value).apply()

    /**
     * "" (logged out), "ACTIVE", "BLOCKED" or "DEACTIVATED", as the server sends it.
     */
    var loginStatus: String
        get() = preferences.getString(LOGIN_STATUS, "") ?: ""
        set(value) = preferences.edit().putString(LOGIN_STATUS, value).apply()

    /**
     * The flow the splash screen last opened. LOGIN until the splash has run, which matches the
     * empty login status of a fresh install.
     */
    var appScreenFlow: AppScreenFlow
        get() = preferences.getString(APP_SCREEN_FLOW, null)
            ?.let { AppScreenFlow.valueOf(it) } ?: AppScreenFlow.LOGIN
        set(value) = preferences.edit().putString(APP_SCREEN_FLOW, value.name).apply()

    /**
     * The language code chosen by the user; null until one is chosen.
     */
    var language: String?
        get() = preferences.getString(LANGUAGE, null)
        set(value) = preferences.edit().putString(LANGUAGE, value).apply()

    /**
     * The FCM registration token last stored; "" makes the next check send it again.
     */
    var pushToken: String
        get() = preferences.getString(PUSH_TOKEN, "") ?: ""
        set(value) = preferences.edit().putString(PUSH_TOKEN, value).apply()

    /**
     * The analytics backends get the same FCM token, or null when none is stored yet.
     */
    val fcmToken: String?
        get() = pushToken.ifEmpty { null }

    var isPushTokenSent: Boolean
        get() = preferences.getBoolean(IS_PUSH_TOKEN_SENT, false)
        set(value) = preferences.edit().putBoolean(IS_PUSH_TOKEN_SENT, value).apply()

    var otherDeviceSignedIn: Boolean
        get() = preferences.getBoolean(OTHER_DEVICE_SIGNED_IN, false)
        set(value) = preferences.edit().putBoolean(OTHER_DEVICE_SIGNED_IN, value).apply()

    /**
     * The order whose comment is kept in currentOrderComment; -1 when none.
     */
    var currentOrderId: Int
        get() = preferences.getInt(CURRENT_ORDER_ID, -1)
        set(value) = preferences.edit().putInt(CURRENT_ORDER_ID, value).apply()

    var currentOrderComment: String
        get() = preferences.getString(CURRENT_ORDER_COMMENT, "") ?: ""
        set(value) = preferences.edit().putString(CURRENT_ORDER_COMMENT, value).apply()

    /**
     * Unread messages in the chats with favorite taskers; MainPresenter writes it and the More tab
     * listens for the change.
     */
    var unreadFavoritesCount: Int
        get() = preferences.getInt(UNREAD_FAVORITES_COUNT, 0)
        set(value) = preferences.edit().putInt(UNREAD_FAVORITES_COUNT, value).apply()

    /**
     * Set once the user chose never to see the favorites' swipe-to-delete hint again.
     */
    var isSwipeToDeleteInstructionsHidden: Boolean
        get() = preferences.getBoolean(IS_SWIPE_TO_DELETE_INSTRUCTIONS_HIDDEN, false)
        set(value) = preferences.edit().putBoolean(IS_SWIPE_TO_DELETE_INSTRUCTIONS_HIDDEN, value).apply()

    val currentMainTab: String?
        get() = preferences.getString(CURRENT_MAIN_TAB, null)

    var isNewYearDecorEnabled: Boolean
        get() = preferences.getBoolean(IS_NEW_YEAR_DECOR_ENABLED, false)
        set(value) = preferences.edit().putBoolean(IS_NEW_YEAR_DECOR_ENABLED, value).apply()

    val isIntroWatched: Boolean
        get() = preferences.getBoolean(IS_INTRO_WATCHED, false)

    /**
     * The server clock at the last sync and the local time it was taken; together they turn local
     * time into server time.
     */
    var serverTimestampMillis: Long
        get() = preferences.getLong(SERVER_TIMESTAMP_MILLIS, 0L)
        set(value) = preferences.edit().putLong(SERVER_TIMESTAMP_MILLIS, value).apply()

    var lastTimestampSyncServerTimestampMillis: Long
        get() = preferences.getLong(LAST_TIMESTAMP_SYNC_SERVER_TIMESTAMP_MILLIS, 0L)
        set(value) = preferences.edit().putLong(LAST_TIMESTAMP_SYNC_SERVER_TIMESTAMP_MILLIS, value).apply()

    /**
     * Removes the signed-in user's values. The login status becomes "", which the presenters'
     * listeners take as logged out.
     */
    fun clearUserPreferences() {
        preferences.edit().apply { USER_KEYS.forEach { remove(it) } }.apply()
    }

    /**
     * Removes every value, device settings included.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
