/*
 * Stores a review as a Realm object built from a ReviewDto. The author goes through
 * CustomerRealm.fromDto, and a missing id or text becomes -1 or an empty string.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.ReviewDto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class ReviewRealm() : RealmObject() {
    @PrimaryKey var id: Int = -1
    var author: CustomerRealm? = null
    var text: String = ""
    var rating: Float? = null
    var createdAt: Date? = null

    companion object {
        fun fromDto(dto: ReviewDto): ReviewRealm {
            return ReviewRealm().apply {
                id = dto.id ?: -1
                author = dto.author?.let { CustomerRealm.fromDto(it) }
                text = dto.text ?: ""
                // Rating stays nullable, so a review without a rating stays distinct from a rating
                // of 0.
                rating = dto.rating
                // createdAt arrives in seconds
                createdAt = dto.createdAt?.let { Date(it * 1000) }
            }
        }
    }
}
