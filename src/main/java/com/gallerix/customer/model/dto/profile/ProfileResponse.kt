package com.gallerix.customer.model.dto.profile

import com.gallerix.customer.model.dto.basic.ProfileDto

/**
 * Envelope of the profile: {"profile": {...}}.
 */
data class ProfileResponse(
    val profile: ProfileDto? = null
)
