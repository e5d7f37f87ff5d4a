/*
 * Renders a list row that states when a tasker is next available, choosing a Georgian sentence
 * with an inflected month name or an English sentence with an ordinal day suffix from the stored
 * app language, and forwards row taps to the time-click listener. The companion factory inflates
 * the row for a parent.
 */
package com.gallerix.customer.view_holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.Preferences
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectTaskerEmptyTimeBinding
import com.gallerix.customer.model.other.TimeOfDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EmptyTimesViewHolder(
    private val binding: ItemSelectTaskerEmptyTimeBinding,
    private val listener: TimesViewHolder.OnTimeClickListener
) : BaseViewHolder(binding.root) {
    /**
     * Both formatters are built on first use, so they take the default locale that bindTime has
     * set just before that first use; later locale changes do not reach them.
     */
    private val dateDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd", Locale.getDefault()) }
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("MMMM", Locale.getDefault()) }

    /**
     * Each call replaces the click listener, so a recycled holder reports only the TimeOfDay from
     * its latest bind.
     */
    fun bindTime(time: TimeOfDay, activeDate: Date) {
        binding.root.setOnClickListener {
            listener.onEmptyTimeClick(time)
        }
        binding.tvEmptyTime.apply {
            val preferences = Preferences(context)
            val savedLanguage = preferences.language
            val language = savedLanguage ?: "ka" // Default to Georgian if not set
            // This changes the process-wide default locale, so it affects later locale-dependent
            // formatting anywhere in the app, not only this row.
            Locale.setDefault(Locale(language))

            // The text is chosen by the stored language, or the default when none is stored
            val stringFormat = when (language) {
                "ka" -> {
                    "ხელმისაწვდომია ${dateDateFormat.format(activeDate)} ${parseDateNameGEO(dateFormat.format(activeDate))}"
                }
                else -> {
                    "Available from ${dateDateFormat.format(activeDate)}" +
                        "${parseDateOrdinalNumber(dateDateFormat.format(activeDate).toInt())} " +
                        dateFormat.format(activeDate)
                }
            }

            // For 1 January in English the text reads "Available from 01st January", because "dd"
            // keeps the leading zero while the suffix is chosen from the parsed number.
            text = stringFormat
            isActivated = true
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * For 12 the remainder 12 lies within 11 to 13 and gives "th", while 22 falls through to 22 %
     * 10 = 2 and gives "nd".
     */
    private fun parseDateOrdinalNumber(dateNumber: Int): String {
        val dayInteger = dateNumber % 100
        val result: String =
            if (11 <= dayInteger && dayInteger < 14) "th" else
                when (dateNumber % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }

        return result
    }

    /**
     * Matches the Georgian month name produced by dateFormat; any other input, such as a month in
     * another locale, returns an empty string, leaving only the day in the text.
     */
    private fun parseDateNameGEO(dateName: String): String {
        val result: String = when (dateName) {
            "იანვარი" -> "იანვრიდან"
            "თებერვალი" -> "თებერვლიდან"
            "მარტი" -> "მარტიდან"
            "აპრილი" -> "აპრილიდან"
            "მაისი" -> "მაისიდან"
            "ივნისი" -> "ივნისიდან"
            "ივლისი" -> "ივლისიდან"
            "აგვისტო" -> "აგვისტოდან"
            "სექტემბერი" -> "სექტემბრიდან"
            "ოქტომბერი" -> "ოქტომბრიდან"
            "ნოემბერი" -> "ნოემბრიდან"
            "დეკემბერი" -> "დეკემბრიდან"
            else -> ""
        }

        return result
    }

    private fun parseDateNameGEOO(dateName: String): String {
        val result: String = when (dateName) {
            "იანვარი" -> "იანვარი"
            "თებერვალი" -> "თებერვალი"
            "მარტი" -> "მარტი"
            "აპრილი" -> "აპრილი"
            "მაისი" -> "მაისი"
            "ივნისი" -> "ივნისი"
            "ივლისი" -> "ივლისი"
            "აგვისტო" -> "აგვისტო"
            "სექტემბერი" -> "სექტემბერი"
            "ოქტომბერი" -> "ოქტომბერი"
            "ნოემბერი" -> "ნოემბერი"
            "დეკემბერი" -> "დეკემბერი"
            else -> ""
        }

        return result
    }

    companion object {
        val LAYOUT = R.layout.item_select_tasker_empty_time

        /**
         * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
         */
        fun newInstance(
            parent: ViewGroup,
            listener: TimesViewHolder.OnTimeClickListener
        ) = EmptyTimesViewHolder(
            ItemSelectTaskerEmptyTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }
}
