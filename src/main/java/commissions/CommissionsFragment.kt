/*
 * Shows the current quarter's commission summary and a per-customer invoice list, driven by
 * callbacks from a DotykackaSync created in onViewCreated with this fragment as its listener. If a
 * business unit was passed to newInstance, bindCommissions runs at once; otherwise onTokenReady
 * requests business units and onBusinessUnitLoaded binds the result. bindCommissions fills the
 * header texts, sends two invoice requests (status 4 and status 2) and styles the two summary
 * panels. Each onInvoicesLoaded stores its list by status; after the second callback the due panel
 * is clicked in code, and onClick grows the list from the chosen set on a background dispatcher.
 */
package commissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.invoices.InvoiceAdapter
import app.managers.DotykackaSync
import app.ui.binding.CommissionsFragmentBinding
import app.ui2.format
import app.ui2.logAnalyticsEvent
import app.ui2.setFormattedText
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.dialogs.DialogHelper
import com.ralderel.dialogs.InvoicesDialog
import com.ralderel.model.DotykackaBusinessUnit
import com.ralderel.model.DotykackaCommission
import com.ralderel.model.DotykackaInvoice
import com.ralderel.webservice.model.request.GetInvoicesRequest
import java.time.LocalDate
import java.time.Year
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.selvario.mylbpro.R

class CommissionsFragment : BaseFragment(), DotykackaSync.SyncListener, View.OnClickListener {

    companion object {
        private val TAG: String = CommissionsFragment::class.java.simpleName


        /**
         * The business unit is set on the field, not put into the arguments bundle, so a fragment
         * rebuilt by the system from its arguments starts with a null unit and takes the
         * onTokenReady path.
         */
        fun newInstance(type: Int, title: String, businessUnit: DotykackaBusinessUnit?): CommissionsFragment {
            // supply arguments
            val args = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", type)
                putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            }

            // instantiate and inject args
            return CommissionsFragment().apply {
                arguments = args
                this.businessUnit = businessUnit
            }
        }
    }

    private lateinit var binding: CommissionsFragmentBinding

    /**
     * These overrides supply BaseFragment's background and header settings; only the background
     * image comes from the style, falling back to an empty string when there is no style.
     */
    override fun getBackgroundType(): Int = 0
    override fun getBackgroundImageGuid(): String? = style?.backgroundImageGuid ?: ""
    override fun getHeaderGuidFile(): String? = null

    override fun getBackgroundAnimationGuid(): String? = null

    private lateinit var dotykackaApiManager: DotykackaSync
    private var businessUnit: DotykackaBusinessUnit? = null
    /**
     * Counts onInvoicesLoaded callbacks; two requests are sent per bind, so a count above one
     * means both have answered.
     */
    private var loadedCount = 0
    private var potentialInvoices = listOf<DotykackaInvoice>()
    private var dueInvoices = listOf<DotykackaInvoice>()
    /**
     * first is the quarter's start date, second its end date and third the quarter number sent
     * with the due-invoice request and shown in tvQuarter; all stay null until bindCommissions
     * runs.
     */
    private var quarterRange: Triple<LocalDate?, LocalDate?, Int?> =  Triple(null, null, null)

    /**
     * Only the first invoice's status decides which list is replaced, so an empty list or an
     * unknown status changes neither list but still counts. Example: a status 4 reply sets
     * potentialInvoices and the count to 1; a status 2 reply then sets dueInvoices, the count
     * becomes 2 and the screen is finished.
     */
    override fun onInvoicesLoaded(invoices: List<DotykackaInvoice>) {
        // status 4: potential invoices, status 2: due invoices
        invoices.takeIf { it.isNotEmpty() }?.get(0)?.let {
            when(it.status) {
                4 -> {
                    this.potentialInvoices = invoices
                }
                2 -> {
                    this.dueInvoices = invoices
                }
            }
        }
        loadedCount++
        if (loadedCount > 1) {
            hideProgressDialog()
            // Simulated click selects the due panel by default, which colours it and fills the
            // list with due invoices; a screen already left has no panel to click.
            view?.findViewById<ConstraintLayout>(R.id.clContentDue)?.performClick()
        }
    }

    override fun onCommissionTaskCount(count: Int?) {}

    override fun onCommissionsLoaded(commissions: List<DotykackaCommission>) {
    }

    /**
     * The loaded unit goes straight to bindCommissions and is not stored in the businessUnit
     * field.
     */
    override fun onBusinessUnitLoaded(response: DotykackaBusinessUnit) {
        this.bindCommissions(response)
    }

    /**
     * Only needed when no unit was passed in; a guest without a mail address is looked up with an
     * empty string.
     */
    override fun onTokenReady() {
        if (businessUnit == null)
            this.dotykackaApiManager.loadBusinessUnits(this.currentProgramData.guest.mail ?: "")
    }

    /**
     * Panels are told apart by comparing the clicked view's id with each panel's id. The selected
     * panel is painted in its own colour at full strength and the other in its own colour at alpha
     * 50, then the list is rebuilt from the selected set. With no style the colours stay as they
     * are, but the list still switches.
     */
    override fun onClick(v: View?) {

        if (v?.id == view?.findViewById<ConstraintLayout>(R.id.clContentDue)?.id) {
            binding.style?.let {
                // The due panel keeps voucherPartiallyUsedColor and the potential panel
                // voucherUsedColor; equal start and end colours give a solid fill.
                val dimmedColor = it.getColorForLayout(ImageLoader.withAlpha(50, it.voucherUsedColor))

                ImageLoader.setGradientBackground(
                    view?.findViewById<ConstraintLayout>(R.id.clContentDue)!!,

                    it.getColorForLayout(it.voucherPartiallyUsedColor),
                    it.getColorForLayout(it.voucherPartiallyUsedColor)
                )
                ImageLoader.setGradientBackground(
                    view?.findViewById<ConstraintLayout>(R.id.clContentPotential)!!,
                    dimmedColor,
                    dimmedColor
                )
            }
            loadInvoices(dueInvoices)
        } else if (v?.id == view?.findViewById<ConstraintLayout>(R.id.clContentPotential)?.id) {
            binding.style?.let {
                val dimmedColor = it.getColorForLayout(ImageLoader.withAlpha(50, it.voucherPartiallyUsedColor))

                ImageLoader.setGradientBackground(
                    view?.findViewById<ConstraintLayout>(R.id.clContentDue)!!,
                    dimmedColor,
                    dimmedColor,
                )

                ImageLoader.setGradientBackground(
                    view?.findViewById<ConstraintLayout>(R.id.clContentPotential)!!,
                    it.getColorForLayout(it.voucherUsedColor),
                    it.getColorForLayout(it.voucherUsedColor)
                )
            }

            loadInvoices(potentialInvoices)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommissionsFragmentBinding.inflate(inflater)
        // The binding needs the style before bindCommissions and loadInvoices read binding.style.
        binding.style = style

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onError(message: String) {
        this.hideProgressDialog()
        DialogHelper.showOkDialog(requireContext(), message, style)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The progress dialog stays up until the second invoice callback or an error hides it.
        this.showProgressDialog()
        logAnalyticsEvent("commissions_list")


        // Must be built before bindCommissions, which calls loadCustomers on this lateinit field,
        // and after the view exists, since its callbacks touch views.
        dotykackaApiManager = DotykackaSync(
            this.mainActivity,
            this
        )

        if (this.businessUnit != null) {
            this.bindCommissions(this.businessUnit!!)
        }


    }

    /**
     * Header texts, invoice requests and panel click handlers are all set up here, so none of them
     * exist until a business unit is known.
     */
    private fun bindCommissions(businessUnit: DotykackaBusinessUnit) {
        // quarterRange must be filled before anything below reads it with !!.
        quarterRange = DateUtils.currentQuarterRange(Year.now().value)
        val daysLeft = DateUtils.daysUntil(quarterRange.second!!)
        // Status 4 is requested with only the business unit, while status 2 is limited to this
        // year and quarter; these two statuses are the ones onInvoicesLoaded sorts on.
        this.dotykackaApiManager.loadCustomers(GetInvoicesRequest(4, businessUnit = businessUnit.userId!!))
        this.dotykackaApiManager.loadCustomers(GetInvoicesRequest(2, Year.now().value, quarterRange.third, businessUnit.userId!!))

        // Shows the quarter as start and end dates in day.month form through the two-argument s_s
        // string.
        with(view?.findViewById<AppCompatTextView>(R.id.tvTitle)!!) {
            setFormattedText(
                R.string.s_s,
                DateUtils.formatLocalDate(quarterRange.first!!, "dd.MM"),
                DateUtils.formatLocalDate(quarterRange.second!!, "dd.MM")
            )
            visibility = View.VISIBLE
        }

        with(requireView().findViewById<AppCompatTextView>(R.id.tvYourCommissions)) {
            text = getString(R.string.commissions_your_commission)
            visibility = View.VISIBLE
        }

        with(binding.titleView) {
            text = getString(R.string.commissions_commission_history)
        }

        with(requireView().findViewById<AppCompatTextView>(R.id.tvQuarter)) {
            text = getString(R.string.invoices_s_quarter_s, quarterRange.third, Year.now().value)
            visibility = View.VISIBLE
        }

        with(requireView().findViewById<AppCompatTextView>(R.id.tvBillingPeriod)) {
            text = getString(R.string.commissions_billing_days, daysLeft.toString())
            visibility = View.VISIBLE
        }

        with(requireView().findViewById<View>(R.id.divider)) {
            visibility = View.VISIBLE
        }

        with(requireView().findViewById<AppCompatTextView>(R.id.tvDueValue)) {
            // A missing current commission is shown as zero.
            text = (businessUnit.currentCommission ?: 0f).format
        }

        with(requireView().findViewById<AppCompatTextView>(R.id.tvPotentialValue)) {
            // The potential panel shows the part not yet due: potential 1500 with current 400
            // shows 1100, and missing values count as zero.
            text = ((businessUnit.potentialCommission ?: 0f) - (businessUnit.currentCommission ?: 0f)).format
        }

        // The panels become clickable only now, so onClick cannot run before the screen is bound.
        view?.findViewById<ConstraintLayout>(R.id.clContentDue)!!.setOnClickListener(this)
        view?.findViewById<ConstraintLayout>(R.id.clContentPotential)!!.setOnClickListener(this)

        // Sets the starting look with both panels at full colour; the simulated click after
        // loading then dims the potential panel.
        applyStyles()
    }

    /**
     * Builds one summary row per customerId on Dispatchers.Default and switches to the main thread
     * only to touch views.
     */
    private fun loadInvoices(invoices: List<DotykackaInvoice>) {

        lifecycleScope.launch(Dispatchers.Default) {
            val invoicesByCustomer = invoices.groupBy { it.customerId }
            val data = mutableListOf<DotykackaInvoice>()
            // The row name is the first invoice's recipient name, with the count added when a
            // customer has more than one. Example: invoices of 100, null and 50 for one customer
            // give a "name (3)" row worth 150, as null values count as 0.
            invoicesByCustomer.entries.forEach { item ->
                data.add(
                    DotykackaInvoice(
                        customerName = (if (item.value.size > 1) {
                            "${item.value.first().apiData?.result?.recipient?.name} (${item.value.size})"
                        } else {
                            item.value.first().apiData?.result?.recipient?.name
                        }), value = item.value.sumOf { it.value ?: 0.toDouble() },
                        customerId = item.key
                    )
                )
            }

            withContext(Dispatchers.Main) {
                // The history title is shown only when the chosen set has invoices; the list
                // itself is made visible in both cases.
                if (invoices.isNotEmpty()) {
                    binding.titleView.visibility = View.VISIBLE
                } else {
                    binding.titleView.visibility = View.GONE
                }

                // A row click gets the customerId and looks up that customer's full group from
                // invoicesByCustomer; the activity's dialog-shown flag is set before showing, so
                // repeated taps open no second dialog while it stays set.
                val adapter = InvoiceAdapter(invoices = data, style = binding.style, context = mainActivity, mode = 2, onItemClick = { customerId ->
                    invoicesByCustomer[customerId].takeIf { !it.isNullOrEmpty() }?.let {
                        if (!mainActivity.isDialogShown()) {
                            mainActivity.setDialogShown(true)
                            InvoicesDialog.newInstance(it, binding.style!!).show(
                                mainActivity.supportFragmentManager,
                                InvoicesDialog.getTag()
                            )
                        }
                    }
                })
                with (binding.recyclerView) {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(requireContext())
                    this.adapter = adapter
                }


            }
        }

    }


    /**
     * Applies panel gradients, fonts, text colours, borders and the highlighted fill from the
     * style; nothing is changed when the binding has no style.
     */
    private fun applyStyles() {
        binding.style?.let {
            ImageLoader.setGradientBackground(
                requireView().findViewById(R.id.clContentDue),

                it.getColorForLayout(it.voucherPartiallyUsedColor),
                it.getColorForLayout(it.voucherPartiallyUsedColor)
            )
            ImageLoader.setGradientBackground(
                requireView().findViewById(R.id.clContentPotential),
                it.getColorForLayout(it.voucherUsedColor),
                it.getColorForLayout(it.voucherUsedColor)
            )

            // Fonts are set one view at a time; amounts and headers are bold, tvDue and
            // tvPotential are not.
            FontCache.applyToTextView(
                it.secondaryTextFontName,
                it.secondaryTextFontSize,
                requireView().findViewById(R.id.tvTitle)
            )

            FontCache.applyToTextView(
                it.header2FontName,
                it.header2FontSize,
                requireView().findViewById(R.id.tvYourCommissions),
                bold = true
            )

            FontCache.applyToTextView(
                it.header2FontName,
                it.header2FontSize,
                binding.titleView,
                bold = true
            )

            FontCache.applyToTextView(
                it.header1FontName,
                it.header1FontSize,
                requireView().findViewById(R.id.tvDueValue),
                bold = true
            )

            FontCache.applyToTextView(
                it.paragraphFontName,
                it.paragraphFontSize,
                requireView().findViewById(R.id.tvDue)
            )

            FontCache.applyToTextView(
                it.header1FontName,
                it.header1FontSize,
                requireView().findViewById(R.id.tvPotentialValue),
                bold = true
            )

            FontCache.applyToTextView(
                it.paragraphFontName,
                it.paragraphFontSize,
                requireView().findViewById(R.id.tvPotential)
            )

            FontCache.applyToTextView(
                it.secondaryTextFontName,
                it.secondaryTextFontSize,
                requireView().findViewById(R.id.tvBillingPeriod),
                bold = true
            )

            FontCache.applyToTextView(
                it.paragraphFontName,
                it.paragraphFontSize,
                requireView().findViewById(R.id.tvQuarter),
                bold = true
            )

            // The divider uses the style's border and divider colour.
            requireView().findViewById<View>(R.id.divider).setBackgroundColor(it.getColorForLayout(it.bordersAndDividersColor))

            // ACcentuate header
            it.getColorForLayout(it.headerFontColor).also { headerColor ->
                requireView().findViewById<AppCompatTextView>(R.id.tvYourCommissions).setTextColor(headerColor)
                binding.titleView.setTextColor(headerColor)
            }

            // Accentuate comment
            it.getColorForLayout(it.paragraphFontColor).also { paragraphColor ->
                requireView().findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(paragraphColor)
                // tvTitle keeps this paragraph colour; the four due and potential texts lose it to
                // the block below.
                requireView().findViewById<AppCompatTextView>(R.id.tvDueValue).setTextColor(paragraphColor)
                requireView().findViewById<AppCompatTextView>(R.id.tvPotentialValue).setTextColor(paragraphColor)
                requireView().findViewById<AppCompatTextView>(R.id.tvDue).setTextColor(paragraphColor)
                requireView().findViewById<AppCompatTextView>(R.id.tvPotential).setTextColor(paragraphColor)
            }

            // Accentuate comment it for vacations
            it.getColorForLayout(it.vacationsBottomFontColor).also { vacationsBottomColor ->
                requireView().findViewById<AppCompatTextView>(R.id.tvDue).setTextColor(vacationsBottomColor)
                // Set after the paragraph colour, so tvDue, tvDueValue, tvPotential and
                // tvPotentialValue end with vacationsBottomFontColor; swapping the two blocks
                // would change what is shown.
                requireView().findViewById<AppCompatTextView>(R.id.tvDueValue).setTextColor(vacationsBottomColor)
                requireView().findViewById<AppCompatTextView>(R.id.tvPotential).setTextColor(vacationsBottomColor)
                requireView().findViewById<AppCompatTextView>(R.id.tvPotentialValue).setTextColor(vacationsBottomColor)
            }

            // Accentuate comment it for vacations
            it.getColorForLayout(it.vacationsBackgroundColor).also { vacationsBackgroundColor ->
                requireView().findViewById<AppCompatTextView>(R.id.tvQuarter).setTextColor(vacationsBackgroundColor)
            }

            // Borders are added to both panels once their gradient fills are set.
            ViewHelper.applyBorder(
                requireView().findViewById<ConstraintLayout>(R.id.clContentDue),
                it,
            )

            ViewHelper.applyBorder(
                requireView().findViewById<ConstraintLayout>(R.id.clContentPotential),
                it,
            )

            // The clHighlighted block gets the style's highlighted background colour as its fill.
            ViewHelper.setBackgroundFillColor(requireView().findViewById<ConstraintLayout>(R.id.clHighlighted), it.getColorForLayout(it.highlightedBackgroundColor))
        }
    }

}
