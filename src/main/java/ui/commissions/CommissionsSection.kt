/*
 * Shows a commission summary card for a business unit inside a section frame built by SectionView.
 * createSection builds the frame, inflates the card layout into it, shows progress and then
 * creates a DotykackaSync with this object as its listener. When the sync reports a token,
 * onTokenReady asks it for business units by the guest's e-mail, and onBusinessUnitLoaded hands
 * the result to renderUnit. renderUnit fills in the due, potential and total amounts and the days
 * left in the billing period, shows the card, makes the whole section open the see-all listener
 * and then applies fonts and colors. The lateinit fields are set only in createSection, so it must
 * run before any callback arrives.
 */
package ui.commissions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.managers.DotykackaSync
import app.section2.SectionView
import app.ui2.format
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.MainActivity
import com.ralderel.model.DotykackaBusinessUnit
import com.ralderel.model.DotykackaCommission
import com.ralderel.model.DotykackaInvoice
import com.ralderel.model.Style
import java.time.LocalDate
import java.time.Year
import pl.selvario.mylbpro.R

class CommissionsSection : SectionView(), DotykackaSync.SyncListener {

    /**
     * Receives taps on the rendered section, together with the section title and the business unit
     * that was last rendered.
     */
    interface SeeAllListener {
        fun onClickCommissionsSeeAll(title: String, businessUnit: DotykackaBusinessUnit?)
    }

    /**
     * Set only in createSection; reading any of these lateinit fields before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listenerSeeAll: SeeAllListener
    private lateinit var dotykackaApiManager: DotykackaSync
    private lateinit var viewCommissions: View
    /**
     * Holds the start date, end date and an Int for the billing period. It starts as all nulls and
     * is replaced in renderUnit, which reads only the end date.
     */
    private var billingPeriod = Triple<LocalDate?, LocalDate?, Int?>(null, null, null)

    companion object {
        fun newInstance(): CommissionsSection {
            return CommissionsSection()
        }
    }

    /**
     * Returns the SectionView frame, not the inflated card; the card is added into the frame's
     * llSectionContent container.
     */
    fun createSection(
        listener: SeeAllListener,
        context: Context,
        style: Style,
        itemName: String
    ): View {
        this.context = context
        this.style = style
        listenerSeeAll = listener
        // Inflated with no parent, so the layout's root layout attributes are ignored and the
        // LinearLayout gives it default layout params in addView.
        viewCommissions = LayoutInflater.from(context).inflate(R.layout.commissions_section, null)
        createView(context, style, itemName)
        // baseView exists only after createView has run, so this lookup has to come after that
        // call.
        val layoutSyncSpace = baseView.findViewById<LinearLayout>(R.id.llSectionContent)
        layoutSyncSpace.addView(viewCommissions)
        showProgress()
        hideTitle()
        hideHeaderContainer()

        // Created after the views are ready, because its callbacks touch viewCommissions and the
        // progress indicator.
        dotykackaApiManager = DotykackaSync(context, this)

        // Not shown for this section
        baseView.findViewById<TextView>(R.id.tvSectionInfo).visibility = View.GONE

        return baseView
    }

    //region DotykackaSync.SyncListener
    override fun onTokenReady() {
        // The cast throws if the context given to createSection is not a MainActivity. A null mail
        // is sent as an empty string.
        val email = (context as MainActivity).syncResponse.guest.mail
        dotykackaApiManager.loadBusinessUnits(email ?: "")
    }

    /**
     * The invoice, commission list and task count callbacks do nothing; this section renders only
     * business units.
     */
    override fun onInvoicesLoaded(invoices: List<DotykackaInvoice>) {}

    override fun onCommissionsLoaded(commissions: List<DotykackaCommission>) {}

    override fun onCommissionTaskCount(count: Int?) {}

    /**
     * Only the progress indicator is hidden, so after a failure this class fills in no amounts and
     * does not show the content.
     */
    override fun onError(message: String) {
        hideProgress()
    }


    override fun onBusinessUnitLoaded(response: DotykackaBusinessUnit) {
        renderUnit(response)
    }

    //endregion
    private fun renderUnit (unit: DotykackaBusinessUnit) {
        hideProgress()
        // Recomputed from the current year on every render.
        billingPeriod = DateUtils.currentQuarterRange(Year.now().value)

        // Days left until the quarter's end date, as the commissions screen shows them.
        val billingDays = DateUtils.daysUntil(billingPeriod.second!!)
        val toPay = unit.currentCommission ?: 0F
        val potentialCommission = unit.potentialCommission ?: 0F
        // Worked example: currentCommission 120 and potentialCommission 200 give toPay 120,
        // potentialToCollect 80 and a total of 200. A null value counts as 0. If current exceeds
        // potential, say 300 against 200, the amount to collect is -100. Because the current
        // amount is subtracted and then added back, the total always works out to the potential
        // commission.
        val potentialToCollect = potentialCommission - (unit.currentCommission ?: 0F)
        // Total shown is the current commission plus what is still to be collected
        val commissionToBe = toPay + potentialToCollect
        // renderUnit is the only place in this class that makes clContent and the card visible.
        viewCommissions.findViewById<ConstraintLayout>(R.id.clContent).visibility = View.VISIBLE
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvBillingPeriodTitle).apply {
            text = context.getString(R.string.commissions_billing_days, billingDays.toString())
            visibility = View.VISIBLE
        }
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvDueValue).text = toPay.format
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvPotentialValue).text = potentialToCollect.format
        // Formatted the same way as the due and potential values.
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvTotalValue).text = commissionToBe.format
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvTotal).text = viewCommissions.context.getString(R.string.commissions_your_commission)
        viewCommissions.findViewById<CardView>(R.id.cardCommissions).visibility = View.VISIBLE
        // Each render replaces the previous click listener, so a tap reports the unit that was
        // rendered last.
        baseView.setOnClickListener(View.OnClickListener() {
            listenerSeeAll.onClickCommissionsSeeAll(title,unit)
            return@OnClickListener
        })
        // Styles are applied after the text is set, so every later render applies them again.
        applyStyles ()
    }

    /**
     * Fonts come from the Style header, paragraph, secondary and huge settings. Colors come from
     * its voucher and vacations entries, each passed through getColorForLayout.
     */
    private fun applyStyles() {
        val tvTitle = viewCommissions.findViewById<AppCompatTextView>(R.id.tvTitle)
        FontCache.applyToTextView(style.header3FontName, style.header3FontSize, tvTitle)

        val tvDueValue = viewCommissions.findViewById<AppCompatTextView>(R.id.tvDueValue)
        FontCache.applyToTextView(style.header1FontName, style.header1FontSize, tvDueValue, true)
        val tvDue = viewCommissions.findViewById<AppCompatTextView>(R.id.tvDue)
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, tvDue)

        val tvPotentialValue = viewCommissions.findViewById<AppCompatTextView>(R.id.tvPotentialValue)
        FontCache.applyToTextView(style.header1FontName, style.header1FontSize, tvPotentialValue, true)
        val tvPotential = viewCommissions.findViewById<AppCompatTextView>(R.id.tvPotential)
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, tvPotential)

        val tvBillingPeriodTitle = viewCommissions.findViewById<AppCompatTextView>(R.id.tvBillingPeriodTitle)
        FontCache.applyToTextView(style.header3FontName, style.header3FontSize, tvBillingPeriodTitle, true)

        val tvTotalValue = viewCommissions.findViewById<AppCompatTextView>(R.id.tvTotalValue)
        FontCache.applyToTextView(style.hugeFontName, style.hugeFontSize, tvTotalValue, true)
        val tvTotal = viewCommissions.findViewById<AppCompatTextView>(R.id.tvTotal)
        FontCache.applyToTextView(style.secondaryTextFontName, style.secondaryTextFontSize, tvTotal)

        //BgColor
        val bgToCollect = viewCommissions.findViewById<ConstraintLayout>(R.id.clContentDue)
        // Both colors passed to setBackgroundColors are the same, so each block gets one solid
        // color: the partially used voucher color for the due block and the used voucher color for
        // the potential block.
        ImageLoader.setBackgroundColors(bgToCollect, style.getColorForLayout(style.voucherPartiallyUsedColor), style.getColorForLayout(style.voucherPartiallyUsedColor))
        val bgCollected = viewCommissions.findViewById<ConstraintLayout>(R.id.clContentPotential)
        ImageLoader.setBackgroundColors(bgCollected,style.getColorForLayout(style.voucherUsedColor), style.getColorForLayout(style.voucherUsedColor))


        //TextColor
        val paragraphColor = style.getColorForLayout(style.paragraphFontColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(paragraphColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvDueValue).setTextColor(paragraphColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvPotentialValue).setTextColor(paragraphColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvDue).setTextColor(paragraphColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvPotential).setTextColor(paragraphColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvBillingPeriodTitle).setTextColor(paragraphColor)
        val vacationsBottomColor = style.getColorForLayout(style.vacationsBottomFontColor)
        // The vacations-bottom color set below overrides the paragraph color set above for tvDue,
        // tvDueValue, tvPotential and tvPotentialValue. Only tvTitle and tvBillingPeriodTitle keep
        // the paragraph color.
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvTotalValue).setTextColor(vacationsBottomColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvTotal).setTextColor(vacationsBottomColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvDue).setTextColor(vacationsBottomColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvDueValue).setTextColor(vacationsBottomColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvPotential).setTextColor(vacationsBottomColor)
        viewCommissions.findViewById<AppCompatTextView>(R.id.tvPotentialValue).setTextColor(vacationsBottomColor)
        // The card background uses the vacations background color, which pairs with the
        // vacations-bottom text color set above.
        val bgColor = style.getColorForLayout(style.vacationsBackgroundColor)
        viewCommissions.findViewById<CardView>(R.id.cardCommissions).setCardBackgroundColor(bgColor)
    }


}
