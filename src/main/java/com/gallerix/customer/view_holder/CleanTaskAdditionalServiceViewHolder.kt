/*
 * Shows an optional extra service as a checkable row made of two alternating layouts, one
 * unselected and one selected, each with the name and maximum price. Tapping either layout swaps
 * them and reports the change to the listener. The adapter decides which row is last.
 */
package com.gallerix.customer.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemCleanTaskAdditionalServiceBinding
import com.gallerix.customer.model.dto.basic.ServiceFullDto

class CleanTaskAdditionalServiceViewHolder(
    private val binding: ItemCleanTaskAdditionalServiceBinding,
    private val listener: onAdditionalServiceCheckListener

) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_clean_task_additional_service
    }

    fun bind(service: ServiceFullDto, isLast: Boolean) {
        // Each bind starts from the unselected layout, so a recycled view never shows the
        // selection of a previous row.
        binding.layoutSelected.visibility = View.GONE
        binding.layoutNonSelected.visibility = View.VISIBLE
        binding.tvTaskAdditionalServiceName.text = service.name
        // priceMax is cut to an integer, so 12.9 shows as "+12 ₾", and a null price leaves the
        // text empty.
        binding.tvTaskAdditionalServicePrice.text = service.priceMax?.let { "+${it.toInt()} ₾" } ?: ""
        binding.tvTaskAdditionalServiceNameSelected.text = service.name
        binding.tvTaskAdditionalServicePriceSelected.text =
            service.priceMax?.let { "+${it.toInt()} ₾" } ?: ""
        binding.layoutNonSelected.setOnClickListener {
            binding.layoutNonSelected.visibility = View.GONE
            binding.layoutSelected.visibility = View.VISIBLE
            listener.onChecked(service)
        }
        binding.layoutSelected.setOnClickListener {
            binding.layoutSelected.visibility = View.GONE
            binding.layoutNonSelected.visibility = View.VISIBLE
            // adapterPosition is read at tap time, so the listener gets the row's current
            // position.
            listener.onUnChecked(service, adapterPosition)
        }
        setupBottomMargin(isLast)
    }

    /**
     * Needs the root to hold RecyclerView.LayoutParams. The last row gets the screen_size
     * dimension as its bottom margin and other rows get zero, so recycled rows lose it.
     */
    private fun setupBottomMargin(isMarginExist: Boolean) {
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            if (isMarginExist) {
                bottomMargin = (binding.root.resources.getDimension(R.dimen.screen_size)).toInt()
            } else {
                bottomMargin = 0
            }
        }
    }

    interface onAdditionalServiceCheckListener {
        fun onChecked(service: ServiceFullDto)
        fun onUnChecked(service: ServiceFullDto, pos: Int)
    }
}
