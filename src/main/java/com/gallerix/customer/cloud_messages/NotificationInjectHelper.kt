/*
 * Holds a network client, preferences, the push helper and the analytics helper, all filled in by
 * App.appComponent during construction, so each field is usable once the constructor returns.
 */
package com.gallerix.customer.cloud_messages

import com.gallerix.customer.App
import com.gallerix.customer.Preferences
import com.gallerix.customer.analytics.AnalyticsHelper
import com.gallerix.customer.network.RestApi
import javax.inject.Inject

class NotificationInjectHelper {

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var pushHelper: PushHelper

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    init {
        App.appComponent.inject(this)
    }
}
