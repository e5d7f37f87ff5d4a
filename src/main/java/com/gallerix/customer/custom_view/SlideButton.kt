package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.gallerix.customer.intrface.SlideSwipeButtonListener

/**
 * A slide-to-confirm control: the thumb is dragged to the end to confirm. Releasing it earlier
 * confirms nothing; either way the thumb returns to the start.
 *
 * It watches touches rather than setting a SeekBar listener, because the screens set their own
 * OnSeekBarChangeListener on it.
 */
class SlideButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var listener: SlideSwipeButtonListener? = null

    fun setSlideButtonListener(listener: SlideSwipeButtonListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        when (event.actionMasked) {
            // The screen's label under the slider is hidden while the thumb is held.
            MotionEvent.ACTION_DOWN -> listener?.textVisibility(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A thumb let go within the last tenth counts as slid to the end.
                val isSlid = event.actionMasked == MotionEvent.ACTION_UP && progress >= max * 9 / 10
                progress = 0
                listener?.textVisibility(true)
                if (isSlid) {
                    listener?.handleSlide()
                }
            }
        }
        return handled
    }
}
