package com.gallerix.customer.model.dto.profile

/**
 * Sets the avatar to an uploaded image; a null id removes it.
 */
class UpdateProfileAvatarRequest {
    var imageId: Int? = null
}
