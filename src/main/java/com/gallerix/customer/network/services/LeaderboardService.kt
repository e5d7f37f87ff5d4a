package com.gallerix.customer.network.services

import com.gallerix.customer.model.dto.leaderboard.LeaderboardResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The referral leaderboard: a contest that ranks the customers who agreed to its terms.
 */
interface LeaderboardService {

    @GET("leaderboard")
    fun getLeaderboard(): Single<LeaderboardResponse>

    @POST("leaderboard/terms/agree")
    fun agreeTermsAndConditions(): Completable

    @POST("leaderboard/terms/reject")
    fun rejectTermsAndConditions(): Completable
}
