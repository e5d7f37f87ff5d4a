package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.basic.NotificationSettingsDto
import com.gallerix.customer.model.dto.misc.UploadImageResponse
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.model.dto.profile.ProfileStatusResponse
import com.gallerix.customer.model.dto.profile.RegisterDeviceRequest
import com.gallerix.customer.model.dto.profile.SetNotificationSettingsRequest
import com.gallerix.customer.model.dto.profile.UpdateProfileAvatarRequest
import com.gallerix.customer.model.dto.profile.UpdateProfileRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The signed-in customer's account. Single<Unit> marks calls whose answer body is not read.
 */
interface ProfileService {

    @GET("profile")
    fun getProfile(): Single<ProfileResponse>

    @PUT("profile")
    fun updateProfile(@Body request: UpdateProfileRequest): Single<ProfileResponse>

    /** Answers with the avatar image now set (none after a removal). */
    @PUT("profile/avatar")
    fun updateProfileAvatar(@Body request: UpdateProfileAvatarRequest): Single<UploadImageResponse>

    @GET("profile/status")
    fun getStatus(): Single<ProfileStatusResponse>

    @POST("profile/activate")
    fun activateAccount(): Single<ProfileStatusResponse>

    @POST("profile/deactivate")
    fun deactivateAccount(): Single<ProfileStatusResponse>

    @DELETE("profile")
    fun deleteProfile(): Completable

    /** Ends the session; the push token is unregistered with it. */
    @POST("profile/logout")
    fun logout(@Query("pushToken") pushToken: String?): Single<Unit>

    @POST("profile/devices")
    fun registerDevice(@Body request: RegisterDeviceRequest): Single<Unit>

    /** Adds a promo code the customer typed to their own codes; answers with the profile. */
    @POST("profile/promo-codes")
    fun addPromoCode(@Query("code") code: String): Single<ProfileResponse>

    @GET("profile/notification-settings")
    fun getNotificationsSetting(): Single<List<NotificationSettingsDto>>

    /** Answers with the settings as saved. */
    @PUT("profile/notification-settings")
    fun setNotificationSettings(@Body request: SetNotificationSettingsRequest): Single<List<NotificationSettingsDto>>
}
