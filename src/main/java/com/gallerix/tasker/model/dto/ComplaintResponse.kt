/*
 * Complaint reason entry parsed by Gson; isReportable is read from is_reportable.
 */
package com.gallerix.tasker.model.dto

import com.google.gson.annotations.SerializedName

data class ComplaintResponse(
    val id: Int,
    val name: String?,
    val description: String?,
    @SerializedName("is_reportable") val isReportable: Boolean
)
