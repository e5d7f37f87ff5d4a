/*
 * Shows a block of code text with an optional custom typeface, colored for either the author or
 * the other side. setAuthor only stores the flag and applyTheme reads it, so the flag must be set
 * before theming. setCode just replaces the text. A long press on the text is forwarded to the
 * optional listener as a text long click.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.synevik.library.databinding.LayoutHcPartCodeBinding
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcCodePartView(
    context: Context,
    private val typeface: Typeface?,
    private val listener: HcMessageView.Listener?
) : FrameLayout(context), ThemeController.Listener {

    private var author = false

    private val binding = LayoutHcPartCodeBinding.inflate(
        /* inflater = */LayoutInflater.from(context),
        /* parent = */this
    )

    init {
        initViews()
    }

    /**
     * Background and text color are both picked by the same stored author flag.
     */
    override fun applyTheme(controller: ThemeController) = binding.hcCode.run {
        setBackground(controller.getCodeBackground(author))
        setTextColor(controller.getCodeColors(author).textColor)
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    fun setCode(code: String) {
        binding.hcCode.text = code
    }

    private fun initViews() {
        binding.hcCode.run {
            // The constructor argument may be null; the view then keeps its current typeface.
            if (this@HcCodePartView.typeface != null) {
                setTypeface(this@HcCodePartView.typeface)
            }
            setOnLongClickListener { view ->
                onCodeLongClick(
                    codeView = this@HcCodePartView,
                    parent = view
                )
            }
        }
    }

    private companion object {

        /**
         * Returns true even when no listener is set, so every long press is consumed and no normal
         * click follows it.
         */
        private fun onCodeLongClick(
            codeView: HcCodePartView,
            parent: View
        ): Boolean {
            val listener: HcMessageView.Listener? = codeView.listener
            listener?.onTextLongClick()
            return true
        }
    }
}
