/*
 * Integer codes for a chat message's delivery state, from sending to read.
 */
package com.gallerix.tasker.chat

/**
 * Message status types.
 */
object MessageStatus {
    const val SENDING = 0
    const val SENT = 1
    const val ERROR = 2
    const val DELIVERED = 3
    const val READ = 4
}
