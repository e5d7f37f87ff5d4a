/*
 * Binds one ServiceFullDto into a row that holds both an unpicked and a picked layout, switching
 * between them by quantity and selection. Taps are reported to onCardClickListener with the row's
 * adapterPosition. The listener owns quantity changes, except for the drop button, which zeroes
 * the quantity on the shared dto itself and asks the adapter to rebind the row.
 */
package com.gallerix.customer.view_holder

import android.view.View
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemAdditionalServiceScreenBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.utils.setImage

/**
 * An extra (upsale) service card. Tapping an unpicked card picks it with quantity one; the plus and
 * minus buttons then change the quantity, and minus at one drops the pick again.
 */
class CleanAdditionalServiceViewHolder(
    private val binding: ItemAdditionalServiceScreenBinding,
    private val listener: onCardClickListener
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_additional_service_screen
    }

    fun bind(service: ServiceFullDto, isSelected: Boolean) {
        // A card counts as picked while it has a quantity, whatever the adapter's selection says.
        val picked = isSelected || service.quantity > 0
        // priceMax is truncated, not rounded: 45.9 gives "+45 ₾"; a null price leaves both price
        // texts empty.
        val price = service.priceMax?.let { "+${it.toInt()} ₾" } ?: ""
        binding.tvCleanAdditionalServiceName.text = service.name
        binding.tvCleanAdditionalServiceNameSelected.text = service.name
        binding.tvCleanAdditionalServicePrice.text = price
        binding.tvCleanAdditionalServicePriceSelected.text = price
        binding.ivCleanAdditionalImage.setImage(service.imageUrl, R.drawable.ic_default_cleaning_image)
        binding.ivCleanAdditionalImageSelected.setImage(service.imageUrl, R.drawable.ic_default_cleaning_image)
        binding.tvQuantity.text = service.quantity.toString()

        // Every view's visibility is set on each bind, because a recycled holder may still show
        // the other state.
        binding.cleanAdditionalServiceNoSelected.visibility = if (picked) View.GONE else View.VISIBLE
        binding.cleanAdditionalServiceSelected.visibility = if (picked) View.VISIBLE else View.GONE
        binding.layoutPlusMinus.visibility = if (picked) View.VISIBLE else View.GONE
        binding.ivAdd.visibility = if (picked) View.VISIBLE else View.GONE
        binding.ivMinus.visibility = if (picked) View.VISIBLE else View.GONE
        binding.tvQuantity.visibility = if (picked) View.VISIBLE else View.GONE

        // Only an unpicked card (quantity 0) reacts: it reports the pick and then asks for a first
        // increment.
        binding.tvCleanServiceCard.setOnClickListener {
            if (service.quantity == 0) {
                listener.onCardAddClicked(service)
                listener.onServiceQuantityMinusAdd(true, adapterPosition)
            }
        }
        // Example: with maxQuantity 3, taps at quantity 3 are ignored.
        binding.ivAdd.setOnClickListener {
            // A max quantity of 0 means the service has no upper bound.
            if (service.quantity < service.maxQuantity || service.maxQuantity == 0) {
                listener.onServiceQuantityMinusAdd(true, adapterPosition)
            }
        }
        binding.ivMinus.setOnClickListener {
            if (service.quantity > 0) {
                // Going from 1 to 0 first reports the unpick and then the decrement; at 2, only
                // the decrement is reported.
                if (service.quantity == 1) listener.onCardMinusClicked(service, adapterPosition)
                listener.onServiceQuantityMinusAdd(false, adapterPosition)
            }
        }
        binding.tvCleanAdditionalServiceSelected.setOnClickListener {
            if (service.quantity > 0) {
                listener.onCardDropClicked(service)
                // The dto is changed here directly, and notifyItemChanged re-runs bind so the
                // unpicked layout returns, unless isSelected is still true. With no
                // bindingAdapter, the row is not refreshed.
                service.quantity = 0
                bindingAdapter?.notifyItemChanged(adapterPosition)
            }
        }
    }

    interface onCardClickListener {
        fun onCardAddClicked(service: ServiceFullDto)
        fun onCardMinusClicked(service: ServiceFullDto, pos: Int)
        fun onCardDropClicked(service: ServiceFullDto)
        fun onServiceQuantityMinusAdd(isAdd: Boolean, position: Int)
    }
}
