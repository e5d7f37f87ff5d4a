/*
 * Callback taking an Address; fromSaveList is false when a caller omits it.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.data.Address

interface OnAddressClickListener {

    fun onAddressClick(address: Address, fromSaveList: Boolean = false)
}
