/*
 * Retrofit builds these POST calls; each sends its request as the JSON body and returns an RxJava
 * Single that emits the parsed answer once or fails with the HTTP error.
 */
package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.auth.ResendCodeRequest
import com.gallerix.customer.model.dto.auth.ResendCodeResponse
import com.gallerix.customer.model.dto.phone_verification.CheckCodeRequest
import com.gallerix.customer.model.dto.phone_verification.CheckCodeResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * SMS codes of the password restore session.
 */
interface PhoneVerificationService {

    /** A wrong code is an HTTP error. */
    @POST("phone-verification/check")
    fun checkCode(@Body request: CheckCodeRequest): Single<CheckCodeResponse>

    /**
     * Takes the same ResendCodeRequest and answer type as AuthService.resendCode, but posts to
     * phone-verification/resend instead of auth/resend-code.
     */
    @POST("phone-verification/resend")
    fun resendCode(@Body request: ResendCodeRequest): Single<ResendCodeResponse>
}
