/*
 * Shows a quarter's commission summary card and an invoice list, loaded through a chain of
 * DotykackaSync listener callbacks. onViewCreated opens a progress dialog and creates the sync
 * object with this fragment as its listener. onTokenReady asks for business units;
 * onBusinessUnitLoaded stores the user id and quarter range, then asks for commissions;
 * onCommissionsLoaded fetches a provision sum for the card and asks for invoices for the list.
 * userId and quarterRange are state shared by the later steps, so they must be set before
 * commissions arrive. The card's action button turns the shown total into net and gross amounts
 * for the next screen.
 */
package app.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.InvoicesFragmentBinding
import com.ralderel.App
import com.ralderel.compontent.CustomButton
import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.DotykackaBusinessUnit
import com.ralderel.model.DotykackaCommission
import com.ralderel.model.DotykackaInvoice
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetCommissionsRequest
import com.ralderel.webservice.model.request.GetInvoicesRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetFreshSalesProvisionSumResponse
import java.time.LocalDate
import java.time.Year
import java.util.Calendar
import app.managers.DotykackaSync
import elmetor.ElmeTorFragment
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui2.format
import app.ui2.logAnalyticsEvent
import app.ui2.roundToTwoDecimals
import app.ui2.setFormattedText
import app.util.DateUtils
import app.util.FontCache.applyToTextView

class InvoicesFragment : BaseFragment(), DotykackaSync.SyncListener, View.OnClickListener {
    companion object {
        private val TAG = InvoicesFragment::class.java.simpleName
        /**
         * onCreate in this class reads back only the source id; the background type and title are
         * stored under their keys for other readers.
         */
        fun newInstance(backImageType: Int, title: String, sourceId: Long?): InvoicesFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backImageType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            // The key is absent when sourceId is null; onCreate reads it back, so an instance
            // rebuilt by the framework keeps it.
            sourceId?.let { args.putLong("KEY_EXTRA_SOURCE_ID", it) }
            val fragment = InvoicesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var dotykackaApiManager: DotykackaSync
    private lateinit var binding: InvoicesFragmentBinding
    private var sourceId: Long? = null
    /**
     * Start date, end date and the value shown in the title for the current quarter. All three are
     * null until onBusinessUnitLoaded fills them, and renderCommissionInvoices dereferences both
     * dates with !!, so it must not run before that.
     */
    private var quarterRange: Triple<LocalDate?, LocalDate?, Int?> = Triple(null, null, null)
    /**
     * Stays -1 until onBusinessUnitLoaded stores the loaded user id, which then goes into both the
     * commissions request and the invoices request.
     */
    private var userId: Long = -1



    override fun onInvoicesLoaded(invoices: List<DotykackaInvoice>) {
        renderInvoices(invoices)
    }

    override fun onTokenReady() {
        val program = currentProgramData
        val email = program.guest.mail
        // A missing guest email is sent as an empty string; the load is not skipped.
        dotykackaApiManager.loadBusinessUnits(email ?: "")
    }


    override fun onBusinessUnitLoaded(
        response: DotykackaBusinessUnit,
    ) {
        userId = response.userId
        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; in March the call gets 3 and
        // the current year.
        quarterRange = DateUtils.quarterRangeForMonth(cal[Calendar.MONTH] + 1, cal[Calendar.YEAR])
        // Commissions are requested only up to the quarter's last day, formatted as
        // year-month-day.
        val endDate = DateUtils.formatLocalDate(quarterRange.second!!, "yyyy-MM-dd")
        dotykackaApiManager.loadCommissions(GetCommissionsRequest(endDate, userId))
    }

    override fun onCommissionsLoaded(commissions: List<DotykackaCommission>) {
        // This request is asynchronous, so the summary card and the invoice list can fill in
        // either order.
        fetchProvisionSum(commissions)

        val request = GetInvoicesRequest(status = 4, businessUnit = userId)
        val ids = ArrayList<String>()
        // Payment ids from every commission are flattened into one list; a commission with null
        // payments adds nothing, and duplicate ids are kept.
        commissions.forEach {
            ids.addAll(
                it.payments ?: listOf()
            )
        }
        dotykackaApiManager.loadCustomers(request,
            ids
        )
    }

    private fun fetchProvisionSum(commissions: List<DotykackaCommission>) {
        App.getApi().erewardMeService.freshSalesProvisionSum.enqueue(object :
            Callback<BaseResponseWithData<GetFreshSalesProvisionSumResponse>> {
            override fun onResponse(
                call: Call<BaseResponseWithData<GetFreshSalesProvisionSumResponse>>,
                response: Response<BaseResponseWithData<GetFreshSalesProvisionSumResponse>>
            ) {
                // The let follows a possibly null value, not ?.let, so it also runs when there is
                // no body or data; it then passes null, which renderCommissionInvoices shows as 0.
                response.body()?.data?.provisionPGS50Sum?.toDouble().let {
                    renderCommissionInvoices(commissions, it)
                }
            }

            override fun onFailure(
                call: Call<BaseResponseWithData<GetFreshSalesProvisionSumResponse>>,
                t: Throwable
            ) {
                // A failed request still draws the card, with the additional commission row at 0.
                renderCommissionInvoices(commissions)
            }
        })
    }

    override fun onError(message: String) {
        hideProgressDialog()
        // The progress dialog is closed before the isAdded check, so a detached fragment does not
        // leave it showing.
        if (!isAdded) return
        DialogHelper.showOkDialog(requireContext(), message, getStyle())
    }

    private fun renderCommissionInvoices(commissions: List<DotykackaCommission>,  provisionSum: Double? = null) {
        // The provision sum can answer after the user has left the screen; nothing is drawn then.
        if (!isAdded) return
        binding.cardView.visibility = View.VISIBLE
        sourceId?.let { id ->
            quarterRange.second?.let { endDate ->
                val daysAgo = DateUtils.daysUntil(endDate) * -1
                if (daysAgo <= 15) {
                    binding.amountView.apply {
                        text = getString(R.string.invoices_left_days, 15 - daysAgo)
                        visibility = View.VISIBLE
                    }
                    binding.actionButton.apply {
                            // The fragment handles the click itself; onClick compares the view id
                            // with this button's id.
                            setOnClickListener(this@InvoicesFragment)
                            visibility = View.VISIBLE
                    }
                }
            }
        }
        val result = ArrayList<DotykackaInvoice>()
        var totalNetMonthlyPrimary = 0.0
        // sum of the commissions from distributors 1 and 2
        commissions.filter { it.distributorId == 1L || it.distributorId == 2L }.forEach { item ->
            totalNetMonthlyPrimary += item.amount ?: 0.0
        }

        // One row holds that sum, shown once when any commission comes from a distributor other than 1.
        if (commissions.any { it.distributorId != 1L }) {
            // For amounts of 100 from distributor 1, 50 from 2 and 20 from 3, the sum is 150 and
            // the row appears. If every commission comes from distributor 1, no row appears, even
            // though its sum is non-zero.
            val customer = getString(R.string.invoices_default_company_name)
            result += DotykackaInvoice(value = totalNetMonthlyPrimary, customerName = customer)
        }

        val customer = getString(R.string.invoices_additional_commission)
        // The additional commission row is always added, using 0 when no provision sum came back.
        result += DotykackaInvoice(value = provisionSum ?: 0.0, customerName = customer)

        val linesAdapter =
            InvoiceAdapter(
                result,
                binding.style,
                getMainActivity(),
                1, compact = true
            )
        binding.linesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = linesAdapter
        }

        // Shows the quarter's first and last day as day.month.
        binding.dueView.setFormattedText(
            R.string.s_s, DateUtils.formatLocalDate(quarterRange.first!!, "dd.MM"),
            DateUtils.formatLocalDate(quarterRange.second!!, "dd.MM")
        )

        if (result.isNotEmpty()) {
            binding.dateView.apply {
                visibility = View.VISIBLE
                // The total of all rows, with a null value counted as 0, is parsed back by
                // onClick, so its number format and currency suffix must stay readable by toFloat.
                setFormattedText(
                    R.string.s__s, result.sumOf { it.value ?: 0.0 }.format,
                    getString(R.string.default_currency)
                )
            }
            binding.statusView.visibility = View.VISIBLE
        }
        // The year comes from Year.now, not from quarterRange.
        binding.titleView.setFormattedText(R.string.invoices_s_quarter_s, quarterRange.third, Year.now().value)
        binding.totalView.text = getString(R.string.invoices_title)
        binding.subtitleView.text = getString(R.string.invoices_history)
        applyStyle()
    }

    private fun renderInvoices(invoices: List<DotykackaInvoice>) {
        hideProgressDialog()
        // With an empty list, the subtitle keeps the visibility it has in the layout.
        if (invoices.isNotEmpty()) {
            binding.subtitleView.visibility = View.VISIBLE
        }
        val adapter =
            InvoiceAdapter(invoices, binding.style, getMainActivity(), 2)
        // Without a context the list is not set up, but the progress dialog has already been
        // closed.
        context?.let { ctx ->
            binding.recyclerView.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(ctx)
                this.adapter = adapter
            }
        }
    }

    override fun onCommissionTaskCount(todoCount: Int?) {
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String {
        return getStyle().backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    private fun applyStyle() {
        // Nothing is styled when the binding has no style, and the button's text is not set
        // either.
        binding.style?.let {
            binding.dueView.apply {
                applyToTextView(
                    it.secondaryTextFontName,
                    it.secondaryTextFontSize,
                    this
                )
            }

            binding.statusView.apply {
                applyToTextView(
                    it.secondaryTextFontName,
                    it.secondaryTextFontSize, this,
                    bold = true
                )
            }

            binding.dateView.apply {
                applyToTextView(
                    it.secondaryTextFontName,
                    it.secondaryTextFontSize, this,
                    bold = true
                )
            }

            binding.titleView.apply {
                applyToTextView(
                    it.paragraphFontName,
                    it.paragraphFontSize, this,
                    bold = true
                )
            }

            binding.totalView.apply {
                applyToTextView(
                    it.header2FontName,
                    it.header2FontSize, this,
                    bold = true
                )
            }

            binding.subtitleView.apply {
                applyToTextView(
                    it.header2FontName,
                    it.header2FontSize, this,
                    bold = true
                )
            }

            binding.amountView.apply {
                applyToTextView(
                    it.secondaryTextFontName,
                    it.secondaryTextFontSize, this,
                    bold = true
                )
            }



            // Posted, so setStyle runs from the main thread's message queue after the current
            // pass, not in the middle of it.
            binding.actionButton.post { applyButtonStyle(binding, it) }
            binding.actionButton.text = getString(R.string.invoices_register)
        }
    }

    private fun applyButtonStyle(binding: InvoicesFragmentBinding, style: Style) {
        binding.actionButton.setStyle(style)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong alone would give 0 for a missing key. The key check keeps sourceId null instead,
        // which hides the countdown and makes onClick do nothing.
        if (requireArguments().containsKey("KEY_EXTRA_SOURCE_ID")) sourceId = requireArguments().getLong("KEY_EXTRA_SOURCE_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InvoicesFragmentBinding.inflate(inflater)
        binding.style = getStyle()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressDialog()
        logAnalyticsEvent("invoices_list")
        // No load is called here; each later load starts only from the listener methods above.
        dotykackaApiManager = DotykackaSync(getMainActivity(), this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        val button = binding.actionButton
        if (id == button?.id) {
            sourceId?.let { sourceId ->
                val mainActivity = getMainActivity()
                var value = 0f
                try {
                    // Reverses dateView's text: removes the currency string, trims the rest, then
                    // parses it.
                    var netPayment = binding.dateView.text.toString().replace(mainActivity.getString(R.string.default_currency),"").trim()
                    value = netPayment.toFloat()
                }catch (e: NumberFormatException) {
                    // an unparsable summary counts as 0
                }
                // Gross adds 23 percent of the net: a net of 100 gives 123, passed on as 123.0 and
                // 100.0 after rounding.
                val grossPayment = value + 0.23 * value
                mainActivity.clearBackStack()
                mainActivity.navigateTo(
                    ElmeTorFragment.newInstanceWithValue(
                        0L,
                        sourceId, getStyle(), mainActivity.currentProgramData.guest,
                        Pair(grossPayment.toFloat().roundToTwoDecimals(), value.roundToTwoDecimals())
                    )
                )
            }
        }
    }
}
