package app.externallink

import android.content.Context
import android.view.View
import android.widget.TextView
import app.section2.SectionView
import pl.selvario.mylbpro.R
import com.ralderel.model.Style

/**
 * Roller section for an external link (type 24): the item's title with its "see all" link; a tap
 * anywhere on the section hands the url (the item's button guid field) to the listener.
 */
class ExternalLinkSection : SectionView() {

    private lateinit var listener: Listener
    var url: String = ""
        private set

    interface Listener {
        fun onExternalLinkClick(title: String, url: String)
    }

    fun createView(context: Context, style: Style, itemName: String, url: String, listener: Listener): View {
        this.listener = listener
        this.url = url
        createView(context, style, itemName)
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
        baseView.setOnClickListener { listener.onExternalLinkClick(itemName, url) }
        return baseView
    }

    companion object {
        fun create(): ExternalLinkSection = ExternalLinkSection()
    }
}
