package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.gallerix.customer.databinding.ItemAddressBinding
import com.gallerix.customer.intrface.OnAddressClickListener
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * Saved addresses (isMyPlaces) or the history of addresses orders went to. A tap passes the
 * address on together with the list it came from, since a history entry is not a saved address.
 */
class AddressesAdapter(
    private val addresses: MutableList<Address>,
    private val isMyPlaces: Boolean,
    private val listener: OnAddressClickListener
) : BaseRecyclerViewAdapter<AddressesAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun getItemCount(): Int = addresses.size

    inner class AddressViewHolder(private val binding: ItemAddressBinding) : BaseViewHolder(binding.root) {

        fun bind(address: Address) {
            // The name falls back to the address text for addresses saved without one.
            binding.tvName.text = address.name.ifEmpty { address.address }
            binding.tvAddress.text = address.address
            binding.tvFavorite.text = if (address.favorite) "★" else ""
            binding.ivFavoriteAddress.isVisible = address.favorite
            binding.root.setOnClickListener { listener.onAddressClick(address, isMyPlaces) }
        }
    }
}
