package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.TaskerDto
import com.gallerix.customer.model.dto.tasker.TaskerFullDto

import java.util.Date

/**
 * A tasker's full profile for the tasker list and details screens.
 */
class TaskerFull {
    /** -1 when built from a profile, which does not repeat the id it was asked for. */
    var id: Int = -1
    var firstName: String = ""
    var lastName: String = ""
    /** The last name as registered, shown in the tasker's details. */
    var fullLastName: String = ""
    var gender: String = ""
    var personalNumber: String? = null
    var address: String? = null
    var about: String = ""
    var avatar: Image? = null
    var avatarBadge: String? = null
    var achievements: List<Achievement> = emptyList()
    /** Image urls of the tasker's past work. */
    var portfolio: List<String> = emptyList()
    var rating: Float? = null
    var reviewsCount: Int = 0
    var completedOrders: Int = 0
    var registeredAt: Date? = null
    /** The chat with this tasker, null when there is none yet. */
    var chatId: String? = null

    companion object {
        fun fromDto(dto: TaskerFullDto): TaskerFull {
            return TaskerFull().apply {
                firstName = dto.firstName ?: ""
                lastName = dto.lastName ?: ""
                fullLastName = dto.fullLastName ?: ""
                gender = dto.gender ?: ""
                personalNumber = dto.personalNumber
                address = dto.address
                about = dto.about ?: ""
                avatar = dto.avatar?.let { Image.fromDto(it) }
                avatarBadge = dto.avatarBadge?.title
                achievements = dto.achievements?.map { Achievement.fromDto(it) } ?: emptyList()
                rating = dto.rating
                reviewsCount = dto.reviewsCount ?: 0
                completedOrders = dto.completedOrders ?: 0
                // registeredAt arrives in seconds
                registeredAt = dto.registeredAt?.let { Date(it * 1000) }
                chatId = dto.chatId
                portfolio = dto.portfolio ?: emptyList()
            }
        }

        /** A tasker as the order's tasker search lists them. */
        fun fromDto(dto: TaskerDto): TaskerFull {
            return TaskerFull().apply {
                id = dto.id ?: -1
                firstName = dto.firstName ?: ""
                lastName = dto.lastName ?: ""
                gender = dto.gender ?: ""
                avatar = dto.avatar?.let { Image.fromDto(it) }
                avatarBadge = dto.avatarBadge?.title
                rating = dto.rating
                reviewsCount = dto.reviewsCount ?: 0
            }
        }
    }
}
