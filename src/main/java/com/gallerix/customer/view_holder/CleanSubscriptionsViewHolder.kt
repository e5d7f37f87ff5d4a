/*
 * Shows one subscription bundle as a selectable row. It shows the cleaning count with a localized
 * label, the discount as a negative percentage and the selected state given by the adapter, and
 * taps report the bundle.
 */
package com.gallerix.customer.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSubscriptionBinding
import com.gallerix.customer.model.data.SubBundle

class CleanSubscriptionsViewHolder(
    private val binding: ItemSubscriptionBinding,
    private val listener: OnSubscriptionClickedListener
) : BaseViewHolder(binding.root) {
    companion object {
        val LAYOUT = R.layout.item_subscription
    }


    fun bind(subBundle: SubBundle, isSelected: Boolean) {
        binding.tvSubscriptionQuantity.text =
            "${subBundle.amount} ${context.getString(R.string.label_cleaning)}"
        // A discount of 15 is shown as "-15%".
        binding.tvSubscriptionDiscount.text = "-${subBundle.discount}%"
        binding.root.setOnClickListener {
            listener.onSubscriptionClicked(subBundle)
        }
        setColors(isSelected)

    }

    private fun setColors(isSelected: Boolean) {
        // Selection is shown only through the view's selected state, which state-list resources in
        // the layout can react to.
        binding.llcMain.isSelected = isSelected

    }


    interface OnSubscriptionClickedListener {
        fun onSubscriptionClicked(subs: SubBundle)
    }
}
