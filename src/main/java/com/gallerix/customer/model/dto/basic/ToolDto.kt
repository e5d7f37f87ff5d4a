/*
 * Holds a tool's id, name, description and image URL, mapped from JSON key "image".
 */
package com.gallerix.customer.model.dto.basic

import com.google.gson.annotations.SerializedName

data class ToolDto(
    var id: Int?,
    var name: String?,
    var description: String?,
    @SerializedName("image")
    var imageUrl: String?
)
