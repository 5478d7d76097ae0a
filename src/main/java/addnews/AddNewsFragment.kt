/*
 * Runs a form that creates a news item with a cropped photo, a date range, a location scope and an
 * optional notification. The photo comes from the camera or the gallery, passes through permission
 * prompts, and is then cropped; the crop output becomes photoUri and the on-screen preview.
 * Pressing the add button validates the form, then chains three enqueued calls: photo upload, file
 * metadata save and the news request. Each call feeds the next its file guid. The calls are stored
 * so back navigation can cancel them, and one progress dialog stays open from the upload until the
 * chain ends or fails.
 */
package addnews

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.CompoundButtonCompat
import app.base.BaseFragment
import app.presenter.CheckboxFragment
import app.types.EventTypes
import app.ui.binding.AddNewsBinding
import app.ui2.logAnalyticsEvent
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FileUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.KeyboardUtils
import com.ralderel.App
import com.ralderel.dialogs.DialogHelper
import com.ralderel.webservice.model.request.AddNewsRequest
import com.ralderel.webservice.model.request.SaveFileMetadataRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.UploadFileResponse
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click listener for every interactive view and as the result receiver of the
 * location group picker.
 */
class AddNewsFragment : BaseFragment(), View.OnClickListener, CheckboxFragment.SelectionListener {

    companion object {
        private val TAG = AddNewsFragment::class.java.simpleName

        /**
         * Only the background type and title go into the arguments bundle; groupIds is set
         * straight on the instance field, so it is not part of the saved arguments.
         */
        fun create(backgroundType: Int, title: String, groupIds: List<Int>): AddNewsFragment {
            val args = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            }
            val fragment = AddNewsFragment()
            fragment.arguments = args
            fragment.selectedGroupIds = groupIds
            return fragment
        }
    }

    private lateinit var binding: AddNewsBinding

    /**
     * Holds the camera target file while a photo is being taken, then is replaced by the crop
     * output, which uploadPhoto reads as a file path.
     */
    private var photoUri: Uri? = null
    /**
     * Holds the cache file name chosen in startCrop (prefix "cropped_"), used to reopen the
     * cropped image from the preview card.
     */
    private var photoFileGuid: String? = null
    /**
     * The three in-flight calls are kept so onBackPressedSupport can cancel whichever stage of the
     * upload chain is running.
     */
    private var saveNewsCall: Call<BaseResponse>? = null
    private var savePhotoCall: Call<UploadFileResponse>? = null
    private var saveMetadataCall: Call<BaseResponse>? = null
    /**
     * Keeps every location group with its selection flag, not only the checked ones, so the picker
     * reopens with the previous choices.
     */
    private var selectedLocationGroups: List<CheckboxFragment.CheckboxListItem> = emptyList()
    /**
     * Holds the id of the EventTypes entry chosen in the spinner and is sent as-is in the news
     * request.
     */
    private var selectedLocationType: Int = EventTypes.ALL_LOCATIONS.id
    private lateinit var uCropLauncher: ActivityResultLauncher<Intent>
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private lateinit var pickGalleryLauncher: ActivityResultLauncher<String>
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestStoragePermissionLauncher: ActivityResultLauncher<String>
    /**
     * Group ids given to create and passed unchanged into the news request.
     */
    private var selectedGroupIds: List<Int> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddNewsBinding.inflate(inflater)
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("add_news")

        // Seeds the picker list with every stored location group, all unchecked; if the query
        // yields null the list stays empty.
        databaseHelper.locationGroupsDao.queryForAll()?.let { groups ->
            selectedLocationGroups = groups.map {
                CheckboxFragment.CheckboxListItem(it.locationGroupId, it.locationGroupName, false)
            }
        }
        // Launchers must be registered before the fragment is started and before any launch call,
        // so this runs before setupViews wires the clicks that use them.
        registerLaunchers()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Cancels all three calls so their onFailure callbacks see isCanceled and return without
     * showing an error, then closes the spinner popup and progress dialog before normal back
     * handling.
     */
    override fun onBackPressedSupport(): Boolean {
        saveNewsCall?.cancel()
        savePhotoCall?.cancel()
        saveMetadataCall?.cancel()
        binding.powerSpinnerView.dismiss()
        hideProgressDialog()
        return super.onBackPressedSupport()
    }

    /**
     * The add button starts validation and the upload chain, and the date fields open pickers.
     * Only the end date (editText1) is limited to tomorrow onwards.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.button.id -> uploadPhoto()
            binding.constraintLayout2.id, binding.textView2.id -> showImageSourceDialog()
            binding.editText6.id -> showDatePicker(binding.editText6)
            binding.editText1.id -> showDatePicker(binding.editText1, true)
            binding.editText2.id, binding.imageView3.id -> openLocationGroupPicker()
            // Opens the cropped cache file by its name; it does nothing until a crop has set
            // photoFileGuid.
            binding.cardView.id -> photoFileGuid?.let {
                FileUtils.openFile(mainActivity, it, true, 1)
            }
        }
    }

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""

    override fun getBackgroundType(): Int = 0

    override fun getHeaderGuidFile(): String? = null

    private fun setupViews() {
        binding.button.setOnClickListener(this)
        binding.editText6.setOnClickListener(this)
        binding.editText1.setOnClickListener(this)
        binding.constraintLayout2.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        binding.editText2.setOnClickListener(this)
        binding.imageView3.setOnClickListener(this)
        binding.cardView.setOnClickListener(this)
        // The checkbox shows or hides the notification section; validateForm and submitNews read
        // the same checkbox state.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> updateNotificationVisibility(buttonView, isChecked) }
        val locationTypeSpinner = binding.powerSpinnerView
        // Spinner items are the EventTypes labels in values() order, and onSendTypeSelected maps
        // an index back through values(), so both lists must keep the same order.
        locationTypeSpinner.setItems<String>(EventTypes.values().map { locationTypeSpinner.context.getString(it.labelRes) })
        locationTypeSpinner.selectItemByIndex(0)
        locationTypeSpinner.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem -> onSendTypeSelected(oldIndex, oldItem, newIndex, newItem) }
        applyStyle()
    }

    private fun updateNotificationVisibility(buttonView: CompoundButton?, checked: Boolean) {
        binding.linearLayout3.setVisibility(if (checked) View.VISIBLE else View.GONE)
    }

    /**
     * The group label and group field appear only when the chosen type is LOCATION_GROUPS; other
     * types hide them but keep any earlier group selection.
     */
    private fun onSendTypeSelected(oldIndex: Int, oldItem: String?, newIndex: Int, newItem: String) {
        selectedLocationType = EventTypes.values()[newIndex].id
        val visibility = if (selectedLocationType == EventTypes.LOCATION_GROUPS.id) View.VISIBLE else View.GONE
        binding.textView4.setVisibility(visibility)
        binding.linearLayout2.setVisibility(visibility)
    }

    private fun launchGalleryPicker() {
        // Below API 33 (TIRAMISU) reading the gallery needs READ_EXTERNAL_STORAGE. If it is
        // missing, the permission request's callback calls this method again, which re-checks
        // before opening the picker.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            return
        }
        pickGalleryLauncher.launch("image/*")
    }

    /**
     * Each launcher routes to one result handler: crop, camera capture, gallery pick, camera
     * permission and storage permission.
     */
    private fun registerLaunchers() {
        uCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCropResult)
        takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), ::onTakePictureResult)
        pickGalleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ::onGalleryResult)
        requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onCameraPermissionResult)
        requestStoragePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onGalleryPermissionResult)
    }

    /**
     * A successful crop swaps the empty photo placeholder for the preview card and shows the edit
     * link. That drawable is what validateForm checks for a photo.
     */
    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // UCrop returns the destination Uri built in startCrop, a file Uri in the cache
            // directory, so its path can later be opened as a File.
            photoUri = UCrop.getOutput(result.data!!)
            binding.imageView2.setImageURI(photoUri)
            binding.cardView.setVisibility(View.VISIBLE)
            binding.constraintLayout2.setVisibility(View.GONE)
            binding.textView2.setVisibility(View.VISIBLE)
        } else if (result.resultCode == UCrop.RESULT_ERROR) {
            DialogHelper.showOkDialog(requireContext(), getString(R.string.add_news_crop_photo_error), style)
        }
    }

    /**
     * photoUri was set in launchCamera right before launching, so on success it points at the
     * captured image, which is then cropped.
     */
    private fun onTakePictureResult(success: Boolean) {
        if (success) {
            photoUri?.let { uri -> startCrop(uri) }
        }
    }

    /**
     * A cancelled gallery pick delivers null and is ignored.
     */
    private fun onGalleryResult(uri: Uri?) {
        uri?.let { startCrop(it) }
    }

    /**
     * Both permission handlers retry their action when the permission is granted and otherwise
     * show the same explanation dialog.
     */
    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) launchCamera()
        else DialogHelper.showOkDialog(requireContext(), getString(R.string.gallery_take_photo_permissions), style)
    }

    private fun onGalleryPermissionResult(granted: Boolean) {
        if (granted) launchGalleryPicker()
        else DialogHelper.showOkDialog(requireContext(), getString(R.string.gallery_take_photo_permissions), style)
    }

    /**
     * The file lives in the app's external pictures directory with a millisecond timestamp name.
     * The authority must match a FileProvider declared for this package for getUriForFile to
     * succeed.
     */
    private fun createImageUri(): Uri {
        val file = File("${requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/", "gallery_${Date().time}.jpg")
        return FileProvider.getUriForFile(requireContext(), "${requireContext().applicationContext.packageName}.provider", file)
    }

    private fun applyStyle() {
        val layout = binding.style ?: return
        binding.button.setStyle(layout)
        // The same active-elements color is given to both the unchecked and checked states, so the
        // box tint does not change with state.
        CompoundButtonCompat.setButtonTintList(binding.checkBox,
                ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                        intArrayOf(layout.getColorForLayout(layout.activeElementsColor), layout.getColorForLayout(layout.activeElementsColor))))

        // Both spans start at 0, the builder's length before appending, so color and underline
        // cover the whole edit-photo text.
        binding.textView2.text = SpannedString(SpannableStringBuilder().apply {
            val colorSpan = ForegroundColorSpan(layout.getColorForLayout(layout.activeElementsColor))
            val colorStart = length
            val underlineSpan = UnderlineSpan()
            val underlineStart = length
            append(getString(R.string.edit_photo_text))
            setSpan(underlineSpan, underlineStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        binding.button.label.text = getString(R.string.add)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView6)
        FontCache.applyToEditText(layout.secondaryTextFontName, layout.secondaryTextFontSize, binding.editText3)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView10)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView12)
        FontCache.applyToEditText(layout.secondaryTextFontName, layout.secondaryTextFontSize, binding.editText6)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView3)
        FontCache.applyToEditText(layout.secondaryTextFontName, layout.secondaryTextFontSize, binding.editText1)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView4)
        FontCache.applyToEditText(layout.secondaryTextFontName, layout.secondaryTextFontSize, binding.editText2)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView9)
        FontCache.applyToEditText(layout.secondaryTextFontName, layout.secondaryTextFontSize, binding.editText5)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView7)
        FontCache.applyToEditText(layout.secondaryTextFontName, layout.secondaryTextFontSize, binding.editText4)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView1)
        FontCache.applyToCheckBox(layout.paragraphFontName, layout.paragraphFontSize, binding.checkBox)
        FontCache.applyToTextView(layout.secondaryTextFontName, layout.secondaryTextFontSize, binding.powerSpinnerView)
        FontCache.applyToTextView(layout.paragraphFontName, layout.paragraphFontSize, binding.textView11)
        binding.powerSpinnerView.arrowTint = layout.getColorForLayout(layout.secondaryFontColor)
        binding.powerSpinnerView.spinnerPopupBackgroundColor = layout.getColorForLayout(layout.popupBackgroundColor)
        FontCache.applyToTextView(layout.header3FontName, layout.header3FontSize, binding.textView5, true)
        FontCache.applyToTextView(layout.header3FontName, layout.header3FontSize, binding.textView8, true)
        // Field borders use the borders color after passing alpha 50 to withAlpha; the photo
        // placeholder uses the background color for both arguments instead.
        val colorForField = layout.getColorForLayout(ImageLoader.withAlpha(50.toByte(), layout.bordersAndDividersColor))
        ImageLoader.applyBorder(binding.constraintLayout1, colorForField, colorForField)
        ImageLoader.applyBorder(binding.constraintLayout2, layout.getColorForLayout(layout.backgroundColor), layout.getColorForLayout(layout.backgroundColor))
        binding.imageView1.setColorFilter(layout.getColorForLayout(layout.activeElementsColor))
        binding.imageView3.setColorFilter(layout.getColorForLayout(layout.activeElementsColor))
        ImageLoader.applyBorder(binding.editText3, colorForField, colorForField)
        ImageLoader.applyBorder(binding.editText6, colorForField, colorForField)
        ImageLoader.applyBorder(binding.editText1, colorForField, colorForField)
        ImageLoader.applyBorder(binding.editText5, colorForField, colorForField)
        ImageLoader.applyBorder(binding.editText4, colorForField, colorForField)
        ImageLoader.applyBorder(binding.editText2, colorForField, colorForField)
        ImageLoader.applyBorder(binding.powerSpinnerView, colorForField, colorForField)
    }

    /**
     * The picker opens on today's date. The chosen day is written back as dd.MM.yyyy, the format
     * validateForm and submitNews parse.
     */
    private fun showDatePicker(target: EditText, restrictToTomorrow: Boolean = false) {
        KeyboardUtils.hideKeyboard(requireActivity(), target)
        val calendar = Calendar.getInstance()

        val datePicker = DatePickerDialog(requireContext(), R.style.datepicker,
                DatePickerDialog.OnDateSetListener(fun(_: DatePicker?, year: Int, month: Int, day: Int) {
                    val selectedDate = Calendar.getInstance()
                    // Calendar months are zero-based, so a pick of month index 2, day 5 is written
                    // as "05.03.yyyy".
                    selectedDate.set(year, month, day)
                    target.setText(DateUtils.formatDate(selectedDate.time, "dd.MM.yyyy"))
                }),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The minimum date is the current moment, or one day later when restrictToTomorrow is set,
        // so the end date can never be today.
        val minCalendar = Calendar.getInstance()
        if (restrictToTomorrow) minCalendar.add(Calendar.DAY_OF_YEAR, 1)
        datePicker.datePicker.minDate = minCalendar.getTimeInMillis()
        datePicker.show()
    }

    /**
     * Passes the full group list with current flags and this fragment as listener; the confirmed
     * result comes back through onSelectionConfirmed.
     */
    private fun openLocationGroupPicker() {
        mainActivity.showDialogFragment(CheckboxFragment.newInstance(2, getString(R.string.add_news_location_groups_title), selectedLocationGroups, true, this))
    }

    /**
     * Creates a new target file for every capture and stores it in photoUri before launching,
     * because onTakePictureResult reads it back.
     */
    private fun launchCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            photoUri = createImageUri()
            takePictureLauncher.launch(photoUri!!)
        } else requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * The second step of the chain saves metadata for the uploaded file guid. Only a successful
     * HTTP response moves on to submitNews; any other outcome closes the progress dialog with an
     * upload error.
     */
    private fun saveFileMetadata(fileGuid: String) {
        val metadataCall = App.getInstance().raldeRelService.saveFileMetadata(
                SaveFileMetadataRequest(fileGuid, getString(R.string.account_id).toLong(), 19, guestId = AppPreferences.guestId)
        )
        saveMetadataCall = metadataCall
        metadataCall.enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                // A cancelled call also reports through onFailure; returning here keeps back
                // navigation from raising an error dialog.
                if (call.isCanceled) return
                hideProgressDialog()
                DialogHelper.showOkDialog(requireContext(), getString(R.string.gallery_uploading_error), style)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (response.isSuccessful) submitNews(fileGuid)
                else {
                    hideProgressDialog()
                    DialogHelper.showOkDialog(requireContext(), getString(R.string.gallery_uploading_error), style)
                }
            }
        })
    }

    /**
     * The last step builds the request from the form. Only group ids whose items are checked are
     * sent, and both notification fields are null when the checkbox is off.
     */
    private fun submitNews(fileGuid: String) {
        val call = App.getInstance().erewardMeService.addNews(
                AddNewsRequest(getString(R.string.account_id).toInt(),
                        binding.editText3.text.toString(),
                        AppPreferences.language2,
                        DateUtils.reformatDate(binding.editText6.text.toString(), "dd.MM.yyyy", "yyyy-MM-dd'T'HH:mm:ss")!!,
                        DateUtils.reformatDate(binding.editText1.text.toString(), "dd.MM.yyyy", "yyyy-MM-dd'T'HH:mm:ss")!!,
                        fileGuid,
                        selectedLocationGroups.filter { it.isSelected }.map { group -> group.id },
                        selectedGroupIds,
                        if (binding.checkBox.isChecked) binding.editText5.text.toString() else null,
                        if (binding.checkBox.isChecked) binding.editText4.text.toString() else null,
                        databaseHelper.readGuest().id,
                        selectedLocationType
                )
        )
        saveNewsCall = call
        call.enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                if (call.isCanceled) return
                DialogHelper.showOkDialog(requireContext(), getString(R.string.api_status_internal_server_error), style)
                hideProgressDialog()
            }

            // The progress dialog ends here whether or not the request succeeded, and the dialog
            // shown tells the user which.
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgressDialog()
                if (response.isSuccessful) {
                    // On success a dialog is shown with SuccessAction, which clears cropped cache
                    // files and requests a sync.
                    DialogHelper.showActionDialog(requireContext(), getString(R.string.add_news_added), getString(R.string.OK), style, SuccessAction(this@AddNewsFragment))
                } else DialogHelper.showOkDialog(requireContext(), getString(R.string.api_status_internal_server_error), style)
            }
        })
    }

    /**
     * Nothing is sent unless validation passes. The photo check there requires a crop preview, so
     * photoUri is already the crop output file at this point.
     */
    private fun uploadPhoto() {
        if (!validateForm()) return
        val fileUri = photoUri
        if (fileUri != null) fileUri.path?.let { uploadPhotoFile(File(it)) }
    }

    /**
     * The first step of the chain shows the progress dialog and uploads the file and the guest id
     * as multipart parts. It continues to saveFileMetadata only if the response body carries a
     * file guid.
     */
    private fun uploadPhotoFile(photoFile: File) {
        showProgressDialog()
        val savePhotoCall = App.getInstance().raldeRelService.savePhoto(
                MultipartBody.Part.createFormData("file", photoFile.name, photoFile.asRequestBody("multipart/form-data".toMediaType())),
                AppPreferences.guestId.toString().toRequestBody("multipart/form-data".toMediaType()))
        this.savePhotoCall = savePhotoCall
        savePhotoCall.enqueue(object : Callback<UploadFileResponse> {
            override fun onFailure(call: Call<UploadFileResponse>, t: Throwable) {
                if (call.isCanceled) return
                DialogHelper.showOkDialog(requireContext(), getString(R.string.gallery_uploading_error), style)
                hideProgressDialog()
            }

            override fun onResponse(call: Call<UploadFileResponse>, response: Response<UploadFileResponse>) {
                if (response.isSuccessful) {
                    val fileGuid = response.body()?.data?.fileGuid
                    if (fileGuid != null) saveFileMetadata(fileGuid)
                    else {
                        hideProgressDialog()
                        DialogHelper.showOkDialog(requireContext(), getString(R.string.gallery_uploading_error), style)
                    }
                } else {
                    hideProgressDialog()
                    DialogHelper.showOkDialog(requireContext(), getString(R.string.gallery_uploading_error), style)
                }
            }
        })
    }

    /**
     * The destination is built lazily, and evaluating it also records its name in photoFileGuid.
     * It is first evaluated when UCrop.of runs, so each crop gets a new "cropped_<millis>.jpg"
     * cache file.
     */
    private fun startCrop(uri: Uri) {
        val croppedUri by lazy {
            photoFileGuid = "cropped_${System.currentTimeMillis()}.jpg"
            Uri.fromFile(photoFileGuid?.let { File(requireContext().cacheDir, it) })
        }
        val style = this.style
        val options = UCrop.Options().apply {
            setToolbarColor(style.getColorForLayout(style.topBarColor))
            setToolbarTitle(getString(R.string.edit_photo_text))
            setToolbarWidgetColor(style.getColorForLayout(style.topBarFontColor))
            setActiveControlsWidgetColor(style.getColorForLayout(style.activeElementsColor))
            // Index 0 selects 3:4 as the initial aspect ratio among the four offered.
            setAspectRatioOptions(0,
                    AspectRatio("3:4", 3f, 4f),
                    AspectRatio("1:1", 1f, 1f),
                    AspectRatio("4:3", 4f, 3f),
                    AspectRatio("9:16", 9f, 16f))
        }

        // The crop result is capped at 1080 by 1080 pixels and delivered to onCropResult.
        uCropLauncher.launch(UCrop.of(uri, croppedUri)
                .withOptions(options)
                .withMaxResultSize(1080, 1080)
                .getIntent(requireContext()))
    }

    /**
     * Checks run in order and the first failure alone is shown. The checks cover a trimmed title,
     * a photo, both dates, the start not after the end, and groups when that type is chosen, then
     * the notification title only if the checkbox is on.
     */
    private fun validateForm(): Boolean {
        val errorMessage: Int? = when {
            (binding.editText3.text?.toString() ?: "").trim().isEmpty() -> R.string.add_news_title_empty
            binding.imageView2.drawable == null -> R.string.add_news_photo_empty
            binding.editText6.text?.isEmpty() == true -> R.string.add_news_start_date_empty
            binding.editText1.text?.isEmpty() == true -> R.string.add_news_end_date_empty
            // after is strict, so equal start and end dates pass, while start "10.05.yyyy" with
            // end "09.05.yyyy" gives the incorrect-end-date message.
            DateUtils.parseDateWithFormat(binding.editText6.text.toString(), "dd.MM.yyyy")
                    .after(DateUtils.parseDateWithFormat(binding.editText1.text.toString(), "dd.MM.yyyy")) -> R.string.add_news_incorrect_end_date
            selectedLocationType == EventTypes.LOCATION_GROUPS.id && binding.editText2.text?.isEmpty() == true -> R.string.add_news_location_groups_title
            // With notifications off, the notification fields are not checked at all.
            !binding.checkBox.isChecked -> null
            (binding.editText5.text?.toString() ?: "").trim().isEmpty() -> R.string.add_news_notification_title_empty
            else -> null
        }
        if (errorMessage != null) {
            DialogHelper.showOkDialog(requireContext(), getString(errorMessage), style)
            return false
        }
        return true
    }

    private fun showImageSourceDialog() {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.constraintLayout1)
        val options = arrayOf<CharSequence>(getString(R.string.gallery_take_photo), getString(R.string.gallery_choose_from_gallery))
        val builder = AlertDialog.Builder(requireContext())
        // Item indices follow the options array: 0 is the camera, 1 the gallery.
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> launchCamera()
                1 -> launchGalleryPicker()
            }
        }
        builder.show()
    }

    /**
     * Stores the whole returned list so checked states persist, and shows only the checked names,
     * e.g. checked A and C with B unchecked gives "A, C". validateForm checks that this text is
     * not empty.
     */
    override fun onSelectionConfirmed(selected: List<CheckboxFragment.CheckboxListItem>) {
        selectedLocationGroups = selected
        binding.editText2.setText(selectedLocationGroups.filter { it.isSelected }.joinToString(", ", transform = GroupNameFormatter.formatter))
    }

    /**
     * A single shared function object that maps a picker item to its name for joinToString.
     */
    private class GroupNameFormatter private constructor() : Function1<CheckboxFragment.CheckboxListItem, CharSequence> {

        companion object {
            val formatter = GroupNameFormatter()
        }

        override fun invoke(item: CheckboxFragment.CheckboxListItem): CharSequence {
            return item.name
        }

    }

    /**
     * Removes every cache file whose name starts with "cropped_", the prefix startCrop uses, then
     * asks the main activity to sync.
     */
    private class SuccessAction(private val fragment: AddNewsFragment) : () -> Unit {
        override fun invoke() {
            FileUtils.deleteCacheFilesWithPrefix(fragment.requireContext(), "cropped_")
            fragment.getMainActivity().requestSync(true)
        }
    }
}
