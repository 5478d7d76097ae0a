/*
 * Shows a spin-the-wheel screen for one game account: it loads the account's style, fetches its
 * image files, then loads the wheel categories and lets the user spin for a random result. The
 * work runs as a chain of Retrofit callbacks. getGameStyle leads to downloadFile and
 * getNextFileToDownload, which walk imagesToDownload one file at a time through the shared
 * downloadIndex. The chain ends in getCategoryList, which applies the style and fills the category
 * spinner. Tapping the wheel calls getRandomResult, which opens SpinningWheelDialog, and the
 * dialog reports back through onItemClick and onSpinningWheelDialogDismiss, while
 * MainActivity.isDialogOpened keeps a second spin from starting during one in progress.
 */
package com.ralderel.fragments.spinningWheelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.compontent.CustomProgressbar
import com.ralderel.databinding.FragmentSpinningWheelBinding
import com.ralderel.fragments.BaseFragment
import app.base.HtmlFragment
import com.ralderel.fragments.projectFragment.ProjectDetailsFragment
import com.ralderel.model.DownloadFile
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.FileUtils
import app.util.TextFormatter
import com.ralderel.webservice.model.request.GetAppStyleRequest
import com.ralderel.webservice.model.request.GetFilesRequest
import com.ralderel.webservice.model.request.GetSpinningWheelParameterListRequest
import com.ralderel.webservice.model.request.GetSpinningWheelRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetAppStyleResponse
import com.ralderel.webservice.model.response.GetSpinningWheelParameterListResponse
import com.ralderel.webservice.model.response.GetSpinningWheelResult
import com.ralderel.webservice.model.response.GetSpinningWheelResultResponse
import com.ralderel.webservice.model.response.SpinningWheelObjectList
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpinningWheelFragment : BaseFragment(), View.OnClickListener,
    SpinningWheelDialog.SpinningWheelListener {

    companion object {

        private const val TAG = "SpinningWheelFragment"

        @JvmStatic
        fun newInstance(
            backgroundType: Int,
            title: String,
            gameAccountId: Long
        ): SpinningWheelFragment {
            val fragment = SpinningWheelFragment()
            val args = Bundle()
            // These keys must match the ones read back in onViewCreated; only the account id is
            // read back in this file.
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putLong("KEY_EXTRA_GAME_ACCOUNT_ID", gameAccountId)
            fragment.arguments = args
            // The account id is also kept in a field; a fragment recreated by the system
            // restores it from the arguments Bundle.
            fragment.gameAccountId = gameAccountId
            return fragment
        }
    }

    /**
     * Assigned only when the style response holds a style for this account; showSpinningDialog
     * reads it, so a spin before that assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var gameStyle: Style
    private lateinit var binding: FragmentSpinningWheelBinding
    private var gameAccountId: Long? = null
    /**
     * Defaults until the parameter list response overwrites it; it is sent with each spin request
     * and picks the screen opened in onItemClick (3 or 1).
     */
    private var objectType: Int = 1
    /**
     * Set from the parameter list response before setCategorySpinner runs, which shows the spinner
     * only when it is 1.
     */
    private var controlType: Int = 0
    private lateinit var imagesToDownload: List<DownloadFile>
    /**
     * Cursor into imagesToDownload shared by downloadFile and getNextFileToDownload; downloads run
     * one at a time, so it still points at the current file when its callback arrives.
     */
    private var downloadIndex = 0
    /**
     * Category sent with the spin request; null when nothing is selected or the category list is
     * empty.
     */
    private var selectedParameter: SpinningWheelObjectList? = null
    private var randomResult: GetSpinningWheelResult?=null
    var isResultDialogOpenedBefore=false
    
    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun getBackgroundGuidFile(): String = style.backgroundImageGuid ?: ""

    init {
        // Starts as an empty list so the lateinit field is set before any response replaces it.
        imagesToDownload = ArrayList<DownloadFile>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpinningWheelBinding.inflate(inflater)
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        (activity as MainActivity).findViewById<ConstraintLayout>(R.id.rlToolbar).visibility =
            View.GONE


        binding.wheelAnimation.setOnClickListener(this)

        // Keeps the value set by newInstance; when the field is null, as after the system
        // recreates the fragment, it is read back from the arguments.
        gameAccountId = gameAccountId ?: arguments?.getLong("KEY_EXTRA_GAME_ACCOUNT_ID")
        getGameStyle()
    }

    private fun getGameStyle() {
        showProgressDialog()
        val request = GetAppStyleRequest(
            AppUtils.getAppStyleTheme(requireContext()),
            getString(R.string.account_id).toLong(),
            Locale.getDefault().language,
            getString(R.string.application_guid),
            listOfNotNull(gameAccountId)
        )
        RaldeRelApplication.getRaldeRelClient()
            .getErewardMeService()
            .getAppStyle(request.getQueryMap())
            .enqueue(object : Callback<BaseResponseWithData<GetAppStyleResponse>> {
                override fun onResponse(
                    call: Call<BaseResponseWithData<GetAppStyleResponse>>,
                    response: Response<BaseResponseWithData<GetAppStyleResponse>>
                ) {
                    if (response.isSuccessful) {
                        // Only the style whose gameAccountId matches this fragment's account is
                        // used; when none matches, no further step of the load chain runs.
                        val style: Style? = response.body()?.data?.appStyles?.firstOrNull { it.gameAccountId == gameAccountId }
                        if (style != null) {
                            gameStyle = style
                            binding.gameStyle = gameStyle
                            binding.gameStyle?.let {
                                DownloadableFontsUtils.downloadSpinningWheelFonts(
                                    requireContext(),
                                    it
                                )
                                binding.tvTitle.text = TextFormatter.formatText(
                                    it.selectionScreenText ?: ""
                                )
                            }

                            // The file list depends on the largest screen dimension, so different
                            // devices may fetch different image sets.
                            imagesToDownload =
                                style.getImageSpinningWheelList(AppUtils.getMaxScreenSize(activity))
                            // With nothing to fetch, the download step is skipped and the category
                            // list is requested at once.
                            if (imagesToDownload.isNotEmpty()) {
                                downloadIndex = 0
                                downloadFile()
                            } else {
                                getCategoryList()
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponseWithData<GetAppStyleResponse>>, t: Throwable) {
                    hideProgressDialog()
                    AppUtils.showBaseAlertDialog(
                        _mActivity.getString(R.string.connection_error),
                        _mActivity.applicationContext, style
                    )
                }
            })
    }

    private fun getRandomResult() {
        // A null selectedParameter sends a null id.
        val request = GetSpinningWheelRequest(selectedParameter?.id,objectType,Locale.getDefault().language)
        RaldeRelApplication.getRaldeRelClient()
            .getRaldeRelService()
            .getSpinningWheelResult(request.getQueryMap())
            .enqueue(object : Callback<GetSpinningWheelResultResponse> {
                override fun onResponse(
                    call: Call<GetSpinningWheelResultResponse>,
                    response: Response<GetSpinningWheelResultResponse>
                ) {
                    // Each path below other than the one that opens the dialog clears
                    // MainActivity.isDialogOpened, so the wheel can be tapped again after an
                    // error; on success the flag stays set while the dialog is shown.
                    CustomProgressbar.hideProgressBar()
                    if(response.isSuccessful){
                        if(response.body()?.data!=null){
                            randomResult = response.body()?.data
                            showSpinningDialog()
                        }else{
                            (activity as MainActivity).isDialogOpened = false
                            AppUtils.showBaseAlertDialog(
                                requireContext().getString(R.string.unexpected_error_occured),
                                _mActivity.applicationContext, style
                            )
                        }
                    }else{
                        (activity as MainActivity).isDialogOpened = false
                        AppUtils.showBaseAlertDialog(
                            requireContext().getString(R.string.unexpected_error_occured),
                            _mActivity.applicationContext, style
                        )
                    }
                }

                override fun onFailure(call: Call<GetSpinningWheelResultResponse>, t: Throwable) {
                    (activity as MainActivity).isDialogOpened = false
                    AppUtils.showBaseAlertDialog(
                        requireContext().getString(R.string.connection_error),
                        _mActivity.applicationContext, style
                    )
                }
            })
    }
    private fun setStyle() {
        // Runs only once a style has been bound. Every `!!` color lookup below requires the style
        // to supply that color, or a NullPointerException is thrown.
        binding.gameStyle?.let {style->
            DownloadableFontsUtils.setTextViewFont(
                style.selectionScreenFontName,
                style.selectionScreenFontSize,
                binding.tvTitle
            )
            binding.spinnerCategory.background=null
            val borderColor =
                style.getColorForLayout(style.selectionScreenDropDownFrameColor)!!
            val bgColor =
                style.getColorForLayout(style.selectionScreenDropDownBackgroundColor)!!
            AppUtils.setBorderWithBgColor(
                binding.spinnerCategory,
                borderColor,
                bgColor
            )
            val arrowColor =
                style.getColorForLayout(style.selectionScreenDropDownArrowColor)!!
            binding.spinnerCategory.arrowTint = arrowColor

            val popupBackgroundColor = style.getColorForLayout(style.selectionScreenDropDownBackgroundColor)!!
            binding.spinnerCategory.spinnerPopupBackgroundColor = popupBackgroundColor

            DownloadableFontsUtils.setTextViewFont(
                style.selectionScreenDropDownFontName,
                style.selectionScreenFontSize,
                binding.spinnerCategory
            )

            // For each of the three views, an animation file takes precedence and the static image
            // is loaded only when the animation field is null.
            style.selectionScreenBackgroundAnimation?.let {
                AppUtils.setAnimationFromFile(
                    style.getFilename(it),
                    binding.bgAnimation,
                    requireContext()
                )
            } ?: style.selectionScreenBackgroundImage?.let {
                RaldeRelApplication.loadImage(
                    requireContext(),
                    it,
                    binding.bgAnimation, binding.style
                )
            }

            style.selectionScreenTextAnimation?.let {
                AppUtils.setAnimationFromFile(
                    style.getFilename(it),
                    binding.textAnimation,
                    requireContext()
                )
            } ?: style.selectionScreenTextImage?.let {
                RaldeRelApplication.loadImage(
                    requireContext(),
                    it,
                    binding.textAnimation, binding.style
                )
            }


            style.selectionScreenWheelAnimation?.let {
                AppUtils.setAnimationFromFile(
                    style.getFilename(it),
                    binding.wheelAnimation,
                    requireContext()
                )
            } ?: style.selectionScreenWheelImage?.let {
                RaldeRelApplication.loadImage(
                    requireContext(),
                    it,
                    binding.wheelAnimation, binding.style
                )
            }


            binding.tvTitle.visibility = View.VISIBLE
        }
    }


    private fun getNextFileToDownload() {
        // Advance first, then test. For example, with 3 files the indices 0, 1 and 2 are fetched;
        // after index 2 the cursor becomes 3, 3 <= 2 fails, and the category list is loaded.
        downloadIndex++
        if (downloadIndex <= imagesToDownload.size - 1) {
            downloadFile()
        } else {
            getCategoryList()
        }
    }

    private fun downloadFile() {

        // A file already stored under its guid is skipped. This calls getNextFileToDownload
        // directly, so a run of stored files is walked in one synchronous call chain.
        if (FileUtils.isFileExistInInternalDirectory(
                requireContext(),
                imagesToDownload[downloadIndex].guid
            )
        ) {
            getNextFileToDownload()
            return
        }

        val erewardMeService = RaldeRelApplication.getRaldeRelClient().getErewardMeService()
        // The request uses the guid without the "ralderel_" part, while the file is saved under
        // the full guid, which is the name the existence check above looks for.
        val fileCall: Call<ResponseBody> = erewardMeService.getFile(
            GetFilesRequest(
                fileGuid = imagesToDownload[downloadIndex].guid?.replace("ralderel_", ""),
                maxResolution = 1080
            ).getQueryMap()
        )
        fileCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Every outcome (saved, not saved, HTTP error or network failure) moves on to the
                // next file, so one bad file never stops the chain from reaching getCategoryList.
                if (response.isSuccessful) {
                    val saved = FileUtils.saveFile(
                        requireContext(),
                        response.body()!!.byteStream(),
                        imagesToDownload[downloadIndex].guid
                    )
                    if (saved) {
                        getNextFileToDownload()
                    } else {
                        getNextFileToDownload()
                    }
                } else {
                    getNextFileToDownload()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                getNextFileToDownload()
            }
        })
    }
    /**
     * Last step of the load chain; a null account id is sent as 0.
     */
    private fun getCategoryList() {

        val request = GetSpinningWheelParameterListRequest(gameAccountId ?: 0L)
        RaldeRelApplication.getRaldeRelClient()
            .getRaldeRelService().getSpinningWheelParameterList(request.getQueryMap())
            .enqueue(object : Callback<GetSpinningWheelParameterListResponse> {
                override fun onResponse(
                    call: Call<GetSpinningWheelParameterListResponse>,
                    response: Response<GetSpinningWheelParameterListResponse>
                ) {
                    CustomProgressbar.hideProgressBar()
                    if (response.isSuccessful){
                        if(response.body()?.data!=null){
                            // The style is applied only once category data has arrived.
                            setStyle()
                            hideProgressDialog()
                            var parameterData = response.body()?.data
                            if(parameterData!=null){
                                // objectType and controlType are assigned before
                                // setCategorySpinner because that method reads controlType.
                                objectType = parameterData!!.objectType
                                controlType = parameterData!!.controlType
                                parameterData!!.spinningWheelObjectList?.let {
                                    setCategorySpinner(it)
                                }

                            }

                        }else{
                            AppUtils.showBaseAlertDialog(
                                requireContext().getString(R.string.unexpected_error_occured),
                                _mActivity.applicationContext, style
                            )
                        }
                    }else{
                        AppUtils.showBaseAlertDialog(
                            requireContext().getString(R.string.unexpected_error_occured),
                            _mActivity.applicationContext, style
                        )
                    }

                }

                override fun onFailure(
                    call: Call<GetSpinningWheelParameterListResponse>,
                    throwable: Throwable
                ) {
                    hideProgressDialog()
                    AppUtils.showBaseAlertDialog(
                        _mActivity.getString(R.string.connection_error),
                        _mActivity.applicationContext, style
                    )
                }
            })
    }


    /**
     * Builds the spinner items with an extra "all" entry at index 0, so spinner index n maps to
     * parameterList[n - 1]. For example, choosing index 2 selects parameterList[1].
     */
    private fun setCategorySpinner(parameterList: List<SpinningWheelObjectList>) {
        val list: MutableList<String?> =
            parameterList.map { it -> it.name }.toMutableList()
        list.add(0, getString(R.string.spinning_wheel_all))
        binding.spinnerCategory.setItems(list )
        // Index 0 ("all") picks a random category, any other index maps to its list entry
        binding.spinnerCategory.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            val random = (0 until parameterList.size).randomOrNull()
            if (newIndex>0){
                selectedParameter = parameterList[newIndex-1]
            }else{
                selectedParameter = random?.let { parameterList[it] }
            }

        }
        // The spinner starts on the "all" entry.
        val selectedCategory = 0
        binding.spinnerCategory.selectItemByIndex(selectedCategory)

        // For any other controlType this method leaves the spinner's visibility as the layout set
        // it.
        if(controlType ==1){
            binding.spinnerCategory.visibility  = View.VISIBLE
        }
    }

    fun showSpinningDialog(){
        // Nothing is shown until a spin result has been stored; the fragment passes itself as the
        // dialog's listener.
        randomResult?.let {
            val dialog = SpinningWheelDialog.newInstance(selectedParameter,objectType,this,gameStyle, it )
            dialog.show((activity as MainActivity).supportFragmentManager, SpinningWheelDialog.TAG)
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            // The wheel view is the only one given this click listener; its id is looked up from
            // the fragment's view and compared with the clicked view.
            view!!.findViewById<LottieAnimationView>(R.id.wheelAnimation)?.id -> {

                // The shared activity flag is set before the request, so taps made while a spin
                // request or its dialog is in progress are ignored.
                if (!(activity as MainActivity).isDialogOpened) {
                    (activity as MainActivity).isDialogOpened = true
                    getRandomResult()
                }

            }
        }
    }

    override fun onItemClick(result: GetSpinningWheelResult) {
        // objectType 3 opens project details and 1 opens the result's HTML description; any other
        // value does nothing. The project branch requires result.name to be non-null.
        when(objectType){
            3->{
                (activity as MainActivity).addContent(
                    ProjectDetailsFragment.newInstance(
                        2,result.name!!,
                        result.id.toInt(),
                        result.name,
                        (activity as MainActivity).getRollerFragment()
                    )
                )
            }
            1->{
                (activity as MainActivity).addContent(HtmlFragment.create(result.htmlDescription,null,2))
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Closes the category popup before the default back handling runs.
        binding.spinnerCategory.dismiss()
        return super.onBackPressedSupport()
    }

    override fun onSpinningWheelDialogDismiss() {
        // After the dialog closes, the spinner returns to the "all" entry.
        binding.spinnerCategory.selectItemByIndex(0)
    }


}
