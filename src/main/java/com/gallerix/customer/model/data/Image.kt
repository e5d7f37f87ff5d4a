/*
 * Converts images between the app model, API DTOs and Realm records, keeping only an ID and a URL.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.dto.basic.ImageDto

import java.io.Serializable
import java.util.UUID

class Image: Serializable {
    /**
     * Each new Image gets a random UUID as its ID until a mapper overwrites it.
     */
    var id: String = UUID.randomUUID().toString()
    var url: String = ""

    companion object {
        fun toDto(img: Image): ImageDto {
            return ImageDto().apply {
                // The string ID is dropped, so every outgoing DTO carries ID 0.
                id = 0
                url = img.url
            }
        }

        fun fromDto(dto: ImageDto): Image {
            return Image().apply {
                id = "${dto.id}"
                url = dto.url ?: ""
            }
        }

        fun fromRealm(realm: ImageRealm): Image {
            return Image().apply {
                id = realm.id
                url = realm.url
            }
        }
    }
}
