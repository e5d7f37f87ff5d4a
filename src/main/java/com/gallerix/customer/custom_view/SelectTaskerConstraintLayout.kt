/*
 * Gives a ConstraintLayout a custom outline, which the platform uses for the elevation shadow and
 * for clipping when clipping to the outline is on. Each constructor installs the same provider,
 * and the provider rebuilds the path from the view's current size whenever the outline is queried.
 * The shape is inset by outlinePadding on the left, right and bottom and by topOutlinePadding at
 * the top. Its top-right, bottom-right and bottom-left corners are rounded with quadratic curves
 * of cornerRadius, and the top-left corner stays square.
 */
package com.gallerix.customer.custom_view

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.constraintlayout.widget.ConstraintLayout

import com.gallerix.customer.utils.dpToPx

class SelectTaskerConstraintLayout : ConstraintLayout {


    companion object{
        val outlinePadding = dpToPx(4)
        val topOutlinePadding = dpToPx(0)
        val cornerRadius = dpToPx(15)
    }

    private val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setConvexPath(createOutlinePath(view))
        }
    }

    /**
     * The nullable context is forced with !!, so passing null throws before the provider is set.
     */
    constructor(context: Context?) : super(context!!) {
        setOutlineProvider(outlineProvider)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setOutlineProvider(outlineProvider)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        setOutlineProvider(outlineProvider)
    }

    private fun createOutlinePath(view: View): Path {

        // Before the first layout the size is zero, and the corner maths would then give negative
        // coordinates, so a single-point path is returned instead.
        if (view.width == 0 || view.height == 0) {
            return Path().apply {
                moveTo(0f, 0f)
                close()
            }
        }

        val path = Path()

        path.moveTo(outlinePadding.toFloat(), topOutlinePadding.toFloat())
        path.lineTo(view.width.toFloat() - cornerRadius - outlinePadding, topOutlinePadding.toFloat())
        // The control point sits on the true corner, so the curve bends the edge inward. For
        // example, with width 100, padding 4, top 0 and radius 15, the top edge ends at x=81 and
        // the curve arrives at (96,15).
        path.quadTo(view.width.toFloat() - outlinePadding, topOutlinePadding.toFloat(), view.width.toFloat() - outlinePadding.toFloat(), topOutlinePadding.toFloat() + cornerRadius)
        path.lineTo(view.width.toFloat() - outlinePadding, view.height.toFloat() - outlinePadding - cornerRadius)
        path.quadTo(view.width.toFloat() - outlinePadding, view.height.toFloat() - outlinePadding, view.width.toFloat() - outlinePadding - cornerRadius, view.height.toFloat() - outlinePadding)
        path.lineTo(outlinePadding + cornerRadius, view.height.toFloat() - outlinePadding)
        path.quadTo(outlinePadding.toFloat(), view.height.toFloat() - outlinePadding, outlinePadding.toFloat(), view.height.toFloat() - outlinePadding.toFloat() - cornerRadius)
        path.lineTo(outlinePadding.toFloat(), topOutlinePadding.toFloat())
        // Closing draws the left edge back to the start. The path never turns back on itself,
        // which keeps it convex as setConvexPath expects.
        path.close()

        return path
    }
}
