/*
 * Maps an avatar badge DTO to a model holding its color and title, turning null values into empty
 * strings.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.AvatarBadgeDto

class AvatarBadge {
    var color: String = ""
    var title: String = ""

    companion object {
        fun fromDto(dto: AvatarBadgeDto): AvatarBadge {
            return AvatarBadge().apply {
                color = dto.color ?: ""
                title = dto.title ?: ""
            }
        }
    }
}
