/*
 * Runs a native survey screen inside the main activity. On view creation it fetches the survey
 * style, then loads any fonts, then preloads images, then fetches the survey definition, which it
 * hands to a SurveyController that renders the survey. The controller calls back through the
 * SurveyHost methods here to get theme, guest details and title, to report loading, and to save
 * answers. Saving posts the answers and then uploads attached files in the background. The style
 * response, the coordinator layout and the controller are stored in fields, and later steps read
 * them, so the steps must run in this order.
 */
package elmetor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.ralderel.webservice.model.response.ApiStatus
import app.base.BaseFragment
import app.managers.ZipDownloaderManager
import app.media.MediaUtils
import surveyui.PersonalDetails
import app.ui2.prefixWithAppName
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.ViewHelper
import com.google.gson.Gson
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.Guest
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetSurveyDefinitionRequest
import com.ralderel.webservice.model.request.GetSurveyStyleRequest
import com.ralderel.webservice.model.request.SaveRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetSurveyDefinitionResponse
import com.ralderel.webservice.model.response.GetSurveyStyleResponse
import com.ralderel.webservice.model.response.SaveResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.parceler.Parcels
import survey.SurveyController
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import surveyui.SurveyHost
import surveyui.UiTheme
import java.io.File
import java.util.Locale

class ElmeTorFragment : BaseFragment(), SurveyHost, FontCache.FontsLoadedListener {

    private var guest: Guest? = null
    private lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Gross and net totals passed to the survey as guest info. Only newInstanceWithValue sets this
     * field, and it does so on the instance, not in the arguments Bundle. A fragment rebuilt from
     * its arguments keeps the default (0, 0).
     */
    var grossAndNetValue: Pair<Float, Float?> = Pair(0F, 0F)

    /**
     * Null until a definition loads with a success status. Every use goes through ?., so calls
     * made before then do nothing.
     */
    private var surveyView: SurveyController? = null
    private var locationId: Long? = null
    /**
     * Read from the arguments in onCreate. Bundle.getLong gives 0 when the key is missing.
     */
    var surveyId: Long? = null
        private set
    /**
     * Taken from the definition response. After a successful save, a true value makes the fragment
     * close itself.
     */
    var individual = false
    /**
     * Set to true just before the fragment asks the activity to go back, from an error dialog or
     * after an individual survey is saved.
     */
    var closing = false
    /**
     * Set only by newInstance, on the instance rather than in the arguments.
     */
    var returnMode = false
    /**
     * Null until the style call returns data. While it is null, createStyleConfig falls back to
     * the base style and to built-in defaults.
     */
    private var styleResponse: GetSurveyStyleResponse? = null

    /**
     * Read once when the fragment is constructed, then passed to the SurveyController.
     */
    private var languageIndex = MediaUtils().languageIndex


    companion object {
        private val TAG = ElmeTorFragment::class.java.simpleName
        /**
         * Builds the same arguments as newInstance and also stores the gross and net pair directly
         * on the new fragment.
         */
        fun newInstanceWithValue(locationId: Long, surveyId: Long, style: Style, guest: Guest, grossAndNetValue: Pair<Float, Float?>): ElmeTorFragment {
            val fragment = ElmeTorFragment()
            fragment.grossAndNetValue = grossAndNetValue
            val args = Bundle()
            args.putLong("LOCATION_ID", locationId)
            args.putLong("SURVEY_ID", surveyId)
            args.putParcelable("LOYALTY_STYLE", Parcels.wrap(style))
            args.putParcelable("GUEST", Parcels.wrap(guest))
            fragment.arguments = args
            return fragment
        }

        /**
         * Location, survey, style and guest travel in the arguments. Style and guest are wrapped
         * with Parcels, so onCreate must unwrap them with the same keys.
         */
        fun newInstance(locationId: Long, surveyId: Long, style: Style, guest: Guest, returnMode: Boolean = false): ElmeTorFragment {
            val fragment = ElmeTorFragment()
            fragment.returnMode = returnMode
            val args = Bundle()
            args.putLong("LOCATION_ID", locationId)
            args.putLong("SURVEY_ID", surveyId)
            args.putParcelable("LOYALTY_STYLE", Parcels.wrap(style))
            args.putParcelable("GUEST", Parcels.wrap(guest))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Wraps a plain string as a multipart form field body, with MultipartBody.FORM as its media
     * type.
     */
    private fun String.toRequestBody(): RequestBody? =
        this.toRequestBody(MultipartBody.FORM)

    /**
     * Sends one request per file, and every request carries the same ResponseId and FileUploadType
     * fields. A null or empty map sends nothing, and a file that can no longer be read is skipped.
     * Results are ignored, so a failed upload does not affect the saved response.
     */
    private fun uploadFiles(context: Context, files: HashMap<String, Uri>?, response: SaveResponse) {
        if (files.isNullOrEmpty()) {
            return
        }
        // The same map of text fields is shared by every file request in the loop.
        val values = HashMap<String, RequestBody>()
        // The server-assigned response ID from the save, which ties each uploaded file to that
        // response.
        val responseId = response.responseID.toString().toRequestBody()
        "0".toRequestBody()?.let { values["FileUploadType"] = it }
        responseId?.let { values["ResponseId"] = it }

        for ((name, localPath) in files) {
            val path = MediaUtils().getFilePath(context, localPath) ?: continue
            val file = File(path)
            val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Each part uses the form field name "file" and the map key as its file name.
            val part = MultipartBody.Part.createFormData("file", name, fileBody)
            // Each call is enqueued separately and runs asynchronously, so the loop does not wait
            // for one upload before starting the next.
            App.services().fileService
                .fileUpload(values, part)
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    }
                })
        }
    }

    /**
     * Fetches the definition for surveyId and the current guest ID. It is reached when style
     * loading fails or finds no fonts, or after images preload. When offline it shows a retry
     * dialog whose action calls this method again.
     */
    private fun loadSurveyDefinition() {
        if (ViewHelper.isOnlineNetwork(context))
            App.services().surveyService
                .getSurveyDefinition(GetSurveyDefinitionRequest(surveyId, AppPreferences.guestId).getQueryMap())
                .enqueue(object : Callback<GetSurveyDefinitionResponse> {
                    override fun onResponse(call: Call<GetSurveyDefinitionResponse>, response: Response<GetSurveyDefinitionResponse>) {
                        val body = response.body()
                        // A missing body or a null status counts as a failure; an HTTP error
                        // without a parsed body lands here too. The progress dialog is hidden and
                        // a retry is offered.
                        if (body?.status == null) {
                            hideProgressDialog()
                            context?.showRetryDialog(style, null) { loadSurveyDefinition() }
                            return
                        }
                        body.let { res ->
                            res.status?.toInt()?.let { status ->
                                if (status == ApiStatus.SUCCESS_SURVEY.code) {
                                    // A definition marked as a draft shows the search icon in the
                                    // activity.
                                    if (res.isDraft == true)
                                        mainActivity.showSearchIcon()
                                    individual = response.body()?.isIndividual ?: false
                                    // The whole response is turned back into JSON for the
                                    // controller. The progress dialog stays visible until the
                                    // controller calls onSurveyLoaded.
                                    surveyView = SurveyController(
                                        this@ElmeTorFragment,
                                        languageIndex,
                                        locationId!!.toInt(),
                                        AppPreferences.guestId,
                                        App.appToken()!!,
                                        Gson().toJson(res),
                                        grossAndNetValue,
                                        this@ElmeTorFragment
                                    )
                                    surveyView?.start()
                                } else {
                                    // The status code is mapped to a message resource. Pressing OK
                                    // marks the fragment as closing and goes back.
                                    val error = getString(ApiStatus.getApiStatusByCode(status).message)
                                    DialogHelper.createDialog(
                                        requireContext(),
                                        error,
                                        getString(R.string.OK), null, style,
                                        {
                                            closing = true
                                            mainActivity.onBackPressedSupport()
                                        }, null
                                    )
                                }
                            }
                        }
                    }

                    // Network or parse failures also hide the progress dialog and offer a retry of
                    // the definition.
                    override fun onFailure(call: Call<GetSurveyDefinitionResponse>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        context?.showRetryDialog(style, null) { loadSurveyDefinition() }
                    }
                })
        else
            requireContext().showRetryDialog(style, null) { loadSurveyDefinition() }
    }

    /**
     * First step of loading. The progress dialog shown here stays up through the style, font,
     * image and definition steps until onSurveyLoaded or a failure path hides it. When offline,
     * the retry dialog calls this method again.
     */
    private fun loadSurveyStyle() {
        showProgressDialog()
        if (ViewHelper.isOnlineNetwork(context)) {
            App.services().erewardMeService
                .getSurveyStyle(GetSurveyStyleRequest(surveyId).getQueryMap())
                .enqueue(object : Callback<BaseResponseWithData<GetSurveyStyleResponse>> {
                    override fun onResponse(call: Call<BaseResponseWithData<GetSurveyStyleResponse>>, response: Response<BaseResponseWithData<GetSurveyStyleResponse>>) {
                        // An unsuccessful response, or a missing body or data, still goes on to
                        // the definition with styleResponse left null, so the theme uses defaults.
                        if (response.isSuccessful) {
                            response.body()?.data?.also { res ->
                                styleResponse = res
                                // The close icon appears only when the style explicitly asks for
                                // the button page list.
                                if (res.isButtonPageListVisible == true)
                                    mainActivity.showCloseIcon()
                                // A font list with no names counts as no fonts. FontCache is skipped, and
                                // onFontsLoaded, which fetches the images, never fires, so the
                                // definition loads straight away.
                                val fonts = res.fontsList.filterNotNull().takeIf { it.isNotEmpty() }
                                // This fragment is the FontCache listener, so onFontsLoaded
                                // continues the chain once the fonts are ready.
                                if (fonts != null)
                                    FontCache.initialize(requireContext(), fonts, this@ElmeTorFragment)
                                else
                                    loadSurveyDefinition()
                            } ?: loadSurveyDefinition()
                        }
                        else
                            loadSurveyDefinition()
                    }
                    // A failed style call does not stop the survey; the definition is still
                    // loaded.
                    override fun onFailure(call: Call<BaseResponseWithData<GetSurveyStyleResponse>>, t: Throwable) {
                        loadSurveyDefinition()
                    }
                })
        } else
            requireContext().showRetryDialog(style, null) { loadSurveyStyle() }
    }

    /**
     * The same pixel size, 720, picks the image variants from the style and is passed to the
     * downloader. Images without a guid are dropped. The downloader's callback then loads the
     * definition.
     */
    private fun preloadImages() {
        val px = 720
        val files = styleResponse?.getImagesList(px)?.mapNotNull { it.guid }
        ZipDownloaderManager.getFiles(requireContext(), files, px) { loadSurveyDefinition() }
    }

    /**
     * Called by FontCache after initialize. It moves on from fonts to image preloading.
     */
    override fun onFontsLoaded() {
        preloadImages()
    }

    /**
     * Opens a fresh instance of this survey with location 0, the base style and the guest from
     * currentProgramData, not this fragment's guest field. Nothing happens when surveyId is null.
     */
    fun openSurvey() {
        surveyId?.let { id ->
            mainActivity.openFragment(newInstance(0, id, style, currentProgramData.guest))
        }
    }

    /**
     * Hands the listener to the controller's closeCallback. Before the controller exists, the
     * listener is dropped.
     */
    fun setOnSurveyCloseListener(onSurveyCloseResult: (closedByAnswers: Boolean) -> Unit) {
        surveyView?.run {
            closeCallback?.invoke(onSurveyCloseResult)
        }
    }

    /**
     * The hide runs through the activity's lifecycleScope on the main dispatcher, so the dialog is
     * touched only on the main thread.
     */
    override fun onSurveyLoaded() {
        mainActivity.lifecycleScope.launch(Dispatchers.Main) {
            hideProgressDialog()
        }
    }

    /**
     * Only an explicit false for isDraft submits the answers. A null or true value shows the draft
     * info dialog, and its OK goes back.
     */
    override fun saveSurvey(data: String, files: HashMap<String, Uri>, isDraft: Boolean?) {
        if (isDraft == false) {
            try {
                showProgressDialog()
                var request: SaveRequest
                data.also {
                    // The controller's JSON is parsed into a SaveRequest, and the language is then
                    // replaced with the device's current language. A parse error is caught below
                    // and offers a retry.
                    request = Gson().fromJson(it, SaveRequest::class.java)
                    request.iSOLang = Locale.getDefault().language
                }
                App.services().surveyService.save(request)
                    .enqueue(object : Callback<SaveResponse> {
                        override fun onResponse(call: Call<SaveResponse>, response: Response<SaveResponse>) {
                            hideProgressDialog()
                            if (response.isSuccessful) {
                                response.body()?.status?.toInt()?.let { status ->
                                    if (status == ApiStatus.SUCCESS_SURVEY.code) {
                                        // On success the controller is told first, then the
                                        // toolbar text is cleared. File uploads start on a new
                                        // thread with the application context, so they do not
                                        // depend on this fragment.
                                        surveyView?.completionCallback?.invoke()
                                        mainActivity.setToolbarText("")
                                        val appContext = requireContext().applicationContext
                                        Thread {
                                            response.body()?.also {
                                                uploadFiles(appContext, files, it)
                                            }
                                        }.start()
                                        // Individual surveys close the fragment after a successful
                                        // save; others stay open for the controller to continue.
                                        if (individual) {
                                            closing = true
                                            mainActivity.onBackPressedSupport()
                                        }
                                    }
                                    else {
                                        // Any other status shows its message, and OK closes the
                                        // fragment.
                                        val error = getString(ApiStatus.getApiStatusByCode(status).message)
                                        DialogHelper.createDialog(
                                            requireContext(),
                                            error,
                                            getString(R.string.OK), null, style,
                                            {
                                                closing = true
                                                mainActivity.onBackPressedSupport()
                                            }, null
                                        )
                                    }
                                } ?: requireContext().showRetryDialog(style, null) {
                                    // Each retry shows the progress dialog again and resubmits the
                                    // same data and files.
                                    showProgressDialog()
                                    saveSurvey(data, files, isDraft)
                                }
                            } else {
                                // A non-2xx HTTP response offers the same retry as a missing
                                // status.
                                requireContext().showRetryDialog(style, null) {
                                    showProgressDialog()
                                    saveSurvey(data, files, isDraft)
                                }
                            }
                        }

                        // A transport failure offers no retry here. The message goes to the
                        // controller's errorCallback instead, or a generic message when the
                        // throwable has none.
                        override fun onFailure(call: Call<SaveResponse>, t: Throwable) {
                            hideProgressDialog()
                            surveyView?.errorCallback?.invoke(t.localizedMessage ?: requireContext().getString(R.string.unexpected_error_occurred))
                        }
                    })
            } catch (e: Throwable) {
                // Any throwable raised while building or enqueuing the request leads to the same
                // retry dialog.
                requireContext().showRetryDialog(style, null) {
                    showProgressDialog()
                    saveSurvey(data, files, isDraft)
                }
            }
        } else
            DialogHelper.createDialog(requireContext(), getString(R.string.nsa_survey_is_draft_info),
                getString(R.string.OK), null, style,
                { mainActivity.onBackPressedSupport() }, null)
    }

    /**
     * Shows the controller's survey title in the toolbar. The title is null before the controller
     * exists.
     */
    override fun showSurveyMessage() {
        val title = surveyView?.surveyTitle
        setToolbarTitle(title)
    }

    /**
     * Does nothing when the fragment is detached. Any exception from setting the toolbar text is
     * swallowed.
     */
    override fun setToolbarTitle(title: String?) {
        if (activity == null) return
        try {
            mainActivity.setToolbarText(title)
        } catch (ignored: Exception) {
        }
    }

    override fun resetTitle() {
        mainActivity.setToolbarText("")
    }

    /**
     * This host supplies no header file, no background animation, an empty background image and
     * background type 0; the theme carries the background instead.
     */
    override fun getHeaderGuidFile(): String? = null

    override fun getBackgroundImageGuid(): String = ""

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundType(): Int = 0

    /**
     * Copies the guest's fields one by one. When guest is null, every copied field stays null, and
     * the totals still come from grossAndNetValue.
     */
    override fun buildGuestInfo(): PersonalDetails {
        return PersonalDetails().apply {
            firstName = guest?.firstName
            lastName = guest?.lastName
            currentLevelName = guest?.currentLevelName
            fullName = guest?.fullName
            mail = guest?.mail
            phoneNo = guest?.phoneNo
            phoneNoCountryCode = guest?.phoneNoCountryCode
            nationality = guest?.nationality
            address = guest?.address
            region = guest?.region
            country = guest?.country
            birthday = guest?.birthday
            dayOfBirth = guest?.dayOfBirth
            monthOfBirth = guest?.monthOfBirth
            yearOfBirth = guest?.yearOfBirth
            gender = guest?.gender
            totalGross = grossAndNetValue.first
            totalNet = grossAndNetValue.second
        }
    }

    /**
     * Values are read once, when this object is built, so it reflects styleResponse at that moment
     * and needs coordinatorLayout already assigned in onViewCreated. Each survey color is resolved
     * through the base style's getColorForLayout, which also receives null when no style was
     * loaded.
     */
    override fun createStyleConfig(): UiTheme {
        return object : UiTheme {
            override val backgroundDrawable: Drawable? = null
            override val overlayDrawable: Drawable? = null
            private val primaryColor: Int = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            override val appRed: Int = ContextCompat.getColor(
                requireContext(),
                R.color.app_red
            )
            private val whiteColor: Int = ContextCompat.getColor(requireContext(), R.color.white)
            override val questionFontColor: Int = style.getColorForLayout(styleResponse?.questionFontColor)
            override val answerFontColor: Int? = style.getColorForLayout(styleResponse?.answerFontColor)
            override val answerDetailsFontColor: Int? = style.getColorForLayout(styleResponse?.answerDetailsFontColor)
            override val noneColor: Int = Color.WHITE
            override val backgroundColor: Int = style.getColorForLayout(styleResponse?.backgroundColor)
            /**
             * Unlike the other colors, this one comes from the base style, not from the survey
             * style response.
             */
            override val activeElementsColor: Int = style.getColorForLayout(style.activeElementsColor)
            override val buttonTextColor: Int = style.getColorForLayout(styleResponse?.buttonTextColor)
            override val buttonSelectedTextColor: Int = style.getColorForLayout(styleResponse?.buttonSelectedTextColor)
            override val buttonNPTextColor: Int? = style.getColorForLayout(styleResponse?.buttonNPTextColor)
            override val buttonBackgroundColor: Int = style.getColorForLayout(styleResponse?.buttonBackgroundColor)
            override val buttonNPBackgroundColor: Int? = style.getColorForLayout(styleResponse?.buttonNPBackgroundColor)
            override val buttonSelectedBackgroundColor: Int = style.getColorForLayout(styleResponse?.buttonSelectedBackgroundColor)
            /**
             * The background picture guid is prefixed with the app name. A missing guid yields an
             * empty string.
             */
            override val backgroundImagePath: String = styleResponse?.backgroundPictureGuid.prefixWithAppName().orEmpty()
            /**
             * FontCache.findFont is given the font name from the style, which may be null.
             */
            override val questionFont: Typeface = FontCache.findFont(styleResponse?.questionFont).typeface
            override val questionFontAlt: Typeface = FontCache.findFont(styleResponse?.questionFont).typeface
            override val questionFontSize: Float? = styleResponse?.questionFontSize
            /**
             * Falls back to 15 when the style gives no question font size, while questionFontSize
             * itself stays null.
             */
            override val questionFontSizeDefault: Float = styleResponse?.questionFontSize ?: 15F
            /**
             * Spacing defaults to 0 when no style is loaded.
             */
            override val questionSpacing: Int = styleResponse?.questionSpacing ?: 0
            override val answerFont: Typeface = FontCache.findFont(styleResponse?.answerFont).typeface
            override val answerFontSize: Float? = styleResponse?.answerFontSize
            override val answerSpacing: Int = styleResponse?.answerSpacing ?: 0
            override val answerDetailsFont: Typeface = FontCache.findFont(styleResponse?.answerDetailsFont).typeface
            override val answerDetailsFontSize: Float? = styleResponse?.answerDetailsFontSize
            override val backgroundLayout: Int? = styleResponse?.backgroundLayout
            override val transparency: Int? = styleResponse?.transparency
            override val questionNumbering: Int? = styleResponse?.questionNumbering
            override val subquestionNumbering: Boolean? = styleResponse?.subquestionNumbering
            override val progressBarVisible: Boolean? = styleResponse?.isProgressBarVisible
            override val progressBarFont: Typeface = FontCache.findFont(styleResponse?.progressBarFont).typeface
            override val progressBarHeight: Float? = styleResponse?.progressBarHeight
            override val progressBarFontColor: Int? = style.getColorForLayout(styleResponse?.progressBarFontColor)
            override val errorFont: Typeface = FontCache.findFont(styleResponse?.errorFont).typeface
            override val errorFontSize: Float? = styleResponse?.errorFontSize
            override val errorFontColor: Int? = style.getColorForLayout(styleResponse?.errorFontColor)
            /**
             * Localized texts for exam results and the show-answers action come from app
             * resources, not from the style.
             */
            override val examPassedText: String = getString(R.string.nsa_survey_exam_passed)
            override val examFailedText: String = getString(R.string.nsa_survey_exam_failed)
            override val showAnswersText: String = getString(R.string.nsa_survey_show_answers)
            override val coordinatorLayout: CoordinatorLayout = this@ElmeTorFragment.coordinatorLayout
        }
    }

    /**
     * Like onSurveyLoaded, this shows the progress dialog on the main dispatcher through the
     * activity's lifecycleScope.
     */
    override fun showLoader() {
        mainActivity.lifecycleScope.launch(Dispatchers.Main) {
            showProgressDialog()
        }
    }

    /**
     * Reads the arguments written by the factories. Style and guest are unwrapped with Parcels
     * under the same keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            locationId = it.getLong("LOCATION_ID")
            surveyId = it.getLong("SURVEY_ID")
            // The style is stored in the base class property that the dialogs and theme in this
            // fragment read.
            this.style = Parcels.unwrap(it.getParcelable("LOYALTY_STYLE"))
            this.guest = Parcels.unwrap(it.getParcelable("GUEST"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_native_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before loading starts, because createStyleConfig reads this lateinit
        // field when the controller asks for the theme.
        coordinatorLayout = view.findViewById(R.id.clElmeTorLayout)

        loadSurveyStyle()

        mainActivity.apply {
            setNavigationVisible(false)
            // Navigation is hidden right away, and the navigation icon is hidden 100 ms later on
            // the main looper.
            Handler(Looper.getMainLooper()).postDelayed( {
                hideNavIcon()
            } , 100)
        }

    }

    /**
     * Activity results are passed on to the controller. They are ignored until the controller
     * exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        surveyView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Permission results go only to the controller. They are ignored before it exists.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        surveyView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Asks the controller to toggle its end page. Nothing happens before the survey has loaded.
     */
    fun toggleEndPageOnReset() {
        surveyView?.toggleEndPage()
    }

    /**
     * Goes back through the activity without setting closing.
     */
    fun goBack(){
        mainActivity.onBackPressedSupport()
    }

}
