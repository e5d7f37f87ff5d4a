package com.gallerix.customer.utils

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span that passes its text to a click handler.
 *
 */
class InternalURLSpan : ClickableSpan() {

    /**
     * Passed to the click handler as is; stays null if never set.
     */
    var text: String? = null
    /**
     * Defaults to a no-op, so clicks before a handler is set do nothing.
     */
    private var onLinkClick: (link: String?) -> Unit = {}

    override fun onClick(widget: View) {
        onLinkClick.invoke(text)
    }

    /**
     * Sets action to be called on click.
     *
     * @param onLinkClick - action to be called
     */
    fun setOnLinkClickedEvent(onLinkClick: (link: String?) -> Unit) {
        this.onLinkClick = onLinkClick
    }
}
