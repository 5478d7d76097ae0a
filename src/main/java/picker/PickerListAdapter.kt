/*
 * Shows a list of strings as rows, each row's text styled with the paragraph font and size from
 * the given Style. getView reuses recycled rows through a Cell holder kept in the view's tag, so
 * the row's TextView is looked up only once per inflated row.
 */
package picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.util.FontCache
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class PickerListAdapter(context: Context, private val items: List<String>, private val style: Style) : BaseAdapter() {

    private val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The id is just the position, so it is stable only as long as the items list is not changed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var row: View?
        val holder: Cell

        if (convertView == null) {
            holder = Cell()
            row = inflater.inflate(R.layout.row_nationality, null)

            holder.textView = row.findViewById<TextView>(
                    R.id.row_title)

            row.tag = holder
        } else {
            // A recycled row always had its Cell stored in its tag when it was first inflated, so
            // this cast holds for rows made here.
            holder = convertView.tag as Cell
            row = convertView
        }

        holder.textView.text = items[position]

        val layoutParams = holder.textView.layoutParams
        // The text's width is reset to the parent's width on every bind, including for recycled
        // rows.
        layoutParams.width = parent!!.width

        // The font is applied on every bind, not only at inflation, so a recycled row is styled
        // the same as a new one.
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, holder.textView)

        return row!!
    }

    class Cell {
        lateinit var textView: TextView
    }
}
