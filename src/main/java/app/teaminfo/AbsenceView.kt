/*
 * Fetches the guest's employee notices, splits them into today, future and other groups, and shows
 * each group that has a notice as a card in a horizontal list. createView must run first because
 * it sets context, style and viewAbsence. setupAdapter then wraps sectionLists in an
 * AbsenceSectionAdapter, and loadNotices refills that same list from the response callback and
 * refreshes the adapter. Each group gets a header item in front and is capped at five items,
 * header included. The whole section is hidden when the call fails, when the response has no body
 * or a statusId other than 1, or when no group has a notice.
 */
package app.teaminfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import app.util.AppPreferences
import app.util.DateUtils
import com.ralderel.App
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeNotice
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GetEmployeesNoticeResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class AbsenceView : SectionView(), TeamInfoAdapter.OnEmployeeClickListener {
    lateinit var seeAllListener: OnSeeAllListener
    private lateinit var viewAbsence: View
    private var adapter: AbsenceSectionAdapter? = null
    /**
     * Holds the notices of the latest successful response; it is cleared and refilled on each one.
     */
    private val notices: ArrayList<EmployeeNotice> = ArrayList()
    /**
     * Shared by reference with the AbsenceSectionAdapter, so it is changed in place and never
     * replaced.
     */
    private val sectionLists: ArrayList<ArrayList<EmployeeNotice>> = ArrayList()


    fun loadNotices() {
        val currentDate = Calendar.getInstance().time
        val startOfToday = DateUtils.startOfDay(currentDate)
        var todaySectionList: ArrayList<EmployeeNotice> = ArrayList()
        var otherSectionList: ArrayList<EmployeeNotice> = ArrayList()
        var futureSectionList: ArrayList<EmployeeNotice> = ArrayList()
        App.instance.apiLbpulseService.getEmployeesNotice(AppPreferences.getGuestId()).enqueue(object:
            Callback<GetEmployeesNoticeResponse> {
            override fun onFailure(call: Call<GetEmployeesNoticeResponse>, t: Throwable) {
                baseView.setVisibility(View.GONE)
            }

            override fun onResponse(call: Call<GetEmployeesNoticeResponse>, response: Response<GetEmployeesNoticeResponse>) {
                if ((response.body() == null) || !response.isSuccessful() || (response.body()!!.statusId != 1)) {
                    baseView.setVisibility(View.GONE)
                    return
                }
                notices.clear()
                notices.addAll(response.body()!!.employeeNoticeList)
                for (notice in notices) {
                    // Notices with both dates go to today (already started) or future; the rest to other
                    when {
                        // A notice counts as started only if the current time is strictly after
                        // its parsed start. A start equal to now goes to future. endHoliday is
                        // read without a null check.
                        // A notice that ended before today is left out.
                        notice.startHoliday != null && !notice.endHoliday.isEmpty() && DateUtils.parseDateTime(notice.endHoliday).before(startOfToday) -> {}
                        // For example, a notice that started at 09:00 today and ends tomorrow
                        // lands in today when loaded at 10:00, and in future when loaded at 08:00.
                        notice.startHoliday != null && !notice.endHoliday.isEmpty() -> if (currentDate.after(DateUtils.parseDateTime(notice.startHoliday))) {
                            todaySectionList.add(notice)
                        } else {
                            futureSectionList.add(notice)
                        }
                        else -> otherSectionList.add(notice)
                    }
                }
                // sortedWith returns a read-only list, so it is copied into an ArrayList before
                // the header is inserted. Notices in the same project come first, then the ones
                // with the smaller daysToBack.
                todaySectionList = ArrayList<EmployeeNotice>(todaySectionList.sortedWith(DaysToBackComparator(ReverseSameProjectComparator())))

                // Same-project notices come first here too, then by startHoliday in its natural
                // order; the other group keeps the response order.
                futureSectionList = ArrayList<EmployeeNotice>(futureSectionList.sortedWith(StartHolidayComparator(SameProjectComparator())))

                // Header items take index 0 of each group and count toward its size, which is why
                // the limits below are 5 and 1.
                val dummyToday = EmployeeNotice()
                dummyToday.isTypeHeader = true
                dummyToday.text = this@AbsenceView.context.getString(R.string.team_info_section_today)
                todaySectionList.add(0, dummyToday)

                val dummyOther = EmployeeNotice()
                dummyOther.isTypeHeader = true
                dummyOther.text = this@AbsenceView.context.getString(R.string.team_info_section_other)
                otherSectionList.add(0, dummyOther)

                val dummyFuture = EmployeeNotice()
                dummyFuture.isTypeHeader = true
                dummyFuture.text = this@AbsenceView.context.getString(R.string.team_info_section_future)
                futureSectionList.add(0, dummyFuture)
                // Checked before trimming: a group with seven notices has size 8, so See all is
                // shown and the group is cut to its header plus the first four notices.
                if (todaySectionList.size > 5 || otherSectionList.size > 5 || futureSectionList.size > 5) {
                    baseView.findViewById<TextView>(R.id.tvSeeAll).setVisibility(View.VISIBLE)
                } else {
                    baseView.findViewById<TextView>(R.id.tvSeeAll).setVisibility(View.GONE)
                }
                if (todaySectionList.size > 5) {
                    // subList is only a view of the source list, so it is copied.
                    todaySectionList = ArrayList(todaySectionList.subList(0, 5))
                }
                if (otherSectionList.size > 5) {
                    otherSectionList = ArrayList(otherSectionList.subList(0, 5))
                }
                if (futureSectionList.size > 5) {
                    futureSectionList = ArrayList(futureSectionList.subList(0, 5))
                }

                sectionLists.clear()
                // A size above 1 means the group has at least one notice besides its header.
                if (todaySectionList.size > 1) {
                    sectionLists.add(todaySectionList)
                }
                if (otherSectionList.size > 1) {
                    sectionLists.add(otherSectionList)
                }
                if (futureSectionList.size > 1) {
                    sectionLists.add(futureSectionList)
                }
                if (sectionLists.size < 1) {
                    baseView.setVisibility(View.GONE)
                } else {
                    baseView.setVisibility(View.VISIBLE)
                }
                // The layout manager is set again on each response, and the cards scroll sideways.
                val layoutManager = LinearLayoutManager(this@AbsenceView.context,
                        LinearLayoutManager.HORIZONTAL, false)
                viewAbsence.findViewById<RecyclerView>(R.id.rvAbsence).setLayoutManager(layoutManager)
                viewAbsence.findViewById<RecyclerView>(R.id.rvAbsence).setNestedScrollingEnabled(false)
                // If setupAdapter has not run yet, the adapter is null and no refresh happens.
                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * viewAbsence, this.context and this.style are set in createView, so this must run after createView.
     */
    fun setupAdapter() {
        // Passing sectionLists itself lets loadNotices change what this adapter shows by refilling
        // that list.
        adapter = AbsenceSectionAdapter(sectionLists, this.style, this.context, this)

        viewAbsence.findViewById<RecyclerView>(R.id.rvAbsence).setNestedScrollingEnabled(false)
        viewAbsence.findViewById<RecyclerView>(R.id.rvAbsence).setAdapter(adapter)
    }

    fun createView(context: Context, style: Style,
                   seeAllListener: OnSeeAllListener, itemName: String): View {
        this.context = context
        this.style = style
        this.seeAllListener = seeAllListener
        this.title = itemName
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, then added into the LinearLayout with id baseView inside
        // baseView once the base createView call has run.
        viewAbsence = inflater.inflate(R.layout.absence_view, null)
        createView(context, style, itemName)
        val sectionContainer: LinearLayout = baseView.findViewById<LinearLayout>(R.id.baseView)
        sectionContainer.addView(viewAbsence)
        // A tap anywhere on the section reports 4 and the title to seeAllListener.
        baseView.setOnClickListener(View.OnClickListener { this.seeAllListener.onClickSeeAll(4, this.title) })
        return this.baseView
    }

    override fun onEmployeeSelected(employee: Employee, backgroundColor: String, text: String) {
    }

    class SameProjectComparator : Comparator<EmployeeNotice> {
        override fun compare(o1: EmployeeNotice, o2: EmployeeNotice): Int {
            // false sorts before true, so negating the flag puts notices in the same project
            // first.
            return compareValues(!o1.isInTheSameProject, !o2.isInTheSameProject)
        }
    }

    class ReverseSameProjectComparator : Comparator<EmployeeNotice> {
        override fun compare(o1: EmployeeNotice, o2: EmployeeNotice): Int {
            // The arguments are swapped instead of negated, which also puts same-project notices
            // first: o1 true and o2 false gives compareValues(false, true) < 0.
            return compareValues(o2.isInTheSameProject, o1.isInTheSameProject)
        }
    }

    class DaysToBackComparator(private val comparator: Comparator<EmployeeNotice>) : Comparator<EmployeeNotice> {
        override fun compare(o1: EmployeeNotice, o2: EmployeeNotice): Int {
            val compare = comparator.compare(o1, o2)
            return when (compare) {
                // Only a tie in the wrapped comparator falls through to daysToBack, with the
                // smaller value first.
                0 -> compareValues(o1.daysToBack, o2.daysToBack)
                else -> compare
            }
        }
    }

    class StartHolidayComparator(private val comparator: Comparator<EmployeeNotice>) : Comparator<EmployeeNotice> {
        override fun compare(o1: EmployeeNotice, o2: EmployeeNotice): Int {
            val compare = comparator.compare(o1, o2)
            return when (compare) {
                // compareValues puts a null startHoliday before any value.
                0 -> compareValues(o1.startHoliday, o2.startHoliday)
                else -> compare
            }
        }
    }

    companion object {
        val firstIndex = 1
        val secondIndex = 2
        fun newInstance(): AbsenceView {
            return AbsenceView()
        }
    }
}
