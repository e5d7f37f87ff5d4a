/*
 * Lists subscription bundles with single selection. Setting selectedSubBundle refreshes the
 * previously and newly selected rows, and onBindViewHolder marks a row active when its bundle
 * equals the selection. getSelectedPosition reads the same selection back as an index.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemSubscriptionBinding
import com.gallerix.customer.model.data.SubBundle
import com.gallerix.customer.view_holder.CleanSubscriptionsViewHolder

class CleanSubscriptionsAdapter(val subscriptions: List<SubBundle>, private val listener: CleanSubscriptionsViewHolder.OnSubscriptionClickedListener) : BaseRecyclerViewAdapter<CleanSubscriptionsViewHolder>()  {
    override fun getItemViewType(position: Int): Int {
        return CleanSubscriptionsViewHolder.LAYOUT
    }

    var selectedSubBundle: SubBundle? = null
        set(value) {
            // Indices are taken before the field is assigned, because otherwise the getter would
            // return the new value for both lookups. A null or absent bundle yields -1.
            val i = subscriptions.indexOf(selectedSubBundle)
            val j = subscriptions.indexOf(value)
            field = value
            notifyItemChanged(i)
            notifyItemChanged(j)
        }

    /**
     * Returns -1 when nothing is selected.
     */
    fun getSelectedPosition() = subscriptions.indexOf(selectedSubBundle)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CleanSubscriptionsViewHolder {
        val binding = ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CleanSubscriptionsViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CleanSubscriptionsViewHolder, position: Int) {
        val subscription = subscriptions[position]
        val isActivated = subscription == selectedSubBundle
        holder.bind(subscriptions[position], isActivated)
    }

    override fun getItemCount(): Int {
        return subscriptions.size
    }
}
