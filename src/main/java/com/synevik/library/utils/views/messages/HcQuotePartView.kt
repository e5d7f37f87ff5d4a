/*
 * Draws a block quote as an indicator image beside a nested HcMessageView inflated from
 * layout_hc_quote_item. HcMessageView.addBlockQuote sets the public fields, calls onThemeChanged,
 * then calls setParts, which pushes those fields into the nested view before its parts are built.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcQuotePartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ThemeController.Listener {

    var typeface: Typeface? = null
    var textListener: HcMessageView.Listener? = null
    var maxWidthParent: Int = 0
    var maxWidthPercent: Float = 2F / 3F

    var author = false

    private val quoteIndicator: ImageView
    private val messageView: HcMessageView

    init {
        View.inflate(context, R.layout.layout_hc_quote_item, this)

        quoteIndicator = findViewById(R.id.quote_indicator)
        messageView = findViewById(R.id.text)

        initViews()
    }

    private fun initViews() {

    }

    /**
     * The nested view's author is set before it picks its theme, so quoted text uses the same
     * author colors as the indicator.
     */
    override fun onThemeChanged(themeController: ThemeController) {
        messageView.author = author
        messageView.onThemeChanged(themeController)
        quoteIndicator.setImageDrawable(themeController.getQuoteIndicatorDrawable(author))
    }

    fun setParts(parts: List<MessagePart>) {
        messageView.textListener = textListener
        messageView.typeface = typeface
        messageView.maxWidth = computeTextWidth()
        messageView.maxWidthPercent = 0.7F
        messageView.setParts(parts)
    }

    /**
     * Subtracts the large spacing and the indicator's current width from the parent's width limit.
     * For example, 900 − 24 − 12 = 864, which the nested view then scales by 0.7 to 605.
     */
    private fun computeTextWidth(): Int {
        return maxWidthParent -
                context.resources.getDimensionPixelSize(R.dimen.hc_spacing_large) -
                quoteIndicator.width
    }

}
