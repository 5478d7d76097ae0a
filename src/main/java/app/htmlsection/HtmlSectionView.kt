/*
 * Builds a page section that shows HTML content in one of two ways: as a shortened plain-text
 * preview, or rendered in a WebView. In both modes a "More" link opens the full HTML in a separate
 * fragment. `build` must run first: it stores the context, style, title and HTML, and calls
 * `createView`, which creates the `baseView` that every other method reads. The More link starts
 * hidden. It is shown when the preview text is longer than 150 characters, or when the rendered
 * WebView content is at least 150 dp tall.
 */
package app.htmlsection

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import app.base.HtmlFragment
import app.section2.SectionView
import app.util.FontCache
import app.util.TextFormatter
import app.util.ViewHelper
import com.ralderel.MainActivity
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class HtmlSectionView : SectionView() {

    companion object {
        ///////////////////////////////////
        // FUNCTIONS
        ///////////////////////////////////

        fun create(): HtmlSectionView {
            // Returns an unconfigured instance; `build` must be called before its view is used.
            return HtmlSectionView()
        }
    }

    ///////////////////////////////////
    // PROPERTIES
    ///////////////////////////////////

    private var htmlContent: String = ""
    /**
     * Cut position for the preview text; `build` moves it forward to the next space, so after a
     * cut it is 150 or more.
     */
    private var previewMaxCharacters = 150
    private var showPreview: Boolean = false

    ///////////////////////////////////
    // LATE INIT VARIABLES
    ///////////////////////////////////

    private lateinit var htmlView: View

    ///////////////////////////////////
    // FUNCTIONS
    ///////////////////////////////////

    private fun loadWebContent() {
        if (htmlContent.isNotEmpty()) {
            // Reached only in non-preview mode, after `createView` has created `baseView`.
            val webView = baseView.findViewById<WebView>(R.id.webView)
            webView.visibility = View.VISIBLE

            val styledHtml = ViewHelper.wrapHtmlWithImageStyle(htmlContent)

            // A transparent background lets the section background show behind the HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            // The HTML is loaded as inline data with no base URL, so the page has no origin to
            // resolve relative links against.
            webView.loadDataWithBaseURL(null, styledHtml, "text/html", "utf-8", "")
            webView.reload()
            webView.isEnabled = false

            // The height is checked once the page is committed visible, so that `measuredHeight`
            // reflects the loaded content.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    showMoreIfTall(webView.measuredHeight)
                }
            }
        }
    }

    /**
     * The cast requires the hosting context to be a `MainActivity`; the fragment receives the
     * full, untruncated HTML.
     */
    private fun onMoreClicked(context: Context, content: String, view: View) {
        (context as MainActivity).openFragment(HtmlFragment.create(content, null, 2))
    }

    private fun showMoreIfTall(height: Int) {
        val heightDp: Float = ViewHelper.pxToDp(height.toFloat(), context)
        // The threshold is compared in dp after conversion from pixels.
        if (heightDp >= 150f) {
            baseView.findViewById<TextView>(R.id.tvMore).visibility = View.VISIBLE
        }
    }

    fun build(context: Context, style: Style, itemName: String, htmlContent: String, preview: Boolean): View {
        this.context = context
        this.style = style
        this.title = itemName
        this.htmlContent = htmlContent
        this.showPreview = preview

        htmlView = LayoutInflater.from(context).inflate(R.layout.html_section, null)
        // Every baseView call below depends on the view created here.
        createView(context, style, title)

        baseView.findViewById<LinearLayout>(R.id.llContent).addView(htmlView)

        val moreView = baseView.findViewById<TextView>(R.id.tvMore)
        moreView.visibility = View.GONE

        // `htmlContent` here is the `build` parameter, so More always opens the HTML passed to
        // this call.
        moreView.setOnClickListener { view -> onMoreClicked(context, htmlContent, view) }

        if (preview) {
            val previewView = baseView.findViewById<TextView>(R.id.tvPreview)
            previewView.visibility = View.VISIBLE

            // Each `</p>` becomes a placeholder before tags are stripped, then becomes a newline,
            // so paragraph breaks survive in the plain text.
            var previewContent = TextFormatter.htmlToPlainText(htmlContent.replace("</p>", "[new-line]")).replace("[new-line]", "\n")

            if (previewContent.length > 150) {
                baseView.findViewById<TextView>(R.id.tvMore).visibility = View.VISIBLE

                // Example: with 300 characters and the first space after index 150 at index 153,
                // the loop stops at 153 and the preview is the first 153 characters plus "...".
                // With no space at all, the cut stays at 150. If no space follows index 150, the
                // whole text is kept and "..." is still appended.
                if (previewContent.contains(' ')) {
                    // Extend the cut to the next space, if there is one
                    while (previewMaxCharacters < previewContent.length &&
                        previewContent[previewMaxCharacters] != ' '
                    ) previewMaxCharacters += 1
                }

                previewContent = "${previewContent.take(previewMaxCharacters)}..."
            }

            previewView.text = previewContent

            // Apply paragraph font styling to the preview content
            val fontName = style.paragraphFontName
            val fontSize = style.paragraphFontSize
            FontCache.applyToTextView(fontName, fontSize, previewView)
            // The preview uses the paragraph font, size and colour from the style, so it matches
            // other body text.
            previewView.setTextColor(style.getColorForLayout(style.paragraphFontColor))
        } else {
            loadWebContent()
        }

        return baseView
    }
}
