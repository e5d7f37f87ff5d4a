package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.order.OrderFullResponse
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Order insurance, offered at checkout when one of the order's services can be insured. Both
 * answer with the order and its new totals.
 */
interface InsuranceService {

    @POST("orders/{orderId}/insurance")
    fun addInsurance(@Path("orderId") orderId: Int): Single<OrderFullResponse>

    @DELETE("orders/{orderId}/insurance")
    fun removeInsurance(@Path("orderId") orderId: Int): Single<OrderFullResponse>
}
