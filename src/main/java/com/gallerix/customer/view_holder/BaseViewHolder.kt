package com.gallerix.customer.view_holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common supertype of the app's view holders, so adapters with several row types can declare one
 * holder type.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The row's context, for resources and colours while binding.
     */
    val context: Context
        get() = itemView.context
}
