package com.gallerix.customer.model.other

/**
 * A time slot of a tasker's day. The server sends and takes "HH:mm".
 */
data class TimeOfDay(val hour: Int, val minute: Int) {

    override fun toString() = "%02d:%02d".format(hour, minute)

    fun toNetworkFormat() = toString()

    companion object {
        fun fromNetworkValue(value: String): TimeOfDay {
            val (hour, minute) = value.split(":").map { it.trim().toInt() }
            return TimeOfDay(hour, minute)
        }
    }
}
