package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.section2.SectionView
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.model.AppButton
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import manuals.ManualsSection
import pl.selvario.mylbpro.R

/**
 * The "single item" roller section (list layout 9): one image card instead of the inline list.
 * buildListView shows the first of the given items and taps open it as an app button;
 * buildView shows the given image and runs onClick on a tap.
 */
class SingleItemSection : SectionView() {

    private lateinit var viewSingleItem: View

    private fun buildCard(context: Context, style: Style, itemName: String, imageGuid: String?): View {
        this.context = context
        this.style = style
        viewSingleItem = LayoutInflater.from(context).inflate(R.layout.single_item_section, null)
        createView(context, style, itemName)
        baseView.findViewById<LinearLayout>(R.id.llContainer).addView(viewSingleItem)
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        ViewHelper.applyBorder(viewSingleItem.findViewById(R.id.rlContainer), style)
        ImageLoader.loadImage(context, imageGuid, viewSingleItem.findViewById<ImageView>(R.id.ivSingleItem), style)
        return baseView
    }

    /** Only the first item is shown; an empty list hides the section. */
    fun buildListView(
        listener: ManualsSection.ManualsListener,
        context: Context,
        udfs: ArrayList<MenuSetItem>,
        style: Style,
        itemName: String
    ): View {
        val item = udfs.firstOrNull()
        buildCard(context, style, itemName, item?.buttonFileGuid)
        if (item != null) {
            baseView.setOnClickListener {
                listener.onButtonClick(
                    AppButton(
                        null, null, null, null,
                        item.itemName,
                        item.documentTemplateContentType,
                        item.infGameAccountId,
                        null, item.fileGuid, null,
                        item.documentTemplateExtension,
                        item.documentTemplateContent,
                        null, null
                    )
                )
            }
        } else {
            baseView.visibility = View.GONE
        }
        return baseView
    }

    /** A single image button; [udfs] is not used by this form (callers pass null). */
    fun buildView(
        listener: Any?,
        context: Context,
        udfs: ArrayList<MenuSetItem>?,
        style: Style,
        itemName: String,
        fileGuid: String,
        onClick: () -> Unit
    ): View {
        buildCard(context, style, itemName, fileGuid)
        baseView.setOnClickListener { onClick() }
        return baseView
    }
}
