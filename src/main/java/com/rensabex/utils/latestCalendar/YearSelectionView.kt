/*
 * Setting year shows the new value in the text switcher; each arrow moves it by one and then
 * passes the new year to onYearChange. Setting year directly does not call onYearChange, so the
 * first year that setupCalendar sets causes no callback.
 */
package com.rensabex.utils.latestCalendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.rensabex.databinding.CalendarYearSelectionViewBinding

/** The year shown, with arrows to the year before and after. */
class YearSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val binding = CalendarYearSelectionViewBinding.inflate(LayoutInflater.from(context), this, true)
    var onYearChange: ((Int) -> Unit)? = null
    var year: Int = 0
        set(value) {
            field = value
            binding.textSwitcher.setCurrentText(value.toString())
        }

    init {
        // The TextSwitcher needs this factory to make its text views before any text can be set on
        // it.
        binding.textSwitcher.setFactory { TextView(context).apply { gravity = Gravity.CENTER } }
        binding.arrowPrev.setOnClickListener { changeYear(-1) }
        binding.arrowNext.setOnClickListener { changeYear(1) }
    }

    private fun changeYear(step: Int) {
        year += step
        onYearChange?.invoke(year)
    }
}
