package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemFooterReceiptTaskBinding
import com.gallerix.customer.databinding.ItemReceiptTaskBinding
import com.gallerix.customer.model.data.AdditionalService
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.view_holder.ReceiptTaskViewHolder

/**
 * The checkout's receipt: the order's tasks, then its extra services. The screen shows the totals
 * itself, so there is no footer row.
 */
class OrderTotalCleanReceiptAdapter(
    private val tasks: List<TaskRealm>,
    private val additionalServices: List<AdditionalService>
) : BaseRecyclerViewAdapter<ReceiptTaskViewHolder>() {

    override fun getItemViewType(position: Int): Int = ReceiptTaskViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptTaskViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReceiptTaskBinding.inflate(inflater, parent, false)
        // The holder takes a footer too; it stays detached here.
        return ReceiptTaskViewHolder(binding, ItemFooterReceiptTaskBinding.inflate(inflater, binding.ll, false))
    }

    override fun onBindViewHolder(holder: ReceiptTaskViewHolder, position: Int) {
        if (position < tasks.size) {
            holder.bind(tasks[position], isOrderCompleted = false, isLast = position == itemCount - 1)
        } else {
            holder.bind(additionalServices[position - tasks.size], position == itemCount - 1)
        }
    }

    override fun getItemCount(): Int = tasks.size + additionalServices.size
}
