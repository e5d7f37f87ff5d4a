package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemBadgeAddressBinding
import com.gallerix.customer.intrface.OnBadgeAddressInteractionListener
import com.gallerix.customer.model.data.Address
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * The saved addresses as badges on the order details screen; at most one badge is drawn selected.
 * The list is the presenter's own, so an address it adds shows after notifyDataSetChanged.
 */
class BadgeAddressesAdapter(
    private val addresses: ArrayList<Address>,
    private val listener: OnBadgeAddressInteractionListener
) : BaseRecyclerViewAdapter<BadgeAddressesAdapter.BadgeAddressViewHolder>() {

    private var selectedAddress: Address? = null

    /**
     * Null clears the selection, which redraws every badge.
     */
    fun setSelectedAddressBadge(address: Address?) {
        selectedAddress = address
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeAddressViewHolder {
        val binding = ItemBadgeAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BadgeAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BadgeAddressViewHolder, position: Int) {
        // Addresses are matched by server id, so a reloaded copy of the same address stays selected.
        holder.bind(addresses[position], addresses[position].id == selectedAddress?.id)
    }

    override fun getItemCount(): Int = addresses.size

    inner class BadgeAddressViewHolder(private val binding: ItemBadgeAddressBinding) :
        BaseViewHolder(binding.root) {

        fun bind(address: Address, isSelected: Boolean) {
            // The name falls back to the address text for addresses saved without one.
            val name = address.name.ifEmpty { address.address }
            val favorite = if (address.favorite) "★" else ""
            binding.notSelectedTvName.text = name
            binding.notSelectedTvAddress.text = address.address
            binding.notSelectedTvFavorite.text = favorite
            binding.selectedTvName.text = name
            binding.selectedTvAddress.text = address.address
            binding.selectedTvFavorite.text = favorite

            val selectedVisibility = if (isSelected) View.VISIBLE else View.GONE
            val notSelectedVisibility = if (isSelected) View.GONE else View.VISIBLE
            listOf(
                binding.selectedAddressBadge, binding.selectedIconLayout, binding.selectedIvIcon,
                binding.selectedNameLayout, binding.selectedTvName, binding.selectedTvAddress,
                binding.selectedTvFavorite
            ).forEach { it.visibility = selectedVisibility }
            listOf(
                binding.notSelectedAddressBadge, binding.notSelectedIconLayout, binding.notSelectedIvIcon,
                binding.notSelectedNameLayout, binding.notSelectedTvName, binding.notSelectedTvAddress,
                binding.notSelectedTvFavorite
            ).forEach { it.visibility = notSelectedVisibility }

            binding.root.setOnClickListener { listener.onBadgeAddressClick(address) }
        }
    }
}
