/*
 * Draws one row of a payment list in one of three modes: an add entry, a card to pick, or a card
 * to manage. The two card modes share bindCard, which shows the card views and fills in the
 * number, type and logo. The add mode hides those same views through setCardVisible, and every
 * bind sets the mark, the prompt and the divider again, so nothing carries over when a row is
 * reused. Taps go to PaymentInteractionListener with the card's id, either directly or through a
 * popup menu.
 */
package com.gallerix.customer.view_holder

import android.widget.PopupMenu
import androidx.core.view.isVisible
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectEditPaymentBinding
import com.gallerix.customer.intrface.PaymentInteractionListener
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.model.enums.CardType

class EditPaymentViewHolder(
    private val binding: ItemSelectEditPaymentBinding,
    private val listener: PaymentInteractionListener,
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_select_edit_payment
        /**
         * The add entry is drawn with the same row, but its own view type keeps a recycled add row
         * from being bound as a card and the other way round.
         */
        val LAYOUT_ADD = R.layout.item_payment_add
    }

    fun bindForAdd() {
        setCardVisible(false)
        binding.ivState.isVisible = false
        binding.editPaymentDivider.isVisible = false
        binding.tvClickToSelect.isVisible = true
        binding.tvClickToSelect.setText(R.string.add_new_payment_card)
        binding.root.setOnClickListener { listener.onPaymentAddClick() }
    }

    /**
     * The mark shows on the chosen card; the others invite a tap.
     */
    fun bindForSelect(card: CardRealm, selected: Boolean, isLast: Boolean) {
        bindCard(card)
        binding.ivState.isVisible = selected
        binding.tvClickToSelect.isVisible = !selected
        binding.tvClickToSelect.setText(R.string.btn_select)
        binding.editPaymentDivider.isVisible = !isLast
        binding.root.setOnClickListener { listener.onPaymentSelectClick(card.id) }
    }

    /**
     * A tap opens the card's menu: set as default or delete. The default card carries the mark.
     */
    fun bindForManage(card: CardRealm) {
        bindCard(card)
        binding.ivState.isVisible = card.isPrimary
        binding.tvClickToSelect.isVisible = false
        binding.editPaymentDivider.isVisible = true
        binding.root.setOnClickListener {
            PopupMenu(context, binding.root).apply {
                inflate(R.menu.menu_item_payment)
                // Returning false for an unknown item leaves the click unhandled. Only the two
                // known items report it as handled.
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.itemMenuSetAsDefault -> listener.onPaymentSetAsDefaultClick(card.id)
                        R.id.itemMenuDelete -> listener.onPaymentDeleteClick(card.id)
                        else -> return@setOnMenuItemClickListener false
                    }
                    true
                }
                show()
            }
        }
    }

    private fun bindCard(card: CardRealm) {
        setCardVisible(true)
        // Only the last four characters show, so a number ending 1234 reads "**** 1234". A number
        // shorter than four characters shows in full.
        binding.tvCardNumber.text = "**** ${card.number.takeLast(4)}"
        binding.tvCardType.text = card.type.name
        binding.ivCardLogo.setImageResource(
            when (card.type) {
                CardType.MASTERCARD -> R.drawable.ic_mastercard_logo
                CardType.VISA -> R.drawable.ic_visa_logo
            }
        )
    }

    private fun setCardVisible(isVisible: Boolean) {
        // All three modes go through this one list. A view added to the card must be listed here,
        // or it will stay visible on the add row.
        listOf(
            binding.layoutCardImage, binding.ivCardLogo, binding.layoutCardNumber, binding.tvCardNumber,
            binding.tvCardType
        ).forEach { it.isVisible = isVisible }
    }
}
