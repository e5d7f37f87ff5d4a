/*
 * Request body holding an optional subscription ID, serialized by Gson.
 */
package com.gallerix.customer.model.data

import com.google.gson.annotations.SerializedName

data class CreateFromSubscriptionRequest (
    @SerializedName("subscription_id") var subscriptionId: Int? = null
)
