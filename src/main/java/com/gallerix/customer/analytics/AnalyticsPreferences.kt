/*
 * Persists analytics bookkeeping in SharedPreferences: a current order id and a set of "already
 * called" flags. Each property reads straight from the preferences with a default and writes
 * through an editor with apply, so nothing is cached in the object.
 */
package com.gallerix.customer.analytics

import android.content.SharedPreferences

class AnalyticsPreferences(val preferences: SharedPreferences) {

    /**
     * These strings are the stored keys; renaming any value makes previously saved data unreadable
     * through this class.
     */
    companion object {
        const val ANAL_CURRENT_ORDER_ID = "anal_current_order_id"
        const val ANAL_ONBOARDING_STARTED_CALLED = "anal_onboarding_started_called"
        const val ANAL_ONBOARDING_COMPLETED_CALLED = "anal_onboarding_completed_called"
        const val ANAL_ORDER_ADDRESS_SELECT_CALLED = "anal_order_address_select_called"
        const val ANAL_TASKER_SELECT_CALLED = "anal_tasker_select_called"
        const val ANAL_CHECKOUT_STARTED_CALLED = "anal_checkout_started_called"
        const val ANAL_ORDER_UNFINISHED_CALLED = "anal_order_unfinished_called"
        const val ANAL_SEARCH_CALLED = "ANAL_SEARCH_CALLED"
    }

    /**
     * Returns -1 when no id has been stored yet.
     */
    var currentOrderId: Int
        get() = preferences.getInt(ANAL_CURRENT_ORDER_ID, -1)
        set(value) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after the set already sees the new value.
            preferences.edit().putInt(ANAL_CURRENT_ORDER_ID, value).apply()
        }

    /**
     * Defaults to false, so on a fresh install or after cleared data every flag reads as not yet
     * called.
     */
    var isOnboardingStartedCalled: Boolean
        get() = preferences.getBoolean(ANAL_ONBOARDING_STARTED_CALLED, false)
        set(value) {
            preferences.edit().putBoolean(ANAL_ONBOARDING_STARTED_CALLED, value).apply()
        }

    var isOnboardingCompletedCalled: Boolean
        get() = preferences.getBoolean(ANAL_ONBOARDING_COMPLETED_CALLED, false)
        set(value) {
            preferences.edit().putBoolean(ANAL_ONBOARDING_COMPLETED_CALLED, value).apply()
        }

    var isOrderAddressSelectCalled: Boolean
        get() = preferences.getBoolean(ANAL_ORDER_ADDRESS_SELECT_CALLED, false)
        set(value) {
            preferences.edit().putBoolean(ANAL_ORDER_ADDRESS_SELECT_CALLED, value).apply()
        }

    var isTaskerSelectCalled: Boolean
        get() = preferences.getBoolean(ANAL_TASKER_SELECT_CALLED, false)
        set(value) {
            preferences.edit().putBoolean(ANAL_TASKER_SELECT_CALLED, value).apply()
        }

    var isCheckoutStartedCalled: Boolean
        get() = preferences.getBoolean(ANAL_CHECKOUT_STARTED_CALLED, false)
        set(value) {
            preferences.edit().putBoolean(ANAL_CHECKOUT_STARTED_CALLED, value).apply()
        }

    var isOrderUnfinishedCalled: Boolean
        get() = preferences.getBoolean(ANAL_ORDER_UNFINISHED_CALLED, false)
        set(value) {
            preferences.edit().putBoolean(ANAL_ORDER_UNFINISHED_CALLED, value).apply()
        }

    var isSearchCalled: Boolean
        get() = preferences.getBoolean(ANAL_SEARCH_CALLED, false)
        set(value) {
            preferences.edit().putBoolean(ANAL_SEARCH_CALLED, value).apply()
        }
}
