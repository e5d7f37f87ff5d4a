package com.gallerix.customer.model.enums

/**
 * Channels a notification setting can be switched on for; the server sends the constant names.
 * NotificationSettingsRealm stores ordinals.
 */
enum class NotificationType {
    PUSH,
    SMS,
    EMAIL
}
