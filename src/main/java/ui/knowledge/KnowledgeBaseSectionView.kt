/*
 * Builds a knowledge-base section on top of the SectionView base. createSectionView stores the
 * context, style and listener, inflates the knowledge_base_section layout and calls createView
 * with the item name. It then places that layout inside baseView's llContent container, loads the
 * button image and applies the style's border. A tap on baseView passes the item name and sections
 * to the SeeAllListener, and the see-all label is hidden.
 */
package ui.knowledge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.model.AppComponentSection
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import app.section2.SectionView

class KnowledgeBaseSectionView : SectionView() {

    companion object {
        fun create(): KnowledgeBaseSectionView {
            return KnowledgeBaseSectionView()
        }
    }

    private lateinit var viewKnowLedge: View
    /**
     * Set on each createSectionView call; the click handler uses the listener parameter captured
     * at that call.
     */
    private lateinit var listener: SeeAllListener

    interface SeeAllListener {
        fun onClickKnowledgeBaseSeeAll(title: String, sections: List<AppComponentSection>)
    }

    fun createSectionView(
        listener: SeeAllListener,
        buttonFileGuid: String,
        context: Context,
        style: Style,
        itemName: String,
        appComponentSections: List<AppComponentSection>
    ): View {
        this.context = context
        this.style = style
        this.listener = listener

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's layout parameters are not applied until it is
        // added to llContent below.
        viewKnowLedge = inflater.inflate(R.layout.knowledge_base_section, null)

        createView(context, style, itemName)

        val container: LinearLayout = baseView.findViewById(R.id.llContent)
        container.addView(viewKnowLedge)
        val buttonImageView: AppCompatImageView = viewKnowLedge.findViewById(R.id.ivLogo)
        ImageLoader.loadImage(context, buttonFileGuid, buttonImageView, style)

        ViewHelper.applyBorder(viewKnowLedge.findViewById<ConstraintLayout>(R.id.clBorderContainer), style)

        // The whole section is the tap target, and itemName becomes the title passed to the
        // listener.
        baseView.setOnClickListener {
            listener.onClickKnowledgeBaseSeeAll(itemName, appComponentSections)
        }
        // The label is hidden, so the tap on baseView above is the only see-all action this view
        // offers.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        return baseView
    }
}
