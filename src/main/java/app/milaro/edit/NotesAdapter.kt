/*
 * Shows a lead's notes in a RecyclerView. Each bind applies the style's paragraph font, strips the
 * dealer prefix from the note and hides the divider on the last row. After layout it shortens
 * notes longer than three lines, appending an underlined "more" link in the active-elements
 * colour. Tapping the link restores the full note once. All of this runs only when style is
 * non-null.
 */
package app.milaro.edit

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.FontCache
import app.util.TextFormatter
import app.ui.binding.LeadNoteItemBinding
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.FreshSalesLeadNotes
import pl.selvario.mylbpro.R

class NotesAdapter(
    private val context: Context,
    private val notes: List<FreshSalesLeadNotes>,
    private val style: Style?
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val binding = LeadNoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        holder.bind(notes[position])
    }

    override fun getItemCount() = notes.size

    inner class NoteViewHolder(private val binding: LeadNoteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(note: FreshSalesLeadNotes) {
            binding.setStyle(style)
            style?.let { s ->
                FontCache.applyToTextView(
                    s.paragraphFontName,
                    s.paragraphFontSize, binding.noteText
                )

                // The dealer prefix (MilaRoFragment.getDealerPrefix()) that marks notes written from
                // the app is removed before display.
                val desc: String? =
                    note.description?.replace(MilaRoFragment.getDealerPrefix(), "")
                binding.noteText.text = desc
                // Clears any expand listener left from the note this recycled row showed before.
                binding.noteText.setOnClickListener(null)

                // Only the last row hides its divider. With four notes, only position 3 hides it.
                if (notes.size - 1 == adapterPosition) {
                    binding.noteDivider.visibility = View.GONE
                } else {
                    binding.noteDivider.visibility = View.VISIBLE
                }

                // A null description leaves noteText empty and skips the truncation step.
                desc?.let {
                    binding.noteText.visibility = View.VISIBLE
                    // Posting defers the check until after layout, so lineCount is meaningful. The
                    // guard below drops the run if the row was rebound to different text in the
                    // meantime.
                    binding.noteText.post {
                        if (binding.noteText.text.toString() != it) return@post
                        // Shorten notes longer than three lines and add a tap-to-expand link
                        fun truncateNote(binding: LeadNoteItemBinding, innerDes: String) {
                            if (binding.noteText.lineCount > 3) {
                                // The note is shortened to fit three lines before the space and
                                // link are appended.
                                val shortened = TextFormatter.ellipsizeToLines(binding.noteText, innerDes, 3)
                                val ssb = SpannableStringBuilder()
                                ssb.append(shortened)
                                ssb.append(" ")
                                val color = s.getColorForLayout(s.activeElementsColor)

                                val colorSpan = ForegroundColorSpan(color)
                                // startMarkup and start1 hold the same index, so both spans cover
                                // exactly the appended "more" text and leave the preceding space
                                // unstyled.
                                val startMarkup: Int = ssb.length
                                val underlineSpan = UnderlineSpan()
                                val start1: Int = ssb.length
                                ssb.append(context.getString(R.string.leads_profile_note_more))
                                ssb.setSpan(
                                    underlineSpan,
                                    start1,
                                    ssb.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                ssb.setSpan(
                                    colorSpan,
                                    startMarkup,
                                    ssb.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                binding.noteText.text = SpannedString(ssb)

                                // One tap restores the full note and removes the listener, so
                                // later taps do nothing until the row is bound again and truncated
                                // anew.
                                binding.noteText.setOnClickListener {
                                    binding.noteText.text = innerDes
                                    binding.noteText.setOnClickListener(null)
                                }
                            }
                        }

                        truncateNote(binding, it)
                    }
                }
            }
        }
    }
}
