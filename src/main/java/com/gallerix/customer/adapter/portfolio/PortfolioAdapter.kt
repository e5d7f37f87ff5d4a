/*
 * Shows portfolio albums in a RecyclerView, where each entry is a single image or an album and
 * gets the matching layout. getItemViewType returns the layout resource id, onCreateViewHolder
 * inflates the binding for that id, and onBindViewHolder calls the matching ImageViewHolder bind
 * method. The from value sets the click behavior and whether the selected image is highlighted,
 * and clickedPosition holds that selection.
 */
package com.gallerix.customer.adapter.portfolio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallerix.customer.R
import com.gallerix.customer.adapter.BaseRecyclerViewAdapter
import com.gallerix.customer.databinding.ItemRenovationsPortfolioAlbumBinding
import com.gallerix.customer.databinding.ItemRenovationsPortfolioImageBinding
import com.gallerix.customer.model.portfolio.Album

class PortfolioAdapter(private val listener: OnItemSelectListener,
                       private val from: Int = TYPE_FROM_TASKER_SCREEN): BaseRecyclerViewAdapter<ImageViewHolder>() {
    private val arr = ArrayList<Album>()

    companion object {
        const val TYPE_FROM_TASKER_SCREEN = 1
        const val TYPE_FROM_FULL_SCREEN = 2
    }

    var clickedPosition: Int = 0
        set(value) {
            // The old index is kept so that both the previously selected row and the newly
            // selected row are rebound and redraw their border.
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    interface OnItemSelectListener {
        fun onPortfolioItemSelected(album: Album)

        fun onPortfolioItemsSelected(array: List<Album>, position: Int)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val album = arr[position]
        if(album.isAlbum){
            holder.bindAlbum(album)
        }
        else {
            holder.bind(album)
        }
        // Only full screen shows selection on a non-album row: the clicked row hides its overlay
        // and shows a border, and the others show the overlay. Other screens clear both, so a
        // recycled image holder carries no stale highlight.
        if(from == TYPE_FROM_FULL_SCREEN && !album.isAlbum) {
            if (clickedPosition == position) {
                holder.imageBinding.imageForegroundState.visibility = View.GONE
                holder.imageBinding.selectedBorder.visibility = View.VISIBLE
            } else {
                holder.imageBinding.imageForegroundState.visibility = View.VISIBLE
                holder.imageBinding.selectedBorder.visibility = View.GONE
            }
        }
        else if(!album.isAlbum) {
            holder.imageBinding.imageForegroundState.visibility = View.GONE
            holder.imageBinding.selectedBorder.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // From the tasker screen, the whole list and the tapped position go out; otherwise
            // only the tapped album goes out.
            if(from == TYPE_FROM_TASKER_SCREEN) listener.onPortfolioItemsSelected(arr, position)
            else listener.onPortfolioItemSelected(album)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = arr[position]
        if(item.isAlbum) return R.layout.item_renovations_portfolio_album
        return R.layout.item_renovations_portfolio_image
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        if(viewType == R.layout.item_renovations_portfolio_image)
        return ImageViewHolder(
            ItemRenovationsPortfolioImageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
        else
            return ImageViewHolder(
                ItemRenovationsPortfolioAlbumBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
    }

    override fun getItemCount(): Int {
        return arr.size
    }

    fun setClickedPosition(album: Album){
        // The match is by equals through indexOf, so the first equal album wins.
        clickedPosition = arr.indexOf(album)
    }

    fun add(item: Album){
        arr.add(item)
        notifyDataSetChanged()
    }

    fun addAll(items: List<Album>){
        arr.addAll(items)
        // Duplicates are removed by equals across old and new items, keeping the first occurrence:
        // [A, B] plus [B, C] becomes [A, B, C]. add does no such check.
        val distinct = arr.distinct()
        arr.clear()
        arr.addAll(distinct)
        notifyDataSetChanged()
    }

}
