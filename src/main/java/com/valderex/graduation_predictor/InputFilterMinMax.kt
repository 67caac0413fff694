package com.valderex.graduation_predictor

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an edit only when the field's text, with the new input put in at the edit's place, is a
 * number from min to max, both included. Any other edit is refused and the field keeps its text.
 */
class InputFilterMinMax(min: String, max: String) : InputFilter {
    private val min = min.toDouble()
    private val max = max.toDouble()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString().toDoubleOrNull()
        return if (input != null && input in min..max) null else dest.subSequence(dstart, dend)
    }
}
