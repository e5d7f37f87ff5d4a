/*
 * Lists an order's task rows followed by its additional-service rows in one RecyclerView, all
 * using a single view holder type. Positions below tasks.size bind a task together with the order,
 * and later positions bind an entry of order.additionalServices. The two add methods append a fee
 * service when the order flags it, drop duplicate labels, and notify insertion of any new trailing
 * rows. They replace order.additionalServices in place, which changes getItemCount.
 */
package com.gallerix.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemOrderTaskBinding
import com.gallerix.customer.intrface.OnOrderTaskClickListener
import com.gallerix.customer.model.data.AdditionalService
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.view_holder.OrderTaskViewHolder

import io.realm.RealmResults

class OrderTasksAdapter(
    private val tasks: RealmResults<TaskRealm>,
    private val order: OrderFull,
    private val onOrderTaskClickListener: OnOrderTaskClickListener?
) : BaseRealmRecyclerViewAdapter<TaskRealm, OrderTaskViewHolder>(tasks) {
    override fun getItemViewType(position: Int) = OrderTaskViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderTaskViewHolder(
        binding = ItemOrderTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onOrderTaskClickListener = onOrderTaskClickListener
    )

    /**
     * The count is tasks plus extra services; for example, 3 tasks and 2 services give 5 rows.
     */
    override fun getItemCount(): Int =
        tasks.size + order.additionalServices.size

    override fun onBindViewHolder(holder: OrderTaskViewHolder, position: Int) {
        if (position in 0..tasks.lastIndex) {
            val item = data?.get(position) ?: return
            holder.bind(item, order)
        } else {
            // Converts a row position to a service index; with 3 tasks, position 3 maps to 0 and
            // position 4 maps to 1.
            val index = if (position > tasks.size) position - tasks.size else 0
            // The guard skips binding when there are no services, leaving the holder as last
            // bound.
            if (order.additionalServices.isNotEmpty())
                holder.bindAdditionalServices(order.additionalServices[index])
        }

    }

    fun addTransportFee(context: Context) {
        if (order.hasTransportationFee) {
            val feeName = context.getString(R.string.label_transportation_fee)
            order.also {
                val listServices =
                    ArrayList(order.additionalServices)
                val additionalService = AdditionalService()
                additionalService.label = feeName
                additionalService.value = order.transportationFee
                listServices.add(additionalService)
                // rowCount is captured before the list is replaced so the difference counts only
                // the added rows. distinctBy keeps the first entry per label, so a fee whose label
                // is already present is dropped and the range is 0. For example, 5 rows before and
                // a new fee give 6, inserting 1 row at position 5.
                val rowCount = itemCount
                it.additionalServices =
                    listServices.distinctBy { key -> key.label }
                // The new fee, if any, is the last row.
                notifyItemRangeInserted(rowCount, itemCount - rowCount)
            }
        }
    }

    fun addNightServiceFee(context: Context) {
        // Runs only when hasEveningCost equals 1; otherwise the order and the rows stay unchanged
        // and no notification is sent.
        if(order.hasEveningCost == 1){
            val feeName = context.getString(R.string.label_night_price)
            order.also {
                val listServices =
                    ArrayList(order.additionalServices)
                val additionalService = AdditionalService()
                additionalService.label = feeName
                additionalService.value = order.eveningCost
                listServices.add(additionalService)
                val rowCount = itemCount
                it.additionalServices =
                    listServices.distinctBy { key -> key.label }
                // As with the transport fee, a repeated call adds no row, because the duplicate
                // label is removed and the inserted count is 0.
                notifyItemRangeInserted(rowCount, itemCount - rowCount)
            }
        }

    }

}
