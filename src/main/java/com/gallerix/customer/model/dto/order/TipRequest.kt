/*
 * Tip request body with an amount and a tip_id, both defaulting to 0.
 */
package com.gallerix.customer.model.dto.order

class TipRequest {
    var amount: Int = 0
    var tip_id: Int = 0
}
