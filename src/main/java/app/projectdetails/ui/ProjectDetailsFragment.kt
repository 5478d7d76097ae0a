/*
 * Shows one project's details as a column of section views appended to binding.containerLayout.
 * onCreate reads the project id from the arguments, and onViewCreated looks the project up in
 * databaseHelper, loads its logo, starts the details request and adds the description. A
 * successful details response adds the members and links sections, then calls addTimelineAndFiles.
 * That adds the timeline and starts the files request, whose results become gallery and file
 * sections grouped by category. The timelineAndFilesAdded flag keeps timeline and files to one set
 * per view, and onDestroyView clears it.
 */
package app.projectdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.base.BaseFragment
import app.htmlsection.HtmlSectionView
import app.links2.LinksSection
import app.timeline.TimelineSection
import app.allemployees.AllEmployeesSection
import app.ui.binding.ProjectDetailsFragmentBinding
import app.util.AppPreferences
import app.util.ImageLoader
import app.ui2.logAnalyticsEvent
import app.ui2.showRetryDialog
import gallery2.GallerySectionView
import files.FileSectionBuilder

import com.ralderel.App
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Links
import com.ralderel.model.Projects
import com.ralderel.webservice.model.request.GetFilesByFilterRequest
import com.ralderel.webservice.model.request.GetProjectDetailsRequest
import com.ralderel.webservice.model.response.FileGallery
import com.ralderel.webservice.model.response.GetFilesByFilterResponse
import com.ralderel.webservice.model.response.GetProjectDetailsResponse
import com.ralderel.webservice.model.response.ProjectEmployee

import pl.selvario.mylbpro.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectDetailsFragment : BaseFragment() {

    private lateinit var binding: ProjectDetailsFragmentBinding
    private var title: String? = null
    private var project:Projects? = null
    private var projectId:Int? = null

    private lateinit var rollerFragment:RollerFragment

    /**
     * Set by the first call to addTimelineAndFiles, whether the details request succeeded or
     * failed, so a retried request cannot add a second timeline or file list to the same view.
     */
    private var timelineAndFilesAdded = false

    /**
     * The flag is set before the sections are added, so a call from a later retry callback returns
     * at once.
     */
    private fun addTimelineAndFiles() {
        if (timelineAndFilesAdded) return
        timelineAndFilesAdded = true
        addTimelineSection()
        loadFiles()
    }


    /**
     * project must be non-null here because of the !! on it; onViewCreated only calls this inside
     * project?.let. The account id is parsed from a string resource with toLong, so a non-numeric
     * value there would throw.
     */
    private fun loadProjectDetails() {
        App.getInstance().getRaldeRelService().getProjectDetails(
            GetProjectDetailsRequest(
                AppPreferences.getGuestId(),
                _mActivity.getString(R.string.account_id).toLong(),
                project!!.projectId?.toLong(),
                AppPreferences.getLanguage2()
            ).getQueryMap()
        )
            .enqueue(object : Callback<GetProjectDetailsResponse> {
                // On failure, timeline and files are still added so the screen is not left with
                // only the description. The retry dialog reruns only this request; members and
                // links can appear after a later success, below the timeline.
                override fun onFailure(call: Call<GetProjectDetailsResponse>, t: Throwable) {
                    addTimelineAndFiles()
                    context?.showRetryDialog(getStyle(), null) {
                        loadProjectDetails();
                    }
                }

                override fun onResponse(
                    call: Call<GetProjectDetailsResponse>,
                    response: Response<GetProjectDetailsResponse>
                ) {
                    // An unsuccessful response, a null body or null details adds no section at
                    // all, not even the timeline and files.
                    if(response.isSuccessful) {
                        response.body()?.let {
                            it.details?.let { detailsData ->
                                detailsData.employeeList?.let { employees ->
                                    if (employees.isNotEmpty()) {
                                        // Members come before links, and both come before the
                                        // timeline and files, which fixes their order in the
                                        // container on success.
                                        addMembersSection(employees)
                                    }
                                }
                                detailsData.linksList?.let { links ->
                                    if (links.isNotEmpty()) {
                                        addLinksSection(links)
                                    }
                                }
                                addTimelineAndFiles()
                            }
                        }
                    }
                }
            })
    }

    /**
     * The 3 passed here is also passed to the gallery and timeline views. The account id goes
     * through context?, so it is null when the fragment is detached.
     */
    private fun loadFiles() {
        App.getInstance()
            .getRaldeRelService()
            .getFilesByFilter(
                GetFilesByFilterRequest(
                3,
                projectId?.toLong(),
                context?.getString(R.string.account_id)?.toLong()).queryMap
            ).enqueue(object : Callback<GetFilesByFilterResponse> {
                // A failed files request only reruns itself; the timeline already added stays.
                override fun onFailure(call: Call<GetFilesByFilterResponse>, t: Throwable) {
                    context?.showRetryDialog(getStyle(), null) {
                        loadFiles()
                    }
                }

                override fun onResponse(
                    call: Call<GetFilesByFilterResponse>,
                    response: Response<GetFilesByFilterResponse>
                ) {
                    // This checks only that body and data are non-null, not response.isSuccessful.
                    if(response.body()?.data != null) {
                        val photos = arrayListOf<FileGallery>()
                        val files = arrayListOf<FileGallery>()
                        response.body()?.data!!.fileList?.let { fileList ->
                            // newest first; display type 1 goes to the gallery sections, 2 to the file sections
                            fileList.sortedByDescending { it.uploadDate }.forEach {
                                // Display types other than 1 and 2 are dropped. For example, a
                                // newest-first list of types 1, 2, 1 gives two photos and one
                                // file.
                                when(it.displayType) {
                                    2 -> files.add(it)
                                    1 -> photos.add(it)
                                }
                            }
                            // Gallery sections are appended before file sections.
                            if(photos.size > 0)
                                addGallerySection(photos)

                            if(files.size > 0)
                                addFileSection(files)
                        }
                    }
                }

            })
    }

    /**
     * Adds nothing when the description is null or empty. The section header is hidden right after
     * the view is built.
     */
    private fun addDescription() {
        if(project!!.description != null && project!!.description!!.isNotEmpty()) {
            val htmlSectionView = HtmlSectionView.create()
            binding.containerLayout.addView(
                htmlSectionView.build(
                    _mActivity,
                    getStyle(),
                    _mActivity.getString(R.string.projects_description),
                    project?.description ?: "", true
                )
            )
            htmlSectionView.hideHeaderContainer()
        }
    }

    /**
     * One section is built per distinct fileCategoryId, in the order the categories first appear
     * in the newest-first list. Categories A, B, A give section A with two files and then section
     * B with one. The whole method is skipped without permission 403.
     */
    private fun addFileSection(files: List<FileGallery>) {
        // 403: M_FILE_PROJECT permission
        if (databaseHelper.checkUserPermission(403)) {
            files.distinctBy { it.fileCategoryId }.forEach {
                val fileSectionBuilder = FileSectionBuilder.create()

                // filter returns an ArrayList, so the cast to MutableList succeeds.
                fileSectionBuilder.setFiles(
                    files.filter { x -> x.fileCategoryId == it.fileCategoryId } as MutableList<FileGallery>
                )

                binding.containerLayout.addView(fileSectionBuilder.createView(
                    _mActivity,
                    getStyle(),
                    _mActivity.getString(R.string.files_title),
                    rollerFragment
                ))

                fileSectionBuilder.clear()
            }
        }
    }

    /**
     * The section gets projectEmployees before createSection is called. headerValue is set to
     * projectId only after the view is built.
     */
    private fun addMembersSection(employees:List<ProjectEmployee>) {
        val allEmployeesSection = AllEmployeesSection()
        allEmployeesSection.projectEmployees = employees
        binding.containerLayout.addView(
            allEmployeesSection.createSection(
                _mActivity,
            getStyle(),
            rollerFragment,
            _mActivity.getString(R.string.projects_members),
            rollerFragment,
            0,
            47
            , rollerFragment,
            null,
            true,
            null,
            false,
            null
            )
        )
        allEmployeesSection.headerValue = projectId
        allEmployeesSection.hideHeaderContainer()
    }

    /**
     * Uses the same grouping by fileCategoryId as addFileSection, with one gallery section per
     * category, and is skipped without permission 401.
     */
    private fun addGallerySection(photos: List<FileGallery>) {
        // 401: M_GALLERY_PROJECT permission
        if (databaseHelper.checkUserPermission(401)) {
            photos.distinctBy { it.fileCategoryId }.forEach {

                val gallerySectionView = GallerySectionView()

                gallerySectionView.images = (
                    photos.filter { x -> x.fileCategoryId == it.fileCategoryId } as MutableList<FileGallery>)

                binding.containerLayout.addView(
                    gallerySectionView.buildView(
                            rollerFragment,
                            _mActivity,
                        getStyle(),
                        _mActivity.getString(R.string.gallery_title),
                        3,
                        projectId?.toLong(),
                        false,
                        false,
                        null
                        )
                )

                // Each section is given its own category as a filter after its view is built.
                gallerySectionView.fileCategoryFilter = it.fileCategoryId
                gallerySectionView.hideHeaderContainer()
            }
        }
    }

    /**
     * The links are copied into a mutable list before they are handed to the section.
     */
    private fun addLinksSection(links: List<Links>) {
        links?.let {
            val linkSection = LinksSection.newInstance()
            linkSection.setLinks(links.toMutableList())
            binding.containerLayout.addView(
                linkSection!!.inflateView(
                    _mActivity,
                    getStyle(),
                    _mActivity.getString(R.string.projects_links),
                    1,
                    rollerFragment
                )
            )
            linkSection.hideHeaderContainer()
        }
    }

    /**
     * The view is built from project's own projectId, not from the projectId field read from the
     * arguments.
     */
    private fun addTimelineSection() {
        val timelineSection:TimelineSection = TimelineSection.create()
       binding.containerLayout.addView(
           project!!.projectId?.toLong()?.let {
               timelineSection.createView(
                   _mActivity, getStyle(),
                   _mActivity.getString(R.string.projects_timeline),
                   rollerFragment,
                   3,
                   it
               )
           }
       )
        timelineSection.hideHeaderContainer()
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    /**
     * Takes the background image from the current style; the animation and header hooks return
     * null and the type is 0.
     */
    override fun getBackgroundImageGuid(): String? {
        return getStyle().backgroundImageGuid.orEmpty()
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }



    companion object {
        private val TAG = ProjectDetailsFragment::class.java.simpleName
        fun newInstance(
            backgroundType: Int,
            title: String,
            projectId: Int,
            projectName: String,
            rollerFragment: RollerFragment
        ): ProjectDetailsFragment {
            val fragment = ProjectDetailsFragment()
            fragment.title = title
            fragment.rollerFragment = rollerFragment
            // The background type, projectName and projectId go into arguments; projectName is
            // stored under the title key, and onCreate reads projectId back. The title and
            // rollerFragment are plain fields; a recreated screen takes the main activity's
            // roller when its view is made.
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", projectName)
            args.putInt("KEY_EXTRA_PROJECT_ID", projectId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * projectId comes from the arguments, so it is restored when the fragment is recreated.
     * Bundle.getInt returns 0 if the key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectId = requireArguments().getInt("KEY_EXTRA_PROJECT_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, and the current style is bound to the layout.
        this.binding = ProjectDetailsFragmentBinding.inflate(inflater)
        binding.style = getStyle()
        return binding.root
    }

    /**
     * Clearing the flag lets the next onViewCreated add the timeline and files again to the new
     * container.
     */
    override fun onDestroyView() {
        timelineAndFilesAdded = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment
        // A failed lookup leaves project null, and then none of the block below runs.
        project = databaseHelper.getProjectById(projectId ?: 0)
        // The event name is built with string templates, so a null id or name appears as "null" in
        // it.
        logAnalyticsEvent("project_${project?.projectId}_${project?.name}")
        project?.let {
            binding.apply {
                if(it.logoGuid!= null) {
                    ImageLoader.load(context, it.logoGuid, iconView, binding.getStyle())
                }
                // The request is async, and its callback runs after this block has finished. So
                // the description, added next, lands above the sections from the response.
                loadProjectDetails()
                addDescription()
                hideProgressDialog()
            }
        }
    }
}
