/*
 * Shows one selectable time of day: bindTime sets the time's text and selected look and makes a
 * tap report that time to the listener, while newInstance inflates the row for a parent.
 */
package com.gallerix.customer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectTaskerTimeBinding
import com.gallerix.customer.model.other.TimeOfDay

class TimesViewHolder(private val binding: ItemSelectTaskerTimeBinding,
                      private val listener: OnTimeClickListener) : BaseViewHolder(binding.root) {

    fun bindTime(time: TimeOfDay, isSelect: Boolean) {
        with(binding){
            tvTime.text = time.toString()
            tvTime.textSize = 16F
            // Selected and activated both come from the same flag, so the row's drawables can
            // react to either state.
            tvTime.isSelected = isSelect
            tvTime.isActivated = isSelect
        }

        // Set on every bind so a recycled row reports the time it now shows, not an earlier one.
        binding.root.setOnClickListener {

            listener.onTimeClick(time)
        }
    }


    companion object {
        @LayoutRes
        val LAYOUT = R.layout.item_select_tasker_time

        fun newInstance(
            parent: ViewGroup,
            listener: OnTimeClickListener
        ) = TimesViewHolder(
            ItemSelectTaskerTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    interface OnTimeClickListener {
        fun onTimeClick(time: TimeOfDay)
        fun onEmptyTimeClick(time: TimeOfDay)
    }
}
