/*
 * Builds a mutable achievement model from its DTO, replacing every null DTO field with a default
 * so callers never see nulls.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.AchievementDto

class Achievement {
    var badgeColor: String = ""
    var badgeTitle: String = ""
    var description: String = ""
    var iconUrl: String = ""
    var id: Int = -1
    var showAsBadge: Boolean = false
    var showAsIcon: Boolean = false
    var title: String = ""

    companion object {
        fun fromDto(dto: AchievementDto): Achievement {
            return Achievement().apply {
                // A missing id becomes -1, the same value a fresh instance holds, so -1 marks an
                // achievement without an id.
                id = dto.id ?: -1
                title = dto.title ?: ""
                description = dto.description ?: ""
                badgeTitle = dto.badgeTitle ?: ""
                badgeColor = dto.badgeColor ?: ""
                iconUrl = dto.iconUrl ?: ""
                showAsIcon = dto.showAsIcon ?: false
                showAsBadge = dto.showAsBadge ?: false
            }
        }
    }
}
