package com.gallerix.customer.intrface

import com.gallerix.customer.model.data.Address

interface OnBadgeAddressInteractionListener {

    /**
     * Passes the whole Address, so the handler needs no separate lookup; null clears the choice.
     */
    fun onBadgeAddressClick(address: Address?)
}
