package com.gallerix.customer.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.adapter.BaseRealmRecyclerViewAdapter
import com.gallerix.customer.databinding.ItemOrderBinding
import com.gallerix.customer.intrface.OnOrderActionClickListener
import com.gallerix.customer.intrface.OnOrderClickListener
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.view_holder.OrderViewHolder
import io.realm.RealmResults

/**
 * Orders kept in Realm, one OrderViewHolder row each, following the results as they change.
 * Lists without a call button leave onCallClicked at its no-op.
 */
open class OrdersAdapter(
    orders: RealmResults<OrderRealm>,
    private val onOrderClickListener: OnOrderClickListener,
    private val onOrderActionClickListener: OnOrderActionClickListener,
    private val onCallClicked: () -> Unit = {}
) : BaseRealmRecyclerViewAdapter<OrderRealm, OrderViewHolder>(orders) {

    override fun getItemViewType(position: Int): Int = OrderViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(
            ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onOrderClickListener,
            onOrderActionClickListener,
            onCallClicked
        )

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(data!![position], position == itemCount - 1)
    }

    // A recycled row stops its timer; the next bind starts one for its new order.
    override fun onViewRecycled(holder: OrderViewHolder) {
        holder.timer = null
    }
}
