/*
 * Lists tip offers and marks at most one as selected. Assigning selectedTip redraws the previously
 * and newly selected rows, and onBindViewHolder passes each row a flag telling whether it equals
 * the selection.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemTipsBinding
import com.gallerix.customer.model.dto.order.TipOffers
import com.gallerix.customer.view_holder.TipOfferViewHolder

class TipOffersAdapter(private val tipOffers: List<TipOffers>, private val listener: TipOfferViewHolder.OnTipOfferClickListener) :
    BaseRecyclerViewAdapter<TipOfferViewHolder>() {

    var selectedTip: TipOffers? = null
        set(value) {
            // Both indexes are looked up before field is overwritten so the old row can still be
            // found; indexOf uses equals and gives -1 for a value not in the list.
            val oldPosition = tipOffers.indexOf(field)
            val newPosition = tipOffers.indexOf(value)
            field = value
            notifyItemChanged(oldPosition)
            notifyItemChanged(newPosition)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipOfferViewHolder {
        val binding = ItemTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipOfferViewHolder(binding, listener)
    }

    override fun getItemViewType(position: Int): Int {
        return TipOfferViewHolder.LAYOUT
    }

    override fun getItemCount(): Int {
        return tipOffers.size
    }

    override fun onBindViewHolder(holder: TipOfferViewHolder, position: Int) {
        // Selection is matched by equality, so an equal but separate TipOffers instance also shows
        // as selected.
        holder.bind(tipOffers[position], tipOffers[position] == selectedTip)
    }
}
