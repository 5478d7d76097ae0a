/*
 * Shows one employee's card. newInstance puts the wrapped employee, the background type and the
 * two colour strings into the arguments, and keeps the roller in a field. onCreateView unwraps the
 * employee and inflates the layout. onViewCreated then fills the header, contacts and user fields,
 * and attaches the vacation and project adapters to two lists the fragment owns. Those lists start
 * empty and are refilled in place when the holidays-and-projects request answers. Without a roller
 * the timeline is not added and project taps do nothing; otherwise AssignedProjectAdapter reports
 * taps to onProjectSelected, which opens the project details.
 */
package app.employees

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.projectdetails.ui.ProjectDetailsFragment
import app.timeline.TimelineSection
import app.ui.binding.HomeBinding
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.LanguageIndexProvider
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeProject
import com.ralderel.model.Favourites
import com.ralderel.model.MyVacationModel
import com.ralderel.model.Projects
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

/**
 * Card of one employee (layout fragment_employee_card): avatar, name and role, contact buttons
 * (phone, mail, Skype, Teams) with the add/remove-favourite button, the employee's user fields,
 * projects and upcoming vacations, and the employee's timeline.
 */
class EmployeeCardFragment : BaseFragment(), AssignedProjectAdapter.OnProjectSelectedListener {

    private lateinit var binding: HomeBinding
    /**
     * Set in onCreateView from the arguments. toggleFavourite changes isFavourite on this object,
     * and showFavouriteState reads it back.
     */
    private lateinit var employee: Employee
    /** Kept in a field, not in the arguments, like the other screens opened from the roller. */
    private var rollerFragment: RollerFragment? = null
    /**
     * These same list objects are handed to VacationAdapter and AssignedProjectAdapter.
     * loadHolidaysAndProjects clears and refills them, then calls notifyDataSetChanged on both
     * adapters.
     */
    private val vacations = ArrayList<MyVacationModel>()
    private val employeeProjects = ArrayList<EmployeeProject>()

    /**
     * Falls back to 0 when there are no arguments; Bundle.getInt also gives 0 for a missing key.
     */
    override fun getBackgroundType(): Int = arguments?.getInt(KEY_EXTRA_BACKGROUND_TYPE) ?: 0
    /**
     * Empty string when the style has no background image guid.
     */
    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""
    override fun getHeaderGuidFile(): String? = null
    override fun getBackgroundAnimationGuid(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was not built through newInstance or
        // getInstance, since only they put KEY_EMPLOYEE.
        employee = Parcels.unwrap(requireArguments().getParcelable<Parcelable>(KEY_EMPLOYEE))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_employee_card, container, false)
        binding.setStyle(style)
        // The style colours are applied now, so the header colours set below are not overwritten
        // by the first rebind.
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Runs after onCreateView, so employee and binding are already set for every step below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()

        // Name: first and last name when a last name exists, otherwise the full name.
        binding.textView1.text = if (!employee.lastName.isNullOrEmpty())
            getString(R.string.s__s, employee.firstName, employee.lastName)
        else
            employee.fullName
        FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.textView1)
        // The argument holds a colour string that style.getColorForLayout converts. When the
        // argument is null the name keeps the colour the layout binding gave it.
        args.getString(KEY_HEADER_BACKGROUND_COLOR)?.let { binding.textView1.setTextColor(style.getColorForLayout(it)) }

        // An empty or missing role hides the role line instead of leaving a blank row.
        if (employee.role.isNullOrEmpty()) {
            binding.textView2.visibility = View.GONE
        } else {
            binding.textView2.text = employee.role
        }
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.textView2)

        // Avatar, falling back to the program's default avatar.
        args.getString(KEY_HEADER_FONT_COLOR)?.let { binding.roundedImageView.setBackgroundColor(style.getColorForLayout(it)) }
        ImageLoader.loadImage(context, employee.fileGuid ?: style.defaultAvatarImageGuid, binding.roundedImageView, 720, style)

        // bindContacts also sets up the favourite button, which is why it needs databaseHelper
        // through toggleFavourite.
        bindContacts()
        bindUserFields()

        // Section titles: projects, locations (the employee's other projects) and vacations.
        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.textView5)
        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.textView4)
        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.textView3)
        binding.textView5.text = getString(R.string.employee_card_projects)
        binding.textView3.text = getString(R.string.employee_card_vacations)
        binding.textView4.text = getString(R.string.location_text)
        // All three titles start hidden. Later only the vacations and projects titles are switched
        // on, and each only when its list is non-empty after the response.
        binding.textView5.visibility = View.GONE
        binding.textView4.visibility = View.GONE
        binding.textView3.visibility = View.GONE

        binding.recyclerView3.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView3.adapter = VacationAdapter(vacations, style, style.activeElementsColor)
        // Projects are laid out in two columns.
        binding.recyclerView2.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        // This fragment is passed as the listener, so a tap on a project tile arrives in
        // onProjectSelected.
        binding.recyclerView2.adapter = AssignedProjectAdapter(this, requireContext(), null, employeeProjects, style, style.activeElementsColor)
        // The request is asynchronous, so the adapters show empty lists until onResponse fills
        // them.
        loadHolidaysAndProjects()

        addTimelineView()
        // The progress dialog is dismissed once the local views are set up; it does not wait for
        // the network request.
        hideProgressDialog()
    }

    private fun bindContacts() {
        val activeColor = style.getColorForLayout(style.activeElementsColor)
        val contacts = listOf(
            Triple(binding.constraintLayout3, binding.imageView3, employee.phoneNumber),
            Triple(binding.constraintLayout2, binding.imageView2, employee.mailAddress),
            Triple(binding.constraintLayout4, binding.imageView4, employee.skype),
            Triple(binding.constraintLayout5, binding.imageView5, employee.teams)
        )
        // A contact button appears only when the employee has that value.
        for ((layout, icon, value) in contacts) {
            // A null or empty value hides both the button and its icon.
            if (value.isNullOrEmpty()) {
                layout.visibility = View.GONE
                icon.visibility = View.GONE
            } else {
                ViewHelper.applyBorder(layout, style)
                icon.setColorFilter(activeColor)
            }
        }
        // Listeners are set on all four buttons, but a GONE view cannot be tapped, so an empty
        // value is never dialled, mailed or opened.
        binding.constraintLayout3.setOnClickListener { ViewHelper.dialPhone(requireContext(), employee.phoneNumber) }
        binding.constraintLayout2.setOnClickListener { ViewHelper.sendEmail(requireContext(), employee.mailAddress) }
        binding.constraintLayout4.setOnClickListener { openSkypeChat() }
        binding.constraintLayout5.setOnClickListener { openTeamsChat() }

        // When favourites are not available, the favourite button and its icon are hidden and get
        // no listener.
        if (AppPreferences.isFavouritesSectionAvailable()) {
            ViewHelper.applyBorder(binding.constraintLayout1, style)
            binding.imageView1.setColorFilter(activeColor)
            showFavouriteState()
            binding.constraintLayout1.setOnClickListener { toggleFavourite() }
        } else {
            binding.constraintLayout1.visibility = View.GONE
            binding.imageView1.visibility = View.GONE
        }
    }

    private fun showFavouriteState() {
        // A null isFavourite counts as not a favourite, so the add icon is shown.
        binding.imageView1.setImageResource(if (employee.isFavourite == true) R.drawable.ic_delete else R.drawable.ic_add)
    }

    /**
     * Same storage as the employee details sheet: favourites are saved under section type 47 and
     * removed under 47 or 18.
     */
    private fun toggleFavourite() {
        if (employee.isFavourite == true) {
            // Takes the first stored favourite whose section type is 47 or 18 and whose element id
            // is this employee's id.
            val favourite = databaseHelper.readFavourites().find { f ->
                (f.sectionType == 47 || f.sectionType == 18) && f.elementId == employee.employeeId
            }
            // If no stored record matches, isFavourite stays true and the icon does not change.
            if (favourite != null) {
                employee.isFavourite = false
                databaseHelper.deleteFavourites(favourite)
            }
        } else {
            employee.isFavourite = true
            // The position is the last role name among the employee's locations.
            var position = ""
            // Later locations overwrite earlier ones, and null role names are skipped. Roles
            // "Chef", null, "Manager" give "Manager"; no locations give an empty position.
            employee.employeeLocationList?.forEach { location ->
                location.roleName?.let { position = it }
            }
            val name = if (employee.lastName.isNullOrEmpty()) employee.fullName
                else employee.firstName + " " + employee.lastName
            databaseHelper.saveFavourites(
                Favourites(employee.employeeId, 47, getString(R.string.employee_section_name), name, position, employee.fileGuid)
            )
        }
        // The icon is refreshed after either branch. The widget is updated only when the host
        // activity is a MainActivity.
        showFavouriteState()
        (activity as? MainActivity)?.updateWidget()
    }

    private fun openSkypeChat() {
        // getPackageInfo throws NameNotFoundException when the package is not installed, and that
        // exception is turned into false here.
        val installed = try {
            requireContext().packageManager.getPackageInfo(ViewHelper.skypePackage, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (installed) {
            // Opens a chat through a URI of the form "skype:" + the employee's Skype value +
            // "?chat".
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("skype:" + employee.skype + "?chat")))
        } else {
            Toast.makeText(context, getString(R.string.employee_card_skype_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openTeamsChat() {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://teams.microsoft.com/l/chat/0/0?users=" + employee.teams))
        // If no installed app can handle the link, nothing is started and no message is shown.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun bindUserFields() {
        val fields = employee.userFieldList
        // A null or empty list hides the user-field list, and no adapter is attached.
        if (fields.isNullOrEmpty()) {
            binding.recyclerView4.visibility = View.GONE
        } else {
            binding.recyclerView4.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView4.adapter = UserFieldAdapter(requireContext(), style, fields)
        }
    }

    /**
     * Upcoming vacations and projects of the employee; vacations already over are left out.
     */
    private fun loadHolidaysAndProjects() {
        // Without a guest id no request is made, so the vacations and projects titles stay hidden.
        val guestId = employee.guestId ?: return
        App.getInstance().getApiLbpulseService().getUserHolidaysAndSummaryAndProjects(
            guestId, employee.employeeId.toLong(), LanguageIndexProvider.INSTANCE.getLanguageIndex()
        ).enqueue(object : Callback<LbpulseHolidaysResponse> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(call: Call<LbpulseHolidaysResponse>, response: Response<LbpulseHolidaysResponse>) {
                val body = response.body()
                // The body is used only on HTTP success with statusId 1. view == null means the
                // view is gone by the time the answer arrives, so binding is not touched.
                if (!response.isSuccessful || body == null || body.statusId != 1 || view == null) return
                val today = Calendar.getInstance().time
                vacations.clear()
                body.userHolidays?.forEach {
                    // Vacations whose end time is not before the current moment are kept. One
                    // ending at midnight earlier today is dropped, because that time is already
                    // before now.
                    if (!DateUtils.parseDate(it.endDate, "yyyy-MM-dd'T'HH:mm:ss").before(today)) vacations.add(it)
                }
                employeeProjects.clear()
                // A null projects list leaves employeeProjects empty, which keeps the projects
                // title hidden.
                body.projects?.let { employeeProjects.addAll(it) }
                binding.textView3.visibility = if (vacations.isEmpty()) View.GONE else View.VISIBLE
                binding.textView5.visibility = if (employeeProjects.isEmpty()) View.GONE else View.VISIBLE
                binding.recyclerView3.adapter?.notifyDataSetChanged()
                binding.recyclerView2.adapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<LbpulseHolidaysResponse>, t: Throwable) {
                // A failure is only logged; both sections stay empty and hidden.
                t.printStackTrace()
            }
        })
    }

    private fun addTimelineView() {
        // Without a roller no timeline section is added.
        val roller = rollerFragment ?: return
        val timeline = TimelineSection()
        binding.linearLayout.addView(
            timeline.createView(requireContext(), style, getString(R.string.timeline_title), roller, 4, employee.employeeId.toLong())
        )
    }

    override fun onProjectSelected(project: Projects) {
        val roller = rollerFragment ?: return
        // project.projectId and project.name must be non-null here; the !! operators throw
        // otherwise.
        mainActivity.openFragment(
            ProjectDetailsFragment.newInstance(2, getString(R.string.employee_card_projects), project.projectId!!, project.name!!, roller)
        )
    }

    companion object {
        private const val KEY_EMPLOYEE = "KEY_EMPLOYEE"
        private const val KEY_HEADER_BACKGROUND_COLOR = "KEY_HEADER_BACKGROUND_COLOR"
        private const val KEY_HEADER_FONT_COLOR = "KEY_HEADER_FONT_COLOR"
        private const val KEY_PROJECT_ID = "KEY_PROJECT_ID"

        /**
         * headerBackgroundColor colours the name, headerFontColor the avatar's background (the
         * callers pass a font colour and a background colour in that order). projectId is the
         * project the card was opened from, 0 for none.
         */
        fun newInstance(
            emp: Employee,
            backgroundType: Int,
            headerBackgroundColor: String?,
            headerFontColor: String?,
            rollerFragment: RollerFragment?,
            projectId: Int
        ): EmployeeCardFragment = EmployeeCardFragment().apply {
            this.rollerFragment = rollerFragment
            arguments = Bundle().apply {
                // Employee is stored in the bundle through a Parceler wrapper, and onCreateView
                // unwraps it with Parcels.unwrap.
                putParcelable(KEY_EMPLOYEE, Parcels.wrap(emp))
                putInt(KEY_EXTRA_BACKGROUND_TYPE, backgroundType)
                putString(KEY_HEADER_BACKGROUND_COLOR, headerBackgroundColor)
                putString(KEY_HEADER_FONT_COLOR, headerFontColor)
                putInt(KEY_PROJECT_ID, projectId)
            }
        }

        /** The name the older screens use. */
        fun getInstance(
            emp: Employee,
            backgroundType: Int,
            headerBackgroundColor: String?,
            headerFontColor: String?,
            rollerFragment: RollerFragment?,
            projectId: Int
        ): EmployeeCardFragment =
            newInstance(emp, backgroundType, headerBackgroundColor, headerFontColor, rollerFragment, projectId)
    }
}
