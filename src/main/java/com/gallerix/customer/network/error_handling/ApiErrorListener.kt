package com.gallerix.customer.network.error_handling

/**
 * Receives the outcome of handleNetworkError; BasePresenter implements it.
 */
interface ApiErrorListener {
    /** Errors of a rejected request (HTTP 400 or 422), typically one per invalid field or rule. */
    fun onHttpErrors(errors: Collection<HttpError>)

    /** Any other HTTP failure, with its first error or only its status. */
    fun onHttpError(error: HttpError)

    fun onNoInternetConnection()

    /** The order the request was about had been created already (code ORDER_ALREADY_CREATED). */
    fun onOrderAlreadyCreatedError()

    /** Anything that is not an HTTP or connection failure. */
    fun onGenericError(t: Throwable?)
}
