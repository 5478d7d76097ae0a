/*
 * Shows a team's employee notices, such as absences and other notes, grouped under section headers
 * in a list backed by TeamInfoAdapter. onCreateView reads the location id, inflates the layout,
 * starts fetchNotices and attaches the adapter to the shared notices list. The notices request
 * either filters its result against the employees passed to newInstance or, when a location id is
 * set, chains a second request for that location's employees and filters against those. Every path
 * that fills the list then calls sortAndGroupNotices and notifyDataSetChanged, so the adapter
 * always sees the regrouped list. Network callbacks return early once the fragment is detached or
 * its view is gone.
 */
package teaminfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.NewsItemBinding3
import app.util.AppPreferences
import app.util.DateUtils
import com.google.android.material.snackbar.Snackbar
import com.ralderel.App
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeNotice
import com.ralderel.webservice.model.response.GetEmployeesDataResponse
import com.ralderel.webservice.model.response.GetEmployeesNoticeResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class TeamInfoFragment: BaseFragment(), TeamInfoAdapter.OnEmployeeClickListener {

    /**
     * Created in onCreateView; the network callbacks dereference it with !! when they refresh the
     * list.
     */
    private var adapter: TeamInfoAdapter? = null
    lateinit var binding: NewsItemBinding3
    /**
     * rollerFragment and employees are assigned directly in newInstance rather than stored in the
     * arguments Bundle, so a fragment the system recreates keeps only their defaults.
     */
    private var rollerFragment: RollerFragment? = null
    var locationId: Long = 0
        private set
    private var employees: List<Employee>? = mutableListOf()
    /**
     * The one list shared with the adapter; it is always cleared and refilled in place, never
     * replaced, so the adapter's reference stays current.
     */
    private val notices = mutableListOf<EmployeeNotice>()

    companion object {
        private val TAG = TeamInfoFragment::class.java.simpleName
        const val KEY_LOCATION_ID = "KEY_LOCATION_ID"

        // Location id, title and background type go into the arguments Bundle; a location id above
        // zero later switches fetchNotices to the per-location employee request.
        fun newInstance(locationId: Long, backgroundType: Int, title: String?, rollerFragment: RollerFragment?, employees: List<Employee>?): TeamInfoFragment {
            val fragment = TeamInfoFragment()
            val args = Bundle()
            args.putLong(KEY_LOCATION_ID, locationId)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            fragment.setArguments(args)
            fragment.rollerFragment = rollerFragment
            fragment.employees = employees
            return fragment
        }
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments, locationId stays 0, which sends fetchNotices down the
        // filter-by-passed-employees path.
        if (arguments != null) {
            locationId = requireArguments().getLong(KEY_LOCATION_ID)
        }

        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_team_info,
            container, false
        ) as NewsItemBinding3

        binding.setStyle(style)

        // Started before the adapter exists, but the Retrofit callbacks run later on the main
        // thread, by which point the adapter has been assigned.
        fetchNotices()

        adapter = TeamInfoAdapter(notices, style = style, _mActivity, this)
        val layoutManager = LinearLayoutManager(activity)
        with(binding) {
            list.layoutManager = layoutManager
            list.setItemViewCacheSize(50)
            list.setHasFixedSize(true)
            list.adapter = adapter
        }

        // Preset to the empty-list message; sortAndGroupNotices makes it visible when no notices
        // remain.
        binding.title.text = getString(R.string.team_info_empty)

        return binding.root
    }

    /**
     * Appends to the field list without clearing it, so the caller must clear it first. A notice
     * is added once per employee with the same email, so two employees sharing an address give
     * that notice two rows.
     */
    private fun matchNoticesToEmployees(notices: List<EmployeeNotice>, employees: List<Employee>) {
        for (notice in notices) {
            employees.forEach { employee ->
                if (notice.getEmail() == employee.getMailAddress()) {
                    this.notices.add(notice)
                }
            }
        }
        sortAndGroupNotices()
        adapter!!.notifyDataSetChanged()
    }

    private fun fetchNotices() {
        showProgressDialog()

        App.apiClient().apiLbpulseService.getEmployeesNotice(
            AppPreferences.getGuestId()
        ).enqueue(object : Callback<GetEmployeesNoticeResponse?> {
            override fun onFailure(call: Call<GetEmployeesNoticeResponse?>, t: Throwable) {
                hideProgressDialog()
                // Skips all UI work if the response arrives after the fragment is detached or its
                // view has been destroyed.
                if (!isAdded || view == null) return
                Snackbar.make(binding.container, getString(R.string.unexpected_error_occurred), Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<GetEmployeesNoticeResponse?>, response: Response<GetEmployeesNoticeResponse?>) {
                hideProgressDialog()
                if (!isAdded || view == null) return
                if (response.body() != null && response.isSuccessful()) {
                    // Only statusId 1 counts as success; any other status falls through to the
                    // Snackbar that shows the body's statusMessage.
                    if (response.body()!!.statusId == 1) {

                        if (locationId > 0) {
                            // With a location set, the raw notice list is handed to
                            // fetchEmployees, which does the filtering, grouping and refresh.
                            val notices = response.body()!!.getEmployeeNoticeList()
                            fetchEmployees(notices)
                            return
                        }

                        notices.clear()

                        val employees = employees
                        // A null or empty employee list shows every notice unfiltered; otherwise
                        // only notices whose email matches a passed employee are kept, with the
                        // same duplicate behaviour as matchNoticesToEmployees.
                        if (employees.isNullOrEmpty().not()) {
                            response.body()!!.getEmployeeNoticeList()
                                .forEach { notice ->
                                    employees?.forEach {
                                        if (notice.getEmail() == it.getMailAddress()) {
                                            notices.add(notice)
                                        }
                                    }
                                }
                        } else {
                            notices.addAll(response.body()!!.getEmployeeNoticeList())
                        }

                        sortAndGroupNotices()
                        adapter!!.notifyDataSetChanged()
                        return
                    }
                }

                // Shows the server's status message when a body exists, and a generic failure text
                // for a missing body.
                Snackbar.make(binding.container, if(response.body() != null) response.body()!!.statusMessage!! else getString(R.string.inventory_get_failed), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun fetchEmployees(notices: List<EmployeeNotice>) {
        // The account id comes from a string resource; toLong throws if that resource is not
        // numeric.
        val accountId = getString(R.string.account_id).toLong()

        showProgressDialog()

        App.apiClient().raldeRelService.getEmployeesData(
            accountId, locationId, AppPreferences.language2, 0
        ).enqueue(object : Callback<GetEmployeesDataResponse> {

            override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {
                hideProgressDialog()
                if (!isAdded || view == null) return
                Snackbar.make(binding.container, getString(R.string.unexpected_error_occurred), Snackbar.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<GetEmployeesDataResponse>, response: Response<GetEmployeesDataResponse>) {
                hideProgressDialog()
                if (!isAdded || view == null) return
                // A failed HTTP status shows nothing and leaves the list as it was, after hiding
                // the progress dialog.
                if (response.body() != null && response.isSuccessful()) {
                    // Notices are cleared on every successful response. Matching runs only when
                    // the employee list is non-empty; an empty result is still regrouped and redrawn.
                    this@TeamInfoFragment.notices.clear()

                    if (response.body()!!.getEmployees() != null) {
                        val employees = response.body()!!.getEmployees()?.toMutableList()

                        if (employees!!.isNotEmpty()) {
                            // Here notices is the fetchEmployees parameter holding the fetched
                            // list, which shadows the field cleared just above; matching fills the
                            // field and already regroups and refreshes.
                            matchNoticesToEmployees(notices, employees)
                        }
                    }
                    if (this@TeamInfoFragment.notices.isEmpty()) {
                        sortAndGroupNotices()
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    // Regroups notices into absences that have started, others sorted by last name, and absences not yet started.
    private fun sortAndGroupNotices() {
        // An absence is a notice with a non-null start and a non-empty end date; every other
        // notice goes to the "others" group.
        val startedAbsences = mutableListOf<EmployeeNotice>()
        val upcomingAbsences = mutableListOf<EmployeeNotice>()
        val otherAbsences = mutableListOf<EmployeeNotice>()
        val absences = mutableListOf<EmployeeNotice>()
        // A single timestamp is used for every comparison, so all notices are classified against
        // the same instant.
        val current = Calendar.getInstance().time

        if (notices.isEmpty()) binding.title.visibility = View.VISIBLE

        for (notice in notices) {
            if (notice.getStartHoliday() != null && notice.getEndHoliday().isNotEmpty()) {
                // Started means now is strictly after the parsed start, so a start equal to or
                // later than now counts as upcoming.
                if (current.after(DateUtils.parseDateTime(notice.getStartHoliday()))) {
                    startedAbsences.add(notice)
                } else {
                    upcomingAbsences.add(notice)
                }
            } else {
                otherAbsences.add(notice)
            }
        }

        // Each group is emitted only when non-empty, preceded by a synthetic EmployeeNotice with
        // the header flag set, which the adapter renders as a section title. Example: two started,
        // zero others and one upcoming give header, started rows, header, upcoming row.
        if (startedAbsences.size > 0) {
            val header = EmployeeNotice()
            header.setTypeHeader((true))
            header.setText(getString(R.string.team_info_absences_today))
            absences.add(header)
            absences.addAll(NoticeGrouper.groupCurrentAbsences(startedAbsences))
        }
        if (otherAbsences.size > 0) {
            val header = EmployeeNotice()
            header.setTypeHeader((true))
            header.setText(getString(R.string.team_info_others))
            absences.add(header)
            // String.compareTo orders by character code, so uppercase sorts before lowercase:
            // "Zeta" comes before "alpha".
            otherAbsences.sortWith(Comparator<EmployeeNotice> { a, b ->
                compareByLastName(a, b)
            })
            absences.addAll(otherAbsences)
        }
        if (upcomingAbsences.size > 0) {
            val header = EmployeeNotice()
            header.setTypeHeader((true))
            absences.add(header)
            absences.addAll(NoticeGrouper.groupUpcomingAbsences(upcomingAbsences))
        }

        // Replaces the contents of the shared list in place so the adapter reads the grouped order
        // on its next refresh.
        notices.clear()
        notices.addAll(absences)
    }

    private fun compareByLastName(a: EmployeeNotice, b: EmployeeNotice): Int {
        return a.getLastName().compareTo(b.getLastName())
    }

    override fun onEmployeeSelected(employee: Employee, backgroundColor: String, textColor: String) {
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
    }
}
