/*
 * Binds one address as a tappable row. A tap hands the address and the caller's isMyPlaces flag to
 * the listener unchanged, and the caller's isLast decides whether the divider shows.
 */
package com.gallerix.customer.view_holder

import androidx.core.view.isVisible
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemEditAddressBinding
import com.gallerix.customer.intrface.OnAddressClickListener
import com.gallerix.customer.model.data.Address

class EditAddressesViewHolder(
    private val binding: ItemEditAddressBinding,
    private val onAddressClickListener: OnAddressClickListener,
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_edit_address
    }

    /**
     * The last row draws no divider under itself.
     */
    fun bind(address: Address, isMyPlaces: Boolean, isLast: Boolean) {
        binding.tvAddress.text = address.address
        binding.divider.isVisible = !isLast
        // The listener is replaced on every bind, so a recycled row reports the address it shows
        // now.
        binding.root.setOnClickListener { onAddressClickListener.onAddressClick(address, isMyPlaces) }
    }
}
