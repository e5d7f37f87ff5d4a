/*
 * Wraps one TextView inflated from layout_hc_part_text, applies the theme's text color and the
 * optional typeface, and reports long presses to the message listener. Callers set the text
 * content afterwards through textView.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.synevik.library.R
import com.synevik.library.utils.text.MarkwonThemeHelper

internal class HcTextPartView(
    context: Context,
    private val typeface: Typeface?,
    private val theme: MarkwonThemeHelper,
    private val textListener: HcMessageView.Listener?,
) : FrameLayout(context) {

    val textView: TextView

    init {
        View.inflate(context, R.layout.layout_hc_part_text, this)

        textView = findViewById(R.id.hc_text_group_chat_message)

        configureTextView()
    }

    private fun configureTextView() {
        val view = textView
        view.setTextColor(theme.textColor)
        if (typeface != null) {
            view.typeface = typeface
        }
        view.setOnLongClickListener { handleLongClick(it) }
    }

    /**
     * Returning true consumes the long click, so no other long-click handling follows.
     */
    private fun handleLongClick(view: View): Boolean {
        textListener?.onTextLongClick()
        return true
    }

}
