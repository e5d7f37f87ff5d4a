package com.gallerix.customer.network.services

import com.gallerix.customer.model.app_remote_config.RemoteUpdateResponse
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The app's remote settings.
 */
interface AppRemoteConfigService {

    /** The latest published app version, for the update check. */
    @GET("app/remote-config")
    fun getRemoteUpdate(): Single<RemoteUpdateResponse>
}
