/*
 * Displays an array of plain info strings, one text row each. It uses RecyclerView.Adapter
 * directly, with the default single view type, rather than the shared base adapter.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallerix.customer.databinding.ItemInfoBinding
import com.gallerix.customer.view_holder.BaseViewHolder

class CleaningInfoAdapter(private val infoItems: Array<String>) : RecyclerView.Adapter<CleaningInfoAdapter.CleaningInfoViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CleaningInfoViewHolder {
        val binding = ItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CleaningInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CleaningInfoViewHolder, position: Int) {
        val info = infoItems[position]
        holder.bind(info)
    }

    override fun getItemCount(): Int = infoItems.size

    /**
     * Declared inner, so each holder keeps a reference to the enclosing adapter. bind only sets
     * the row text.
     */
    inner class CleaningInfoViewHolder(private val binding: ItemInfoBinding) :
        BaseViewHolder(binding.root) {

        fun bind(i: String) {
            binding.info.text = i
        }
    }
}
