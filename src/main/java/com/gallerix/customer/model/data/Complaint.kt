/*
 * Converts a ComplaintResponse into a serializable complaint model. A null name or description
 * becomes an empty string, while the id and the reportable flag are copied as they are.
 */
package com.gallerix.customer.model.data

import com.gallerix.tasker.model.dto.ComplaintResponse

import java.io.Serializable

class Complaint : Serializable {
    var description: String = ""
    var id = 0
    var isReportable = false
    var name: String = ""

    companion object {
        fun fromResponse(response: ComplaintResponse): Complaint {
            val complaint = Complaint()
            complaint.id = response.id
            complaint.name = response.name ?: ""
            complaint.description = response.description ?: ""
            complaint.isReportable = response.isReportable
            return complaint
        }
    }
}
