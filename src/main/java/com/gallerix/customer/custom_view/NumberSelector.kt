package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gallerix.customer.R
import com.gallerix.customer.databinding.NumberSelectorBinding

/**
 * A quantity picker: minus and plus step the value by one within min..max, shown with its unit.
 * The attributes nsMin, nsMax, nsValue and nsUnit set the starting state from a layout.
 */
class NumberSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = NumberSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    private var onValueChangedListener: ((Int) -> Unit)? = null

    var min = 0
        set(value) {
            field = value
            this.value = this.value
        }

    var max = Int.MAX_VALUE
        set(value) {
            field = value
            this.value = this.value
        }

    /**
     * Always kept within min..max; setting it from code does not call the listener.
     */
    var value = 0
        set(value) {
            field = value.coerceIn(min, maxOf(min, max))
            binding.tvValue.text = field.toString()
            binding.ivMinus.isEnabled = field > min
            binding.ivPlus.isEnabled = field < max
        }

    var unit: CharSequence?
        get() = binding.tvUnit.text
        set(value) {
            binding.tvUnit.text = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NumberSelector, defStyleAttr, 0).apply {
            min = getInt(R.styleable.NumberSelector_nsMin, min)
            max = getInt(R.styleable.NumberSelector_nsMax, max)
            value = getInt(R.styleable.NumberSelector_nsValue, min)
            unit = getString(R.styleable.NumberSelector_nsUnit)
            recycle()
        }
        binding.ivMinus.setOnClickListener { step(-1) }
        binding.ivPlus.setOnClickListener { step(1) }
    }

    /**
     * Called with the new value after each minus or plus tap that changed it.
     */
    fun setOnValueChangedListener(listener: (Int) -> Unit) {
        onValueChangedListener = listener
    }

    private fun step(delta: Int) {
        val old = value
        value = old + delta
        if (value != old) {
            onValueChangedListener?.invoke(value)
        }
    }
}
