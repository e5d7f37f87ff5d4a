package com.gallerix.customer.model.dto.subscriptions

import androidx.annotation.StringRes
import com.gallerix.customer.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * A cleaning subscription for a number of months. createdAt (seconds) is set only on bought
 * subscriptions, from their ActiveSubscriptionDto.
 */
data class PeriodSubscriptionDto(
    val id: Int? = null,
    val type: Type = Type.STANDARD_CLEANING,
    val price: Float? = null,
    val discount: Int? = null,
    val months: Int = 0,
    var createdAt: Long? = null
) {
    enum class Type(@StringRes val titleRes: Int) {
        STANDARD_CLEANING(R.string.standart_cleaning_title),
        WINDOW_CLEANING(R.string.window_cleaning_title),
        AFTER_RENOVATION(R.string.after_renovation_title)
    }

    /** createdAt plus months as "dd.MM.yyyy"; empty while createdAt is unknown. */
    val expirationDate: String
        get() = createdAt?.let {
            val end = Calendar.getInstance().apply {
                time = Date(it * 1000)
                add(Calendar.MONTH, months)
            }
            SimpleDateFormat("dd.MM.yyyy").format(end.time)
        } ?: ""
}
