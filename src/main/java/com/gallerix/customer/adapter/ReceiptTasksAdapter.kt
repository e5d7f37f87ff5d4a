package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemFooterReceiptTaskBinding
import com.gallerix.customer.databinding.ItemReceiptTaskBinding
import com.gallerix.customer.model.data.AdditionalService
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.view_holder.ReceiptTaskViewHolder

import io.realm.RealmResults

/**
 * The receipt: the order's tasks, then its fees, then a footer with the sum, discount and total.
 * The footer appears once the order is known.
 */
class ReceiptTasksAdapter(private val tasks: RealmResults<TaskRealm>) :
    BaseRealmRecyclerViewAdapter<TaskRealm, ReceiptTaskViewHolder>(tasks) {

    private var order: OrderFull? = null
    private val additionalServices = arrayListOf<AdditionalService>()

    /**
     * A new order replaces the fee rows too, since the presenter adds them again for every load.
     */
    fun updateOrder(order: OrderFull) {
        this.order = order
        additionalServices.clear()
        notifyDataSetChanged()
    }

    fun addAdditionalService(additionalService: AdditionalService) {
        additionalServices.add(additionalService)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tasks.size + additionalServices.size + if (order != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (order != null && position == itemCount - 1) ReceiptTaskViewHolder.LAYOUT_FOOTER else ReceiptTaskViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptTaskViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReceiptTaskBinding.inflate(inflater, parent, false)
        // The footer row shows the totals inside the row's container; other rows keep it detached.
        val footerBinding = ItemFooterReceiptTaskBinding.inflate(inflater, binding.ll,
            viewType == ReceiptTaskViewHolder.LAYOUT_FOOTER)
        return ReceiptTaskViewHolder(binding, footerBinding)
    }

    override fun onBindViewHolder(holder: ReceiptTaskViewHolder, position: Int) {
        val order = order
        when {
            position < tasks.size -> holder.bind(tasks[position]!!, order?.status == OrderStatus.COMPLETED,
                position == tasks.size - 1 && additionalServices.isEmpty())
            position < tasks.size + additionalServices.size -> {
                val index = position - tasks.size
                holder.bind(additionalServices[index], index == additionalServices.size - 1)
            }
            order != null -> holder.bindFooter(order)
        }
    }
}
