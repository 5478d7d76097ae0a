/*
 * Builds the files section of a detail screen. The caller sets the list through setFiles or the
 * property, then calls createView. createView first runs the base SectionView setup, then inflates
 * the files binding into the base view's container. It lists at most three non-deleted files in a
 * RecyclerView and shows "see all" only when more remain. A tapped row hands the file's guid and
 * extension to MainActivity.downloadDocument. The whole section is hidden when no file is left to
 * show.
 */
package files

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import app.util.FontCache
import com.ralderel.MainActivity
import com.ralderel.databinding.FilesSectionBinding
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.FileGallery
import pl.selvario.mylbpro.R

/**
 * Files section of the detail screens: the first files of one category, one row per file (its
 * original name); a tap opens the file (downloaded first, MainActivity.downloadDocument). "See all"
 * opens the full list through RollerFragment.onClickFilesSeeAll.
 */
class FileSectionBuilder : SectionView() {

    var files: MutableList<FileGallery> = ArrayList()
        @JvmName("assignFiles") set

    companion object {
        /**
         * Caps the rows in the section and sets the "see all" threshold. With 4 non-deleted files,
         * 3 rows show plus "see all"; with exactly 3, there are 3 rows and no link.
         */
        private const val SHOWN_FILES = 3

        fun create(): FileSectionBuilder = FileSectionBuilder()
    }

    fun setFiles(files: MutableList<FileGallery>) {
        this.files = files
    }

    /**
     * Assigns a fresh list instead of emptying the current one, so the list a caller passed to
     * setFiles is left unchanged.
     */
    fun clear() {
        files = ArrayList()
    }

    fun createView(context: Context, style: Style, title: String, rollerFragment: RollerFragment): View {
        // Runs the base section setup before baseView is searched for llContainer and tvSeeAll
        // below.
        createView(context, style, title)
        // `!= true` keeps files whose isDeleted is null as well as false.
        val shownFiles = files.filter { it.isDeleted != true }
        val binding = FilesSectionBinding.inflate(LayoutInflater.from(context))
        baseView.findViewById<LinearLayout>(R.id.llContainer).addView(binding.root)
        // Turns off the RecyclerView's own nested scrolling so the short list moves with the
        // surrounding page.
        binding.rvFiles.isNestedScrollingEnabled = false
        binding.rvFiles.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A file with no guid does nothing when tapped. The extension is the text after the last
        // dot ("a.pdf" gives "pdf"), "" when the name has no dot, and null when the name is null.
        // If the context is not a MainActivity, the tap is ignored.
        binding.rvFiles.adapter = FileRowAdapter(shownFiles.take(SHOWN_FILES), style) { file ->
            file.fileGuid?.let { guid ->
                (context as? MainActivity)?.downloadDocument(guid, file.fileName?.substringAfterLast('.', ""))
            }
        }
        val tvSeeAll = baseView.findViewById<TextView>(R.id.tvSeeAll)
        // The comparison and the "see all" screen both use the full filtered list, not just the
        // three rows shown here.
        if (shownFiles.size > SHOWN_FILES) {
            tvSeeAll.visibility = View.VISIBLE
            tvSeeAll.setOnClickListener { rollerFragment.onClickFilesSeeAll(shownFiles, title) }
        } else {
            tvSeeAll.visibility = View.GONE
        }
        // When every file is deleted or the list is empty, the whole section is hidden, even
        // though its adapter and links are already set.
        baseView.visibility = if (shownFiles.isEmpty()) View.GONE else View.VISIBLE
        return baseView
    }

    private class FileRowAdapter(
        private val rows: List<FileGallery>,
        private val style: Style,
        private val onClick: (FileGallery) -> Unit
    ) : RecyclerView.Adapter<FileRowAdapter.Holder>() {

        class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        /**
         * Rows are built in code. The 12 dp padding is converted to pixels: density 2.0 gives 24
         * px on each side.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val textView = TextView(parent.context)
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            textView.setPadding(padding, padding, padding, padding)
            textView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.setTextColor(style.getColorForLayout(style.paragraphFontColor))
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, textView)
            return Holder(textView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val file = rows[position]
            // Shows the guid when the file has no name.
            holder.textView.text = file.fileName ?: file.fileGuid
            holder.textView.setOnClickListener { onClick(file) }
        }

        override fun getItemCount(): Int = rows.size
    }
}
