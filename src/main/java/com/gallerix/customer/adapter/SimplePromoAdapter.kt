/*
 * Holds a mutable list of promo codes, filled through add, addAll and clear, and tracks at most
 * one selected code by equality. Binding passes each row the payment flag, its position and
 * whether it is the selected code. The optional listener goes to every holder. Selection changes
 * refresh only the affected rows, while list changes redraw everything.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemPromoCodeBinding
import com.gallerix.customer.model.data.PromoCode
import com.gallerix.customer.view_holder.PromoViewHolder

class SimplePromoAdapter(
    private val listener: OnPromoCodeSelectedListener? = null,
    private val isPayment: Boolean = false
) : BaseRecyclerViewAdapter<PromoViewHolder>() {

    private val arr = arrayListOf<PromoCode>()

    private var selectedPromoCode: PromoCode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        return PromoViewHolder(
            ItemPromoCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val promoCode = arr[position]
        holder.bind(promoCode, isPayment, selectedPromoCode == promoCode, position)


    }

    override fun getItemCount(): Int = arr.size

    fun add(item: PromoCode) {
        arr.add(item)
        notifyDataSetChanged()
    }

    fun addAll(items: List<PromoCode>) {
        arr.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        arr.clear()
        notifyDataSetChanged()
    }

    /**
     * Works as a toggle: picking a different code selects it and returns true, and picking the
     * selected code again clears the selection and returns false. Example: with A selected,
     * select(B) refreshes the rows of A and B; calling select(B) again refreshes only B and leaves
     * nothing selected.
     */
    fun select(promoCode: PromoCode): Boolean {
        return if (selectedPromoCode != promoCode) {
            val old = arr.indexOf(selectedPromoCode)
            val new = arr.indexOf(promoCode)
            selectedPromoCode = promoCode
            notifyItemChanged(old)
            notifyItemChanged(new)
            true
        } else {
            val old = arr.indexOf(selectedPromoCode)
            selectedPromoCode = null
            notifyItemChanged(old)
            false
        }
    }

    fun clearSelection() {
        // Unlike select, this looks up no index and redraws every row.
        selectedPromoCode = null
        notifyDataSetChanged()
    }

    interface OnPromoCodeSelectedListener {
        fun onPromoCodeSelected(promoCode: PromoCode, position: Int)
    }

}
