/*
 * Keeps the album list and the current index, and builds the adapter in init. It sends the adapter
 * and the starting image to the view state. Taps reported by the adapter update the index and the
 * adapter's clickedPosition, and move the view to that image.
 */
package com.gallerix.customer.ui.portfolio_view

import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.model.portfolio.Album
import com.gallerix.customer.presenter.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ViewPortfolioPresenter(
    private val images: ArrayList<Album>,
    private var selectedPosition: Int
) : BasePresenter<ViewPortfolioView>(), PortfolioAdapter.OnItemSelectListener{

    var adapter: PortfolioAdapter? = null

    init {
        loadAdapter()
    }

    private fun loadAdapter() {

        adapter = PortfolioAdapter(this, PortfolioAdapter.TYPE_FROM_FULL_SCREEN)
        adapter?.addAll(images)

        if (adapter != null) {
            viewState.setAdapter(adapter!!)
            // selectedPosition must be a valid index into images, and an empty list throws here.
            val image = images[selectedPosition]
            viewState.onPositionChanged(image, selectedPosition)
        }
    }

    override fun onPortfolioItemSelected(album: Album) {
        // indexOf returns the first equal album, or -1 if the album is not in the list.
        selectedPosition = images.indexOf(album)
        adapter?.clickedPosition = selectedPosition
        viewState.onPositionChanged(album, selectedPosition)
    }

    override fun onPortfolioItemsSelected(array: List<Album>, position: Int) {

    }
}
