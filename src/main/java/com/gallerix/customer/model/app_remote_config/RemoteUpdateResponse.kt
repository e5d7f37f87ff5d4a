/*
 * Holds the latest app version that Gson reads from the remote update response, plus a fixed
 * store-page redirect URL.
 */
package com.gallerix.customer.model.app_remote_config

import com.google.gson.annotations.SerializedName

data class RemoteUpdateResponse(
    @SerializedName("latest_app_version")
    val REMOTE_VERSION_NAME: String?
) {
    val REDIRECT_URL: String
        get() = "https://play.google.com/store/apps/details?id=com.gallerix.customer"
}
