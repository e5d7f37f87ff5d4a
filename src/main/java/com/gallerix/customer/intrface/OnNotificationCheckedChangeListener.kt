/*
 * Callback that reports a checked state for one NotificationType, together with a
 * NotificationSettingsRealm object.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.NotificationSettingsRealm
import com.gallerix.customer.model.enums.NotificationType

interface OnNotificationCheckedChangeListener {

    fun onNotificationSettingsChecked(notificationSettings: NotificationSettingsRealm, type: NotificationType, isChecked: Boolean)
}
