/*
 * Achievement parsed by Gson, with separate icon and badge display flags.
 */
package com.gallerix.customer.model.dto.basic

import com.google.gson.annotations.SerializedName

/**
 * No defaults, so Gson leaves keys absent from the JSON as null.
 */
data class AchievementDto(
    var id: Int?,
    var title: String?,
    var description: String?,
    @SerializedName("badge_title")
    var badgeTitle: String?,
    @SerializedName("badge_color")
    var badgeColor: String?,
    @SerializedName("icon")
    var iconUrl: String?,
    @SerializedName("show_as_icon")
    var showAsIcon: Boolean?,
    @SerializedName("show_as_badge")
    var showAsBadge: Boolean?
)
