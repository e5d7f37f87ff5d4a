/*
 * Binds a Realm query result of notification settings to a RecyclerView, one row per result, all
 * using the view holder's single LAYOUT type. Every holder shares the checked-change listener
 * passed in. Item count reads data.size on each call, and each bind passes the holder the Realm
 * object at its position.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemNotificationSettingsBinding
import com.gallerix.customer.intrface.OnNotificationCheckedChangeListener
import com.gallerix.customer.model.db.NotificationSettingsRealm
import com.gallerix.customer.view_holder.NotificationSettingsViewHolder

import io.realm.RealmResults

class NotificationsSettingsAdapter(
    private val data: RealmResults<NotificationSettingsRealm>,
    private val onNotificationCheckedChangeListener: OnNotificationCheckedChangeListener
) : BaseRecyclerViewAdapter<NotificationSettingsViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int) = NotificationSettingsViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NotificationSettingsViewHolder(
            binding = ItemNotificationSettingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onNotificationCheckedChangeListener = onNotificationCheckedChangeListener
        )

    /**
     * data[position] is asserted non-null with !!, so bind always receives an object or the call
     * throws.
     */
    override fun onBindViewHolder(holder: NotificationSettingsViewHolder, position: Int) {
        holder.bind(
            notificationSettingsRealm = data[position]!!
        )
    }
}
