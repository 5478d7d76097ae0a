/*
 * Feeds a list widget with one row per Country, inflating R.layout.row and reusing rows through a
 * Cell holder stored in the view tag. Each bind applies the style's paragraph font and shows the
 * name. It then finds a flag drawable id by reflection on DrawableResources and writes that id
 * back into the Country object.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import countrypicker.Country
import app.util.FontCache.applyToTextView as applyFont
import com.ralderel.DrawableResources
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import java.util.Locale

class CountryListAdapter(context: Context, private val countries: List<Country>, private val style: Style) : BaseAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return countries.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(index: Int): Long {
        return 0
    }

    override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
        // A row is inflated only when there is no recycled view, and its two child views are
        // looked up once and cached in Cell, so later binds skip findViewById.
        val view = if (convertView == null) {
            val cell = Cell()
            val view = inflater.inflate(R.layout.row, null).apply {
                cell.textView = findViewById(R.id.row_title)
                cell.imageView = findViewById(R.id.row_icon)
                tag = cell
            }
            view
        } else {
            convertView
        }
        val cell = view.tag as Cell
        applyFont(style.paragraphFontName, style.paragraphFontSize, cell.textView)
        val countryDetails = countries[index]
        cell.textView.text = countryDetails.name
        // Example: code "PL" becomes "pl", giving the field name flag_pl; Locale.ENGLISH keeps the
        // lowercasing the same whatever the device locale is.
        val resourceCode = countryDetails.code.lowercase(Locale.ENGLISH)
        val flagResourceId = loadFlagResourceId("flag_$resourceCode")
        countryDetails.flagResourceId = flagResourceId
        cell.imageView.setImageResource(flagResourceId)
        return view
    }

    /**
     * Reads the static int field with that name; a missing field or any other exception is logged
     * and yields -1.
     */
    private fun loadFlagResourceId(flagResourceName: String?): Int {
        return try {
            val drawableResources = DrawableResources::class.java
            val field = drawableResources.getField(flagResourceName)
            field.getInt(null)
        } catch (e: Exception) {
            Log.e("CountryCodePicker", "Failure to get drawable id.", e)
            -1
        }
    }

    class Cell {
        lateinit var textView: TextView
        lateinit var imageView: ImageView
    }
}
