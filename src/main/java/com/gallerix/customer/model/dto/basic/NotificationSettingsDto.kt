package com.gallerix.customer.model.dto.basic

/**
 * One notification topic: the channels it can use and those switched on, as NotificationType
 * names.
 */
data class NotificationSettingsDto(
    val id: String? = null,
    val label: String? = null,
    val availableTypes: List<String>? = null,
    val enabledTypes: List<String>? = null
)
