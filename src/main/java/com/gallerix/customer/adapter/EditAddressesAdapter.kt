/*
 * Displays a fixed list of addresses, one row each, all with a single view type. Each row is bound
 * with its address, the isMyPlaces flag shared by every row, and whether it is the final entry.
 * Clicks reach the supplied listener through the holder. No change listener is attached, so the
 * list is shown as it was passed in.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemEditAddressBinding
import com.gallerix.customer.intrface.OnAddressClickListener
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.view_holder.EditAddressesViewHolder

class EditAddressesAdapter(
    private val addresses: List<Address>,
    private val isMyPlaces: Boolean,
    private val onAddressClickListener: OnAddressClickListener,
) : BaseRecyclerViewAdapter<EditAddressesViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return EditAddressesViewHolder.LAYOUT
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditAddressesViewHolder {
        return EditAddressesViewHolder(
            binding = ItemEditAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onAddressClickListener = onAddressClickListener,
        )
    }

    override fun onBindViewHolder(holder: EditAddressesViewHolder, position: Int) {
        // The last flag is true only for the final row; with 3 addresses, lastIndex is 2.
        holder.bind(addresses[position], isMyPlaces, position == addresses.lastIndex)
    }
}
