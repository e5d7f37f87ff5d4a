/*
 * Gson-mapped profile of a support chat opponent, using snake_case name keys.
 */
package com.gallerix.tasker.chat.model.dto

import com.google.gson.annotations.SerializedName

data class SupportProfileDto(
    val id: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    val avatar: String?,
    val gender: String?
)
