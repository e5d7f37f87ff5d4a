/*
 * Empty RecyclerView.Adapter base that several adapters here extend.
 */
package com.gallerix.customer.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
}
