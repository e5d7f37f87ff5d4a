/*
 * Review statistics filled by Gson; private setters stop other code writing them.
 */
package com.gallerix.customer.model.dto.basic

import com.google.gson.annotations.SerializedName

class ReviewStatsDto {
    @SerializedName("count")
    var count: Int? = null
        private set
    var rating: Float? = null
        private set
    @SerializedName("count_by_mark")
    var countByMark: IntArray? = null
        private set

    fun getPortionPercent(mark: Int): Int {
        // Mark n reads index n - 1; e.g. value 1 of count 4 gives 25.
        val value = countByMark?.getOrNull(mark - 1) ?: 0
        return (value.toFloat() / (count?.toFloat() ?: 0f) * 100).toInt()
    }
}
