/*
 * Builds a titled section listing a project's links, showing at most five in a RecyclerView and
 * offering a see-all action that hands the full list to a listener. Call setLinks before
 * inflateView, because inflateView sets the see-all button's visibility and binds the list from
 * the links held at that moment. inflateView stores the context, style, title, listener and
 * orientation, builds the base view through createView, places the links layout inside it and
 * returns it.
 */
package app.links2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import app.ui2.set
import com.ralderel.model.Links
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class LinksSection : SectionView() {

    interface LinksSeeAllListener {
        fun onClickLinksSeeAll(links: List<Links>, itemName: String)
    }

    private lateinit var viewLinks: View
    private lateinit var listener: LinksSeeAllListener
    /**
     * Empty until setLinks is called; an empty list hides the whole section in bindLinks.
     */
    private var links: MutableList<Links> = mutableListOf()
    /**
     * A value of 1 gives vertical text rows with a possible see-all button, and 2 gives horizontal
     * tiles. The value is also passed to LinksAdapter as its layout type.
     */
    private var orientation: Int = 0

    fun setLinks(links: MutableList<Links>) {
        this.links = links
    }

    private fun bindLinks() {
        if (this.links.isNotEmpty()) {
            val recyclerView = baseView.findViewById<RecyclerView>(R.id.rvLinks)
            recyclerView?.apply {
                layoutManager = if (orientation == 2)
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                else
                    LinearLayoutManager(context)
                // At most five links are shown here; the rest are reached through "see all"
                adapter = LinksAdapter(this@LinksSection.links.take(5), this@LinksSection.style, orientation)
            }
        } else {
            // Hiding baseView removes the title and see-all button along with the empty list.
            baseView.visibility = View.GONE
        }
    }

    private fun onSeeAllClick(listener: LinksSeeAllListener, itemName: String, it: View?) {
        // Passes the full list, not just the five shown, so with 8 links the listener receives all
        // 8.
        listener.onClickLinksSeeAll(this@LinksSection.links, itemName)
    }

    fun inflateView(
        context: Context,
        style: Style,
        itemName: String,
        orientation: Int,
        listener: LinksSeeAllListener
    ): View {
        this.context = context
        this.style = style
        this.title = itemName
        this@LinksSection.listener = listener
        this@LinksSection.orientation = orientation
        val inflater: LayoutInflater = LayoutInflater.from(context)
        viewLinks = inflater.inflate(R.layout.links_section, null)
        createView(context, style, this@LinksSection.title)
        val linearLayoutContent = baseView.findViewById<LinearLayout>(R.id.llContent)
        linearLayoutContent.addView(viewLinks)
        baseView.findViewById<TextView>(R.id.tvTitle).set(10f, 0f, 0f, 0f)
        val seeAllButton = baseView.findViewById<TextView>(R.id.tvSeeAll)
        seeAllButton.visibility = View.GONE
        // The see-all button is wired only in vertical mode and appears only when the list would
        // be cut off, for example with 6 or more links.
        if (orientation == 1) {
            if (this.links.size > 5) {
                seeAllButton.visibility = View.VISIBLE
            }
            seeAllButton.setOnClickListener {
                onSeeAllClick(listener, itemName, it)
            }
        }
        bindLinks()
        return baseView
    }

    companion object Factory {
        fun newInstance(): LinksSection {
            return LinksSection()
        }
    }
}
