package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context!!, attrs, defStyleAttr, defStyleRes) {

    // Uses the width spec for both dimensions to keep the layout square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored, so height always equals measured width, whatever the parent
        // offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
