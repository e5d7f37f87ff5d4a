/*
 * Bundles application-wide services (preferences, chat, analytics, REST client, push helper and
 * context), all filled in by the app's injection component when an instance is built.
 */
package com.gallerix.customer.presenter

import android.content.Context

import com.gallerix.customer.App
import com.gallerix.customer.Preferences
import com.gallerix.customer.analytics.AnalyticsHelper
import com.gallerix.customer.chat.ChatManager
import com.gallerix.customer.cloud_messages.PushHelper
import com.gallerix.customer.network.RestApi

import javax.inject.Inject

class UtilityWrapper {

    init {
        // Injection can sit above the declarations because lateinit fields have no initializer
        // that would run later and overwrite the injected values.
        App.getAppComponent().inject(this)
    }

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var chatManager: ChatManager

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var pushHelper: PushHelper

    @Inject
    lateinit var applicationContext: Context
}
