package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.tasker.chat.model.dto.SupportChatResponse
import com.gallerix.tasker.model.dto.ComplaintRequest
import com.gallerix.tasker.model.dto.ComplaintResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The support chat and complaints. screen is a ComplaintType network value.
 */
interface SupportService {

    /** The customer's open support chat; chat is null when there is none. */
    @GET("support/chat")
    fun getActiveChat(): Single<SupportChatResponse>

    /** The complaint reasons offered on a screen. */
    @GET("support/complaint-reasons")
    fun getSupportComplaints(@Query("screen") screen: String): Observable<CollectionResponse<ComplaintResponse>>

    @POST("support/complaints")
    fun sendComplaint(@Body request: ComplaintRequest): Single<Unit>
}
