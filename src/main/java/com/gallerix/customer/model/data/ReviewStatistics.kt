package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.ReviewStatsDto

/**
 * How a tasker's reviews spread over the marks 1 to 5.
 */
class ReviewStatistics {
    var count: Int = 0
    var countByMark: IntArray = IntArray(0)

    /** Share of reviews with this mark (1-based) in whole percent; 0 when there are none. */
    fun getPortionPercent(mark: Int): Int {
        if (count == 0) return 0
        return (countByMark.getOrElse(mark - 1) { 0 } * 100) / count
    }

    companion object {
        fun fromDto(dto: ReviewStatsDto): ReviewStatistics {
            return ReviewStatistics().apply {
                count = dto.count ?: 0
                countByMark = dto.countByMark ?: IntArray(0)
            }
        }
    }
}
