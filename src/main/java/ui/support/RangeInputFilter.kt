package ui.support

import android.text.InputFilter
import android.text.Spanned

class RangeInputFilter(private var min: Float, private var max: Float) :
    InputFilter {

    constructor(min: String, max: String) : this(min.toFloat(), max.toFloat())

    private fun isInRange(a: Float, b: Float, c: Float): Boolean {
        // The bounds may be given in either order and both are inclusive.
        val rangeStatus = if (b > a) c in a..b else c in b..a
        // Float.toString always has a dot, for example 5f gives "5.0", so three decimals like
        // 1.234 are rejected.
        if (c.toString().contains(".")) {
            // at most two digits after the decimal point
            return c.toString().substringAfter(".").length <= 2 && rangeStatus
        }
        return rangeStatus
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return try {
            // Places the new characters into the existing text at the edit position, for example
            // "1" plus "2,5" gives 12.5.
            val input = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                .toString().replace(',', '.').toFloat()

            if (isInRange(min, max, input))
                null
            else
                ""
        } catch (nfe: NumberFormatException) {
            ""
        }
    }
}
