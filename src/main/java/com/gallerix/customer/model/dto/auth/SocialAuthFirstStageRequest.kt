/*
 * Gson request body for the first social sign-in stage; role is preset to CUSTOMER.
 */
package com.gallerix.customer.model.dto.auth

import com.google.gson.annotations.SerializedName

class SocialAuthFirstStageRequest {
    var social: String = ""
    var token: String = ""
    var role: String = "CUSTOMER"
    @SerializedName("guest_session")
    var guestSession: String = ""
}
