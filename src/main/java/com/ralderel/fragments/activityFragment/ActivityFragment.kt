/*
 * Shows the guest's points history as a list, built from program data read through MainActivity's
 * database helper and styled from the shared style. On view creation it seeds two filters, added
 * and subtracted points, both on, fills the points header and builds the list. The filter dialog
 * opened from the menu reports each change back through onFilterChanged, which rebuilds the whole
 * list with the current filters. showOnlyPending switches between the settled history and the
 * pending transactions only; in pending mode the header shows the pending total instead of the
 * level value.
 */
package com.ralderel.fragments.activityFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.FragmentActivityBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.model.Transaction
import com.ralderel.model.TransactionHistory
import app.util.DateUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.formatText
import com.ralderel.utils.then
import me.yokeyword.fragmentation.SupportFragment
import history.FilterDialogFragment
import java.util.SortedMap

class ActivityFragment : BaseFragment(), FilterDialogFragment.FilterListener
{
    // Read on every rebuild, so it must be set before onViewCreated for the first list to honour
    // it.
    var showOnlyPending: Boolean = false

    private var filterFragment: FilterDialogFragment? = null
    // Keyed by the localized added and subtracted points labels and created in onViewCreated, so a
    // filter callback or menu tap before then would hit an uninitialized lateinit property.
    private lateinit var filters: SortedMap<String, Boolean>
    private lateinit var binding: FragmentActivityBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in the options menu, so onOptionsItemSelected can open the
        // filter screen.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding.style = style
        // Both filters start on, which matches the null-filters path that the first initAdapter
        // call takes.
        filters = mutableMapOf(
            getString(R.string.activity_added_points) to true,
            getString(R.string.activity_subtracted_points) to true
        ).toSortedMap()

        view.findViewById<View>(R.id.vSeparator)
            .setBackgroundColor(style.getColorForLayout(style.bordersAndDividersColor)!!)

        DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize,
            requireView().findViewById<TextView>(R.id.tvPoints))
        DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize,
            requireView().findViewById<TextView>(R.id.tvPointsValue))
        requireView().findViewById<TextView>(R.id.tvPoints)?.text = getString(R.string.activity_all_points)

        // Loaded once per view creation; every later rebuild reads this snapshot, so a filter
        // change never reloads from the database.
        currentProgramData = (activity as MainActivity).databaseHelper.readSyncData()
        // Must run before initAdapter, because in pending mode getTransactionHistory overwrites
        // this text with the pending total.
        requireView().findViewById<TextView>(R.id.tvPointsValue)
            ?.formatText(R.string.points_s, currentProgramData.guest.currentLevelValue)

        initAdapter(isFiltersOn = false)
    }

    // Builds a fresh adapter and layout manager from the current snapshot on every call; with
    // isFiltersOn false the filter map is ignored and both kinds of points are listed.
    private fun initAdapter(isFiltersOn: Boolean)
    {
        val adapter: ActivityAdapterNew
        if (isFiltersOn) {
            adapter = ActivityAdapterNew(getTransactionHistory(filters), style)
        } else {
            adapter = ActivityAdapterNew(getTransactionHistory(null), style)
        }

        requireView().findViewById<RecyclerView?>(R.id.rvHistory)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            // Stops a single multi-touch gesture from being split across several rows.
            it.setMotionEventSplittingEnabled(false)
        }
    }

    // Merges settled transactions, the enrollment bonus and unmatched balance changes into display
    // rows, tagging each with 1 for added or 2 for subtracted points, which the adapter turns into
    // a + or - prefix.
    private fun getTransactionHistory(filters: SortedMap<String, Boolean>?): MutableList<TransactionHistory>
    {
        val history = mutableListOf<TransactionHistory>()

        val isAddedPointsFilterChecked: Boolean?
        val isSubtractedPointsFilterChecked: Boolean?
        if (filters == null)
        {
            isAddedPointsFilterChecked = true
            isSubtractedPointsFilterChecked = true
        }
        else
        {
            // A missing key yields null, which every check below treats like an unchecked filter.
            isAddedPointsFilterChecked = filters[getString(R.string.activity_added_points)]
            isSubtractedPointsFilterChecked = filters[getString(R.string.activity_subtracted_points)]
        }

        // Holds the ids of every transaction, whatever its status, so that balance changes already
        // covered by a transaction are not listed twice; ids are only collected while the
        // added-points filter is on.
        val listOfTransactionIds = mutableListOf<Long>()

        if (!showOnlyPending)
        {
            if (isAddedPointsFilterChecked != null && isAddedPointsFilterChecked == true)
            {
                currentProgramData.history?.transactions?.let {
                    for (transaction in it)
                    {
                        listOfTransactionIds.add(transaction.id)

                        // Only accepted or autoconfirmed transactions are listed here; pending
                        // ones appear only in pending mode.
                        if (transaction.status == Transaction.HistoryStatus.ACCEPTED.code
                            || transaction.status == Transaction.HistoryStatus.AUTOCONFIRMED.code)
                        {
                            // The location name is preferred as the row label, and the message is
                            // used when it is null.
                            if (transaction.locationName != null)
                            {
                                history.add(
                                    TransactionHistory(
                                        transaction.id, transaction.date, transaction.locationName,
                                        transaction.points, 1
                                    )
                                )
                            }
                            else
                            {
                                history.add(
                                    TransactionHistory(
                                        transaction.id, transaction.date, transaction.message,
                                        transaction.points, 1
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // The enrollment bonus is listed as added points whatever the filters say, labelled
            // with the localized starting points text.
            if (currentProgramData.history?.enrollment != null && currentProgramData.history?.enrollment?.startingPoints != null)
            {
                history.add(Triple(
                    requireContext().getString(R.string.starting_points),
                    currentProgramData.history!!.enrollment.date,
                    currentProgramData.history!!.enrollment.startingPoints!!
                ).let {
                    TransactionHistory().apply {
                        this.points = it.third
                        this.message = it.first
                        this.date = it.second
                        this.transactionStatus = 1
                    }
                })
            }

            currentProgramData.history?.balanceChanges?.forEach { balanceChange ->
                if (!listOfTransactionIds.contains(balanceChange.id)) { // if balance change is not registered in transaction table
                    // Non-negative values keep their number; type 1 counts as added and any other
                    // type as subtracted, so a value of 40 with type 2 shows as "- 40".
                    if (balanceChange.value >= 0)
                    {
                        if (balanceChange.transactionType == 1)
                        {
                            if (isAddedPointsFilterChecked != null && isAddedPointsFilterChecked == true)
                            {
                                // The then call is guarded by a non-null check on the prize name,
                                // and the message is the label whenever that expression yields
                                // null.
                                history.add(
                                    TransactionHistory(
                                        balanceChange.id,
                                        balanceChange.date,
                                        (balanceChange.voucherConfigPrizeName != null)
                                            .then(balanceChange.voucherConfigPrizeName) ?: balanceChange.message,
                                        balanceChange.value, 1
                                    )
                                )
                            }
                        }
                        else
                        {
                            if (isSubtractedPointsFilterChecked != null && isSubtractedPointsFilterChecked == true)
                            {
                                history.add(
                                    TransactionHistory(
                                        balanceChange.id,
                                        balanceChange.date,
                                        (balanceChange.voucherConfigPrizeName != null)
                                            .then(balanceChange.voucherConfigPrizeName) ?: balanceChange.message,
                                        balanceChange.value, 2
                                    )
                                )
                            }
                        }
                    }
                    else
                    {
                        // Negative values are listed only for types 2 and 3, flipped to positive
                        // so the adapter's minus prefix supplies the sign: -30 becomes 30 and
                        // shows as "- 30". Negative values of any other type are dropped.
                        if (balanceChange.transactionType == 3
                                || balanceChange.transactionType == 2)
                        {
                            if (isSubtractedPointsFilterChecked != null && isSubtractedPointsFilterChecked == true)
                            {
                                history.add(
                                    TransactionHistory(
                                        balanceChange.id,
                                        balanceChange.date,
                                        balanceChange.message,
                                        balanceChange.value * -1, 2
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // Pending mode consults only the added-points filter; with it off the list is empty
            // and the header shows a total of 0.
            if (isAddedPointsFilterChecked != null && isAddedPointsFilterChecked == true)
            {
                currentProgramData.history?.transactions?.forEach { transaction ->
                    listOfTransactionIds.add(transaction.id)

                    if (transaction.status == Transaction.HistoryStatus.PENDING.code) {
                        if (transaction.locationName != null) {
                            history.add(
                                TransactionHistory(
                                    transaction.id,
                                    transaction.date,
                                    transaction.locationName,
                                    transaction.points,
                                    1
                                )
                            )
                        } else {
                            history.add(
                                TransactionHistory(
                                    transaction.id,
                                    transaction.date,
                                    transaction.message,
                                    transaction.points,
                                    1
                                )
                            )
                        }
                    }
                }
            }
            // The total is summed before the zero and null filter below, which changes nothing
            // because those rows add 0; pending rows of 20 and 15 give 35.
            requireView().findViewById<TextView>(R.id.tvPointsValue)
                ?.formatText(R.string.points_s, history.sumBy { it.points ?: 0 }.toString())
        }

        // Sorting runs on the raw date text before it is reformatted, because that text is ordered
        // year first and so compares chronologically as a string, while day-first output would
        // not; rows with zero or null points are removed last.
        return history
            .asSequence()
            .sortedByDescending { it.date }
            .onEach {
                // Rewrites the date on each row object in place, and every row was created earlier
                // in this method.
                it.date = DateUtils.reformatDate(
                    it.date,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy"
                )
            }
            .filterNot { it.points == 0 || it.points == null }
            .toMutableList()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId)
        {
            // The dialog receives the current filter map, so it opens showing the states the list
            // was built with.
            R.id.menu_filter ->
            {
                // The filter screen reports back through onFilterChanged.
                filterFragment = FilterDialogFragment.FilterDialogBuilder()
                    .withListener(this)
                    .withFilters(filters)
                    .build()
                (activity as MainActivity).addContent(filterFragment as SupportFragment)
                // Returning true marks the menu item as handled, so super is not called for it.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getBackgroundLayout(): Int = 0

    override fun getBackgroundGuidFile(): String? = style.backgroundImageGuid

    // An unknown key would be added to the map, but getTransactionHistory reads only the two
    // seeded keys, so such a key would not change the list.
    override fun onFilterChanged(filter: String, isChecked: Boolean)
    {
        filters[filter] = isChecked
        initAdapter(isFiltersOn = true)
    }

    // Sets every key, so with the two seeded keys this turns added and subtracted points on or off
    // together.
    fun onAllFiltersStateChanged(isChecked: Boolean)
    {
        filters.keys.forEach { filterTitle -> filters[filterTitle] = isChecked }
        initAdapter(isFiltersOn = true)
    }

    companion object
    {
        // Stores the title and background type in the arguments bundle under fixed string keys.
        fun newInstance(title: String, backgroundType: Int): ActivityFragment =
            ActivityFragment().apply {
                arguments = bundleOf(
                    "KEY_EXTRA_FRAGMENT_TITLE" to title,
                    "KEY_EXTRA_BACKGROUND_TYPE" to backgroundType
                )
            }
    }
}
