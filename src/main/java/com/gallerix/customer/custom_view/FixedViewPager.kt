/*
 * ViewPager whose touch handlers catch IllegalArgumentException thrown by the base class, print
 * its stack trace and report the event as not handled, so such an event does not escape to the
 * caller.
 */
package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
        // Reached only after a caught exception; false means this pager did not consume the event.
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
        return false
    }
}
