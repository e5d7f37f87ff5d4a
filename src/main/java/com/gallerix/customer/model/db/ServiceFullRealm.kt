/*
 * Stores a full service record as a Realm object keyed by id. The companion's fromDto builds it
 * from a ServiceFullDto, turning missing strings into empty ones and a missing id into -1, while
 * the prices and the image URL stay nullable.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.ServiceFullDto
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Realm needs to create instances.
 */
open class ServiceFullRealm(
    @PrimaryKey
    var id: Int = -1,
    var name: String = "",
    var categoryName: String = "",
    var subcategoryName: String = "",
    var description: String = "",
    var priceMin: Float? = null,
    var priceMax: Float? = null,
    var priceRecommended: Float? = null,
    var serviceFee: Float? = null,
    var toolsIds: RealmList<Int> = RealmList(),
    var imageUrl: String? = null,
    var unit: String = ""
) : RealmObject(), Serializable {

    companion object {

        /**
         * A null toolsIds gives an empty RealmList, and null entries are dropped, so [3, null, 5]
         * becomes 3 and 5.
         */
        fun fromDto(dto: ServiceFullDto) = ServiceFullRealm(
            id = dto.id ?: -1,
            name = dto.name ?: "",
            categoryName = dto.categoryName ?: "",
            subcategoryName = dto.subcategoryName ?: "",
            description = dto.description ?: "",
            priceMin = dto.priceMin,
            priceMax = dto.priceMax,
            priceRecommended = dto.priceRecommended,
            serviceFee = dto.serviceFee,
            toolsIds = dto.toolsIds?.let { ids ->
                RealmList<Int>().apply { addAll(ids.filterNotNull()) }
            } ?: RealmList(),
            imageUrl = dto.imageUrl,
            unit = dto.unit ?: ""
        )
    }
}
