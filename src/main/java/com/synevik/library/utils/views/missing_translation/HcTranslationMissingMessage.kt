/*
 * Custom layout that shows a notice that content is missing in one language, with a group of chips
 * offering other languages. The constructor inflates the layout and looks up the icon, text and
 * chip group once. setCurrentLanguage puts the language name into the notice, and showLanguages
 * rebuilds the chips and wires each one to the callback. onThemeChanged recolors the text and
 * draws the icon and border backgrounds. It also stores a text color that only chips created
 * afterwards pick up, so a theme change should come before showLanguages for the chips to match.
 */
package com.synevik.library.utils.views.missing_translation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.synevik.library.R
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.extensions.color
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * Warning shown when an article is not translated into the current knowledge base language,
 * with chips for the languages it is available in.<br/><br/>
 * Usage:<br/>
 * ```
 *  hcTranslationMissingMessage.apply {
 *      setCurrentLanguage(language)
 *      showLanguages(availableLocales, onLocaleClicked = {})
 *  }
 * ```
 */
internal class HcTranslationMissingMessage @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), ThemeController.Listener {

    private val languagesList: ChipGroup
    private val infoIcon: ImageView
    private val infoText: TextView

    /**
     * Starts as the default text color and is replaced on each theme change; it is applied to
     * chips only when they are created.
     */
    private var textColor: Int = HcColorDelegate.defaultTextColor

    init {
        inflate(context, R.layout.layout_hc_missing_translation, this)
        infoIcon = findViewById(R.id.info_icon)
        infoText = findViewById(R.id.info_text)
        languagesList = findViewById(R.id.available_languages_list)
        initViews()
    }

    private fun initViews() = Unit

    fun setCurrentLanguage(language: KbConfigData.Language) {
        infoText.text = context.getString(R.string.hckb_missing_locale_message, language.name)
    }

    override fun onThemeChanged(themeController: ThemeController) {
        // The same chat background color drives both the notice text and the chip text color.
        val bgColor = themeController.getColor("chatArea.backgroundColor")
        // The notice text uses the contrast color of that background, while chips get the theme's
        // text color for it.
        infoText.setTextColor(bgColor.contrastColor())
        textColor = themeController.getTextColor(bgColor)
        val contentColor = context.color(R.color.hc_bg_translations_not_found)
        // The same 2 dp radius rounds the icon's left corners and all corners of the outer border,
        // so the icon's edge follows the frame.
        val contentRadius = context.dpToPx(2)
        infoIcon.background = DrawableBuilder()
            .rectangle()
            .topLeftRadius(contentRadius)
            .bottomLeftRadius(contentRadius)
            .solidColor(contentColor)
            .build()
        setBackground(
            DrawableBuilder()
                .rectangle()
                .cornerRadius(contentRadius)
                .strokeWidth(context.dpToPx(1))
                .strokeColor(contentColor)
                .build()
        )
    }

    fun showLanguages(locales: List<KbConfigData.Language>, onLocaleClicked: (KbConfigData.Language) -> Unit) {
        with(languagesList) {
            // Clearing first makes repeated calls replace the chips instead of appending; an empty
            // list leaves the group empty.
            removeAllViews()
            locales.forEach { language ->
                with(LayoutInflater.from(context).inflate(R.layout.layout_hc_translation_chip, languagesList, false) as Chip) {
                    text = language.name
                    setOnClickListener {
                        // Each chip's listener captures its own language, so a tap on the second
                        // chip passes locales[1] to the callback.
                        onLocaleClicked.invoke(language)
                    }
                    setTextColor(textColor)
                    addView(this)
                }
            }
        }
    }
}
