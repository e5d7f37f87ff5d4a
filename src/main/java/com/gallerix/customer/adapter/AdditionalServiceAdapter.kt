/*
 * Holds an in-memory list of label-and-price rows and shows each one in an order-total row, with
 * the price text produced by formatPrice. Rows are added one at a time through addItem, append or
 * the four fee helpers, or in bulk, where appendAll keeps the existing rows and addAll replaces
 * them. Each fee helper adds a row only when the given OrderFull carries that fee, and takes its
 * label from string resources. Rows therefore appear in the order the helpers are called.
 */
package com.gallerix.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemOrderTotalServicesBinding
import com.gallerix.customer.model.data.AdditionalService
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.utils.formatPrice
import com.gallerix.customer.view_holder.BaseViewHolder

class AdditionalServiceAdapter : BaseRecyclerViewAdapter<AdditionalServiceAdapter.VH>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; every mutator edits it first and
     * then notifies the adapter, so row n on screen always shows arr[n].
     */
    private val arr = mutableListOf<AdditionalService>()

    inner class VH(private val binding: ItemOrderTotalServicesBinding) :
        BaseViewHolder(binding.root) {
        fun bind(item: AdditionalService) {

            binding.tvCleanService.text = item.label
            binding.tvCleanServicePrice.text = formatPrice(item.value)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemOrderTotalServicesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = arr[position]

        holder.bind(item)
    }

    override fun getItemCount(): Int = arr.size

    fun addItem(title: String, value: Float) {
        val _item = AdditionalService()
        _item.label = title
        _item.value = value

        arr.add(_item)
        notifyItemChanged(arr.indexOf(_item))
    }

    fun append(item: AdditionalService) {
        arr.add(item)
        notifyItemChanged(arr.indexOf(item))
    }
    fun appendAll(items: List<AdditionalService>?) {
        // A null list is treated as empty, so the call still refreshes the whole view but adds no
        // rows.
        arr.addAll(items ?: emptyList())
        notifyDataSetChanged()
    }

    fun addAll(items: List<AdditionalService>?) {
        arr.clear()
        arr.addAll(items ?: emptyList())
        notifyDataSetChanged()
    }
    fun clear() {
        arr.clear()
        notifyDataSetChanged()
    }

    fun addNightFee(context:Context, order:OrderFull) {
        // The night fee depends on hasEveningCost being exactly 1; any other value adds no row.
        if(order.hasEveningCost == 1){
            val _item = AdditionalService()

            _item.label = context.getString(R.string.night_fee)
            _item.value = order.eveningCost

            arr.add(_item)
            notifyItemChanged(arr.indexOf(_item))
        }

    }

    fun addTransportationFee(context:Context, order:OrderFull) {
        if( order.hasTransportationFee ){
            val _item = AdditionalService()

            _item.label = context.getString(R.string.label_transportation_fee)
            _item.value = order.transportationFee

            arr.add(_item)
            notifyItemChanged(arr.indexOf(_item))
        }

    }
    fun addInsuranceFee(context:Context, order:OrderFull) {
        if(order.hasInsurance){
            val _item = AdditionalService()

            _item.label = context.getString(R.string.insurance)
            _item.value = order.insuranceFee

            arr.add(_item)
            notifyItemChanged(arr.indexOf(_item))
        }

    }

    fun addTransactionFee(context:Context,order:OrderFull) {
        // Unlike the other fee helpers, this one has no flag: a row is added only for a strictly
        // positive fee, so 0 or a negative amount is skipped.
        if(order.transactionFee > 0){
            val _item = AdditionalService()

            _item.label = context.getString(R.string.transaction_fee)
            _item.value = order.transactionFee

            arr.add(_item)
            notifyItemChanged(arr.indexOf(_item))
        }
    }
}
