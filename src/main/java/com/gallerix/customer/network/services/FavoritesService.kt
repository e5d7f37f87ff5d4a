package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.customer.model.dto.favorites.FavoriteTaskerDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The customer's favorite taskers.
 */
interface FavoritesService {

    /** Each with the chat the customer shares with them and its unread messages. */
    @GET("favorites/taskers")
    fun getFavoriteTaskers(): Single<CollectionResponse<FavoriteTaskerDto>>

    @DELETE("favorites/taskers/{taskerId}")
    fun deleteFavoriteTasker(@Path("taskerId") taskerId: Int): Completable
}
