package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.ReviewDto

/**
 * A review of a tasker; secret is the note meant for the service only.
 */
class Review {
    var text: String = ""
    var secret: String? = null
    var rating: Float? = null

    companion object {
        fun fromDto(dto: ReviewDto): Review {
            return Review().apply {
                text = dto.text ?: ""
                secret = dto.secret
                rating = dto.rating
            }
        }
    }
}
