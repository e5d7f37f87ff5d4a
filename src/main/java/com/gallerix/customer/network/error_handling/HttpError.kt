package com.gallerix.customer.network.error_handling

/**
 * One error of a failed request. The server sends {"errors": [{"code": "...", "error": "..."}]}:
 * code names the case the app reacts to, error is the text to show ("" when none). status is the
 * HTTP status, filled in by handleNetworkError.
 */
data class HttpError(
    val code: String? = null,
    val error: String = "",
    var status: Int = 0
) {
    fun blockedUser() = code == "USER_BLOCKED"

    fun deactivatedUser() = code == "USER_DEACTIVATED"

    fun isOrderNotFound() = code == "ORDER_NOT_FOUND"

    fun isOtherDeviceSignedIn() = code == "OTHER_DEVICE_SIGNED_IN"

    fun isUnauthorized() = status == 401

    fun isServerError() = status >= 500

    val isChatNotAvailable get() = code == "CHAT_NOT_AVAILABLE"

    val isOrderCancellationAmountChanged get() = code == "ORDER_CANCELLATION_AMOUNT_CHANGED"

    val isPromocodeNotFound get() = code == "PROMOCODE_NOT_FOUND"

    val isOrderSubmitTimeoutExpired get() = code == "ORDER_SUBMIT_TIMEOUT_EXPIRED"

    val isOrderSubmitPriceChanged get() = code == "ORDER_SUBMIT_PRICE_CHANGED"

    val isOrderSubmitSystemTransactionFailed get() = code == "ORDER_SUBMIT_SYSTEM_TRANSACTION_FAILED"

    val isOrderSubmitTaskerTransactionFailed get() = code == "ORDER_SUBMIT_TASKER_TRANSACTION_FAILED"
}
