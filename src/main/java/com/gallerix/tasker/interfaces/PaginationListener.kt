/*
 * Callback contract signalling that the next page of data should be loaded.
 */
package com.gallerix.tasker.interfaces

interface PaginationListener {
    fun shouldLoad()
}
