/*
 * Single callback that passes an OrderRealm to its implementer.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.OrderRealm

interface OnOrderClickListener {

    fun onOrderClick(order: OrderRealm)
}
