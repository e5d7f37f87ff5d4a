/*
 * Binds a list of BottomMenuDataItem rows for a RecyclerView. Each row has an optional icon and a
 * title. The icon color, text color and typeface come from the constructor and are the same for
 * every row. The controller supplies data through updateItems, and a tap on a row is passed to the
 * Listener with that row's item.
 */
package com.synevik.library.utils.bottom_menu

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synevik.library.databinding.ItemHcBottomPopupMenuBinding

class BottomMenuAdapter constructor(
    private val iconsColor: Int,
    val itemTextColor: Int,
    private val itemsTypeface: Typeface?,
    private val listener: Listener
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<BottomMenuAdapter.Holder>() {

    /**
     * The adapter keeps its own list, so later changes to the list passed to updateItems do not
     * reach it.
     */
    private val items = mutableListOf<BottomMenuDataItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemHcBottomPopupMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], listener)
    }

    /**
     * Replaces the whole contents and redraws every row; an empty list leaves the menu with no
     * rows.
     */
    fun updateItems(data: List<BottomMenuDataItem>) {
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind can read the adapter's colors and typeface.
     */
    inner class Holder(private val binding: ItemHcBottomPopupMenuBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(
            binding.root
        ) {

        fun bind(item: BottomMenuDataItem, listener: Listener) {
            // A row without iconRes keeps whatever image a recycled view last had, but that image
            // is hidden because the view is set to GONE.
            binding.icon.apply {
                // Set resource
                item.iconRes?.let(this::setImageResource)
                // Colorize
                setColorFilter(iconsColor)
                // Hide/Show
                visibility = if (item.iconRes != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // A title resource takes precedence; item.title is used only when titleRes is null.
            val text = item.titleRes?.let { titleRes -> binding.root.context.getString(titleRes) ?: item.title } ?: item.title
            binding.title.apply {
                // Set typeface
                typeface = itemsTypeface
                // Set  text
                this.text = text
                // Set text color
                setTextColor(itemTextColor)
            }

            // The click listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener { v ->
                onItemClick(
                    listener,
                    item,
                    v
                )
            }

        }

        private fun onItemClick(listener: Listener, item: BottomMenuDataItem, view: View) {

            listener.onItemSelected(item)
        }

    }

    interface Listener {
        fun onItemSelected(item: BottomMenuDataItem)
    }
}
