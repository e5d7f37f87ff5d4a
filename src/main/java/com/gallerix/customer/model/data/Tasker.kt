/*
 * Turns a server TaskerDto into the tasker shown for an order. Missing names and gender become
 * empty strings, while a missing avatar or rating stays null.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.TaskerDto

/**
 * The tasker assigned to an order, as its screens show them.
 */
class Tasker {
    var firstName: String = ""
    var lastName: String = ""
    var gender: String = ""
    var avatar: Image? = null
    var rating: Float? = null

    companion object {
        fun fromDto(dto: TaskerDto): Tasker {
            return Tasker().apply {
                firstName = dto.firstName ?: ""
                lastName = dto.lastName ?: ""
                gender = dto.gender ?: ""
                // Image.fromDto runs only when the dto has an avatar.
                avatar = dto.avatar?.let { Image.fromDto(it) }
                rating = dto.rating
            }
        }
    }
}
