/*
 * Shows a guest's work history one week at a time. The full check-in list is fetched once in
 * onCreateView through fetchWorkHistory, kept in workHistory, and each renderWeek call filters it
 * to the week chosen by weekOffset. renderWeek then fills in location names and durations, sets
 * the week total and title, and shows the list. The week buttons change weekOffset and call
 * renderWeek again without a new request, and the request is cancelled when the view is destroyed.
 */
package app.workhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.WorkHistoryFragmentBinding
import app.ui2.createMessageDialog
import app.ui2.createOkDialog
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.App
import com.ralderel.webservice.model.request.GetGuestWorkHistoryRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetGuestWorkHistoryResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class GuestWorkHistoryFragment : BaseFragment(),
    View.OnClickListener {

    companion object {
        private val TAG = GuestWorkHistoryFragment::class.java.simpleName

        /**
         * Puts the background type and title into the arguments Bundle under fixed string keys, so
         * they survive when the system re-creates the fragment.
         */
        fun create(
            backgroundType: Int,
            fragmentTitle: String?
        ): GuestWorkHistoryFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", fragmentTitle)
            val fragment = GuestWorkHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: WorkHistoryFragmentBinding
    /**
     * Holds the whole server list, not just one week, so that moving between weeks only re-filters
     * it in renderWeek.
     */
    private var workHistory: List<GetGuestWorkHistoryResponse>? = null
    /**
     * Kept so onDestroyView can cancel a request that is still running.
     */
    private var historyCall: Call<*>? = null

    // Weeks relative to the current one: next adds one, previous subtracts one
    private var weekOffset = 0

    /**
     * The progress dialog is already showing when this runs, because onCreateView shows it first;
     * each path below ends by hiding it.
     */
    private fun fetchWorkHistory() {
        val query = GetGuestWorkHistoryRequest(AppPreferences.getGuestId()).getQueryMap()
        App.getApiClient().erewardMeService.getGuestWorkHistory(query)
            .also { historyCall = it }
            .enqueue(object : Callback<BaseResponseWithData<List<GetGuestWorkHistoryResponse>?>?> {
                override fun onFailure(
                    call: Call<BaseResponseWithData<List<GetGuestWorkHistoryResponse>?>?>,
                    t: Throwable
                ) {
                    // Cancelling in onDestroyView also lands here; returning early stops the
                    // dialog from being built on a view that is gone.
                    if (call.isCanceled) return
                    hideProgressDialog()
                    getString(R.string.api_status_internal_server_error).createMessageDialog(
                        requireContext(),
                        style
                    )
                }

                override fun onResponse(
                    call: Call<BaseResponseWithData<List<GetGuestWorkHistoryResponse>?>?>,
                    response: Response<BaseResponseWithData<List<GetGuestWorkHistoryResponse>?>?>
                ) {
                    if (response.isSuccessful) {
                        // A null body or null data is stored as null, and renderWeek then shows
                        // the no-data dialog.
                        workHistory = response.body()?.data
                        // Passing true skips showing the progress dialog a second time.
                        renderWeek(true)
                    } else {
                        hideProgressDialog()
                        getString(R.string.api_status_internal_server_error).createMessageDialog(
                            requireContext(),
                            style
                        )
                    }
                }
            })
    }

    /**
     * The container is hidden while the week is rebuilt and shown again only after the 300 ms
     * delay below.
     */
    private fun renderWeek(skipAnimation: Boolean) {
        if (!skipAnimation) showProgressDialog()
        binding.container.visibility = View.GONE
        val weekStart = DateUtils.weekRange(weekOffset).first
        val weekEnd = DateUtils.weekRange(weekOffset).second
        var adapter: WorkHistoryAdapter? = null
        // The local copy lets the compiler smart-cast the mutable field after the empty check.
        val workHistory = workHistory
        if (!workHistory.isNullOrEmpty()) {
            // Each check-in is turned from UTC into local time and reformatted with a pattern that
            // has no time fields, so the comparisons against the week range are made by day only.
            val oldestCheckIn = workHistory.minOfOrNull { w ->
                DateUtils.parseDate(
                    DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(
                            w.checkInDate, "yyyy-MM-dd'T'HH:mm:ss"
                        ), "dd-MM-yyyy"
                    ), "dd-MM-yyyy"
                )
            }
            // The list is non-empty here, so a minimum exists. The button appears only when some
            // check-in comes before this week. For example, it shows at weekOffset 0 if the oldest
            // visit was two weeks ago.
            if (oldestCheckIn!! < weekStart) {
                binding.secondaryButton.visibility = View.VISIBLE
            } else {
                binding.secondaryButton.visibility = View.GONE
            }
            val newestCheckIn = workHistory.maxOfOrNull { w ->
                DateUtils.parseDate(
                    DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(
                            w.checkInDate, "yyyy-MM-dd'T'HH:mm:ss"
                        ), "dd-MM-yyyy"
                    ), "dd-MM-yyyy"
                )
            }
            // Likewise, the other button appears only when some check-in falls after this week's
            // end.
            if (newestCheckIn!! > weekEnd) {
                binding.primaryButton.visibility = View.VISIBLE
            } else {
                binding.primaryButton.visibility = View.GONE
            }
            val thisWeek = ArrayList<GetGuestWorkHistoryResponse>()
            for (wh in workHistory) {
                val localCheckIn: Date = DateUtils.parseDate(
                    DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(
                            wh.checkInDate, "yyyy-MM-dd'T'HH:mm:ss"
                        ), "dd-MM-yyyy"
                    ), "dd-MM-yyyy"
                )
                // Both ends are inclusive, so check-ins on the first and last day of the range are
                // kept.
                if (localCheckIn >= weekStart && localCheckIn <= weekEnd) {
                    thisWeek.add(wh)
                }
            }
            // apply changes the cached objects in place, so every render overwrites locationName,
            // dayHoursSummary and locationHoursSummary on the same instances.
            val hydrated = thisWeek.map { it.apply {
                // Stays null when no active loyalty location matches locationId.
                locationName = currentProgramData.getActiveLoyaltyLocations().firstOrNull { l -> l.id == locationId}?.name
                // Entries missing either date keep their previous dayHoursSummary, and a null
                // counts as zero in the sums below.
                if (checkInDate != null && checkOutDate != null) {
                    val checkInDate = DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(checkInDate, "yyyy-MM-dd'T'HH:mm:ss"),
                        "yyyy-MM-dd HH:mm"
                    )
                    val checkOutDate = DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(checkOutDate, "yyyy-MM-dd'T'HH:mm:ss"),
                        "yyyy-MM-dd HH:mm"
                    )
                    val checkInDateTime = DateUtils.parseDate(
                        checkInDate,
                        "yyyy-MM-dd HH:mm"
                    )
                    val checkOutDateTime = DateUtils.parseDate(
                        checkOutDate,
                        "yyyy-MM-dd HH:mm"
                    )
                    // The duration is in milliseconds, to the minute, because both times were
                    // formatted without seconds.
                    dayHoursSummary = checkOutDateTime.time - checkInDateTime.time
                }
            }}
            // compareBy puts null location names first.
            val sorted = hydrated.sortedWith(compareBy { it.locationName })
            val locationHoursById = sorted
                .groupBy { it.locationId }
                .mapValues { (_, whForLoc) -> whForLoc.sumOf { it.dayHoursSummary ?: 0L } }
            // Every entry of one location carries the same total. For example, two visits of 1 h
            // and 2 h at one location both get 3 h in milliseconds.
            val withLocationHours = sorted.map { it.apply { locationHoursSummary = locationHoursById[locationId] ?: 0L } }
            // A total of zero or less becomes null and goes to the run branch.
            val weekTotal = withLocationHours.sumOf { it.dayHoursSummary ?: 0L }.takeIf { it > 0 }
            weekTotal?.let { total ->
                val minutes = total / (60 * 1000) % 60
                val hours = total / (60 * 60 * 1000)
                binding.subtitleText.text = String.format(
                    getString(R.string.check_in_out_time_hh_mm), hours, minutes
                )
                binding.subtitleText.visibility = View.VISIBLE
            } ?: run {
                // No hours recorded this week
                binding.subtitleText.text = String.format(
                    getString(R.string.check_in_out_time_hh_mm), 0, 0
                )
            }
            adapter = WorkHistoryAdapter(withLocationHours, binding.style, requireContext())
            binding.titleText.text = getString(
                R.string.working_hours_history_week,
                getString(R.string.s_s, DateUtils.formatDate(weekStart, "dd.MM"), DateUtils.formatDate(weekEnd, "dd.MM.yyyy"))
            )
            binding.primaryButton.setOnClickListener(this)
            binding.secondaryButton.setOnClickListener(this)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.recyclerView.context)
            binding.recyclerView.postDelayed({
                    hideProgressDialog()
                    binding.container.visibility = View.VISIBLE
            }, 300)
        }
        // The adapter stays null only when the cached list is null or empty. The OK button then
        // leaves the screen through the activity's back handling.
        if (adapter == null) {
            hideProgressDialog()
            getString(R.string.no_data).createOkDialog(
                requireContext(), binding.style
            ) { getMainActivity().onBackPressedSupport() }
        }
    }

    /**
     * Does nothing when no style is bound. Both week buttons get the active-elements colour as
     * tint and rounded background plus the paragraph font, and the title and subtitle get the
     * header2 font.
     */
    private fun applyStyle() {
        val style = binding.style
        if (style != null) {
            binding.style = style
            ImageLoader.applyTint(
                binding.secondaryButton, style.getColorForLayout(
                    style.activeElementsColor
                )
            )
            ImageLoader.applyTint(
                binding.primaryButton, style.getColorForLayout(
                    style.activeElementsColor
                )
            )

            FontCache.applyToButton(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.secondaryButton
            )
            FontCache.applyToButton(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.primaryButton
            )
            FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize,
                binding.titleText
            )
            FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize,
                binding.subtitleText
            )
            ImageLoader.applyRoundedBackground(
                binding.secondaryButton, style.getColorForLayout(
                    style.activeElementsColor
                )
            )
            ImageLoader.applyRoundedBackground(
                binding.primaryButton, style.getColorForLayout(
                    style.activeElementsColor
                )
            )
        }
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    /**
     * An empty string is returned when the style has no background image.
     */
    override fun getBackgroundImageGuid(): String {
        return style.backgroundImageGuid ?: ""
    }

    /**
     * Shows the top bar again, turns off the light status bar and hides navigation before passing
     * the back event on.
     */
    override fun onBackPressedSupport(): Boolean {
        val mainActivity = getMainActivity()
        mainActivity.showTopBar()
        ImageLoader.setStatusBarLight(
            mainActivity,
            false
        )
        mainActivity.setNavVisible(false)
        return super.onBackPressedSupport()
    }

    /**
     * Each press moves one week and redraws with the progress dialog showing. Any other view id is
     * ignored.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
            if (viewId == requireView().findViewById<AppCompatButton>(R.id.btNextWeek).id){
                weekOffset++
                renderWeek(false)
            } else if (viewId == requireView().findViewById<AppCompatButton>(R.id.btPrevWeek).id){
            weekOffset--
            renderWeek(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated before the request starts, because the response callbacks write into the
        // binding.
        binding = WorkHistoryFragmentBinding.inflate(inflater)
        binding.style = style
        showProgressDialog()
        // The request runs asynchronously, so applyStyle runs before any data arrives.
        fetchWorkHistory()
        applyStyle()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling makes onFailure return early instead of touching a view that no longer
        // exists.
        historyCall?.cancel()
        super.onDestroyView()
    }
}
