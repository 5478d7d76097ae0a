/*
 * Builds a tappable section from an image, a title and a fixed subtitle on top of the SectionView
 * base layout. createSectionView must be called first, because it sets the style, listener and
 * inflated content view that the private helpers read. A tap anywhere on the section passes its
 * title and group ids to SeeAllListener. Fonts and colors are applied in a posted block that runs
 * after the view is queued.
 */
package ui.addnews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.section2.SectionView
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class AddNewsSectionView : SectionView() {

    /**
     * Set in createSectionView before the click handler is attached, so handleSeeAllClick always
     * finds it initialized.
     */
    private lateinit var listenerSeeAll: SeeAllListener
    private lateinit var viewAddNews: View

    companion object {
        fun newInstance(): AddNewsSectionView {
            return AddNewsSectionView()
        }
    }

    interface SeeAllListener {
        fun onClickAddNewsSeeAll(titleForPage: String, groupIds: List<Int>)
    }

    /**
     * Forwards the title and group ids to the listener unchanged.
     */
    private fun handleSeeAllClick(titleForPage: String, groupIds: List<Int>, view: View) {
        listenerSeeAll.onClickAddNewsSeeAll(titleForPage, groupIds)
    }

    /**
     * The style and view are copied into locals, so the posted block uses the values from this
     * call even if createSectionView runs again before the block executes.
     */
    private fun applyStylesAfterLayout() {
        val style = this.style
        val currentAddNewsView = viewAddNews

        viewAddNews.findViewById<AppCompatTextView>(R.id.tvTitle).post {
            applyTextStyles(style, currentAddNewsView)
        }
    }

    /**
     * The title gets the header1 font and the subtitle the paragraph font, and both get the
     * vacationsFontOnThePhotoColor color.
     */
    private fun applyTextStyles(style: Style, view: View) {
        FontCache.applyToTextView(
            style.header1FontName,
            style.header1FontSize,
            view.findViewById<AppCompatTextView>(R.id.tvTitle),
            true
        )
        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            view.findViewById<AppCompatTextView>(R.id.tvSubtitle)
        )

        view.findViewById<AppCompatTextView>(R.id.tvTitle).apply {
            setTextColor(style.getColorForLayout(style.vacationsFontOnThePhotoColor))
        }
        view.findViewById<AppCompatTextView>(R.id.tvSubtitle).apply {
            setTextColor(style.getColorForLayout(style.vacationsFontOnThePhotoColor))
        }
    }

    fun createSectionView(
        listener: SeeAllListener, buttonFileGuid: String, context: Context, style: Style,
        itemName: String, groupIds: List<Int>
    ): View {
        // style in applyStylesAfterLayout reads this style, so it must be set first.
        this.context = context
        this.style = style
        this.listenerSeeAll = listener
        val inflater = LayoutInflater.from(context)
        // With a null root, the layout params on the XML root are not applied; the view takes its
        // params when it is added to llContent below.
        viewAddNews = inflater.inflate(R.layout.title_subtitle_section, null)
        createView(context, style, itemName)
        val container = baseView.findViewById<LinearLayout>(R.id.llContent)
        container.addView(viewAddNews)
        val centralImage = baseView.findViewById<AppCompatImageView>(R.id.ivBackground)
        ImageLoader.loadImage(context, buttonFileGuid, centralImage, style)
        hideTitle()
        hideHeaderContainer()
        viewAddNews.apply {
            findViewById<ConstraintLayout>(R.id.clContainer).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvTitle).setText(itemName)
            findViewById<AppCompatTextView>(R.id.tvSubtitle).setText(context.getString(R.string.add_news_section_subtitle))
        }
        // The whole base view, not a separate button, opens the see-all page.
        baseView.setOnClickListener { view ->
            handleSeeAllClick(itemName, groupIds, view)
        }
        baseView.findViewById<TextView>(R.id.tvLabel).visibility = View.GONE
        applyStylesAfterLayout()
        return baseView
    }
}
