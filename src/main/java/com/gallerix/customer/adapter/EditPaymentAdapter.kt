/*
 * Shows a live Realm card list plus a trailing add-card row, in either select or manage mode fixed
 * at construction. Realm change ranges become range notifications, so rows refresh in blocks.
 * Every row uses the same holder class, and the view type chooses between the card and add
 * layouts. In select mode the card whose id equals selectedCardId is highlighted and the last card
 * is flagged; in manage mode only the card is bound. Setting selectedCardId redraws just the
 * previously and newly selected rows.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemSelectEditPaymentBinding
import com.gallerix.customer.intrface.PaymentInteractionListener
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.view_holder.EditPaymentViewHolder

import io.realm.RealmResults

class EditPaymentAdapter(
    private val cards: RealmResults<CardRealm>,
    private val mode: Int,
    private val listener: PaymentInteractionListener,
) : BaseRecyclerViewAdapter<EditPaymentViewHolder>() {

    init {
        cards.addChangeListener { _, changeSet ->
            changeSet.deletionRanges.reversed().forEach {
                notifyItemRangeRemoved(it.startIndex, it.length)
            }
            changeSet.insertionRanges.forEach {
                notifyItemRangeInserted(it.startIndex, it.length)
            }
            changeSet.changeRanges.forEach {
                notifyItemRangeChanged(it.startIndex, it.length)
            }
        }
    }

    // one extra item at the end for the "add card" entry
    override fun getItemCount(): Int {
        return cards.size + 1
    }

    override fun getItemViewType(position: Int): Int = when (position) {
        // cards.lastIndex + 1 equals cards.size, so with 3 cards position 3 is the add row; with
        // no cards, position 0 is.
        cards.lastIndex + 1 -> EditPaymentViewHolder.LAYOUT_ADD
        else -> EditPaymentViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPaymentViewHolder {
        return EditPaymentViewHolder(
            binding = ItemSelectEditPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener,
        )
    }

    override fun onBindViewHolder(holder: EditPaymentViewHolder, position: Int) {
        if (position == cards.lastIndex + 1) {
            holder.bindForAdd()
        } else cards.getOrNull(position)?.let { card ->
            when (mode) {
                // itemCount - 2 is the final card's index because itemCount includes the add row;
                // with 3 cards, position 2 is last. A null selection marks no card.
                MODE_SELECT -> holder.bindForSelect(
                    card = card,
                    selected = selectedCardId?.let { it == card.id } ?: false,
                    isLast = position == itemCount - 2,
                )
                // A mode that is neither constant binds nothing to card rows.
                MODE_MANAGE -> holder.bindForManage(card)
            }
        }
    }

    var selectedCardId: Int? = null
        set(value) {
            // The previous id is kept before assignment so that both rows can be redrawn; each row
            // is found by a linear scan over cards and stays -1 when the id is no longer present.
            val previousCardId = field
            field = value
            previousCardId?.let { oldCardId ->
                var oldCardPosition = -1
                for ((index, it) in cards.withIndex()) {
                    if (it.id == oldCardId) {
                        oldCardPosition = index
                        break
                    }
                }
                notifyItemChanged(oldCardPosition)
            }
            value?.let { newCardId ->
                var newCardPosition = -1
                for ((index, it) in cards.withIndex()) {
                    if (it.id == newCardId) {
                        newCardPosition = index
                        break
                    }
                }
                notifyItemChanged(newCardPosition)
            }
        }

    companion object {
        /**
         * Accepted values for the mode constructor argument.
         */
        const val MODE_SELECT = 0
        const val MODE_MANAGE = 1
    }
}
