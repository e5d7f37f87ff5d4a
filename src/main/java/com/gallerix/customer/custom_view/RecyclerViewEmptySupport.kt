/*
 * Makes a RecyclerView swap visibility with an optional emptyView, depending on whether its
 * adapter has items. setAdapter moves a single observer from the old adapter to the new one, and
 * every change notification reruns the check.
 */
package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewEmptySupport @JvmOverloads constructor(
  context: Context? = null,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RecyclerView(context!!, attrs, defStyle) {

  private val emptyObserver: AdapterDataObserver = object : AdapterDataObserver() {
    override fun onChanged() {
      checkIsEmpty()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
      checkIsEmpty()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
      checkIsEmpty()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      checkIsEmpty()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
      checkIsEmpty()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
      checkIsEmpty()
    }
  }

  private var observedAdapter: Adapter<*>? = null

  override fun setAdapter(adapter: Adapter<*>?) {
    // Unregisters from the previous adapter so its later changes no longer toggle visibility.
    observedAdapter?.unregisterAdapterDataObserver(emptyObserver)
    observedAdapter = null
    super.setAdapter(adapter)
    adapter?.registerAdapterDataObserver(emptyObserver)
    observedAdapter = adapter
    // Checks at once so the views match the new adapter without waiting for a notification.
    checkIsEmpty()
  }

  /**
   * Assigning this does not trigger a check; it takes effect on the next notification or
   * setAdapter call.
   */
  var emptyView: View? = null

  private fun checkIsEmpty() {
    // With no adapter, both visibilities are left as they are. An itemCount of 0 hides the list
    // and shows emptyView.
    if (adapter != null) {
      if (adapter!!.itemCount == 0) {
        this@RecyclerViewEmptySupport.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
      } else {
        this@RecyclerViewEmptySupport.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
      }
    }
  }
}
