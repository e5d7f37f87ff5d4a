/*
 * Callback contract for passing a list's current element count to a listener.
 */
package com.gallerix.tasker.interfaces

interface ListSizeChangeListener {
    fun onSizeChanged(size: Int)
}
