/*
 * Shows one album image at full size above a list of all album images, with a cancel button. The
 * presenter is built from the fragment arguments and creates the adapter itself; it then calls
 * setAdapter and onPositionChanged on this view. Tapping the large image shows or hides the list
 * and the cancel button together. Cancel leaves by popping the activity's back stack.
 */
package com.gallerix.customer.ui.portfolio_view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.databinding.FragmentViewPortfolioBinding
import com.gallerix.customer.model.portfolio.Album
import com.gallerix.customer.ui.BaseFragmentView
import com.gallerix.customer.utils.setImage
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ViewPortfolioFragment :
    BaseFragmentView<FragmentViewPortfolioBinding>(), ViewPortfolioView {

    @InjectPresenter
    override lateinit var presenter: ViewPortfolioPresenter

    @ProvidePresenter
    fun providePresenter(): ViewPortfolioPresenter {
        // The "images" argument must be present, because casting a null value to the non-null list
        // fails.
        val images: ArrayList<Album> =
            arguments?.getSerializable("images") as ArrayList<Album>
        // A missing "selectedPosition" key gives 0, so the first image is shown.
        val selectedPosition = arguments?.getInt("selectedPosition") ?: 0
        return ViewPortfolioPresenter(images, selectedPosition)
    }

    override fun viewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentViewPortfolioBinding {
        return FragmentViewPortfolioBinding.inflate(inflater, container, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The new visibility is the opposite of the combined state: if either view is hidden, the
        // tap shows both.
        binding.viewSelectedImage.setOnClickListener {
            imageListVisibility(!imageListVisibility)
        }
        binding.cancel.setOnClickListener {
            onCancel()
        }
    }

    override fun setAdapter(adapter: PortfolioAdapter) {
        binding.allPhotosRv.adapter = adapter
    }

    /**
     * Scrolls the list so the chosen item starts halfway across the screen, and shows its image in
     * the large view. It also stores the position as the adapter's clickedPosition, so the initial
     * selection from the presenter's init is recorded as well.
     */
    override fun onPositionChanged(album: Album, position: Int) {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val displayWidth = outMetrics.widthPixels
        // This offset is in pixels, not dp: a screen 1080 px wide puts the item's leading edge 540
        // px from the start.
        val dpWidth = displayWidth / 2
        val layoutManager = binding.allPhotosRv.layoutManager
            as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(
            position, dpWidth)
        val viewSelectedImage = binding.viewSelectedImage
        viewSelectedImage.setImage(album.url)
        presenter.adapter?.clickedPosition = position
    }

    override fun imageListVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.allPhotosRv.visibility = View.VISIBLE
            binding.cancel.visibility = View.VISIBLE
        } else {
            binding.allPhotosRv.visibility = View.GONE
            binding.cancel.visibility = View.GONE
        }
    }

    /**
     * True only when both views are VISIBLE, which keeps the toggle in step with
     * imageListVisibility(Boolean).
     */
    private val imageListVisibility: Boolean
        get() = (binding.allPhotosRv.visibility == View.VISIBLE
                &&
                binding.cancel.visibility == View.VISIBLE)

    override fun onCancel() {
        // With an empty back stack nothing happens, so the fragment stays on screen.
        if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

}
