/*
 * Retrofit declarations for the service catalogue; each call is one GET whose RxJava Single emits
 * the parsed body once or fails.
 */
package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.CollectionResponse
import com.gallerix.customer.model.dto.basic.SearchServicesTree
import com.gallerix.customer.model.dto.service.super_category.Category
import com.gallerix.customer.model.dto.service.super_category.CategoryTree
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The service catalogue: categories and the wizard trees their orders are built from.
 */
interface ServicesService {

    /**
     * Every category comes wrapped in a CollectionResponse.
     */
    @GET("categories")
    fun getCategories(): Single<CollectionResponse<Category>>

    /**
     * Returns the tree of the category whose id fills the path.
     */
    @GET("categories/{categoryId}/tree")
    fun getServicesService(@Path("categoryId") categoryId: Int): Single<CategoryTree>

    /**
     * The text goes in the query parameter; the reply is a plain list, not a CollectionResponse.
     */
    @GET("services/search")
    fun searchServicesTree(@Query("query") query: String): Single<List<SearchServicesTree>>
}
