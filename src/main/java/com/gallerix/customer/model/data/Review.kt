package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.ReviewDto
import java.util.Date

/**
 * A review of a tasker; secret is the note meant for the service only.
 */
class Review {
    var text: String = ""
    var secret: String? = null
    var rating: Float? = null
    /** The reviewer's first name and last initial as the server sends them; empty when unknown. */
    var authorName: String = ""
    var createdAt: Date? = null

    companion object {
        fun fromDto(dto: ReviewDto): Review {
            return Review().apply {
                text = dto.text ?: ""
                secret = dto.secret
                rating = dto.rating
                authorName = listOfNotNull(dto.author?.firstName, dto.author?.lastName).joinToString(" ")
                // createdAt arrives in seconds
                createdAt = dto.createdAt?.let { Date(it * 1000) }
            }
        }
    }
}
