/*
 * Sign-in request body whose only field is the phone number.
 */
package com.gallerix.customer.model.dto.auth

import com.google.gson.annotations.SerializedName

class signInRequest {
    @SerializedName("phone")
    var phone: String = ""
}
