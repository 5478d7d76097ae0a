/*
 * Binds a fixed list of fresh sales leads into RecyclerView rows. Each bind creates a LeadBinder
 * over the holder's data binding. The binder applies fonts and a tinted background from style,
 * fills the address and a status label whose colour key comes from altStyle, and shows the name
 * and created date. It also shows a deadline date that turns red once it has passed. The address
 * and status are filled only when style is non-null. Tapping a row passes the lead's id, as a
 * Long, to onLeadClick.
 */
package app.milaro.edit

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.model.LeadStatus
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import app.ui.binding.LeadItemBinding
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.FreshSalesLead
import pl.selvario.mylbpro.R
import java.util.Date

/**
 * style drives fonts, colours and the background. altStyle is consulted only to look up a status
 * colour key. A null onLeadClick makes row taps do nothing.
 */
class LeadsAdapter(
    private val leads: List<FreshSalesLead>,
    private val style: Style?,
    private val altStyle: Style?,
    private val context: Context,
    private val onLeadClick: ((Long) -> Unit)?
) :
    RecyclerView.Adapter<LeadsAdapter.LeadViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        val binding = LeadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        // A new LeadBinder is created on every bind. It keeps no state of its own, so all row
        // state lives in the binding.
        LeadBinder(holder.binding).bind(leads[position])
    }

    override fun getItemCount() = leads.size

    inner class LeadViewHolder(val binding: LeadItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LeadBinder(private val binding: LeadItemBinding) {
        fun bind(lead: FreshSalesLead) {
            binding.setStyle(style)
            style?.let {
                FontCache.applyToTextView(
                    it.header2FontName,
                    it.header2FontSize,
                    binding.infoText,
                    true
                )
                FontCache.applyToTextView(
                    it.paragraphFontName,
                    it.paragraphFontSize,
                    binding.actionText,
                    true
                )
                FontCache.applyToTextView(
                    it.paragraphFontName,
                    it.paragraphFontSize,
                    binding.priceText
                )
                FontCache.applyToTextView(
                    it.paragraphFontName,
                    it.paragraphFontSize,
                    binding.titleText
                )
                FontCache.applyToTextView(
                    it.paragraphFontName,
                    it.paragraphFontSize,
                    binding.subtitleText
                )
                // The same semi-transparent border colour is used for both gradient ends, which
                // gives the row a uniform tinted fill.
                val layoutColorWithTransparency = ImageLoader.withAlpha(50, it.bordersAndDividersColor)
                ImageLoader.applyGradientBackground(
                    binding.rootLayout,
                    it.getColorForLayout(layoutColorWithTransparency),
                    it.getColorForLayout(layoutColorWithTransparency)
                )

                val address = lead.address
                // A null address clears the address text.
                address?.apply {
                    binding.priceText.text = this
                } ?: run {
                    binding.priceText.text = null
                }

                // The status text is cleared and hidden first, so a recycled row does not keep the
                // previous lead's status when altStyle or leadStateId is null.
                binding.actionText.visibility = View.GONE
                binding.actionText.text = null
                val currentAltStyle = altStyle
                if (currentAltStyle != null) {
                    val statusId = lead.leadStateId?.toLong()
                    if (statusId != null) {
                        // The colour key comes from altStyle but is resolved through the main
                        // style's getColorForLayout. The status becomes visible only when a key
                        // exists. The label text below is set whether or not it is visible.
                        val colorName = LeadStatus.colorKeyFor(currentAltStyle, statusId)
                        if (colorName != null) {
                            val actionColor = it.getColorForLayout(colorName)
                            binding.actionText.setTextColor(actionColor)
                            binding.actionText.visibility = View.VISIBLE
                        } else {
                            binding.actionText.visibility = View.GONE
                        }
                        // A null label resource leaves the status text empty.
                        val labelRes = LeadStatus.labelResIdFor(statusId)
                        if (labelRes != null) {
                            binding.actionText.text = context.getString(labelRes)
                        }
                    }
                }
            }

            binding.infoText.text = lead.displayName
            lead.createdDate?.apply {
                // Converts the timestamp pattern yyyy-MM-dd'T'HH:mm:ss to dd-MM-yyyy. A null
                // createdDate leaves titleText as it was.
                binding.titleText.text = DateUtils.reformatDate(this, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy")
            }
            lead.endDate?.apply {
                val date = DateUtils.parseDate(this, "yyyy-MM-dd'T'HH:mm:ss")

                binding.subtitleText.visibility = View.VISIBLE
                val deadlineText = context.getString(
                    R.string.leads_deadline_date,
                    DateUtils.formatDate(date, "dd-MM-yyyy")
                )
                val spannable = SpannableString(deadlineText)

                val now = Date()
                // A deadline earlier than the current moment counts as overdue.
                if (now.after(date)) {
                    // Overdue: colour the date part after the colon red
                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        spannable.toString().indexOf(":") + 1, spannable.toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Only the non-overdue branch sets the text colour. The overdue branch relies
                    // on the red span alone.
                    style?.let {
                        binding.subtitleText.setTextColor(it.getColorForLayout(it.paragraphFontColor))
                    }
                }
                binding.subtitleText.text = spannable
            } ?: run {
                // A lead without an end date has its deadline line hidden.
                binding.subtitleText.visibility = View.GONE
            }

            // The listener is replaced on every bind, so it always refers to the lead currently
            // bound to this row.
            binding.root.setOnClickListener { onLeadClicked(lead, this@LeadsAdapter, it) }
        }

        private fun onLeadClicked(
            lead: FreshSalesLead,
            adapter: LeadsAdapter,
            view: View
        ) {
            // A lead with a null id is ignored on tap. Otherwise its id is converted with toLong.
            lead.id?.apply {
                onLeadClick?.invoke(toLong())
            }
        }
    }
}
