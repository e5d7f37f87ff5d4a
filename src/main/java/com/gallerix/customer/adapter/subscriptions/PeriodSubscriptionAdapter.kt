/*
 * Drives a RecyclerView list of period subscriptions in which at most one row is expanded and one
 * is selected, both tracked by item identity rather than position. Tapping the expand button or
 * the price toggles expansion, while tapping the row or its checkbox selects that item, expands it
 * and reports it to the callback. Each state change redraws the previously and newly affected
 * rows, and every redraw reads both properties in bind. The isActive flag switches the whole list
 * between a selectable mode with checkboxes and a read-only mode that shows expiry dates.
 */
package com.gallerix.customer.adapter.subscriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gallerix.customer.R
import com.gallerix.customer.adapter.BaseRecyclerViewAdapter
import com.gallerix.customer.databinding.ItemSubscriptionServiceBinding
import com.gallerix.customer.model.dto.subscriptions.PeriodSubscriptionDto
import com.gallerix.customer.view_holder.BaseViewHolder

class PeriodSubscriptionAdapter(
    private val list: List<PeriodSubscriptionDto>,
    private val isActive: Boolean,
    private val onSubscriptionSelected: (PeriodSubscriptionDto) -> Unit
) : BaseRecyclerViewAdapter<PeriodSubscriptionAdapter.VH>() {

    /**
     * Positions come from indexOf, which matches by equals, so equal DTOs resolve to the first
     * match; when nothing was expanded before, row 0 is refreshed as the old row. The field is
     * assigned before notifying so the rebinds see the new value: expanded item at index 2, tap
     * index 5, rows 2 and 5 rebind.
     */
    private var expandedItem: PeriodSubscriptionDto? = null
        set(value) {
            val oldIndex = field?.let { list.indexOf(it) } ?: 0
            val newIndex = list.indexOf(value)
            field = value
            notifyItemChanged(oldIndex)
            notifyItemChanged(newIndex)
        }

    /**
     * Readable from outside but set only through the click handlers below; its setter redraws the
     * same way as expandedItem's.
     */
    var selectedItem: PeriodSubscriptionDto? = null
        private set(value) {
            val oldIndex = field?.let { list.indexOf(it) } ?: 0
            val newIndex = list.indexOf(value)
            field = value
            notifyItemChanged(oldIndex)
            notifyItemChanged(newIndex)
        }

    /**
     * Every row uses the same layout, so its resource id serves as the single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_subscription_service
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSubscriptionServiceBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class VH(private val binding: ItemSubscriptionServiceBinding) : BaseViewHolder(binding.root) {

        fun bind(item: PeriodSubscriptionDto) {
            // Compared with equals, so any DTO equal to the expanded one also renders as expanded.
            val isExpanded = (expandedItem == item)

            binding.cbSelect.isChecked = (selectedItem == item)
            // In active mode the checkbox is hidden and the expiry row appears only for the
            // expanded item; otherwise the expiry row stays hidden.
            binding.cbSelect.visibility = if (isActive) View.GONE else View.VISIBLE
            binding.ExpiresAt.visibility = if (isActive && isExpanded) View.VISIBLE else View.GONE

            binding.tvItemTitle.text = context.getString(item.type.titleRes)
            binding.tvPrice.text = "${item.price}₾"
            binding.tvExpiresAt.text = item.expirationDate
            binding.tvDiscount.text = "${item.discount}%"
            binding.tvDuration.text = "${item.months} ${context.getString(R.string.month)}"
            binding.tvCategory.text = context.getString(item.type.titleRes)

            binding.Duration.visibility = if (isExpanded) View.VISIBLE else View.GONE
            binding.Discount.visibility = if (isExpanded) View.VISIBLE else View.GONE
            binding.Category.visibility = if (isExpanded) View.VISIBLE else View.GONE

            binding.ivExpandArrow.setImageResource(
                if (isExpanded) R.drawable.ic_keyboard_arrow_up else R.drawable.ic_keyboard_arrow_down
            )

            // Tapping the already expanded item collapses it; tapping any other item moves the
            // expansion to it.
            binding.btnExpand.setOnClickListener {
                expandedItem = if (item == expandedItem) null else item
            }

            binding.tvPrice.setOnClickListener {
                expandedItem = if (item == expandedItem) null else item
            }

            // Selection always expands the row too, and the callback runs only after both
            // properties have triggered their redraws.
            binding.root.setOnClickListener {
                selectedItem = item
                expandedItem = item
                onSubscriptionSelected(item)
            }

            binding.cbSelect.setOnClickListener {
                selectedItem = item
                expandedItem = item
                onSubscriptionSelected(item)
            }
        }
    }
}
