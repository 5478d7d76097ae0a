/*
 * Base class for home-screen sections. createView inflates a shared layout with a short header
 * line, a title, a see-all label and a progress bar, colours them from the Style, applies its
 * fonts and stores the root in baseView. The other methods adjust that root afterwards, so
 * createView must run before any of them, or the lateinit fields throw.
 */
package app.section2

import android.content.Context
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import app.util.FontCache

import app.ui2.set

import com.ralderel.App
import com.ralderel.model.Style

import pl.selvario.mylbpro.R

@Suppress("DEPRECATION")
open class SectionView {
    // Width of the header line as a fraction of the screen width
    private var widthRatio = 0.08f
    /**
     * Uses the system display metrics, so the width is the whole screen in device pixels, read
     * once per instance.
     */
    private val displayMetrics = Resources.getSystem().displayMetrics
    private val screenWidth = displayMetrics.widthPixels
    /**
     * Computed at construction, e.g. 1080 px × 0.08 = 86.4, truncated to 86; changing widthRatio
     * afterwards does not change it.
     */
    private val sectionWidth: Int = (screenWidth * widthRatio).toInt()

    lateinit var style: Style
    lateinit var context: Context
    var title=""
    /**
     * Fetched when the section is constructed; the private setter keeps code outside this class
     * from replacing it.
     */
    var database=App.getDatabaseHelper()
        private set
    lateinit var baseView: View
    var position=0
    /** Category type of the menu item the section was built for (set by RollerSectionFactory). */
    var sectionType=0
    /**
     * Callback for a section's see-all action, given a section position and a title.
     */
    interface OnSeeAllListener {
        fun onClickSeeAll(sectionPos: Int, title: String)
    }
    fun createView(context: Context, style: Style, title: String): View {
        this.style=style
        this.context=context
        this.title=title

        // Inflated with no parent, so the returned view is not attached until the caller adds it
        // to a container.
        baseView=LayoutInflater.from(context).inflate(R.layout.base_section_view, null)
        baseView.findViewById<View>(R.id.headerLine).layoutParams.width=sectionWidth
        baseView.findViewById<View>(R.id.headerLine).setBackgroundColor(style.getColorForLayout(style.mainScreenHeaderLinesColor))
        baseView.findViewById<TextView>(R.id.tvSeeAll).setTextColor(style.getColorForLayout(style.activeElementsColor))
        baseView.findViewById<TextView>(R.id.tvSeeAll).text = context.getString(R.string.base_section_see_all_text)
        // The font is applied in a posted runnable, which on an unattached view runs only once the
        // view is attached.
        baseView.findViewById<TextView>(R.id.tvSeeAll).post {
            FontCache.applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                baseView.findViewById(R.id.tvSeeAll)
            )
        }
        baseView.findViewById<TextView>(R.id.tvTitle).text = title
        baseView.findViewById<TextView>(R.id.tvTitle).setTextColor(style.getColorForLayout(style.headerFontColor))

        baseView.findViewById<TextView>(R.id.tvTitle).post {
            FontCache.applyToTextView(
                style.header1FontName,
                style.header1FontSize,
                baseView.findViewById(R.id.tvTitle)
            )
        }

        // A blank title, empty or whitespace only, hides both the title and the header line, while
        // the see-all label stays.
        if (title.isBlank()) {
            baseView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
            baseView.findViewById<View>(R.id.headerLine).visibility = View.GONE
        }

        return baseView
    }
    /**
     * Switches the title to a plainer look: no header line, no padding, and the header2 font
     * applied directly rather than posted.
     */
    fun disableStyleForSectionTitle() {
        baseView.findViewById<View>(R.id.headerLine).visibility=View.GONE
        baseView.findViewById<TextView>(R.id.tvTitle).setPadding(0, 0, 0, 0)
        baseView.findViewById<TextView>(R.id.tvTitle).set(4f,0f,0f,4f)
        FontCache.applyToTextView(
            style.header2FontName,
            style.header2FontSize,
            baseView.findViewById(R.id.tvTitle)
        )
    }
    /** The section's root view, as RollerFragment reads it. */
    fun getLayout(): View = baseView
    fun hideTitle() {
        baseView.findViewById<TextView>(R.id.tvTitle).visibility=View.GONE
    }
    fun hideHeaderContainer() {
        baseView.findViewById<View>(R.id.headerLine).visibility=View.GONE
    }
    fun hideProgress() {
        baseView.findViewById<ProgressBar>(R.id.progressBar).visibility=View.GONE
    }
    fun showProgress() {
        // API 29 and up take a BlendModeColorFilter with SRC_ATOP; older versions use the
        // deprecated PorterDuff overload with SRC_IN, which the class-level suppression covers.
        // The !! throws if the bar has no indeterminate drawable.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            baseView.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable!!.colorFilter = BlendModeColorFilter(style.getColorForLayout(style.activeElementsColor), BlendMode.SRC_ATOP)
        } else {
            baseView.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable!!.setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_IN)
        }
        baseView.findViewById<ProgressBar>(R.id.progressBar).visibility=View.VISIBLE
    }

}
