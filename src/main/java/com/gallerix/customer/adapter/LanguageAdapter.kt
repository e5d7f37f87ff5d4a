/*
 * Feeds every Language value to a list-style widget through ArrayAdapter. Each row is drawn with
 * the item_language layout and a title taken from string resources.
 */
package com.gallerix.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemLanguageBinding
import com.gallerix.customer.model.enums.Language

/**
 * The languages of the change-language dialogs, in the enum's order, each shown by its name.
 */
class LanguageAdapter(
    context: Context
) : ArrayAdapter<Language>(context, R.layout.item_language, Language.values()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound instead of inflated again, which keeps scrolling cheap.
        val binding = convertView?.let { ItemLanguageBinding.bind(it) }
            ?: ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        getItem(position)?.let { binding.tvTitle.setText(titleResId(it)) }
        return binding.root
    }

    /**
     * The when covers every enum value, so a new language fails to compile until it gets a title
     * string here.
     */
    private fun titleResId(language: Language) = when (language) {
        Language.GEORGIAN -> R.string.language_georgian
        Language.ENGLISH -> R.string.language_english
        Language.RUSSIAN -> R.string.language_russian
    }
}
