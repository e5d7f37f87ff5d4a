/*
 * Shows one notification topic with one switch row for each channel, rebuilt inside the holder's
 * container on every bind. Each switch change reports the topic, the channel and the new state to
 * OnNotificationCheckedChangeListener. getTypeLabel maps each NotificationType to the text shown
 * on its row.
 */
package com.gallerix.customer.view_holder

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemNotificationSettingsBinding
import com.gallerix.customer.databinding.ItemTypeNotificationSettingsBinding
import com.gallerix.customer.intrface.OnNotificationCheckedChangeListener
import com.gallerix.customer.model.db.NotificationSettingsRealm
import com.gallerix.customer.model.enums.NotificationType

class NotificationSettingsViewHolder(
    private val binding: ItemNotificationSettingsBinding,
    private val onNotificationCheckedChangeListener: OnNotificationCheckedChangeListener
) : BaseViewHolder(binding.root) {

    companion object {
        val LAYOUT = R.layout.item_notification_settings
    }

    /**
     * One switch for each channel the topic can use, on when that channel is enabled. The rows are
     * rebuilt on every bind, since topics offer different channels.
     */
    fun bind(notificationSettingsRealm: NotificationSettingsRealm) {
        binding.tvTitle.text = notificationSettingsRealm.label
        // Clearing first keeps a recycled holder from stacking the previous topic's rows above the
        // new ones.
        binding.typesContainer.removeAllViews()
        val types = notificationSettingsRealm.availableStatuses
        val enabledTypes = notificationSettingsRealm.enabledStatuses
        types.forEachIndexed { index, type ->
            val typeBinding = ItemTypeNotificationSettingsBinding.inflate(
                LayoutInflater.from(context), binding.typesContainer, true
            )
            typeBinding.tvLabel.setText(getTypeLabel(type))
            typeBinding.checkBox.isChecked = type in enabledTypes
            // Every row but the last shows a divider. With three channels, rows 0 and 1 get one
            // and row 2 does not.
            typeBinding.divider.isVisible = index < types.lastIndex
            // Set after the checked state, so showing the stored state reports no change.
            typeBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onNotificationCheckedChangeListener
                    .onNotificationSettingsChecked(notificationSettingsRealm, type, isChecked)
            }
        }
    }

    /**
     * This when has no else branch, so a new NotificationType will not compile until it gets a
     * label here.
     */
    private fun getTypeLabel(type: NotificationType): Int = when (type) {
        NotificationType.PUSH -> R.string.title_push_notification
        NotificationType.SMS -> R.string.title_sms
        NotificationType.EMAIL -> R.string.title_email
    }
}
