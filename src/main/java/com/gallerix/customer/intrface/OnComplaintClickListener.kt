/*
 * Single-method callback that hands one Complaint to its implementer.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.data.Complaint

interface OnComplaintClickListener {

    fun onComplaintClick(complaint: Complaint)
}
