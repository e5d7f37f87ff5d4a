/*
 * Callbacks for a slide action and for showing or hiding text.
 */
package com.gallerix.customer.intrface

interface SlideSwipeButtonListener {
    fun handleSlide()
    fun textVisibility(isVisible: Boolean)
}
