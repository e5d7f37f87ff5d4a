/*
 * Wraps a local file path as a multipart part named "image" with JPEG media type.
 */
package com.gallerix.customer.utils

import android.text.TextUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun getImageToSend(filePath: String?): MultipartBody.Part? {
    return if (!TextUtils.isEmpty(filePath)) {
        // Strips "file:/" so a file URI string becomes a plain path; null or empty paths give
        // null.
        val newFilePath = filePath?.replace("file:/", "")
        val requestBody = RequestBody.create(
            "image/jpeg".toMediaTypeOrNull(),
            File(newFilePath)
        )
        MultipartBody.Part.createFormData(
            "image",
            newFilePath,
            requestBody
        )
    } else {
        null
    }
}
