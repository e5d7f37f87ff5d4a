/*
 * Reply to the first social sign-in stage.
 */
package com.gallerix.customer.model.dto.auth

import com.google.gson.annotations.SerializedName
import com.gallerix.customer.model.dto.basic.SocialProfileDto

/**
 * Every parameter has a default, so absent JSON keys keep theirs.
 */
data class SocialAuthFirstStageResponse(
    @SerializedName("social_user")
    val social: SocialProfileDto? = null,
    val token: String? = null,
    val guest_session: String? = null,
    val status: String = "",
    var errors: List<String>? = null
)
