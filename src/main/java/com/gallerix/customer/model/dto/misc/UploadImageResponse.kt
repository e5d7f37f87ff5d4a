package com.gallerix.customer.model.dto.misc

import com.gallerix.customer.model.dto.basic.ImageDto

/**
 * The uploaded image; null when the upload gave none.
 */
data class UploadImageResponse(
    val image: ImageDto? = null
)
