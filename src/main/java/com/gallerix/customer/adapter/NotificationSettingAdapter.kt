/*
 * Shows notification settings as labelled checkboxes in a ListAdapter, with DIFF_UTIL deciding row
 * identity by id and content change by label and enabledTypes. Each bind sets the label and
 * derives the check state from whether enabledTypes contains the item's own id. User toggles are
 * reported through onCheckChange with the bound item and the new state. New lists arrive through
 * ListAdapter's submitList, which runs the diff.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gallerix.customer.databinding.ItemTypeNotificationSettingsBinding
import com.gallerix.customer.model.dto.basic.NotificationSettingsDto

class NotificationSettingAdapter(
    private val onCheckChange: (NotificationSettingsDto, Boolean) -> Unit
) : ListAdapter<NotificationSettingsDto, NotificationSettingAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<NotificationSettingsDto>() {
            override fun areItemsTheSame(
                oldItem: NotificationSettingsDto,
                newItem: NotificationSettingsDto
            ): Boolean {
                // Rows with the same id are treated as one item, so an edited label is shown as an
                // update rather than as a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NotificationSettingsDto,
                newItem: NotificationSettingsDto
            ): Boolean {
                // Contents count as equal only when the label and enabledTypes shown by a row match.
                return oldItem.label == newItem.label &&
                    oldItem.enabledTypes == newItem.enabledTypes
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemTypeNotificationSettingsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If getItem yields null, the holder keeps whatever a previous bind left on it.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    /**
     * Declared inner so the holder can reach the adapter's onCheckChange callback.
     */
    inner class ViewHolder(
        private val binding: ItemTypeNotificationSettingsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NotificationSettingsDto) {
            binding.tvLabel.text = item.label
            // Detach the old listener so restoring the state does not report a change
            binding.checkBox.setOnCheckedChangeListener(null)
            // A null enabledTypes leaves the box unchecked; for example, id 3 with enabledTypes
            // [1, 3] is checked, while with [1, 2] it is unchecked.
            binding.checkBox.isChecked = item.enabledTypes?.contains(item.id) ?: false
            // Attached only after isChecked is set, so only later user toggles reach
            // onCheckChange; the lambda captures this bind's item, so a recycled holder reports
            // the item it currently shows.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onCheckChange.invoke(item, isChecked)
            }
        }
    }
}
