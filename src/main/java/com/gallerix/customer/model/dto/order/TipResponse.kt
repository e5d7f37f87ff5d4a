package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName

/**
 * A started tip payment: the transaction and the payment page the customer finishes it on.
 */
data class TipResponse(
    @SerializedName("google_pay_transaction_id")
    var googlePayTransactionId: String? = null,
    @SerializedName("google_pay_transaction_url")
    var googlePayTransactionUrl: String? = null
)
