/*
 * Shows the current guest's profile card: phone, mail, Skype and Teams rows, the guest's name and
 * distinct roles, projects read from the local database, user-defined fields, timeline and gallery
 * sections, and vacations and projects fetched from a web service. onCreateView inflates the
 * binding, wires the four contact rows to their actions and hands off to bindProfileViews, which
 * reads local data through databaseHelper and currentProgramData, builds the adapters and appends
 * the sections. The employee id found for the guest is kept in employeeId and reused by the roles
 * text, the timeline and the network request. The network callback refills the shared vacations
 * and employeeProjects lists, drops vacations that have already ended and notifies both adapters,
 * so those adapters must exist before the response is handled.
 */
package profile

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.LanguageIndexProvider
import app.util.ViewHelper

import com.ralderel.App
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.EmployeeProject
import com.ralderel.model.MyVacationModel
import com.ralderel.model.Projects
import com.ralderel.model.UserFieldList
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse

import app.employees.AssignedProjectAdapter
import app.employees.UserFieldAdapter
import app.employees.VacationAdapter

import app.timeline.TimelineSection

import java.util.ArrayList
import java.util.Calendar

import gallery2.GallerySectionView

import pl.selvario.mylbpro.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.base.BaseFragment

import app.ui.binding.AbstractSectionsBinding

import app.projectdetails.ui.ProjectDetailsFragment

import app.ui2.showRetryDialog

/**
 * Fragment that also receives taps from both project grids, because it passes itself as the
 * listener to each AssignedProjectAdapter.
 */
class ProfileFragment2 : BaseFragment(), AssignedProjectAdapter.OnProjectSelectedListener {

    private lateinit var binding: AbstractSectionsBinding
    /**
     * Copied from the main activity in onCreateView; the gallery, timeline and project-details
     * calls dereference it with !!, so they rely on it being non-null.
     */
    private var rollerFragment: RollerFragment? = null
    private lateinit var vacationsAdapter: VacationAdapter
    private lateinit var projectsAdapter: AssignedProjectAdapter
    private lateinit var employeeProjectsAdapter: AssignedProjectAdapter
    /**
     * Backing list of VacationAdapter; it is only changed in place, so the adapter keeps seeing
     * the same list after each update.
     */
    private val vacations = ArrayList<MyVacationModel>()
    /**
     * Backing list of employeeProjectsAdapter, also changed only in place by the network callback.
     */
    private val employeeProjects = ArrayList<EmployeeProject>()
    /**
     * Stays 0 when no local employee is linked to the guest; addTimelineView then adds no
     * timeline.
     */
    private var employeeId = 0
    /**
     * Guards the block in bindProfileViews that starts loading and appends the extra sections.
     */
    private var dataLoaded = false

    /**
     * Returns true only when getPackageInfo finds the package; NameNotFoundException is the "not
     * installed" case and leaves the flag false.
     */
    private fun isSkypeInstalled(): Boolean {
        var appInstalled = false
        val pm = requireContext().packageManager
        try {
            pm.getPackageInfo(ViewHelper.skypePackage, 0)
            appInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return appInstalled
    }

    /**
     * Bound to the phone row, which bindProfileViews disables when the guest has no number.
     */
    private fun callGuest(view: View?) {
        ViewHelper.dialPhone(requireContext(), currentProgramData.guest.phoneNo)
    }

    private fun sendMailToGuest(view: View?) {
        ViewHelper.sendEmail(requireContext(), currentProgramData.guest.mail)
    }

    /**
     * Builds a chat URI from the guest's Skype name, for example "abc" gives "skype:abc?chat";
     * without the app installed only a short toast is shown.
     */
    private fun openSkypeChat(view: View?) {
        if (isSkypeInstalled()) {
            val sendIntent = Intent("android.intent.action.VIEW")
            sendIntent.data = Uri.parse("skype:" + currentProgramData.guest.skype + "?chat")
            startActivity(sendIntent)
        } else {
            Toast.makeText(context, getString(R.string.employee_card_skype_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens a Teams chat link with the guest's Teams value as the users parameter; when no
     * activity can handle the intent nothing happens and no message is shown.
     */
    private fun openTeamsChat(view: View?) {
        val sendIntent = Intent("android.intent.action.VIEW",
            Uri.parse("https://teams.microsoft.com/l/chat/0/0?users=" + currentProgramData.guest.teams))
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(sendIntent)
        }
    }

    override fun getBackgroundType(): Int = 0
    override fun getHeaderGuidFile(): String? = null
    /**
     * Falls back to an empty string when the style has no background image.
     */
    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""
    override fun getBackgroundAnimationGuid(): String? = null

    /**
     * Row mapping used throughout: contentLayout is phone, headerLayout is mail, footerLayout is
     * Skype and bannerLayout is Teams.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_me, container, false)
        binding.sectionStyle = style
        binding.contentLayout.setOnClickListener { view -> callGuest(view) }
        binding.headerLayout.setOnClickListener { view -> sendMailToGuest(view) }
        binding.footerLayout.setOnClickListener { view -> openSkypeChat(view) }
        binding.bannerLayout.setOnClickListener { view -> openTeamsChat(view) }
        rollerFragment = mainActivity.rollerFragment
        // Activity.runOnUiThread runs the action at once when already on the UI thread, so the
        // views are normally filled before onCreateView returns the root.
        _mActivity.runOnUiThread { bindProfileViews() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindProfileViews() {

        // Resolved first because getEmployeeRoles, addTimelineView and loadHolidaysAndProjects all
        // read employeeId.
        employeeId = findEmployeeIdForGuest()

        val style = style

        // Each contact row follows the same rule: it is made visible only when the configuration
        // lists its field type, and when the guest's value is null or empty the row is disabled
        // and its icon takes the secondary font color instead of the active color.
        if (hasProfileField(getString(R.string.tag_phone_no))) {
            binding.contentLayout.visibility = View.VISIBLE
            ViewHelper.applyBorder(binding.contentLayout, binding.sectionStyle)
            if (currentProgramData.guest.phoneNo != null && currentProgramData.guest.phoneNo!!.length > 0) {
                binding.iconTwo.setColorFilter(style.getColorForLayout(style.activeElementsColor))
            } else {
                binding.contentLayout.isEnabled = false
                binding.contentLayout.isClickable = false
                binding.iconTwo.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            }
        }
        if (hasProfileField(getString(R.string.tag_mail))) {
            binding.headerLayout.visibility = View.VISIBLE
            ViewHelper.applyBorder(binding.headerLayout, binding.sectionStyle)
            if (currentProgramData.guest.mail != null && currentProgramData.guest.mail!!.length > 0) {
                binding.iconOne.setColorFilter(style.getColorForLayout(style.activeElementsColor))
            } else {
                binding.headerLayout.isEnabled = false
                binding.headerLayout.isClickable = false
                binding.iconOne.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            }
        }
        if (hasProfileField(getString(R.string.tag_skype))) {
            binding.footerLayout.visibility = View.VISIBLE
            ViewHelper.applyBorder(binding.footerLayout, binding.sectionStyle)
            if (currentProgramData.guest.skype != null && currentProgramData.guest.skype!!.length > 0) {
                binding.iconThree.setColorFilter(style.getColorForLayout(style.activeElementsColor))
            } else {
                binding.footerLayout.isEnabled = false
                binding.footerLayout.isClickable = false
                binding.iconThree.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            }
        }
        if (hasProfileField(getString(R.string.tag_teams))) {
            binding.bannerLayout.visibility = View.VISIBLE
            ViewHelper.applyBorder(binding.bannerLayout, binding.sectionStyle)
            if (currentProgramData.guest.teams != null && currentProgramData.guest.teams!!.length > 0) {
                binding.iconFour.setColorFilter(style.getColorForLayout(style.activeElementsColor))
            } else {
                binding.bannerLayout.isEnabled = false
                binding.bannerLayout.isClickable = false
                binding.iconFour.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            }
        }

        // With a last name the format resource combines first and last name; with a null or empty
        // last name the stored full name is used instead.
        binding.titleText.text =
            if (!currentProgramData.guest.lastName.isNullOrEmpty()) {
                getString(R.string.s__s,
                    currentProgramData.guest.firstName,
                    currentProgramData.guest.lastName)
            } else {
                currentProgramData.guest.fullName
            }
        binding.valueText.text = getEmployeeRoles()

        // Les projets
        if (getProjectsForGuest().isNotEmpty()) {
            projectsAdapter = AssignedProjectAdapter(
                this,
                _mActivity,
                getProjectsForGuest(),
                null,
                style,
                style.activeElementsColor
            )
            val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            binding.listTwo.layoutManager = gridLayoutManager
            binding.listTwo.adapter = projectsAdapter
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.listTwo.visibility = View.GONE
        }

        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.labelText)
        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.subtitleText)
        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.footnoteText)
        FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.titleText)
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.valueText)


        // Created over the still-empty vacations list; rows appear only after the network callback
        // fills it and notifies the adapter.
        vacationsAdapter = VacationAdapter(vacations,
            style,
            style.activeElementsColor)

        binding.subtitleText.text = getString(R.string.employee_card_projects)
        binding.labelText.text = getString(R.string.employee_card_vacations)
        binding.footnoteText.text = getString(R.string.location_text)

        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        binding.listThree.layoutManager = linearLayoutManager
        binding.listThree.adapter = vacationsAdapter

        // Order matters: the request is only enqueued here, and setupEmployeeProjects creates
        // employeeProjectsAdapter right after, which the callback notifies; the timeline is
        // appended before the gallery, so it appears above it.
        if (!dataLoaded) {
            loadHolidaysAndProjects()
            setupEmployeeProjects()
            addTimelineView()
            addGalleryView()
            bindUserFields()
            dataLoaded = false
        }

        hideProgressDialog()
    }

    /**
     * Appends the gallery section to chipsLayout for the stored guest id; it is added whether or
     * not an employee was found.
     */
    private fun addGalleryView() {
        val galleryView = GallerySectionView()
        binding.chipsLayout.addView(
            galleryView.buildView(
                rollerFragment!!,
                requireContext(),
                style,
                getString(R.string.gallery_title),
                7,
                AppPreferences.guestId,
                false,
                false,
                null
            )
        )
        // buildView starts loading the files itself.
    }

    /**
     * Appends a timeline for the linked employee, and only when employeeId is positive.
     */
    private fun addTimelineView() {
        if (employeeId > 0) {
            val timelineView = TimelineSection()
            binding.chipsLayout.addView(
                timelineView.createView(
                    requireContext(),
                    style,
                    getString(R.string.timeline_title),
                    rollerFragment!!,
                    4,
                    employeeId.toLong()
                )
            )
            // createView starts loading the news itself.
        }
    }

    /**
     * For each configured profile field whose type matches one of the ten user-defined tags, adds
     * a row with the field name as label and the guest's matching value; rows follow the
     * configuration order, and fields of other types are skipped.
     */
    private fun bindUserFields() {
        val userFields = ArrayList<UserFieldList>()

        var value = ""
        val asocList = databaseHelper.readConfiguration().guestProfileFields
        if (asocList != null) {
            for (field in asocList) {
                // The numeric field type is compared as text with the tag resource, so the tag
                // must be the exact decimal form of the type.
                if (getString(R.string.tag_user_defined_field1) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField1
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field2) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField2
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field3) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField3
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field4) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField4
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field5) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField5
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field6) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField6
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field7) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField7
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field8) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField8
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field9) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField9
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
                if (getString(R.string.tag_user_defined_field10) == field.type.toString()) {
                    value = currentProgramData.guest.userDefinedField10
                    userFields.add(UserFieldList(0, 0, value, field.name.toString(), 0, "", true))
                }
            }
        }
        // The list is hidden when no user-defined field is configured.
        if (userFields.size > 0) {
            val adapter = UserFieldAdapter(requireContext(), style, userFields)
            binding.listFour.setLayoutManager(LinearLayoutManager(requireContext()))
            binding.listFour.setAdapter(adapter)
        } else {
            binding.listFour.visibility = View.GONE
        }
    }

    /**
     * Keeps only vacations whose end is not before now, comparing full date and time: with the
     * current time at 10:00, a vacation ending at 08:00 the same day is removed, and one ending
     * exactly now is kept.
     */
    private fun removeExpiredVacations() {
        val today = Calendar.getInstance().time
        val updatedVacations = ArrayList<MyVacationModel>()
        for (oneVacation in vacations) {
            // End dates are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.
            if (!DateUtils.parseDate(oneVacation.endDate, "yyyy-MM-dd'T'HH:mm:ss").before(today)) {
                updatedVacations.add(oneVacation)
            }
        }
        // Refilled in place rather than replaced so the adapter keeps its reference to this list.
        vacations.clear()
        vacations.addAll(updatedVacations)
    }

    /**
     * Requests the employee's holidays and projects for the stored guest id, the resolved
     * employeeId and the current language index.
     */
    private fun loadHolidaysAndProjects() {
        App.getInstance().getApiLbpulseService().getUserHolidaysAndSummaryAndProjects(
            AppPreferences.guestId, employeeId.toLong(), LanguageIndexProvider.INSTANCE.getLanguageIndex()).enqueue(object : Callback<LbpulseHolidaysResponse?> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(call: Call<LbpulseHolidaysResponse?>, response: Response<LbpulseHolidaysResponse?>) {

                // Lists change only on a successful response whose statusId is 1; any other
                // response leaves them as they were and shows nothing.
                if (response.isSuccessful) {
                    if (response.body()!!.statusId == 1) {
                        // Both lists are cleared before refilling, so a retried load does not
                        // duplicate entries.
                        vacations.clear()
                        employeeProjects.clear()
                        if (response.body() != null && response.body()!!.userHolidays != null) {
                            vacations.addAll(response.body()!!.userHolidays!!)
                        }
                        if (response.body() != null && response.body()!!.projects != null) {
                            employeeProjects.addAll(response.body()!!.projects!!)
                        }

                        // on supprime les vacances déjà terminées
                        removeExpiredVacations()

                        // The vacations heading and the location heading above the employee
                        // projects are shown only when their list has entries.
                        if (vacations.size > 0) {
                            binding.labelText.visibility = View.VISIBLE
                        }
                        if (employeeProjects.size > 0) {
                            binding.footnoteText.visibility = View.VISIBLE
                        }
                        vacationsAdapter.notifyDataSetChanged()
                        employeeProjectsAdapter.notifyDataSetChanged()
                    }
                }
            }

            // On a transport failure a retry dialog calls this method again; when the fragment is
            // detached and context is null, no dialog appears.
            override fun onFailure(call: Call<LbpulseHolidaysResponse?>, t: Throwable) {
                context?.showRetryDialog(style, null) { loadHolidaysAndProjects() }
            }
        })
    }

    /**
     * Collects, for every local employee whose guestId equals the current guest's id, each stored
     * project referenced in that employee's project list; contains keeps each project once, so a
     * project shared by two assignments is listed a single time.
     */
    private fun getProjectsForGuest(): List<Projects> {
        val projects = ArrayList<Projects>()
        for (employee in databaseHelper.readEmployees(null)) {
            if (employee.guestId != null && employee.guestId == currentProgramData.guest.id) {
                for (project in databaseHelper.readProjects()) {
                    for (employeeProject in employee.employeeProjectList) {
                        if (project.projectId != null && project.projectId == employeeProject.projectId) {
                            if (!projects.contains(project)) {
                                projects.add(project)
                            }
                        }
                    }
                }
            }
        }
        return projects
    }

    /**
     * Takes the first employee whose id equals employeeId and joins that employee's distinct roles
     * in first-seen order with ", ", for example roles A, B, A give "A, B"; with no match or no
     * roles the result is an empty string.
     */
    private fun getEmployeeRoles(): String {
        val rolesValue = ArrayList<String>()
        val stringBuffer = StringBuilder()
        for (employee in databaseHelper.readEmployees(null)) {
            if (employee.employeeId == employeeId && employee.employeeProjectList != null) {
                for (employeeProject in employee.employeeProjectList) {
                    if (employeeProject.employeeId == employee.employeeId) {
                        if (!rolesValue.contains(employeeProject.role)) {
                            rolesValue.add(employeeProject.role)
                        }
                    }
                }
                break
            }
        }
        if (rolesValue.size > 1) {
            for (role in rolesValue) {
                // Because the list holds no duplicates, indexOf gives each role's own position,
                // and only the last one gets no trailing separator.
                val index = rolesValue.indexOf(role)
                val count = rolesValue.size - 1
                stringBuffer.append(role)
                if (index != count) {
                    stringBuffer.append(", ")
                }
            }
        } else if (rolesValue.size > 0) {
            stringBuffer.append(rolesValue[0])
        }
        return stringBuffer.toString()
    }

    /**
     * Returns the id of the first local employee linked to the current guest, or 0 when none is.
     */
    private fun findEmployeeIdForGuest(): Int {
        for (employee in databaseHelper.readEmployees(null)) {
            if (employee.guestId != null && employee.guestId == currentProgramData.guest.id) {
                return employee.employeeId
            }
        }
        return 0
    }

    /**
     * Second project grid, two columns in listOne, over employeeProjects; it starts empty and is
     * filled by the network callback.
     */
    private fun setupEmployeeProjects() {
        employeeProjectsAdapter = AssignedProjectAdapter(
            this,
            _mActivity,
            null,
            employeeProjects,
            style,
            style.activeElementsColor
        )
        val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.listOne.layoutManager = gridLayoutManager
        binding.listOne.adapter = employeeProjectsAdapter
    }

    /**
     * True when any configured profile field has the given type; the tag string is parsed with
     * toInt, so a non-numeric tag throws NumberFormatException.
     */
    private fun hasProfileField(typeId: String): Boolean {
        var hasField = false
        val asocList = databaseHelper.readConfiguration().guestProfileFields
        if (asocList != null) {
            for (model in asocList) {
                if (model.type == typeId.toInt()) {
                    hasField = true
                    break
                }
            }
        }
        return hasField
    }

    /**
     * Opens the details screen for the tapped project; the project's id and name must be non-null
     * because both are dereferenced with !!.
     */
    override fun onProjectSelected(project: Projects) {
        mainActivity.openFragment(
            ProjectDetailsFragment.newInstance(
                2,
                getString(R.string.employee_card_projects),
                project.projectId!!,
                project.name!!,
                rollerFragment!!
            )
        )
    }
}
