/*
 * Builds a project's details screen by stacking sections into the binding's llMain container.
 * onViewCreated loads the project row from the local database, loads its logo and adds the
 * description section right away, then getProjectDetails asks the web service for employees and
 * links. When that call ends, whether it failed or succeeded with details, a timeline is added and
 * getProjectFiles runs, which splits the returned files into gallery and document sections.
 * Sections therefore appear in the order their data arrives. rollerFragment and projectId must be
 * set through newInstance before the view is created.
 */
package com.ralderel.fragments.projectFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentProjectDetailsBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.rollerFragment.allEmployeesSection.AllEmployeesSection
import files.FileSectionBuilder
import gallery.UploadDateComparator as FileGalleryComparator
import gallery2.GallerySectionView
import app.htmlsection.HtmlSectionView
import app.links2.LinksSection
import app.timeline.TimelineSection
import com.ralderel.model.Links
import com.ralderel.model.Projects
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.request.GetFilesByFilterRequest
import com.ralderel.webservice.model.request.GetProjectDetailsRequest
import com.ralderel.webservice.model.response.FileGallery
import com.ralderel.webservice.model.response.GetFilesByFilterResponse
import com.ralderel.webservice.model.response.GetProjectDetailsResponse
import com.ralderel.webservice.model.response.ProjectEmployee

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectDetailsFragment : BaseFragment() {

    private var sectionName: String? = null
    /**
     * lateinit and assigned only in newInstance; any section builder that receives it throws if
     * the fragment was created another way.
     */
    private lateinit var rollerFragment: RollerFragment
    private var projectId: Int? = null
    /**
     * Cached row; getProjectDetails, initTimeline and initDescription use it with !!, so they run
     * only after onViewCreated found a non-null project.
     */
    private var project: Projects? = null
    private lateinit var binding: FragmentProjectDetailsBinding

    override fun getBackgroundGuidFile(): String {
        // Falls back to an empty string when the style has no background image guid.
        return style.backgroundImageGuid ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_details, container, false)
        binding.style = style
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        databaseHelper = DatabaseHelper(context)
        // A null projectId is looked up as id 0.
        val project = databaseHelper.getProjectById(projectId ?: 0)
        this.project = project
        // When no row matches, no sections are built and the progress dialog is not hidden here.
        if (project != null) {
            if (project.logoGuid != null) {
                RaldeRelApplication.loadImage(context, project.logoGuid, binding.ivLogo, binding.style)
            }

            getProjectDetails()
            initDescription()

            hideProgressDialog()
        }
    }

    private fun getProjectDetails() {
        val service = RaldeRelApplication.getRaldeRelClient().raldeRelService
        // The account id is parsed from a string resource with toLong, which throws if it is not
        // numeric; the language is the default locale's code, e.g. "en".
        val request = GetProjectDetailsRequest(SharedPrefsUtils.getGuestId(context), _mActivity.getString(R.string.account_id).toLong(), project!!.projectId!!.toLong(), Locale.getDefault().language)
        service.getProjectDetails(request.getQueryMap()).enqueue(object : Callback<GetProjectDetailsResponse> {
            override fun onResponse(call: Call<GetProjectDetailsResponse>, response: Response<GetProjectDetailsResponse>) {
                // On a successful response with no body or no details, neither the timeline nor
                // the files are added.
                if (response.isSuccessful) {
                    val projectDetailsResponse = response.body()

                    if (projectDetailsResponse != null) {
                        val projectDetails = projectDetailsResponse.details
                        if (projectDetails != null) {
                            // Each section is added only for a non-empty list, so a project with
                            // no links gets no links section.
                            if (projectDetails.employeeList != null && projectDetails.employeeList.isNotEmpty()) {
                                initEmployees(projectDetails.employeeList)
                            }

                            if (projectDetails.linksList != null && projectDetails.linksList.isNotEmpty()) {
                                initLinksList(projectDetails.linksList)
                            }

                            initTimeline()

                            getProjectFiles()
                        }
                    }
                }
            }

            // The timeline and files are still loaded on failure, so only employees and links are
            // lost, and a short error snackbar is shown.
            override fun onFailure(call: Call<GetProjectDetailsResponse>, t: Throwable) {
                initTimeline()
                getProjectFiles()
                Snackbar.make(binding.llMain, _mActivity.getString(R.string.unexpected_error_occured), Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    private fun getProjectFiles() {
        val service = RaldeRelApplication.getRaldeRelClient().raldeRelService
        // The same 3 is passed with the project id to the timeline and gallery builders; here the
        // id comes from the projectId field rather than from the loaded project.
        val request = GetFilesByFilterRequest(3, projectId?.toLong(), context?.getString(R.string.account_id)?.toLong())
        service.getFilesByFilter(request.queryMap).enqueue(object : Callback<GetFilesByFilterResponse> {
            override fun onResponse(call: Call<GetFilesByFilterResponse>, response: Response<GetFilesByFilterResponse>) {
                // A body or data of null adds nothing.
                if (response.body()?.data != null) {

                    val fileListGallery = ArrayList<FileGallery>()
                    val fileListDocument = ArrayList<FileGallery>()
                    val fileList = response.body()?.data!!.fileList
                    if (fileList != null) {
                        // Display type 1 goes to the gallery, 2 to the documents
                        for (file in fileList.sortedWith(FileGalleryComparator())) {
                            if (file.displayType == 2) {
                                fileListDocument.add(file)
                            } else if (file.displayType == 1) {
                                fileListGallery.add(file)
                            }
                        }

                        if (fileListGallery.size > 0) {
                            initGallery(fileListGallery)
                        }

                        if (fileListDocument.size > 0) {
                            initDocuments(fileListDocument)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetFilesByFilterResponse>, t: Throwable) {

            }
        })
    }

    private fun initLinksList(linksList: List<Links>?) {

        val linksSection = LinksSection.newInstance()

        // A null list becomes an empty mutable copy.
        linksSection.setLinks(linksList.orEmpty().toMutableList())

        binding.llMain.addView(linksSection.inflateView(_mActivity, style, _mActivity.getString(R.string.projects_links), 1, rollerFragment))

        // Hidden after the view is added, so the inflated view exists when the header is hidden.
        linksSection.hideHeaderContainer()
    }

    private fun initDocuments(fileList: List<FileGallery>) {

        // Without permission 403 no document sections are added at all.
        if (databaseHelper.checkUserPermission(403)) {

            // distinctBy keeps the first file of each category, so sections follow first
            // appearance: categories A, B, A, C give sections A, B, C, and section A holds both A
            // files.
            val filteredFileList = fileList.distinctBy { it.fileCategoryId }

            for (file in filteredFileList) {

                val filesSection = FileSectionBuilder.create()

                // filterTo copies the matching files into a new list in their sorted order.
                filesSection.files = fileList.filterTo(ArrayList(), { it.fileCategoryId == file.fileCategoryId })

                binding.llMain.addView(filesSection.createView(_mActivity, style, _mActivity.getString(R.string.files_title), rollerFragment))
                filesSection.hideHeaderContainer()
            }
        }
    }

    private fun initEmployees(employeeList: List<ProjectEmployee>?) {
        val allEmployeesSection = AllEmployeesSection()
        allEmployeesSection.projectEmployeeList = employeeList.orEmpty().toMutableList()
        // rollerFragment is cast to AllEmployeesListener, so it throws ClassCastException if that
        // fragment does not implement it.
        binding.llMain.addView(allEmployeesSection.prepareAllEmployees(_mActivity, style, rollerFragment, _mActivity.getString(R.string.projects_members), rollerFragment as AllEmployeesSection.AllEmployeesListener, 0L, 47, rollerFragment, null, true, null, false, null))
        // Assigned after the view is prepared, so prepareAllEmployees itself does not see this id.
        allEmployeesSection.projectId = this@ProjectDetailsFragment.projectId
        allEmployeesSection.hideDiv()
    }

    private fun initTimeline() {
        val timelineSection = TimelineSection.create()
        // Uses the stored project's id, which the caller guarantees is non-null through the !!
        // checks.
        binding.llMain.addView(timelineSection.createView(_mActivity, style, _mActivity.getString(R.string.projects_timeline), rollerFragment, 3, project!!.projectId!!.toLong()))
        timelineSection.hideHeaderContainer()
    }

    private fun initGallery(fileGallery: List<FileGallery>) {
        if (databaseHelper.checkUserPermission(401)) {

            val gallerySections = fileGallery.distinctBy { it.fileCategoryId }

            for (file in gallerySections) {

                val gallerySection = GallerySectionView()

                // One gallery per category, holding only that category's images in sorted order,
                // as with documents.
                gallerySection.images = fileGallery.filterTo(ArrayList(), { it.fileCategoryId == file.fileCategoryId })

                binding.llMain.addView(gallerySection.buildView(rollerFragment, _mActivity, style, _mActivity.getString(R.string.gallery_title), 3, projectId?.toLong(), false, false, null))
                // The category filter is set after buildView has already built the view.
                gallerySection.fileCategoryFilter = file.fileCategoryId
                gallerySection.hideHeaderContainer()
            }
        }
    }

    private fun initDescription() {
        // A null or empty description adds no section.
        if (project!!.description != null && !project!!.description!!.isEmpty()) {

            val htmlSection = HtmlSectionView.create()
            binding.llMain.addView(htmlSection.build(_mActivity, style, _mActivity.getString(R.string.projects_description), project!!.description!!, true))
            htmlSection.hideHeaderContainer()
        }
    }

    override fun getBackgroundLayout(): Int {
        // Returns 0 rather than a layout resource.
        return 0
    }

    companion object {

        private val TAG = ProjectDetailsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(backgroundType: Int, title: String, projectId: Int, projectName: String, rollerFragment: RollerFragment): ProjectDetailsFragment {
            val projectDetailsFragment = ProjectDetailsFragment()
            projectDetailsFragment.sectionName = title
            projectDetailsFragment.rollerFragment = rollerFragment
            projectDetailsFragment.projectId = projectId
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", projectName)
            projectDetailsFragment.arguments = args
            return projectDetailsFragment
        }
    }
}
