package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.auth.GuestLoginResponse
import com.gallerix.customer.model.dto.auth.LoginRequest
import com.gallerix.customer.model.dto.auth.LoginResponse
import com.gallerix.customer.model.dto.auth.PhoneExistsResponse
import com.gallerix.customer.model.dto.auth.ResendCodeRequest
import com.gallerix.customer.model.dto.auth.ResendCodeResponse
import com.gallerix.customer.model.dto.auth.RestorePasswordFinishRequest
import com.gallerix.customer.model.dto.auth.RestorePasswordStartRequest
import com.gallerix.customer.model.dto.auth.RestorePasswordStartResponse
import com.gallerix.customer.model.dto.auth.SessionResponse
import com.gallerix.customer.model.dto.auth.SignUpFinishResponse
import com.gallerix.customer.model.dto.auth.SignUpRequest
import com.gallerix.customer.model.dto.auth.SignUpResponse
import com.gallerix.customer.model.dto.auth.SignUpVerificationRequest
import com.gallerix.customer.model.dto.auth.signInRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sign-up and sign-in by SMS code, guest sessions and password restore. Phones are in
 * international form ("+995...").
 */
interface AuthService {

    @POST("auth/guest")
    fun loginAsGuest(): Single<GuestLoginResponse>

    @POST("auth/phone-exists")
    fun phoneExists(@Body request: signInRequest): Single<PhoneExistsResponse>

    /** Sends an SMS code to a new customer's phone. */
    @POST("auth/sign-up")
    fun signUpCustomer(@Body request: SignUpRequest): Single<SignUpResponse>

    /** Sends an SMS code to an existing customer's phone. */
    @POST("auth/sign-in")
    fun signInCustomer(@Query("phone") customerPhone: String): Single<SignUpResponse>

    /** Checks the SMS code of a sign-up or sign-in session; a wrong code is an HTTP error. */
    @POST("auth/verify")
    fun verifySignUp(@Body request: SignUpVerificationRequest): Completable

    @POST("auth/resend-code")
    fun resendCode(@Body request: ResendCodeRequest): Single<ResendCodeResponse>

    /** Signs an existing customer in once their session is verified. */
    @POST("auth/login")
    fun loginViaPassword(@Body request: LoginRequest): Single<LoginResponse>

    /** Accepting the terms finishes a sign-up and creates the account. */
    @POST("auth/terms/accept")
    fun agreeTermsAndConditions(@Query("session") session: String): Single<SignUpFinishResponse>

    @POST("auth/restore-password/start")
    fun startRestorePassword(@Body request: RestorePasswordStartRequest): Single<RestorePasswordStartResponse>

    @POST("auth/restore-password/finish")
    fun changePassword(@Body request: RestorePasswordFinishRequest): Single<SessionResponse>
}
