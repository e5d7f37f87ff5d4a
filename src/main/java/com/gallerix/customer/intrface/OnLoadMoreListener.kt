/*
 * Callback with no arguments that the implementer runs when loading is requested.
 */
package com.gallerix.customer.intrface

interface OnLoadMoreListener {
    fun onLoadingRequested()
}
