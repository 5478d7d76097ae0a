/*
 * Shows the guest's points history. onViewCreated starts a request for history newer than a stored
 * timestamp, and saves any returned history to the database. Then, whether the call succeeds or
 * fails, initView runs if the view still exists: it reads the synced data from the database,
 * styles and fills the header, and builds the list through populateList and buildHistoryItems. The
 * filter menu item opens a FilterDialogFragment that shares the filters map. Each toggle updates
 * that map and rebuilds the list with filters applied. The filters field is assigned only in
 * initView, so the menu and onFilterChanged depend on initView having run first.
 */
package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.binding.ActivityFragmentBinding
import app.ui2.logAnalyticsEvent
import app.ui2.nullUnless
import app.ui2.setFormattedText
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import com.ralderel.App
import com.ralderel.model.Transaction
import com.ralderel.model.TransactionHistory
import com.ralderel.webservice.model.request.GetGuestHistoryRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetGuestHistoryResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.SortedMap

class TransactionHistoryFragment : BaseFragment(), FilterDialogFragment.FilterListener {

    private var filterDialog: FilterDialogFragment? = null
    private lateinit var binding: ActivityFragmentBinding
    private lateinit var filters: SortedMap<String, Boolean>
    /**
     * When true, buildHistoryItems lists only transactions with status 1 and writes their point
     * sum into valueView.
     */
    private var pendingOnly = false
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    private var historyCall: Call<BaseResponseWithData<GetGuestHistoryResponse?>?>? = null

    override fun getBackgroundImageGuid() = style.backgroundImageGuid

    private fun loadGuestHistory() {
        showProgressDialog(false)
        // The timestamp sent is the one saved from the previous response, along with the
        // application guid, guest id and device language.
        App.instance.erewardMeService.getGuestHistory(GetGuestHistoryRequest(AppPreferences.applicationGuid,
                AppPreferences.getLongValue("KEY_TIMESTAMP_GUEST_HISTORY"), AppPreferences.guestId, Locale.getDefault().language).getQueryMap()
        ).also { historyCall = it }.enqueue(object : Callback<BaseResponseWithData<GetGuestHistoryResponse?>?> {
            override fun onResponse(call: Call<BaseResponseWithData<GetGuestHistoryResponse?>?>,
                                    response: Response<BaseResponseWithData<GetGuestHistoryResponse?>?>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val data: GetGuestHistoryResponse? = body?.data
                    if (data != null) {
                        // The timestamp is stored only when the response carries data with a
                        // timestamp, and it is saved before the history.
                        data.timestamp?.let { AppPreferences.setLongValue("KEY_TIMESTAMP_GUEST_HISTORY", it.toLong()) }
                        data.history?.let { databaseHelper.saveHistory(it) }
                    }
                }
                // This runs on success, on an HTTP error and on an empty body alike. So the screen
                // is built from the database while the view exists, and the progress dialog is hidden.
                if (!isAdded || view == null) return
                initView()
            }

            override fun onFailure(call: Call<BaseResponseWithData<GetGuestHistoryResponse?>?>, t: Throwable) {
                // A failed request still builds the screen from whatever the database already
                // holds.
                if (!isAdded || view == null) return
                initView()
            }
        })
    }

    /**
     * A null filter turns both categories on. Otherwise each category is looked up by its
     * localized label, and a missing key gives null, which counts as off.
     */
    private fun buildHistoryItems(filter: SortedMap<String, Boolean>?): List<TransactionHistory> {
        val items: MutableList<TransactionHistory> = ArrayList()
        val transactionIds = ArrayList<Long>()
        val addedPointsFilter: Boolean?
        val subtractedPointsFilter: Boolean?
        if (filter == null) {
            subtractedPointsFilter = true
            addedPointsFilter = subtractedPointsFilter
        } else {
            addedPointsFilter = filter[getString(R.string.activity_added_points)]
            subtractedPointsFilter = filter[getString(R.string.activity_subtracted_points)]
        }

        if (!pendingOnly) {
            if (addedPointsFilter == true) {
                // Each transaction id is recorded before the status check, so a balance change
                // that shares its id is skipped later even when the transaction itself is not
                // listed.
                currentProgramData.history?.run Block@{
                    transactions?.forEach Loop@{ t ->
                        transactionIds.add(t.id);
                        if (t.status != Transaction.HistoryStatus.ACCEPTED.code && t.status != Transaction.HistoryStatus.AUTOCONFIRMED.code && t.status != Transaction.HistoryStatus.PENDING.code) return@Loop
                        // The title prefers the location name and falls back to the message; these
                        // rows use kind 1.
                        items.add(if (t.locationName != null) {
                            TransactionHistory(t.id, t.date, t.locationName, t.points, 1, t.status)
                        } else {
                            TransactionHistory(t.id, t.date, t.message, t.points, 1, t.status)
                        })
                    }
                }
            }
            // The enrollment's starting points are added whatever the filters are.
            currentProgramData.history?.enrollment?.let {
                items.add(TransactionHistory(null, it.date, requireContext().getString(R.string.starting_points), it.startingPoints, 1, null))
            }
            currentProgramData.history?.run Block@{
                balanceChanges?.forEach Loop@{ bc ->
                    if (transactionIds.contains(bc.id)) return@Loop
                    // Non-negative values are kind 1 when transactionType is 1 and kind 2
                    // otherwise. Negative values are kept only for types 2 and 3, negated to
                    // positive and shown as kind 2; for example -40 becomes 40.
                    if (bc.value >= 0) {
                        if (bc.transactionType == 1) {
                            if (addedPointsFilter != true) { return@Loop }
                            // Each ":" in the date is replaced with "00" before sorting and
                            // reformatting, unlike transaction dates, which are used as they are.
                            items.add(TransactionHistory(bc.id, bc.date?.replace(":", "00"),
                                (!bc.voucherConfigPrizeName.isNullOrEmpty()).nullUnless(bc.voucherConfigPrizeName) ?: bc.message,
                                bc.value, 1, null))
                        } else {
                            if (subtractedPointsFilter != true) { return@Loop }
                            items.add(TransactionHistory(bc.id, bc.date?.replace(":", "00"),
                                (!bc.voucherConfigPrizeName.isNullOrEmpty()).nullUnless(bc.voucherConfigPrizeName) ?: bc.message,
                                bc.value, 2, null))
                        }
                    } else if (bc.transactionType == 3 || bc.transactionType == 2) {
                        if (subtractedPointsFilter != true) return@Loop
                        items.add(TransactionHistory(bc.id, bc.date?.replace(":", "00"), bc.message, bc.value * -1, 2, null))
                    }
                }
            }
        } else {
            if (addedPointsFilter == true) {
                currentProgramData.history?.run Block@{
                    transactions?.forEach Loop@{ t ->
                        transactionIds.add(t.id);
                        if (t.status == 1) {
                            items.add(if (t.locationName != null) {
                                TransactionHistory(t.id, t.date, t.locationName, t.points, 1, t.status)
                            } else {
                                TransactionHistory(t.id, t.date, t.message, t.points, 1, t.status)
                            })
                        }
                    }
                }
            }
            // Null points count as 0, so points of 5, null and 10 show 15.
            requireView().findViewById<TextView>(R.id.valueView).setFormattedText(R.string.points_s, items.map { it.points ?: 0 }.sum().toString())
        }

        // Sorting is descending by the raw date string, and it happens before reformatting because
        // dd/MM/yyyy strings would not sort by date. Entries with null or zero points are then
        // dropped.
        return items.asSequence().sortedWith { history, history2 -> compareValues(history2.date, history.date) }
            .onEach { it.date = DateUtils.reformatDate(it.date, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy") }
            .filterNot { ((it.points != null) && (it.points == 0)) || (it.points == null) }.toList()
    }

    /**
     * applyFilters false passes null, which shows both categories. A new adapter is created on
     * every call.
     */
    private fun populateList(applyFilters: Boolean) {
        val historyItems: List<TransactionHistory> = buildHistoryItems(if (applyFilters) filters else null)
        val adapter = TransactionHistoryAdapter(historyItems, style)
        view?.findViewById<RecyclerView?>(R.id.rvItems)?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            // Turns off motion-event splitting, so one gesture's touches are not spread across
            // several list rows.
            it.setMotionEventSplittingEnabled(false)
        }
    }

    /**
     * Runs after every load attempt. It hides the progress dialog, resets both filters to on and
     * refreshes all data from the database, so earlier filter choices are lost.
     */
    private fun initView() {
        hideProgressDialog()

        binding.run {
            style?.let { style ->
                divider.setBackgroundColor(style.getColorForLayout(style.bordersAndDividersColor))
                FontCache.applyToTextView(style.header3FontName, style.header3FontSize, dateView)
                FontCache.applyToTextView(style.header3FontName, style.header3FontSize, valueView)
                FontCache.applyToTextView(style.header3FontName, style.header3FontSize, titleView)
                FontCache.applyToTextView(style.header3FontName, style.header3FontSize, subtitleView)
            }
            rootLayout.visibility = View.VISIBLE

            filters = HashMap<String, Boolean>().apply {
                put(getString(R.string.activity_added_points), true)
                put(getString(R.string.activity_subtracted_points), true)
            }.toSortedMap()

            // Replaces currentProgramData with the database copy, which already includes history
            // saved by the latest response.
            currentProgramData = databaseHelper.readSyncData()

            dateView.text = getString(R.string.activity_history_all_points)
            valueView.setFormattedText(R.string.points_s, currentProgramData.guest.currentLevelValue)

            // Only pending transactions that have a location name and non-null points are counted;
            // two of them with 20 and 30 points give 50.
            var awaitingPoints = 0
            currentProgramData.history?.also { r ->
                r.transactions?.forEach { t ->
                    val p = t.points
                    if ((t.status == Transaction.HistoryStatus.PENDING.code) && (t.locationName != null) && (p != null)) {
                        awaitingPoints += p
                    }
                }
            }

            // The title and subtitle become visible only when the total is positive, but the
            // subtitle text is set even when it is zero.
            if (awaitingPoints > 0) {
                subtitleView.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                titleView.text = getString(R.string.activity_history_awaiting_points)
            }
            subtitleView.setFormattedText(R.string.points_s, awaitingPoints)

            populateList(false)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getHeaderGuidFile(): String? = null

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundType(): Int = 0

    /**
     * Cancelling the call here, together with the isAdded/view checks in the callbacks, keeps
     * initView from touching a destroyed view.
     */
    override fun onDestroyView() {
        hideProgressDialog()
        historyCall?.cancel()
        historyCall = null
        super.onDestroyView()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.style = style
        logAnalyticsEvent("my_profile_points_history")
        loadGuestHistory()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // A new dialog is built on each tap and handed the same filters map object this
            // fragment keeps updating.
            R.id.menu_filter -> {
                filterDialog = FilterDialogFragment.FilterDialogBuilder()
                    .withListener(this)
                    .withFilters(filters)
                    .build()
                mainActivity.showDialog(filterDialog!!); true
            };
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onFilterChanged(filter: String, applied: Boolean) {
        // The map is mutated in place, so a dialog that is opened later sees the new states.
        filters[filter] = applied
        populateList(true)
    }

    companion object {
        fun newInstance(title: String, backgroundType: Int) =
            TransactionHistoryFragment().apply {
                arguments = bundleOf(
                    "KEY_EXTRA_FRAGMENT_TITLE" to title,
                    "KEY_EXTRA_BACKGROUND_TYPE" to backgroundType
                )
            }
    }
}
