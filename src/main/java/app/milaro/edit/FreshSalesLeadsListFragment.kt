/*
 * Loads leads for the guest's default location from a Retrofit service, sorts them newest first
 * and shows them in a RecyclerView, with four status chips for filtering and a text search over
 * the shown list. loadedLeads keeps the full sorted result and feeds both the chip counts and
 * every filter pass. allLeads keeps whatever the chips last produced, and search narrows that list
 * without storing its own result. onViewCreated runs setupViews before loadLeads, so the chip
 * order map and the chip styles exist before any data arrives. Each change rebuilds the adapter,
 * and the progress dialog is hidden after the list has been laid out or when the request fails.
 */
package app.milaro.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.ralderel.model.LeadStatus
import app.ui.binding.LeadsListBinding
import app.ui2.logAnalyticsEvent
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.MainActivity
import pl.selvario.mylbpro.R
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetFreshSalesLeadsRequest
import com.ralderel.webservice.model.response.FreshSalesLead
import com.ralderel.webservice.model.response.GetFreshSalesLeadsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As a ProfileEditListener, this fragment is passed to MilaRoFragment when a lead is opened, and
 * onProfileEdit then reloads the list.
 */
class FreshSalesLeadsListFragment : BaseFragment(), View.OnClickListener, MilaRoFragment.ProfileEditListener {
    /**
     * A new adapter is created on every bind, and search checks isInitialized so it does nothing
     * before the first bind.
     */
    private lateinit var leadsAdapter: LeadsAdapter

    companion object Factory {
        private val TAG = FreshSalesLeadsListFragment::class.java.simpleName
        /**
         * The style is kept in a field on the instance, while the background type and title go
         * into the arguments bundle.
         */
        fun newInstance(backgroundType: Int, title: String, style: Style?): FreshSalesLeadsListFragment {
            val bundle = Bundle()
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val instance = FreshSalesLeadsListFragment()
            instance.arguments = bundle
            instance.componentStyle = style
            return instance
        }
    }

    private lateinit var binding: LeadsListBinding

    private var componentStyle: Style? = null

    /**
     * This is the list currently on screen, the last filter result, and search filters within it.
     */
    private var allLeads: List<FreshSalesLead> = emptyList()

    /**
     * This is the full sorted result of the last load, and both the chip filters and the counts
     * are computed from it.
     */
    private var loadedLeads: List<FreshSalesLead> = emptyList()

    private var pendingChars: MutableList<Char> = mutableListOf()

    /**
     * Selected chips, with the most recently selected at index 0; this order sets both where the
     * chips sit and how the results are grouped.
     */
    private val selectedFilterViews = mutableListOf<TextView>()

    /**
     * Maps each chip to its original index in the container, and is filled once in setupViews.
     */
    private val filterViewPositions = mutableMapOf<View, Int>()

    /**
     * Selected chips are kept at the front of the container, and the rest keep their original
     * order behind them.
     */
    private fun toggleFilterView(view: TextView) {
        val parent = binding.container!!
        val style = this.binding.style
        if (style != null) {
            if (selectedFilterViews.contains(view)) {
                view.background = null
                ImageLoader.setRoundedBackground(view, style.getColorForLayout(style.topBarColor), 50f)
                view.setTextColor(style.getColorForLayout(style.topBarColor))
                selectedFilterViews.remove(view)
                parent.removeView(view)
                if (selectedFilterViews.isEmpty()) {
                    // Once nothing is selected, the chips are rebuilt in layout order. This relies
                    // on filterViewPositions keeping insertion order (0, 1, 2, 3), so each addView
                    // index is valid when it runs.
                    parent.removeAllViews()
                    filterViewPositions.forEach { (filterView, index) ->
                        parent.addView(filterView, index)
                    }
                } else {
                    // On deselect, the chip goes just after the chips that are still selected. For
                    // example, with selected [A, B] and container [A, B, C, D], deselecting A
                    // leaves [B], the container becomes [B, C, D], and A is added at index 1,
                    // giving [B, A, C, D].
                    parent.addView(view, selectedFilterViews.size)
                }
            } else {
                // On select, the chip gets a gradient fill in the top bar colour and text in the
                // top bar font colour, and moves to index 0.
                ViewHelper.setGradientColor(view, style.getColorForLayout(style.topBarColor))
                view.setTextColor(style.getColorForLayout(style.topBarFontColor))
                selectedFilterViews.add(0, view) // Add the view to the start of the selectedFilterViews list
                parent.removeView(view) // Remove the view from its current position
                parent.addView(view, 0) // Add the view to the start of the parent
            }
        }
        // Filters are recomputed after every toggle, even when binding.style is null and the chips
        // were left unchanged.
        applyFilters()
    }

    private fun loadLeads() {
        showProgressDialog()
        // The context must be a MainActivity, because the dealer name comes from its sync
        // response.
        val user = (context as MainActivity).syncResponse.guest
        App.instance().erewardMeService.getFreshSalesLeads(
            GetFreshSalesLeadsRequest(
                dealerName = user.defaultLocationName,
                leadStageIds = LeadStatus.statusFilter()
            ).getQueryMap()
        ).enqueue(object :
            Callback<GetFreshSalesLeadsResponse> {
            override fun onResponse(
                call: Call<GetFreshSalesLeadsResponse>,
                response: Response<GetFreshSalesLeadsResponse>
            ) {
                // If the response fails or has no data, only the dialog is hidden, and the
                // existing lists and adapter stay as they were.
                if (!response.isSuccessful) {
                    hideProgressDialog()
                    return
                }
                val leads = response.body()?.data ?: run {
                    hideProgressDialog()
                    return
                }
                // Sorting runs off the main thread, and the fields and views are updated back on
                // Main.
                lifecycleScope.launch(Dispatchers.Default) {
                    // Newest first by createdDate. Both lists start as the full result, and
                    // loadedLeads stays that way until the next load.
                    val sortedLeads = leads.sortedByDescending { it.createdDate }
                    withContext(Dispatchers.Main) {
                        allLeads = sortedLeads
                        loadedLeads = sortedLeads
                        bindLeadsAdapter(allLeads)
                        updateStatusFilterText(allLeads)
                    }
                }
            }

            override fun onFailure(call: Call<GetFreshSalesLeadsResponse>, t: Throwable) {
                hideProgressDialog()
            }
        })
    }

    /**
     * The positions 0 to 3 follow the layout order textView3, textView2, textView1, textView4,
     * which updateStatusFilterText labels new, in progress, closed and win. allLeads is still
     * empty here, so the chips show plain status names.
     */
    private fun setupViews() {
        binding.textView3!!.setOnClickListener(this)
        binding.textView2!!.setOnClickListener(this)
        binding.textView1!!.setOnClickListener(this)
        binding.textView4!!.setOnClickListener(this)
        this.filterViewPositions.apply {
            put(binding.textView3!!, 0)
            put(binding.textView2!!, 1)
            put(binding.textView1!!, 2)
            put(binding.textView4!!, 3)
        }
        applyFilterStyles()
        updateStatusFilterText(allLeads)
    }

    /**
     * Clicking a lead shows the dialog, logs an event named after the lead id, and opens
     * MilaRoFragment with this fragment as its listener.
     */
    private fun bindLeadsAdapter(leads: List<FreshSalesLead>) {
        lifecycleScope.launch {
            this@FreshSalesLeadsListFragment.leadsAdapter =
                LeadsAdapter(leads, getStyle(), this@FreshSalesLeadsListFragment.componentStyle, requireContext()) { leadId: Long ->
                    showProgressDialog()
                    logAnalyticsEvent("lead_$leadId")
                    mainActivity.navigateTo(MilaRoFragment.newInstance(2, "", componentStyle, leadId, this@FreshSalesLeadsListFragment))
                }

            withContext(Dispatchers.Main) {
                binding.leadsRecycler!!.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = leadsAdapter
                    // Hide the progress dialog once the list has been laid out
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            hideProgressDialog()
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        }
    }

    private fun applyFilters() {
        // Chip view ids are mapped to statuses, and a selected view whose id is not in this map
        // adds no leads.
        val filterMap = mapOf(
            requireView().findViewById<AppCompatTextView>(R.id.tvFilterNew).id to LeadStatus.LEAD_STATUS_NEW,
            requireView().findViewById<AppCompatTextView>(R.id.tvFilterInProgress).id to LeadStatus.LEAD_STATUS_IN_PROGRESS,
            requireView().findViewById<AppCompatTextView>(R.id.tvFilterClosed).id to LeadStatus.LEAD_STATUS_CLOSED,
            requireView().findViewById<AppCompatTextView>(R.id.tvFilterWin).id to LeadStatus.LEAD_STATUS_WIN
        )
        // For example, with loadedLeads statuses [new, win, new] and selection [win chip, new
        // chip], the result is [win lead, first new, second new].
        val filteredLeads: List<FreshSalesLead> = if (selectedFilterViews.isNotEmpty()) {
            // Leads come out grouped by status in selection order, newest chip first, each group
            // keeping the date order. The filter always runs over loadedLeads, the full sorted
            // list, so choosing a new chip never narrows an earlier result.
            selectedFilterViews.flatMap { filterView ->
                filterMap[filterView.id]?.let { leadStatus ->
                    loadedLeads.filter {
                        it.leadStateId == leadStatus.id
                    }
                }.orEmpty()
            }
        } else {
            loadedLeads
        }
        // The chip row scrolls back to the start because newly selected chips move to the front.
        requireView().findViewById<HorizontalScrollView>(R.id.filterScrollView).scrollTo(0, 0)
        // Replacing allLeads means a later search runs over the filtered list and not over every
        // lead.
        allLeads = filteredLeads.toList()
        bindLeadsAdapter(allLeads)
    }

    /**
     * Counts are computed off the main thread and the labels are set on Main.
     */
    private fun updateStatusFilterText(leads: List<FreshSalesLead>) {
        lifecycleScope.launch(Dispatchers.Default) {
            val statusCounts = mapOf(
                LeadStatus.LEAD_STATUS_NEW to 0,
                LeadStatus.LEAD_STATUS_IN_PROGRESS to 0,
                LeadStatus.LEAD_STATUS_CLOSED to 0,
                LeadStatus.LEAD_STATUS_WIN to 0
            ).mapValues {
                // Counts always come from loadedLeads, the full list. The leads argument only
                // decides whether the labels show counts or plain status names.
                loadedLeads.filter { lead -> lead.leadStateId == it.key.id }.count()
            }
            withContext(Dispatchers.Main) {
                // An empty list, such as a load that returned no leads, shows plain status names
                // with no counts.
                if (leads.isNotEmpty()) {
                    binding.textView3!!.text = getString(
                        pl.selvario.mylbpro.R.string.leads_filter_new,
                        statusCounts[LeadStatus.LEAD_STATUS_NEW])
                    binding.textView2!!.text = getString(
                        pl.selvario.mylbpro.R.string.leads_filter_in_progress,
                        statusCounts[LeadStatus.LEAD_STATUS_IN_PROGRESS]

                    )
                    binding.textView1!!.text = getString(
                        pl.selvario.mylbpro.R.string.leads_filter_closed,
                        statusCounts[LeadStatus.LEAD_STATUS_CLOSED])
                    binding.textView4!!.text = getString(
                        pl.selvario.mylbpro.R.string.leads_filter_win,
                        statusCounts[LeadStatus.LEAD_STATUS_WIN])
                } else {
                    binding.textView3!!.text = getString(pl.selvario.mylbpro.R.string.leads_status_new)
                    binding.textView2!!.text = getString(pl.selvario.mylbpro.R.string.leads_status_in_progress)
                    binding.textView1!!.text = getString(pl.selvario.mylbpro.R.string.leads_status_close)
                    binding.textView4!!.text = getString(pl.selvario.mylbpro.R.string.leads_status_win)
                }
            }
        }
    }

    private fun applyFilterStyles() {
        val style = binding.style ?: return
        ImageLoader.setRoundedBackground(binding.textView3!!, style.getColorForLayout(style.topBarColor), 50f)
        ImageLoader.setRoundedBackground(binding.textView2!!, style.getColorForLayout(style.topBarColor), 50f)
        ImageLoader.setRoundedBackground(binding.textView1!!, style.getColorForLayout(style.topBarColor), 50f)
        ImageLoader.setRoundedBackground(binding.textView4!!, style.getColorForLayout(style.topBarColor), 50f)

        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.textView3!!
        )

        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.textView2!!
        )

        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.textView1!!
        )

        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.textView4!!
        )
    }

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundImageGuid(): String? = getStyle().backgroundImageGuid.orEmpty()

    override fun getBackgroundType(): Int = 0

    override fun getHeaderGuidFile(): String? = null

    /**
     * The clicked id is compared with the four chip ids looked up in the current view, and any
     * other click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            this.view?.findViewById<AppCompatTextView>(R.id.tvFilterNew)?.id,
            this.view?.findViewById<AppCompatTextView>(R.id.tvFilterInProgress)?.id,
            this.view?.findViewById<AppCompatTextView>(R.id.tvFilterClosed)?.id,
            this.view?.findViewById<AppCompatTextView>(R.id.tvFilterWin)?.id -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    showProgressDialog()
                    // The 100 ms suspension frees the main thread so the dialog can appear before
                    // the toggle and rebind work starts.
                    delay(100)
                    toggleFilterView(view as TextView)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding.style is set here because setupViews and toggleFilterView read it later.
        binding = LeadsListBinding.inflate(inflater)
        binding.style = getStyle()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onProfileEdit() {
        loadLeads()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("leads_list")
        showProgressDialog()
        setupViews()
        // The dialog shown above is hidden by bindLeadsAdapter's layout callback once the loaded
        // list has been laid out.
        loadLeads()
    }

    /**
     * Matching is a case-insensitive substring test on displayName, email and phone, and a null
     * field never matches. The result is bound straight away and allLeads is left unchanged.
     */
    fun search(search: String) {
        if (!::leadsAdapter.isInitialized) return
        if (search.isNotEmpty()) {
            this@FreshSalesLeadsListFragment.allLeads.filter {
                it.displayName?.contains(search, true) == true || it.email?.contains(
                    search,
                    true
                ) == true || it.phone?.contains(search, true) == true
            }.apply {
                bindLeadsAdapter(this)
            }
        } else lifecycleScope.launch(Dispatchers.Main) {
            showProgressDialog()
            delay(100)
            bindLeadsAdapter(this@FreshSalesLeadsListFragment.allLeads)
        }
    }
}
