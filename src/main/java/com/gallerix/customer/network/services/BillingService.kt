package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.CardDto
import com.gallerix.customer.model.dto.billing.CardAttemptResponse
import com.gallerix.customer.model.dto.billing.CardBindingResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Payment cards and one-off payments.
 */
interface BillingService {

    @GET("cards")
    fun getCards(): Single<CollectionResponse<CardDto>>

    /** Starts binding a new card on the payment provider's page. */
    @POST("cards")
    fun createCard(): Single<CardBindingResponse>

    @GET("cards/attempts/{attemptId}")
    fun checkAttempt(@Path("attemptId") attemptId: Int): Single<CardAttemptResponse>

    /** Answers with the card that is now primary. */
    @PUT("cards/{cardId}/primary")
    fun setCardAsPrimary(@Path("cardId") cardId: Int): Single<ModelResponse<CardDto>>

    @DELETE("cards/{cardId}")
    fun deleteCard(@Path("cardId") cardId: Int): Completable

    /**
     * Starts a donation payment and answers with the payment page to show. The body is
     * {"amount": <number>} (DonationPresenter.DonationRequest, which lives with its screen).
     */
    @POST("donations")
    fun makePaymentWithAmount(@Body request: Any): Call<ResponseBody>
}
