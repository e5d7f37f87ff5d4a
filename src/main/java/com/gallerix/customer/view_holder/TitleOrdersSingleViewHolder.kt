/*
 * Shows one task in an order summary, with its service image, name and quantity, and a different
 * background tint for subscription orders.
 */
package com.gallerix.customer.view_holder

import android.graphics.Color
import androidx.core.graphics.toColorInt
import com.gallerix.customer.databinding.ItemCleanCurrentTaskBinding
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.displayQuantity
import com.gallerix.customer.utils.setImage

class TitleOrdersSingleViewHolder(private val binding: ItemCleanCurrentTaskBinding) :
    BaseViewHolder(binding.root) {

    fun bind(realm: TaskRealm, isSubscription: Boolean = false) {
        with(binding) {
            ivCurrentTask.setImage(realm.service?.imageUrl)
            tvServiceName.text = realm.name

            // A missing unit shows the quantity alone, for example "3".
            tvQuantity.text = displayQuantity(realm.service?.unit, realm.quantity)
            // The tint goes on the root's background drawable each bind, so a recycled
            // non-subscription row is set back to white.
            root.background.setTint(if (isSubscription) "#D1EDE6".toColorInt() else Color.WHITE)
        }
    }

    companion object {
        /**
         * View type id an adapter can use for these rows.
         */
        const val VIEW_TYPE_ID = 1
    }
}
