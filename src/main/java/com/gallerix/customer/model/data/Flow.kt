/*
 * Holds a flow's ID, type, optional description and subscriptions flag.
 */
package com.gallerix.customer.model.data

data class Flow (
    var id: Int,
    var type: String,
    var description: String?,
    var subscriptions_enabled: Int
)
