/*
 * Binds a portfolio entry into one of two row layouts: a single image, or an album preview of up
 * to three thumbnails with a "+N" counter for the rest. Each constructor stores only the binding
 * it receives, so the layout a holder was built from decides which bind method may be called, and
 * the adapter must pair them.
 */
package com.gallerix.customer.adapter.portfolio

import android.view.View
import com.gallerix.customer.databinding.ItemRenovationsPortfolioAlbumBinding
import com.gallerix.customer.databinding.ItemRenovationsPortfolioImageBinding
import com.gallerix.customer.model.portfolio.Album
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view_holder.BaseViewHolder

class ImageViewHolder(view: View): BaseViewHolder(view) {
    lateinit var imageBinding: ItemRenovationsPortfolioImageBinding
    lateinit var albumBinding: ItemRenovationsPortfolioAlbumBinding

    constructor(imageBinding: ItemRenovationsPortfolioImageBinding) : this(imageBinding.root) {
        this.imageBinding = imageBinding
    }

    constructor(albumBinding: ItemRenovationsPortfolioAlbumBinding) : this(albumBinding.root) {
        this.albumBinding = albumBinding
    }

    /**
     * A null url hides the image with GONE rather than leaving an empty frame. Visibility is set
     * in both branches because a recycled holder keeps the previous row's state.
     */
    fun bind(i: Album){
        if(i.url != null){
            imageBinding.imageItem.visibility = View.VISIBLE
            imageBinding.imageItem.setImage(i.url)
        }
        else {
            imageBinding.imageItem.visibility = View.GONE
        }
    }

    fun bindAlbum(i: Album){
        if(i.images.isNullOrEmpty()){
            albumBinding.root.visibility = View.GONE
        }
        else {
            albumBinding.root.visibility = View.VISIBLE
            val images = i.images
            // Up to three images shows no "+N" counter. With one or two, the missing slots
            // are set with a null url.
            if(i.images!!.size <= 3){
                albumBinding.moreCountContainer.visibility = View.GONE
                try {
                    albumBinding.albumImage1.setImage(images?.getOrNull(0)?.url)
                    albumBinding.albumImage2.setImage(images?.getOrNull(1)?.url)
                    albumBinding.albumImage3.setImage(images?.getOrNull(2)?.url)
                } catch (e: Exception){}
            }
            else {
                // This branch runs only with four or more images, so get(0) to get(2) are in
                // range; with 7 images the counter reads "+4".
                albumBinding.albumImage1.setImage(images?.get(0)?.url)
                albumBinding.albumImage2.setImage(images?.get(1)?.url)
                albumBinding.albumImage3.setImage(images?.get(2)?.url)
                albumBinding.howManyMorePhotos.text = "+${images!!.size-3}"
                albumBinding.moreCountContainer.visibility = View.VISIBLE
            }
        }

    }
}
