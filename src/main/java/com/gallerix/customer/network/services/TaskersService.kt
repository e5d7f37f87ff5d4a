/*
 * Retrofit calls for one tasker: the profile, and reviews read page by page through offset and
 * limit, each as a single-shot RxJava Single.
 */
package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.customer.model.dto.basic.ReviewDto
import com.gallerix.customer.model.dto.tasker.TaskerResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskersService {

    /**
     * The id fills the path; the reply is a bare TaskerResponse, with no collection wrapper.
     */
    @GET("taskers/{taskerId}")
    fun getTaskerById(@Path("taskerId") taskerId: Int): Single<TaskerResponse>

    /** A page of limit reviews starting at offset, newest first. */
    @GET("taskers/{taskerId}/reviews")
    fun getTaskerReviews(
        @Path("taskerId") taskerId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<CollectionResponse<ReviewDto>>
}
