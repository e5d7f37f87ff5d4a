/*
 * Binds a saved payment card, or an "add card" tile, in one of three modes. bindForAdd only wires
 * a click. bindForSelect and bindForManage share bindCommon for the card face. They differ in what
 * a click reports to PaymentInteractionListener: selection, or menu actions that pass the card id.
 */
package com.gallerix.customer.view_holder

import android.os.Build
import android.view.Gravity
import android.widget.PopupMenu
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleanOrderTotalCardsBinding
import com.gallerix.customer.intrface.PaymentInteractionListener
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.model.enums.CardType
import com.gallerix.customer.utils.color

class PaymentViewHolder(
    private val binding: ItemCleanOrderTotalCardsBinding,
    private val listener: PaymentInteractionListener) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_clean_order_total_cards
        /**
         * The layout used for the "add card" tile that bindForAdd wires.
         */
        val LAYOUT_ADD = R.layout.item_payment_add
    }

    fun bindForAdd() {
        itemView.setOnClickListener { listener.onPaymentAddClick() }
    }

    fun bindForSelect(card: CardRealm, isSelected: Boolean = false) {
        bindCommon(card)
        itemView.apply {
            // The selected flag is pushed onto the item view so its selected drawable state can
            // show which card is chosen.
            this.isSelected = isSelected
            setOnClickListener { listener.onPaymentSelectClick(card.id) }
        }
    }

    fun bindForManage(card: CardRealm) {
        bindCommon(card)
        binding.ivCardDetail.setOnClickListener { showPopupMenu(card) }
    }

    private fun bindCommon(card: CardRealm) {
        with(binding) {
            // Only the last four digits are shown, e.g. "**** 1234".
            tvCardNumber.text = "**** ${card.number.takeLast(4)}"
            tvCardMonth.text = "${card.expiryMonth}/"
            // Keeps the last two digits of the year: 2027 shows "27".
            tvCardYear.text = "${card.expiryYear}".takeLast(2)
            ivCardType.setImageResource(getLogoResId(card))

            // Primary cards get the amber tint and others get windowBg; the tint is set on every
            // bind because holders are reused.
            root.background.setTint(if (card.isPrimary) context.color(com.google.android.libraries.places.R.color.quantum_amber100) else context.color(R.color.windowBg))
        }
    }

    private fun showPopupMenu(card: CardRealm) {
        PopupMenu(context, binding.ivCardDetail).apply {
            // PopupMenu.gravity is only available from API 23, so older devices keep the default
            // alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gravity = Gravity.END
            }
            inflate(R.menu.menu_item_payment)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.itemMenuSetAsDefault -> listener.onPaymentSetAsDefaultClick(card.id)
                    R.id.itemMenuDelete -> listener.onPaymentDeleteClick(card.id)
                    else -> return@setOnMenuItemClickListener false
                }
                // Reports the click as handled for the two known items; other ids return false
                // above.
                return@setOnMenuItemClickListener true
            }
            show()
        }
    }

    /**
     * The when has no else branch, so any new CardType value needs its own logo branch here.
     */
    private fun getLogoResId(card: CardRealm): Int = when (card.type) {
        CardType.MASTERCARD -> R.drawable.ic_mastercard_logo
        CardType.VISA -> R.drawable.ic_visa_logo
    }
}
