/*
 * Builds the body that saves notification settings, with one entry per stored topic.
 */
package com.gallerix.customer.model.dto.profile

import com.gallerix.customer.model.db.NotificationSettingsRealm

/**
 * The channels switched on for each notification topic, as NotificationType names.
 */
data class SetNotificationSettingsRequest(
    val settings: List<Setting>
) {
    data class Setting(
        val id: String,
        val enabledTypes: List<String>
    )

    companion object {
        /**
         * Copies each topic's id and maps its enabled statuses to their names; an empty list gives
         * an empty settings list.
         */
        fun fromNotificationsList(list: List<NotificationSettingsRealm>) = SetNotificationSettingsRequest(
            list.map { Setting(it.id, it.enabledStatuses.map { type -> type.name }) }
        )
    }
}
