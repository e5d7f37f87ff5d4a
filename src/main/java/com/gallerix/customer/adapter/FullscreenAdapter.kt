/*
 * Serves both as the adapter for the photo pages and as the builder of the dialog that hosts them.
 * show() inflates the layout and attaches a horizontal LinearLayoutManager with a PagerSnapHelper,
 * so each fling settles on one photo. It then jumps to the start position and keeps the counter in
 * step with scrolling. Each call to show() builds a new dialog around this same adapter.
 */
package com.gallerix.customer.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.databinding.FullscreenPhotoBinding
import com.gallerix.customer.databinding.ItemFullscreenImageBinding
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.view_holder.BaseViewHolder

/**
 * Pages through photos full screen, one per page, starting at position, with a "3/7" counter.
 * show() opens it in a full-screen dialog that the back arrow closes.
 */
class FullscreenAdapter(
    private val context: Context,
    private val urls: List<String>,
    private val position: Int
) : BaseRecyclerViewAdapter<FullscreenAdapter.ImageViewHolder>() {

    class ImageViewHolder(private val binding: ItemFullscreenImageBinding) : BaseViewHolder(binding.root) {
        fun bind(url: String) {
            binding.image.setImage(url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(ItemFullscreenImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(urls[position])
    }

    override fun getItemCount(): Int = urls.size

    fun show() {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val binding = FullscreenPhotoBinding.inflate(LayoutInflater.from(context))
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGallery.layoutManager = layoutManager
        binding.rvGallery.adapter = this
        PagerSnapHelper().attachToRecyclerView(binding.rvGallery)
        // The jump happens before the scroll listener is added and fires no settle event, so the
        // counter for the start page is set directly on the next line.
        binding.rvGallery.scrollToPosition(position)
        binding.tvCount.text = counter(position)
        binding.rvGallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a page that is fully on screen counts; when none is, NO_POSITION leaves
                    // the old counter in place. For example, settling on index 2 of 7 photos shows
                    // "3/7".
                    val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (shown != RecyclerView.NO_POSITION) binding.tvCount.text = counter(shown)
                }
            }
        })
        // Dismissing only closes this dialog; the adapter and its url list stay as they were for a
        // later show().
        binding.ivBack.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun counter(index: Int) = "${index + 1}/${urls.size}"
}
