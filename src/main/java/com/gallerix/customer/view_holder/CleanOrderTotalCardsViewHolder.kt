/*
 * Shows one saved payment card as a selectable row and reports taps to an OnCardClickListener.
 * bind fills in the masked number, expiry and brand logo, and sets the checkbox from isSelected.
 * It wires the row and the checkbox to the same toggle: a selected row reports null and an
 * unselected one reports its card.
 */
package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemPaymentCardBinding
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.model.enums.CardType
import com.gallerix.customer.utils.setCardSelectedForPaid

class CleanOrderTotalCardsViewHolder(
    private val binding: ItemPaymentCardBinding,
    private val listener: OnCardClickListener

) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_payment_card
    }

    fun bind(card: CardRealm?, isSelected: Boolean) {
        if (card != null) {
            // Only the last four digits are shown, so a number ending 4242 becomes "**** 4242".
            binding.tvCardNumber.text = "**** ${card.number.takeLast(4)}"
            binding.tvCardMonth.text = "${card.expiryMonth}/"

            // Keeps two digits of the year, so 2027 is shown as 27 after the month and slash.
            binding.tvCardYear.text = card.expiryYear.toString().takeLast(2)
            binding.ivCardType.setImageResource(getLogoResId(card))
        }

        // isSelected is the value captured at this bind, so the direction of the toggle only
        // changes after the adapter binds the row again.
        binding.root.setOnClickListener {
            if (isSelected) {
                setCardSelectedForPaid(false)
                listener.onCardClicked(null)
            } else {
                listener.onCardClicked(card)
                setCardSelectedForPaid(true)
            }
        }
        binding.cbCardSelect.setOnClickListener {
            if (isSelected) {
                setCardSelectedForPaid(false)
                listener.onCardClicked(null)
            } else {
                listener.onCardClicked(card)
                setCardSelectedForPaid(true)
            }
        }


        if (isSelected) {
            binding.cbCardSelect.isChecked = true
            setCardSelectedForPaid(true)
        } else {
            binding.cbCardSelect.isChecked = false
            setCardSelectedForPaid(false)
        }


    }

    private fun getLogoResId(card: CardRealm?): Int {
        return when (card!!.type) {
            CardType.MASTERCARD -> R.drawable.ic_mastercard_clean
            CardType.VISA -> R.drawable.ic_visa_clean
        }
    }

    interface OnCardClickListener {
        fun onCardClicked(card: CardRealm?)
    }
}
