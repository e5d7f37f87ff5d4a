package com.gallerix.customer.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.gallerix.customer.R

/**
 * A filled segment of a circle: the top edge is its chord and the arc bulges down to the bottom
 * edge, the curved band under the tasker's header.
 */
class SegmentOfCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lime)
        style = Paint.Style.FILL
    }

    /**
     * Without a fixed height the segment takes a sixth of the width, so wrap_content still shows
     * it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(width / HEIGHT_FRACTION, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        // The circle whose chord is the top edge and whose lowest point touches the bottom edge;
        // the view's bounds clip it to the segment.
        val halfWidth = width / 2f
        val radius = (halfWidth * halfWidth + height * height) / (2f * height)
        canvas.drawCircle(halfWidth, height - radius, radius, paint)
    }

    private companion object {
        const val HEIGHT_FRACTION = 6
    }
}
