package com.gallerix.customer.network.error_handling

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException

/** Body of a failed response: {"errors": [{"code": "...", "error": "..."}]}. */
private class ErrorBody(val errors: List<HttpError>? = null)

/**
 * Sorts a failed request's throwable and reports it to the listener: connection problems, an
 * already created order, rejected requests (400/422, all their errors at once) and other HTTP
 * failures (their first error). context is kept for callers; nothing here needs it.
 */
fun handleNetworkError(context: Context, t: Throwable?, listener: ApiErrorListener) {
    when (t) {
        is HttpException -> {
            val status = t.code()
            val errors = parseErrors(t).onEach { it.status = status }
            when {
                errors.any { it.code == "ORDER_ALREADY_CREATED" } -> listener.onOrderAlreadyCreatedError()
                (status == 400 || status == 422) && errors.isNotEmpty() -> listener.onHttpErrors(errors)
                else -> listener.onHttpError(errors.firstOrNull() ?: HttpError(status = status))
            }
        }
        is IOException -> listener.onNoInternetConnection()
        else -> listener.onGenericError(t)
    }
}

/** An unreadable or empty body gives no errors. */
private fun parseErrors(e: HttpException): List<HttpError> = try {
    e.response()?.errorBody()?.string()
        ?.let { Gson().fromJson(it, ErrorBody::class.java)?.errors }
        .orEmpty()
} catch (parse: JsonParseException) {
    emptyList()
} catch (io: IOException) {
    emptyList()
}
