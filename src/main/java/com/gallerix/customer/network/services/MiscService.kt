package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.ServerTimestampResponse
import com.gallerix.customer.model.dto.misc.UploadImageResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Image upload, server time and the legal texts.
 */
interface MiscService {

    /** image is the "image" form part that getImageToSend builds. */
    @Multipart
    @POST("images")
    fun uploadImage(@Part image: MultipartBody.Part): Single<UploadImageResponse>

    @GET("time")
    fun getServerTimestamp(): Single<ServerTimestampResponse>

    /** The terms as markdown, sent as a JSON string; the terms screen shows it as it is. */
    @GET("terms")
    fun getTermsAndConditions(): Single<String>

    /** The full terms, as text the screen shows as it is. */
    @GET("terms/full")
    fun getTermsAndConditionsNew(): Single<ResponseBody>

    /** The cancellation policy, as text the screen shows as it is. */
    @GET("cancellation-policy")
    fun getCancellationPolicy(): Single<ResponseBody>
}
