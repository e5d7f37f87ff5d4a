/*
 * Complaint request body serialized by Gson, with reason_id and order_id written in snake_case.
 */
package com.gallerix.tasker.model.dto

import com.google.gson.annotations.SerializedName

data class ComplaintRequest(
    @SerializedName("reason_id") val reasonId : Int?,
    val screen : String?,
    val content : String?,
    @SerializedName("order_id") val orderId : Int?,
)
