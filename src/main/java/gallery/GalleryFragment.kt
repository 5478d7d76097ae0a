/*
 * Shows gallery files in rows, lets the user pick or photograph images to upload and checked files
 * to delete, and reports each reloaded list to a listener. The list comes from the arguments and
 * is drawn by updateGalleryView, seven files per adapter row. After a successful delete, or after
 * the last file of an upload batch, loadFiles clears and refills that same list. Uploads run as a
 * chain: onActivityResult fills photosToSend, uploadPhoto sends photosToSend[currentIndex], and
 * saveMetadata either advances to the next file or resets the queue and reloads. The add and
 * delete items live in the host MainActivity menu; their visibility changes are posted to the view
 * and mirrored in two flags.
 */
package gallery

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.logAnalyticsEvent
import app.base.BaseFragment
import app.ui.binding.FragmentGalleryBinding
import app.util.AppPreferences
import app.util.FileUtils
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.dialogs.DialogHelper
import com.ralderel.webservice.model.request.DeleteFilesRequest
import com.ralderel.webservice.model.request.GetFilesByFilterRequest
import com.ralderel.webservice.model.request.SaveFileMetadataRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.FileGallery
import com.ralderel.webservice.model.response.GetFilesByFilterResponse
import com.ralderel.webservice.model.response.UploadFileResponse
import imageactions.ImageActionsFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import gallery2.GallerySectionView
import java.io.File
import java.util.Date

/**
 * The images, ids and multiSelect go into the arguments Bundle with background type and title, and
 * onCreate reads them back; listener and section are assigned straight to fields in newInstance, so
 * a screen the system recreated has no section to refresh.
 */
class GalleryFragment : BaseFragment(), GalleryAdapter.GalleryListener, ImageActionsFactory.ImageActionsListener {

    /**
     * Position in photosToSend of the file being uploaded. While the fragment is added it goes
     * back to 0 whenever a batch ends or fails, so the next batch starts at the front.
     */
    private var currentIndex: Int = 0
    /**
     * loadFiles clears and refills this list in place rather than assigning a new one, so the
     * reference handed to the listener and to the image actions screen stays the same object.
     */
    private var images: MutableList<FileGallery>? = arrayListOf()
    /**
     * Chooses which permission hasEditPermission checks, and is sent with both the file query and
     * the metadata save.
     */
    private var categoryId: Int? = null
    private var parentId: Long? = null
    /**
     * When non-null, loadFiles keeps only files of this file category whose displayType is 1; it
     * is also written into the metadata of uploaded files.
     */
    private var fileCategoryFilter: Int? = null
    /**
     * Passed to the adapter; when true, the add item is forced hidden on view creation and on
     * resume.
     */
    private var multiSelect = false
    /**
     * GUIDs of the checked files, sent by deleteSelectedFiles. It is lateinit and first set in
     * onViewCreated, so selection callbacks must come after the view exists.
     */
    private lateinit var photosToDelete: MutableList<String>
    /**
     * Local files queued for upload, indexed by currentIndex; before the camera runs,
     * createCameraUri puts its target file alone at index 0.
     */
    private lateinit var photosToSend: MutableList<File>
    /**
     * Both flags are set only inside posted runnables, so they reflect the last change that has
     * run, not one still waiting in the view's queue.
     */
    private var addMenuVisible = false
    private var deleteMenuVisible = false
    /**
     * images split into rows of up to seven; rebuilt on every updateGalleryView.
     */
    private var photoRows: MutableList<MutableList<FileGallery>>? = null
    private lateinit var adapter: GalleryAdapter
    private lateinit var binding: FragmentGalleryBinding
    /**
     * Used only when gallerySection is non-null, and newInstance sets both together.
     */
    private lateinit var galleryListener: GalleryListener
    private var gallerySection: GallerySectionView? = null

    companion object {
        private val TAG = GalleryFragment::class.java.simpleName
        /**
         * cameraRequest and pickRequest come back through onActivityResult and
         * cameraPermissionRequest through onRequestPermissionsResult; storagePermissionRequest is
         * requested on the activity and is not checked anywhere in this fragment.
         */
        private val storagePermissionRequest = 4
        private val cameraRequest = 2
        private val pickRequest = 3
        private val cameraPermissionRequest = 100

        /**
         * The images are copied into an ArrayList so they can be stored as Serializable, and the
         * nullable ids go through putSerializable so that null survives the round trip to
         * onCreate.
         */
        fun newInstance(
            backgroundType: Int,
            title: String,
            images: MutableList<FileGallery>,
            categoryId: Int?,
            parentId: Long?,
            multiSelect: Boolean,
            galleryListener: GalleryListener,
            section: GallerySectionView,
            fileCategoryFilter: Int?
        ): GalleryFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putSerializable("KEY_EXTRA_IMAGES", ArrayList(images))
            args.putSerializable("KEY_EXTRA_CATEGORY_ID", categoryId)
            args.putSerializable("KEY_EXTRA_PARENT_ID", parentId)
            args.putSerializable("KEY_EXTRA_FILE_CATEGORY_FILTER", fileCategoryFilter)
            args.putBoolean("KEY_EXTRA_MULTI_SELECT", multiSelect)
            val fragment = GalleryFragment()
            fragment.arguments = args
            fragment.galleryListener = galleryListener
            fragment.gallerySection = section
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; background type
        // and title are not read here.
        with(requireArguments()) {
            // The cast relies on the list having been stored as an ArrayList, which newInstance
            // does.
            images = getSerializable("KEY_EXTRA_IMAGES") as ArrayList<FileGallery>
            categoryId = getSerializable("KEY_EXTRA_CATEGORY_ID") as Int?
            parentId = getSerializable("KEY_EXTRA_PARENT_ID") as Long?
            fileCategoryFilter = getSerializable("KEY_EXTRA_FILE_CATEGORY_FILTER") as Int?
            multiSelect = getBoolean("KEY_EXTRA_MULTI_SELECT")
        }
    }

    /**
     * On return to this screen the delete item is always hidden; the add item keeps its last state
     * unless multiSelect forces it hidden.
     */
    override fun refreshOnResume() {
        refreshDeleteMenu(false)
        if (multiSelect) {
            refreshAddMenu(false)
        }
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid ?: ""
    }

    /**
     * Maps categoryId 1, 2 and 3 to permission codes 418, 420 and 419; any other id, null
     * included, allows editing. Example: categoryId 2 checks permission 420.
     */
    private fun hasEditPermission(): Boolean {
        when (categoryId) {
            1 -> {
                return databaseHelper.checkUserPermission(418)
            }
            2 -> {
                return databaseHelper.checkUserPermission(420)
            }
            3 -> {
                return databaseHelper.checkUserPermission(419)
            }
        }
        return true
    }

    /**
     * Fetches files for the current category and parent plus the account id parsed from resources,
     * then replaces images with them, newest first. The account_id string must parse as a Long, or
     * toLong throws before any request is sent.
     */
    private fun loadFiles() {
        App.instance.raldeRelService.getFilesByFilter(
            GetFilesByFilterRequest(
                categoryId,
                parentId,
                requireContext().getString(R.string.account_id).toLong()
            ).queryMap
        ).enqueue(object : Callback<GetFilesByFilterResponse> {
            override fun onFailure(call: Call<GetFilesByFilterResponse>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<GetFilesByFilterResponse>,
                response: Response<GetFilesByFilterResponse>
            ) {
                // A response without data leaves the current list as it is and notifies nobody.
                if (response.body()?.data != null) {
                    images?.clear()
                    // A null fileList still leaves images cleared, so the view shows the empty
                    // message and the listener receives an empty list.
                    response.body()?.data!!.fileList?.apply {
                        // sortedWith returns a new list in descending uploadDate order, and files
                        // are appended in that order. Example: with a filter of 5, a file of
                        // category 5 and displayType 1 is kept, while category 5 with displayType
                        // null or 2 is dropped.
                        this.sortedWith(UploadDateComparator()).forEach {
                            if (fileCategoryFilter != null) {
                                if (it.fileCategoryId == fileCategoryFilter && it.displayType != null && it.displayType == 1) {
                                    images?.add(it)
                                }
                            } else {
                                images?.add(it)
                            }
                        }
                    }
                    // The view is redrawn only while the fragment is added, but the listener is
                    // told either way.
                    if (isAdded) updateGalleryView()
                    gallerySection?.let { galleryListener.onImagesRefresh(it, images!!) }
                }
            }

        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateGalleryView() {
        // A fresh adapter is built on every call rather than updating the old one. Example: 16
        // images chunk into rows of 7, 7 and 2. An empty list hides the recycler and shows the
        // empty text in the top layout.
        if (images!!.size > 0) {
            photoRows = images?.chunked(7) as MutableList<MutableList<FileGallery>>
            adapter = GalleryAdapter(
                requireContext(),
                photoRows!!,
                style,
                this,
                multiSelect
            )
            binding.recyclerGallery.adapter = adapter
            binding.recyclerGallery.layoutManager = LinearLayoutManager(context)
            binding.recyclerGallery.setHasFixedSize(true)
            binding.recyclerGallery.setItemViewCacheSize(20)
            adapter.notifyDataSetChanged()
            binding.recyclerGallery.visibility = View.VISIBLE
            binding.layoutTop.visibility = View.GONE
        } else {
            binding.recyclerGallery.visibility = View.GONE
            binding.layoutTop.visibility = View.VISIBLE
            binding.tvTitle.text = getString(R.string.gallery_empty)
        }
    }

    /**
     * Ending a selection drops the collected GUIDs. While a selection is in progress, delete is
     * shown (if permitted) and add is hidden; the reverse applies once it ends.
     */
    override fun onSelectionChanged(selectionInProgress: Boolean) {
        if (!selectionInProgress) {
            photosToDelete.clear()
        }
        refreshDeleteMenu(selectionInProgress)
        refreshAddMenu(!selectionInProgress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("gallery")
        // Both calls post runnables that run in order, so for multiSelect the later hide overrides
        // the earlier show.
        refreshAddMenu(true)
        if (multiSelect) {
            refreshAddMenu(false)
        }
        refreshDeleteMenu(false)
        // The upload and delete lists are recreated with every view, so a rebuilt view starts with
        // nothing pending.
        photosToSend = mutableListOf()
        photosToDelete = mutableListOf()
        // Draws the images from the arguments without a network call; loadFiles runs only after a
        // delete or an upload.
        updateGalleryView()
    }

    /**
     * The change is posted to the view and runs later on its thread; with no view, nothing
     * happens. A request to show is turned into a hide when the user lacks edit permission.
     */
    private fun refreshAddMenu(show: Boolean) {
        if (show) {
            if (hasEditPermission()) {
                view?.post { showAddMenuItem() } ?: return
            } else {
                view?.post { hideAddMenuItem() } ?: return
            }
        } else {
            view?.post { hideAddMenuItemAgain() } ?: return
        }
    }

    private fun hideAddMenuItem() {
        // context must be a MainActivity or the cast throws; a null menu or missing item skips the
        // visibility change, but the flag is still cleared.
        val mainActivity = (context as MainActivity)
        mainActivity.menu?.findItem(R.id.menu_add)?.isVisible = false
        addMenuVisible = false
    }

    private fun hideAddMenuItemAgain() {
        val mainActivity = (context as MainActivity)
        mainActivity.menu?.findItem(R.id.menu_add)?.isVisible = false
        addMenuVisible = false
    }

    /**
     * Returns the flag as last set by a posted runnable, which can trail a refresh that has not
     * run yet.
     */
    fun isAddMenuVisible(): Boolean {
        return addMenuVisible
    }

    fun isDeleteMenuVisible(): Boolean {
        return deleteMenuVisible
    }

    private fun showAddMenuItem() {
        val mainActivity = (context as MainActivity)
        mainActivity.menu?.findItem(R.id.menu_add)?.isVisible = true
        addMenuVisible = true
    }

    /**
     * Same posting and permission rule as refreshAddMenu, applied to the delete item.
     */
    private fun refreshDeleteMenu(show: Boolean) {
        if (show) {
            if (hasEditPermission()) {
                view?.post { showDeleteMenuItem() } ?: return
            } else {
                view?.post { hideDeleteMenuItem() } ?: return
            }
        } else {
            view?.post { hideDeleteMenuItemAgain() } ?: return
        }
    }

    private fun hideDeleteMenuItem() {
        val mainActivity = (context as MainActivity)
        mainActivity.menu?.findItem(R.id.menu_delete)?.isVisible = false
        deleteMenuVisible = false
    }

    private fun hideDeleteMenuItemAgain() {
        val mainActivity = (context as MainActivity)
        mainActivity.menu?.findItem(R.id.menu_delete)?.isVisible = false
        deleteMenuVisible = false
    }

    private fun showDeleteMenuItem() {
        val mainActivity = (context as MainActivity)
        mainActivity.menu?.findItem(R.id.menu_delete)?.isVisible = true
        deleteMenuVisible = true
    }

    /**
     * Option 0 enters the camera flow; option 1 opens a chooser that allows several images at
     * once.
     */
    fun showPhotoSourceDialog() {
        val items = arrayOf<CharSequence>(
            getString(R.string.gallery_take_photo),
            getString(R.string.gallery_choose_from_gallery)
        )
        val alert: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        alert.setItems(items) { dialog, which ->
            when (which) {
                0 -> {
                    launchCamera()
                }
                1 -> {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Below API 33 (TIRAMISU) the chooser needs READ_EXTERNAL_STORAGE. If that
                    // permission is missing, only the request is made, so the user must pick the
                    // option again after granting it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                                storagePermissionRequest
                            )
                        } else {
                            startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    getString(R.string.gallery_select_picture)
                                ), pickRequest
                            )
                        }
                    } else {
                        startActivityForResult(
                            Intent.createChooser(
                                intent,
                                getString(R.string.gallery_select_picture)
                            ), pickRequest
                        )
                    }
                }
            }
        }
        alert.show()
    }

    /**
     * Sends every collected GUID with the guest id in one request. Either outcome hides delete and
     * shows add, and only a successful HTTP response while the fragment is added triggers a
     * reload. photosToDelete is cleared only through onSelectionChanged.
     */
    fun deleteSelectedFiles() {
        showProgressDialog()
        App.instance.raldeRelService.deleteFiles(
            DeleteFilesRequest(
                photosToDelete,
                AppPreferences.getGuestId()
            )
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                refreshDeleteMenu(false)
                refreshAddMenu(true)
                if (isAdded) DialogHelper.showOkDialog(
                    requireContext(),
                    getString(R.string.gallery_delete_error),
                    style
                )
                // The error dialog is skipped when detached, but the progress dialog is hidden in
                // any case.
                hideProgressDialog()
            }

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                refreshDeleteMenu(false)
                refreshAddMenu(true)
                hideProgressDialog()
                if (response.isSuccessful && isAdded) {
                    loadFiles()
                }
            }
        })
    }

    /**
     * A GUID already in the list is removed only when status is false; a GUID not yet in it is
     * added whatever status is. Example: checking an image adds its GUID, and unchecking it
     * removes it again. The GUID must be non-null when first added.
     */
    override fun onPictureChecked(
        image: FileGallery,
        status: Boolean
    ) {
        if (photosToDelete.contains(image.fileGuid)) {
            if (!status) {
                photosToDelete.remove(image.fileGuid)
            }
        } else {
            photosToDelete.add(image.fileGuid!!)
        }
    }

    /**
     * Opens the image actions screen for the tapped file over the whole current list, with this
     * fragment as the actions listener.
     */
    override fun onPictureClicked(image: FileGallery) {
        super.onStop()
        (context as MainActivity).openImageActions(
            ImageActionsFactory.create(
                null,
                image,
                images!!,
                2,
                this
            )
        )
    }

    /**
     * Only RESULT_OK is handled. A camera result uploads the file createCameraUri queued at index
     * 0. A multi-pick with clipData copies each item into the cache, and runCatching skips any
     * item whose copy throws. A single pick without clipData uses data.data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequest) {
                uploadPhoto(photosToSend[0])
            } else if (requestCode == pickRequest && data != null) {
                val count = data.clipData?.itemCount ?: 0
                if (count > 0) {
                    for (i in 0 until (data.clipData?.itemCount ?: 0)) {
                        runCatching {
                            data.clipData?.getItemAt(i)?.uri?.let {
                                val path = FileUtils.copyUriToCache(it, context)
                                photosToSend.add(File(path))
                            }
                        }
                    }
                    // Only the first file is uploaded here; saveMetadata chains the rest. This
                    // assumes currentIndex is 0; nothing is uploaded when no copy succeeded.
                    if (photosToSend.isNotEmpty()) uploadPhoto(photosToSend[0])
                } else {
                    // If the copy returns null, handling ends here with nothing uploaded.
                    val uri = data.data!!
                    val path = FileUtils.copyUriToCache(uri, context) ?: return
                    photosToSend.add(File(path))
                    uploadPhoto(photosToSend[0])
                }
            }
        }
    }

    /**
     * Sends the file as a multipart part named file, with the guest id as a second part. A success
     * that returns a fileGuid hands off to saveMetadata. Any other outcome while the fragment is
     * added shows an error and ends the batch by resetting currentIndex and clearing the queue.
     * When the fragment is detached, the callbacks return early and leave the queue as it is.
     */
    private fun uploadPhoto(file: File) {
        // setUploadProgressVisible reads photosToSend[currentIndex], so the queue must already
        // hold that index when an upload starts.
        setUploadProgressVisible(true)
        val fileRequestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The guest id is sent as a text part built from its string form.
        val guestId: RequestBody = AppPreferences.getGuestId().toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // MultipartBody.Part is used to send also the actual file name
        val part = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)

        App.instance.raldeRelService.savePhoto(part, guestId)
            .enqueue(object : Callback<UploadFileResponse> {
                override fun onFailure(call: Call<UploadFileResponse>, t: Throwable) {
                    if (!isAdded) return
                    DialogHelper.showOkDialog(
                        requireContext(),
                        getString(R.string.gallery_uploading_error),
                        style
                    )
                    hideProgressDialog()
                    setUploadProgressVisible(false)
                    currentIndex = 0
                    photosToSend.clear()
                }

                override fun onResponse(
                    call: Call<UploadFileResponse>,
                    response: Response<UploadFileResponse>
                ) {
                    if (!isAdded) return
                    if (response.isSuccessful && response.body()?.data?.fileGuid != null) {
                        saveMetadata(response.body()?.data?.fileGuid!!)
                    } else {
                        DialogHelper.showOkDialog(
                            requireContext(),
                            getString(R.string.gallery_uploading_error),
                            style
                        )
                        setUploadProgressVisible(false)
                        currentIndex = 0
                        photosToSend.clear()
                    }
                }

            })
    }

    /**
     * Second step for each uploaded file: ties the returned GUID to the account, category, parent
     * and file category. On success the chain moves to the next queued file, or after the last one
     * resets the queue and reloads the list.
     */
    private fun saveMetadata(fileGuid: String) {
        App.instance.raldeRelService.saveFileMetadata(
            SaveFileMetadataRequest(
                fileGuid,
                getString(R.string.account_id).toLong(),
                categoryId,
                parentId,
                fileCategoryFilter
            )
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                if (!isAdded) return
                DialogHelper.showOkDialog(
                    requireContext(),
                    getString(R.string.gallery_uploading_error),
                    style
                )
                setUploadProgressVisible(false)
                currentIndex = 0
                photosToSend.clear()
            }

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                if (!isAdded) return
                // The strip is hidden here and shown again by the next uploadPhoto if the chain
                // continues.
                setUploadProgressVisible(false)
                if (response.isSuccessful) {
                    // Compared with the last index, so the chain stops after exactly
                    // photosToSend.size files. Example: with three files, indexes 0 and 1 each
                    // advance and upload the next, and index 2 ends the batch.
                    if (currentIndex != photosToSend.size - 1) {
                        currentIndex++
                        uploadPhoto(photosToSend[currentIndex])
                    } else {
                        currentIndex = 0
                        photosToSend.clear()
                        loadFiles()
                    }
                } else {
                    DialogHelper.showOkDialog(
                        requireContext(),
                        getString(R.string.gallery_uploading_error),
                        style
                    )
                    currentIndex = 0
                    photosToSend.clear()
                }
            }

        })
    }

    /**
     * Clears the queue and places a new timestamped JPEG in the app's external pictures directory
     * at index 0. It then returns a FileProvider uri for that file, under the authority of the
     * package name plus ".provider", for the camera to write into. getUriForFile throws if no
     * provider with that authority is configured.
     */
    private fun createCameraUri(): Uri {
        photosToSend.clear()
        photosToSend.add(File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/", "gallery_" + Date().time + ".jpg"))
        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            photosToSend[0]
        )
    }

    /**
     * Toggles the bottom strip, and in both cases shows a preview decoded from
     * photosToSend[currentIndex] with a caption of position and total. Example: the second of
     * three files gives 2 and 3 to the gallery_uploading text. The queue must contain
     * currentIndex, or the lookup throws.
     */
    private fun setUploadProgressVisible(visible: Boolean) {
        binding.apply {
            if (visible) {
                layoutBottom.visibility = View.VISIBLE
            } else {
                layoutBottom.visibility = View.GONE
            }
            ivSecondary.setImageBitmap(BitmapFactory.decodeFile(photosToSend[currentIndex].absolutePath))
            tvCaption.text = String.format(
                getString(
                    R.string.gallery_uploading,
                    currentIndex + 1,
                    photosToSend.size
                )
            )
        }
    }

    /**
     * With camera permission, the capture starts only if some activity can handle the intent.
     * Without it, the permission is requested, and a grant comes back here through
     * onRequestPermissionsResult.
     */
    private fun launchCamera() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intentCam = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intentCam.resolveActivity(requireContext().packageManager) != null) {
                intentCam.putExtra(MediaStore.EXTRA_OUTPUT, createCameraUri())
                intentCam.putExtra("android.intent.extras.CAMERA_FACING", 1)
                intentCam.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(intentCam, cameraRequest)
            }
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                cameraPermissionRequest
            )
        }
    }

    /**
     * Only the camera request is handled. A grant retries launchCamera; anything else, including
     * an empty result from an interrupted request, shows the permission message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequest) {
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                DialogHelper.showOkDialog(
                    requireContext(),
                    getString(R.string.gallery_take_photo_permissions),
                    style
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGalleryBinding.inflate(inflater)
        // The style is bound into the layout so its views can read it; binding must exist before
        // updateGalleryView or setUploadProgressVisible runs.
        binding.setStyle(style)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the section this fragment was built for, together with the refreshed list, after
     * each loadFiles response that carries data, provided a section is set.
     */
    interface GalleryListener {
        fun onImagesRefresh(
            gallerySectionView: GallerySectionView,
            data: List<FileGallery>
        )
    }
}
