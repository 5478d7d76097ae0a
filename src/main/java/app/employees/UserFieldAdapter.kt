/*
 * Lists user fields as type/value rows styled from Style fonts and colours. A row whose value is
 * null or empty collapses to zero size instead of being removed, so the list and its positions
 * stay as given. Because holders are recycled, each bind sets visibility and layout params both
 * ways.
 */
package app.employees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.FontCache

import com.ralderel.model.Style
import com.ralderel.model.UserFieldList

import pl.selvario.mylbpro.R

class UserFieldAdapter(
    private val context: Context,
    private val style: Style,
    private val userFieldList: List<UserFieldList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserFieldViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_field, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserFieldViewHolder).bindUserField(userFieldList[position])
    }

    override fun getItemCount(): Int {
        return userFieldList.size
    }

    private inner class UserFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Saved at holder creation from the inflate with the parent, so a row hidden earlier can
         * get its normal size back when reused.
         */
        private val shownLayoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        fun bindUserField(userFieldList: UserFieldList) {
            // Fonts and colours are reapplied on every bind, not only when the row is created.
            val secondaryTypeface = style.secondaryTextFontName
            val secondaryFontSize = style.secondaryTextFontSize
            FontCache.applyToTextView(secondaryTypeface, secondaryFontSize, itemView.findViewById<TextView>(R.id.tvUserFieldType))

            val paragraphTypeface = style.paragraphFontName
            val paragraphFontSize = style.paragraphFontSize
            FontCache.applyToTextView(paragraphTypeface, paragraphFontSize, itemView.findViewById<TextView>(R.id.tvUserFieldValue))

            itemView.findViewById<TextView>(R.id.tvUserFieldType).setTextColor(style.getColorForLayout(style.secondaryFontColor))
            itemView.findViewById<TextView>(R.id.tvUserFieldValue).setTextColor(style.getColorForLayout(style.paragraphFontColor))
            itemView.findViewById<View>(R.id.divider).setBackgroundColor(style.getColorForLayout(style.bordersAndDividersColor))

            // GONE together with 0×0 RecyclerView.LayoutParams makes the row take no space. The
            // else branch restores both, since a recycled holder may arrive collapsed.
            if (userFieldList.fieldValue.isNullOrEmpty()) {
                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                itemView.visibility = View.VISIBLE
                itemView.layoutParams = shownLayoutParams
                itemView.findViewById<TextView>(R.id.tvUserFieldType).text = userFieldList.fieldType
                itemView.findViewById<TextView>(R.id.tvUserFieldValue).text = userFieldList.fieldValue
            }
        }
    }
}
