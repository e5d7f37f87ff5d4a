/*
 * Realm record for one notification setting. Its available and enabled NotificationType lists are
 * kept as ordinal integers in Realm lists and exposed as enum lists through mapping properties,
 * which fromDto fills from the DTO's type names.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.NotificationSettingsDto
import com.gallerix.customer.model.enums.NotificationType
import io.realm.RealmList
import io.realm.RealmObject

open class NotificationSettingsRealm(): RealmObject() {
    var id: String = ""
    var label: String = ""
    // Statuses are stored as NotificationType ordinals
    var _availableStatuses = RealmList<Int>()
    var _enabledStatuses = RealmList<Int>()

    /**
     * Reading maps each stored ordinal back through values(), so reordering NotificationType
     * changes what stored data means, and an ordinal past the enum's size throws.
     */
    var availableStatuses: List<NotificationType>
        get() = _availableStatuses.map { NotificationType.values()[it] }
        set(value) {
            // Each assignment replaces the backing list with a new RealmList rather than editing
            // the old one.
            _availableStatuses = RealmList<Int>().apply { addAll(value.map { it.ordinal }) }
        }

    var enabledStatuses: List<NotificationType>
        get() = _enabledStatuses.map { NotificationType.values()[it] }
        set(value) {
            _enabledStatuses = RealmList<Int>().apply { addAll(value.map { it.ordinal }) }
        }

    companion object {
        fun fromDto(dto: NotificationSettingsDto): NotificationSettingsRealm {
            val settings = NotificationSettingsRealm()

            settings.id = dto.id ?: ""
            settings.label = dto.label ?: ""
            // valueOf throws IllegalArgumentException for a name matching no NotificationType; a
            // null list becomes empty.
            settings.availableStatuses = dto.availableTypes?.map { NotificationType.valueOf(it) } ?: listOf()
            settings.enabledStatuses = dto.enabledTypes?.map { NotificationType.valueOf(it) }?.toMutableList() ?: mutableListOf()

            return settings
        }
    }
}
