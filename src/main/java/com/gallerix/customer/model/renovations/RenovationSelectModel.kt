/*
 * Describes one selectable renovation entry; every field defaults to null and can be reassigned.
 */
package com.gallerix.customer.model.renovations

data class RenovationSelectModel(
    var icon : String? = null,
    var text : String? = null,
    var id : String? = null,
)
