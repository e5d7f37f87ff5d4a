/*
 * Carries one task from a push payload; Gson maps snake_case keys such as order_id onto these
 * properties.
 */
package com.gallerix.customer.model.push_notifications

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object fails unless ServiceModelForNotification is Serializable too.
 */
data class TaskAddedByTaskerNotification (
    @SerializedName("id") var id : Int,
    @SerializedName("order_id") var orderId : Int,
    @SerializedName("quantity") var quantity : Int,
    @SerializedName("price") var price : Float,
    @SerializedName("service") var service : ServiceModelForNotification,
): Serializable
