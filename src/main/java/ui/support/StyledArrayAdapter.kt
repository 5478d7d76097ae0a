/*
 * Array adapter that restyles the platform text1 row with the Style's colors and fonts. Position 0
 * is a header: it is disabled and shown in the secondary font color in the dropdown.
 */
package ui.support

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.util.FontCache
import com.ralderel.model.Style

class StyledArrayAdapter<T> constructor(
        context: Context?,
        resource: Int,
        objects: Array<T>?,
        private val style: Style
    ) : ArrayAdapter<T>(context!!, resource, objects!!) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            val text = view.findViewById<TextView>(android.R.id.text1)
            // Padding values here are pixels.
            text.setPadding(30, 30, 30, 30)

            // For example, position 0 gets secondaryFontColor and position 3 gets
            // paragraphFontColor.
            val fontColorComponent = if (position == 0) {
                style.secondaryFontColor
            } else {
                style.paragraphFontColor
            }

            text.setTextColor(style.getColorForLayout(fontColorComponent))

            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, text)
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val text = view.findViewById<TextView>(android.R.id.text1)
            text.setTextColor(style.getColorForLayout(style.paragraphFontColor))
            text.textSize = 16f
            // The collapsed view shows no padding, unlike the 30-pixel dropdown rows.
            text.setPadding(0, 0, 0, 0)

            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, text)
            return view
        }

        override fun isEnabled(position: Int): Boolean {
            // Returning false for position 0 keeps the header from being picked in the dropdown.
            return position != 0
        }
    }
