package com.gallerix.customer.model.enums

import androidx.annotation.StringRes
import com.gallerix.customer.R

/**
 * Sort orders offered on the tasker list; menu item ids are the ordinals.
 */
enum class TaskersSortType(@StringRes val titleResId: Int) {
    RECOMMENDED(R.string.sort_by_recommended),
    AVAILABLE(R.string.sort_by_available),
    RATING_DESCENDING(R.string.sort_by_rating_descending),
    RATING_ASCENDING(R.string.sort_by_rating_ascending),
    PRICE_ASCENDING(R.string.sort_by_price_ascending),
    PRICE_DESCENDING(R.string.sort_by_price_descending)
}
