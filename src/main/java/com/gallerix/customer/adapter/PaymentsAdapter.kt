package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemCleanOrderTotalCardsBinding
import com.gallerix.customer.intrface.PaymentInteractionListener
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.view_holder.PaymentViewHolder
import io.realm.RealmResults

/**
 * The saved cards. In MODE_SELECT (opened for an order) a tap picks the order's card; in
 * MODE_MANAGE each card's menu sets it as default or deletes it. Adding a card is the screen's own
 * button, so the list has no add row. The presenter builds a new adapter whenever the cards change.
 */
class PaymentsAdapter(
    private val cards: RealmResults<CardRealm>,
    private val mode: Int,
    private val listener: PaymentInteractionListener,
) : BaseRecyclerViewAdapter<PaymentViewHolder>() {

    var selectedCardId: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder =
        PaymentViewHolder(
            ItemCleanOrderTotalCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val card = cards[position] ?: return
        when (mode) {
            MODE_SELECT -> holder.bindForSelect(card, card.id == selectedCardId)
            MODE_MANAGE -> holder.bindForManage(card)
        }
    }

    companion object {
        const val MODE_SELECT = 0
        const val MODE_MANAGE = 1
    }
}
