/*
 * Builds a section card that shows a title and a fixed subtitle over a background image, and shows
 * an indicator when DotykackaSync reports open commission tasks. createView must be called first.
 * It wires the SeeAllListener, adds the inflated content to the base section layout, shows a
 * progress state and creates the sync object with this view as its listener. The sync then calls
 * onTokenReady, which asks for the task count up to the current quarter's end date.
 * onCommissionTaskCount or onError ends the progress state, and tapping the card passes the item
 * name and id to the SeeAllListener.
 */
package app.invoices2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.managers.DotykackaSync
import app.section2.SectionView
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.model.DotykackaBusinessUnit
import com.ralderel.model.DotykackaCommission
import com.ralderel.model.DotykackaInvoice
import com.ralderel.model.Style
import java.time.LocalDate
import java.util.Calendar
import pl.selvario.mylbpro.R

class InvoicesSectionView : SectionView(), DotykackaSync.SyncListener {

    companion object Factory {
        fun create(): InvoicesSectionView = InvoicesSectionView()
    }

    private lateinit var viewInvoices: View
    private lateinit var dotykackaApiManager: DotykackaSync
    private lateinit var listenerSeeAll: SeeAllListener
    /**
     * Assigned near the end of createView from the current quarter range and read by onTokenReady,
     * so that callback relies on createView having run to completion.
     */
    private lateinit var endDate: LocalDate

    private fun onSeeAllClick(itemName: String, itemId: Long?, view: View) {
        listenerSeeAll.onClickInvoicesSeeAll(itemName, itemId)
    }

    interface SeeAllListener {
        fun onClickInvoicesSeeAll(itemName: String, itemId: Long?)
    }

    /**
     * Runs only after a task count arrives, not on error, so until then the title and subtitle
     * keep the fonts and colors from the layout. Both texts take the same color from the style.
     */
    private fun applyStyle() {
        val style = this.style
        FontCache.applyToTextView(
            style.header1FontName,
            style.header1FontSize,
            viewInvoices.findViewById<AppCompatTextView>(R.id.tvTitle),
            true
        )
        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            viewInvoices.findViewById<AppCompatTextView>(R.id.tvSubtitle)
        )
        viewInvoices.findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(
            style.getColorForLayout(style.vacationsFontOnThePhotoColor)
        )
        viewInvoices.findViewById<AppCompatTextView>(R.id.tvSubtitle).setTextColor(
            style.getColorForLayout(style.vacationsFontOnThePhotoColor)
        )
    }

    fun createView(
        listener: SeeAllListener,
        buttonFileGuid: String,
        context: Context,
        style: Style,
        itemName: String,
        itemId: Long?
    ): View {
        this.context = context
        this.style = style
        listenerSeeAll = listener

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, and attached only when it is added to the llContent container
        // of baseView below.
        viewInvoices = inflater.inflate(R.layout.title_subtitle_section, null)
        createView(context, style, itemName)

        val sectionLayout = baseView.findViewById<LinearLayout>(R.id.llContent)
        sectionLayout.addView(viewInvoices)

        val ivBackground = baseView.findViewById<AppCompatImageView>(R.id.ivBackground)
        ImageLoader.loadImage(context, buttonFileGuid, ivBackground, style)

        // The progress state stays visible until onCommissionTaskCount or onError hides it.
        showProgress()
        hideTitle()
        hideHeaderContainer()

        // Passing this as the listener means the count request is not made here. It is made only
        // when onTokenReady fires.
        dotykackaApiManager = DotykackaSync(context, this)
        viewInvoices.findViewById<ConstraintLayout>(R.id.clTextContainer).visibility = View.VISIBLE
        viewInvoices.findViewById<AppCompatTextView>(R.id.tvTitle).text = itemName
        viewInvoices.findViewById<AppCompatTextView>(R.id.tvSubtitle).text =
            context.getString(R.string.invoices_thank_cooperation)

        baseView.setOnClickListener { onSeeAllClick(itemName, itemId, it) }

        // Calendar.MONTH is zero-based, so May gives 4 and monthNum becomes 5. Only the second
        // component of the quarter range is stored, as endDate.
        val calendar = Calendar.getInstance()
        val monthNum = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        val (_, endDate, period) = DateUtils.quarterRangeForMonth(monthNum, year)
        this.endDate = endDate
        baseView.findViewById<TextView>(R.id.tvHeader).visibility = View.GONE

        return baseView
    }

    // SyncListener
    override fun onTokenReady() {
        // Sends the stored quarter end date as a year-month-day string.
        dotykackaApiManager.countCommissionTasks(DateUtils.formatLocalDate(endDate, "yyyy-MM-dd"))
    }

    /**
     * This section does not need the other sync results, so these callbacks do nothing.
     */
    override fun onBusinessUnitLoaded(response: DotykackaBusinessUnit) {}
    override fun onCommissionsLoaded(commissions: List<DotykackaCommission>) {}
    override fun onInvoicesLoaded(invoices: List<DotykackaInvoice>) {}

    /**
     * A null or zero count leaves the indicator at its layout visibility, because this method only
     * ever shows it and never hides it.
     */
    override fun onCommissionTaskCount(count: Int?) {
        hideProgress()
        applyStyle()
        // The indicator is shown only when there are open commission tasks
        if (count != null && count > 0) {
            viewInvoices.findViewById<ConstraintLayout>(R.id.clIndicator).visibility = View.VISIBLE
        }
    }

    /**
     * An error hides the indicator, skips applyStyle and does not display the message.
     */
    override fun onError(message: String) {
        hideProgress()
        viewInvoices.findViewById<ConstraintLayout>(R.id.clIndicator).visibility = View.GONE
    }
}
