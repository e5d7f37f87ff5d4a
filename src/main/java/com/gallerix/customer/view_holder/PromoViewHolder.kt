/*
 * Renders one promo code row: its name, its expiry date and an optional checkbox. Both a checkbox
 * tap and a row tap report the code and its adapter position to the optional listener. When the
 * listener is null, those clicks do nothing.
 */
package com.gallerix.customer.view_holder

import android.content.Context
import android.view.View
import com.gallerix.customer.R
import com.gallerix.customer.adapter.SimplePromoAdapter
import com.gallerix.customer.databinding.ItemPromoCodeBinding
import com.gallerix.customer.model.data.PromoCode
import com.gallerix.customer.utils.formatNumber
import java.text.SimpleDateFormat
import java.util.Date

class PromoViewHolder(private val binding: ItemPromoCodeBinding,
                      private val listener: SimplePromoAdapter.OnPromoCodeSelectedListener?)
    : BaseViewHolder(binding.root) {

    fun bind(promoCode: PromoCode, isPayment: Boolean, isSelected: Boolean, position: Int) {
        // A null expirationDate falls back to epoch millisecond 0 and is formatted as
        // "dd.MM.yyyy".
        val expirationStr = SimpleDateFormat("dd.MM.yyyy").format(Date(promoCode.expirationDate ?: 0))
        binding.tvPromoName.text = getPromoCodeName(context, promoCode)
        binding.tvPromoExpiration.text = context.getString(R.string.expiration, expirationStr)
        // The checkbox appears only in payment mode; its checked state comes from the adapter.
        binding.cbPromoCode.visibility = if (isPayment) View.VISIBLE else View.GONE
        binding.cbPromoCode.isChecked = isSelected
        binding.cbPromoCode.setOnClickListener {
            listener ?.onPromoCodeSelected(promoCode, position)
        }
        binding.root.setOnClickListener {
            listener ?.onPromoCodeSelected(promoCode, position)
        }
    }

    private fun getPromoCodeName(context: Context, promoCode: PromoCode): String =
        if (promoCode.isPercent) "${promoCode.value.formatNumber()}% ${context.getString(R.string.label_discount).removeSuffix(":")}"
        else "${promoCode.value.formatNumber()}\u20be ${context.getString(R.string.label_discount).removeSuffix(":")}"
}
