/*
 * Turns the Material bottom sheet dialog edge to edge: it clears fitsSystemWindows on the
 * container and coordinator views and makes the window background and status bar transparent. When
 * the hc_bottom_dialog_width dimension is positive, it uses that value as the sheet's width.
 * show() then opens the sheet fully expanded, and showHalfExpanded() opens it half expanded. Both
 * set the state in a posted task after the dialog has been shown.
 */
package com.synevik.library.utils.bottom_dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synevik.library.R
import com.synevik.library.utils.extensions.getDimenPixels

open class BottomSheetDialogFixed(context: Context, theme: Int) :
    BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            // With fitsSystemWindows off, these views do not add the system bar insets as padding,
            // so the sheet can draw under the bars.
            findViewById<View?>(R.id.container)?.fitsSystemWindows = false
            findViewById<View?>(R.id.coordinator)?.fitsSystemWindows = false

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.statusBarColor = Color.TRANSPARENT
        }
        // The width is applied only when the dimension is greater than zero; zero or a negative
        // value keeps the width from the library layout.
        findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            val width = this@BottomSheetDialogFixed.context.getDimenPixels(R.dimen.hc_bottom_dialog_width)
            val params = this.layoutParams
            if (width > 0) {
                params.width = this@BottomSheetDialogFixed.context.getDimenPixels(R.dimen.hc_bottom_dialog_width)
            }
            this.layoutParams = params
        }
    }

    override fun show() {
        super.show()
        findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            // The state change is queued on the sheet view, so it runs after show() has returned
            // rather than during it.
            post {
                expandSheet(this)
            }
        }
    }

    fun showHalfExpanded() {
        // This calls the base show(), not this class's override, so the sheet is not forced to
        // expanded before being set to half expanded.
        super.show()
        findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            post {
                halfExpandSheet(this)
            }
        }
    }

    companion object {

        private fun expandSheet(view: View) {
            val behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        private fun halfExpandSheet(view: View) {
            val behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

    }
}
