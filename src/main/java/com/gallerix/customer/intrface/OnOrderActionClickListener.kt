/*
 * Two callbacks on an OrderRealm: one for an action click and one for a chat click.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.OrderRealm

interface OnOrderActionClickListener {

    fun onOrderActionClick(order: OrderRealm)

    fun onChatClicked(order: OrderRealm)
}
