/*
 * Shows a list of saved payment cards and highlights at most one selected card. Each row's holder
 * gets its card and whether that card matches the selection, and clicks go to the supplied
 * listener. Changing selectedCards redraws only the old and new rows.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemPaymentCardBinding
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.view_holder.CleanOrderTotalCardsViewHolder

class CleanOrderTotalCardsAdapter(private val cards: List<CardRealm>, private val listener: CleanOrderTotalCardsViewHolder.OnCardClickListener) : BaseRecyclerViewAdapter<CleanOrderTotalCardsViewHolder>()  {
    override fun getItemViewType(position: Int): Int {
        return CleanOrderTotalCardsViewHolder.LAYOUT
    }

    var selectedCards: CardRealm? = null
    set(value) {
        // Both indices are read before the field is reassigned, because afterwards the getter
        // already returns the new card. indexOf gives -1 for a null or absent card.
        val i = cards.indexOf(selectedCards)
        val j = cards.indexOf(value)
        field = value
        notifyItemChanged(i)
        notifyItemChanged(j)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleanOrderTotalCardsViewHolder {
        val binding = ItemPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CleanOrderTotalCardsViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: CleanOrderTotalCardsViewHolder, position: Int) {
        val card = cards[position]
        val isActivated = card == selectedCards
        holder.bind(card, isActivated)
    }
}
