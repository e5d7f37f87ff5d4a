package com.gallerix.customer.network.services

import com.gallerix.customer.model.data.CreateFromSubscriptionRequest
import com.gallerix.customer.model.data.CreateReorderRequest
import com.gallerix.customer.model.data.Tasks
import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.customer.model.dto.ModelResponse
import com.gallerix.customer.model.dto.basic.OrderDto
import com.gallerix.customer.model.dto.basic.OrderDtoRe
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.dto.order.ApplyPromoCodeRequest
import com.gallerix.customer.model.dto.order.ApplyPromoCodeResponse
import com.gallerix.customer.model.dto.order.AttachTaskerForOrderRequest
import com.gallerix.customer.model.dto.order.CancelOrderCheckResponse
import com.gallerix.customer.model.dto.order.CreateEditTaskRequest
import com.gallerix.customer.model.dto.order.CreateReviewRequest
import com.gallerix.customer.model.dto.order.LocationHistoryResponse
import com.gallerix.customer.model.dto.order.OrderFullResponse
import com.gallerix.customer.model.dto.order.OrdersReadRequest
import com.gallerix.customer.model.dto.order.SearchTaskersResponse
import com.gallerix.customer.model.dto.order.ServiceCategoryResponse
import com.gallerix.customer.model.dto.order.SetOrderAddressFromSaveListRequest
import com.gallerix.customer.model.dto.order.SetOrderAddressRequest
import com.gallerix.customer.model.dto.order.SubmitOrderRequest
import com.gallerix.customer.model.dto.order.TaskResponse
import com.gallerix.customer.model.dto.order.TipOfferContainer
import com.gallerix.customer.model.dto.order.TipRequest
import com.gallerix.customer.model.dto.order.TipResponse
import com.gallerix.customer.model.dto.order.UserDescriptionRequest
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Orders from the empty draft through tasks, address, tasker and payment to completion.
 * Single<Unit> marks calls whose answer body is not read.
 */
interface OrderService {

    /** The customer's orders in any of the given statuses (OrderStatus network values). */
    @GET("orders")
    fun getMyOrders(@Query("status") vararg status: String): Single<CollectionResponse<OrderDto>>

    /** Starts a draft order without tasks. */
    @POST("orders")
    fun createEmptyOrder(): Single<OrderFullResponse>

    @GET("orders/{orderId}")
    fun getOrderById(@Path("orderId") orderId: Int): Single<ModelResponse<OrderFullDto>>

    @DELETE("orders/{orderId}")
    fun deleteOrder(@Path("orderId") orderId: Int): Completable

    /** Marks these orders' status changes as seen. */
    @POST("orders/read")
    fun readOrders(@Body request: OrdersReadRequest): Completable

    /** A new order like a past one. */
    @POST("orders/reorder")
    fun createReorder(@Body request: CreateReorderRequest): Single<OrderDtoRe>

    /** A new order from a bought subscription. */
    @POST("orders/from-subscription")
    fun createFromSubscription(@Body request: CreateFromSubscriptionRequest): Single<OrderDtoRe>

    // Tasks

    @GET("orders/{orderId}/tasks")
    fun getTasksByOrderId(@Path("orderId") orderId: Int): Single<List<TaskDto>>

    @POST("orders/{orderId}/tasks")
    fun createTask(@Path("orderId") orderId: Int, @Body request: CreateEditTaskRequest): Single<TaskResponse>

    @POST("orders/{orderId}/tasks/bulk")
    fun createTasks(@Path("orderId") orderId: Int, @Body request: Tasks): Single<List<TaskDto>>

    @GET("tasks/{taskId}")
    fun getTaskById(@Path("taskId") taskId: Int): Single<TaskDto>

    @PUT("tasks/{taskId}")
    fun editTask(@Path("taskId") taskId: Int, @Body request: CreateEditTaskRequest): Single<TaskResponse>

    @DELETE("tasks/{taskId}")
    fun deleteTask(@Path("taskId") taskId: Int): Completable

    /** Accepts a task the tasker added. */
    @POST("tasks/{taskId}/confirm")
    fun confirmTask(@Path("taskId") taskId: Int): Single<ModelResponse<TaskDto>>

    /** Declines a task the tasker added, or cancels a task. */
    @POST("tasks/{taskId}/reject")
    fun rejectTask(@Path("taskId") taskId: Int): Single<ModelResponse<TaskDto>>

    // Details

    @PUT("orders/{orderId}/address")
    fun setOrderAddress(@Path("orderId") orderId: Int, @Body request: SetOrderAddressRequest): Single<OrderFullResponse>

    @PUT("orders/{orderId}/saved-address")
    fun setOrderAddressFromSaveList(@Path("orderId") orderId: Int, @Body request: SetOrderAddressFromSaveListRequest): Single<OrderFullResponse>

    @PUT("orders/{orderId}/saved-address/{addressId}")
    fun updateNewAddress(@Path("orderId") orderId: Int, @Path("addressId") addressId: Int): Single<OrderFullResponse>

    /** The customer's own words about the job; the body names the order. */
    @POST("orders/description")
    fun setUserDescription(@Body request: UserDescriptionRequest): Single<Unit>

    /** Categories with their subcategories; withTree adds the wizard trees. */
    @GET("service-categories")
    fun getServiceCategories(@Query("withTree") withTree: Boolean): Single<List<ServiceCategoryResponse>>

    // Tasker

    @GET("orders/{orderId}/taskers")
    fun searchTaskers(@Path("orderId") orderId: Int): Single<SearchTaskersResponse>

    /** Free time slots ("HH:mm") of a tasker for the order, by day ("yyyy-MM-dd"). */
    @GET("orders/{orderId}/taskers/{taskerId}/timetable")
    fun getTimetableForTasker(@Path("orderId") orderId: Int, @Path("taskerId") taskerId: Int): Single<Map<String, List<String>>>

    @POST("orders/attach-tasker")
    fun attachTaskerForOrder(@Body request: AttachTaskerForOrderRequest): Single<Unit>

    /** Asks the service to find a tasker when the search found none that suits. */
    @POST("orders/{orderId}/find-tasker-request")
    fun sendFindTaskerRequest(@Path("orderId") orderId: Int): Completable

    // Payment

    @PUT("orders/{orderId}/card/{cardId}")
    fun attachCardForOrder(@Path("orderId") orderId: Int, @Path("cardId") cardId: Int): Single<Unit>

    @POST("orders/promo-code")
    fun applyPromoCode(@Body request: ApplyPromoCodeRequest): Single<ApplyPromoCodeResponse>

    /** Takes the applied promo code off the order; order repeats the order id. */
    @DELETE("orders/{orderId}/promo-code")
    fun deletePromoCode(
        @Path("orderId") orderId: Int,
        @Query("order") order: Int,
        @Query("promoCode") promoCode: String?
    ): Single<OrderFullResponse>

    /** Starts paying the order with Google Pay; answers {"url": ...}, the page that takes the payment. */
    @POST("orders/{orderId}/google-pay")
    fun payWithGoogle(@Path("orderId") orderId: Int): Single<JsonObject>

    /** Pays the order; a changed price or an expired payment time is an HTTP error. */
    @POST("orders/submit")
    fun submitOrder(@Body request: SubmitOrderRequest): Single<ModelResponse<OrderFullDto>>

    // After the job

    @POST("orders/{orderId}/confirm-completion")
    fun confirmCompletedOrder(@Path("orderId") orderId: Int): Single<ModelResponse<OrderFullDto>>

    /** What cancelling would cost now. */
    @GET("orders/{orderId}/cancel")
    fun checkCancelOrder(@Path("orderId") orderId: Int): Single<CancelOrderCheckResponse>

    /** Cancels for the amount the customer agreed to; a changed amount is an HTTP error. */
    @POST("orders/{orderId}/cancel")
    fun cancelOrder(@Path("orderId") orderId: Int, @Query("amount") amount: Float): Completable

    @GET("orders/{orderId}/location-history")
    fun getLocationHistory(@Path("orderId") orderId: Int): Single<LocationHistoryResponse>

    /** Stores the customer's review of a completed order; answers with the order carrying it. */
    @POST("orders/review")
    fun createReview(@Body request: CreateReviewRequest): Single<ModelResponse<OrderFullDto>>

    /** The tips the customer may give the tasker, and the fewest stars that offer them. */
    @GET("orders/{orderId}/tips")
    fun getTipOffers(@Path("orderId") orderId: Int): Single<TipOfferContainer>

    /** Starts paying a tip; answers with the payment page to open. */
    @POST("orders/{orderId}/tips")
    fun payTip(@Path("orderId") orderId: Int, @Body request: TipRequest): Single<TipResponse>
}
