// Stand-in for the help-desk SDK's Callback (com.synevik.library, not served by the registry).
package com.synevik.library.core

interface Callback<T> {
    fun onSuccess(result: T?)
    fun onError(message: String)
}
