package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gallerix.customer.databinding.ItemListImageBinding
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.setImage

/**
 * The images attached to an order, by url. A tap hands the whole list and the tapped index to
 * onImageClick, which opens them full screen.
 */
class ListImageAdapter(
    private val onImageClick: (images: List<String>, start: Int) -> Unit
) : ListAdapter<String, ListImageAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemListImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemListImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(url: String) {
            binding.iv.setImage(url)
            // The position is read at tap time, so a row moved by a later list still opens itself.
            binding.root.setDelayedOnClickListener {
                onImageClick(currentList, bindingAdapterPosition)
            }
        }
    }
}
