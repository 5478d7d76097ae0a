/*
 * Shows the "see all" list of files as plain TextViews in a ScrollView, built in code with no
 * RecyclerView. newInstance puts the background type and title in the arguments bundle and assigns
 * the file list and RollerFragment straight to fields. Only non-deleted files get a row, drawn in
 * the style's paragraph font and colour. A tap downloads the file through the base fragment's
 * mainActivity. The background comes from the style's image, with no animation or header file.
 */
package files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.base.BaseFragment
import app.util.FontCache
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.webservice.model.response.FileGallery

/**
 * "See all" screen of a files section: one row per file (its original name); a tap opens the file,
 * downloading it first (MainActivity.downloadDocument).
 */
class FilesFragment : BaseFragment() {
    /**
     * Filled only by newInstance, as a field rather than through the arguments bundle.
     */
    private var files: List<FileGallery> = emptyList()
    private var rollerFragment: RollerFragment? = null

    companion object {
        fun newInstance(
            backgroundType: Int,
            title: String,
            files: List<FileGallery>,
            rollerFragment: RollerFragment?
        ): FilesFragment {
            val fragment = FilesFragment()
            fragment.arguments = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            }
            fragment.files = files
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }

    override fun getBackgroundType(): Int = 0

    override fun getBackgroundImageGuid(): String? = style.backgroundImageGuid

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getHeaderGuidFile(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp converted to pixels, e.g. 48 px at density 3.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Files with isDeleted null are kept; an empty or fully deleted list leaves an empty
        // scroll view.
        files.filter { it.isDeleted != true }.forEach { file ->
            val row = TextView(context)
            // Falls back to the guid when the name is null.
            row.text = file.fileName ?: file.fileGuid
            row.setPadding(padding, padding, padding, padding)
            row.setTextColor(style.getColorForLayout(style.paragraphFontColor))
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, row)
            row.setOnClickListener {
                // No guid means no action. The extension is taken as in the section: "a.docx"
                // gives "docx", and a name without a dot gives "".
                file.fileGuid?.let { guid -> mainActivity.downloadDocument(guid, file.fileName?.substringAfterLast('.', "")) }
            }
            list.addView(row)
        }
        // A ScrollView takes a single child, so the rows go into one vertical LinearLayout.
        return ScrollView(context).apply { addView(list) }
    }
}
