/*
 * Shows one tip choice: its amount with a unit picked by the offer's type, a selected state given
 * by the caller, and a tap that passes the offer to the listener.
 */
package com.gallerix.customer.view_holder

import androidx.annotation.LayoutRes
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemTipsBinding
import com.gallerix.customer.model.dto.order.TipOffers

class TipOfferViewHolder(
    private val binding: ItemTipsBinding,
    private val listener: OnTipOfferClickListener,
) :
    BaseViewHolder(binding.root) {

    fun bind(tipOffer: TipOffers, isSelected: Boolean) {
        with(binding) {
            // AMOUNT shows, for example, "5 ₾" and PERCENT shows "5 %"; any other type leaves the
            // text as it was.
            if (tipOffer.type == "AMOUNT") {
                tipOfferAmount.text = "${tipOffer.amount} ₾"
            } else if (tipOffer.type == "PERCENT") {
                tipOfferAmount.text = "${tipOffer.amount} %"
            }
            with(root) {
                this.isSelected = isSelected
                setOnClickListener {
                    listener.onTipOfferClicked(tipOffer)
                }
            }
        }
    }

    interface OnTipOfferClickListener {
        fun onTipOfferClicked(tipOffer: TipOffers)
    }


    companion object {
        @LayoutRes
        val LAYOUT = R.layout.item_tips
    }


}
