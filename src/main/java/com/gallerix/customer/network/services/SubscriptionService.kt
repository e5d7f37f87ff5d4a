package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.subscriptions.PeriodSubscriptionDto
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Cleaning subscriptions; the ones bought come with the profile.
 */
interface SubscriptionService {

    @GET("subscriptions")
    fun getAvailableSubscriptionsToPurchase(): Single<List<PeriodSubscriptionDto>>

    /** The body is {"period_subscription_id": <id>, "card_id": <id>}. */
    @POST("subscriptions/purchase")
    fun purchase(@Body request: JsonObject): Completable
}
