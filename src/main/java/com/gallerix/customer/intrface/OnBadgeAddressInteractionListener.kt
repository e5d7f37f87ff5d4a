package com.gallerix.customer.intrface

import com.gallerix.customer.model.data.Address

interface OnBadgeAddressInteractionListener {

    /**
     * Passes the whole Address, so the handler needs no separate lookup.
     */
    fun onBadgeAddressClick(address: Address)
}
