/*
 * Shows a player's progress in one BriviZo game, and sends them to the start or end screen when
 * the game is not running. Without game info, it first loads the app style for this game account
 * if none was passed in. It then downloads the style's fonts and images one file at a time, and
 * requests the score and collected items. Each successful score response lands in initGame, which
 * picks between the autostart notice, another fragment and the progress screen, then styles the
 * views through setStyle. A scan comes back through onScanSuccess, which reloads the score.
 */
package com.ralderel.fragments.briviZo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.FragmentBriviZoProgressBinding
import com.ralderel.fragments.scanFragment.ScanFragment
import com.ralderel.model.DownloadFile
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.FileUtils
import com.ralderel.utils.SharedPrefsUtils
import app.util.TextFormatter
import com.ralderel.utils.showELog
import com.ralderel.webservice.model.request.GetFilesRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetAppStyleResponse
import java.util.Locale
import kotlin.concurrent.fixedRateTimer
import kotlin.math.roundToInt
import kotlin.jvm.JvmStatic
import org.parceler.Parcels

/**
 * Acts as the click listener for the scan, menu, rules and list controls, and as the ScanListener
 * given to the ScanFragment it opens.
 */
class BriviZoProgressFragment : com.ralderel.fragments.BaseFragment(), View.OnClickListener, com.ralderel.fragments.scanFragment.ScanFragment.ScanListener {
    /**
     * Assigned in onCreateView; initGame, setStyle and the style response read it, and all of
     * these run after the view exists.
     */
    lateinit var binding: FragmentBriviZoProgressBinding

    /**
     * Read from the arguments in onCreate, or filled in by getGameStyle when the arguments carried
     * none; initGame and the click handlers force-unwrap it when opening other fragments.
     */
    private var gameStyle: Style? = null

    /**
     * True while the floating menu is open; each menu click flips it.
     */
    private var isMenuClicked = false
    /**
     * Progress in percent. It stays at its earlier value unless both score and goal are above
     * zero, and it has no cap, so a score of 12 against a goal of 10 gives 120.
     */
    private var percentage = 0
    /**
     * Set when initGame hands off to the start or end fragment. Nothing here resets it, so any
     * later initGame call skips the progress setup and setStyle.
     */
    private var changeFragment = false
    var isGameEndShow = false

    /**
     * Read from the arguments in onCreate; a missing key gives 0 from Bundle.getLong.
     */
    var gameAccountId: Long? = null
    /**
     * Score result from the server, passed in by newInstance or stored by getGameInfo; null means
     * it still has to be fetched.
     */
    var gameInfo: com.ralderel.webservice.model.response.GetScoreAndCollectItemResult? = null

    /**
     * Object id passed to newInstance; setStartScannedObject uses it to ask the server to score
     * that object once the game info is known.
     */
    private var startScannedObjectId: Long? = null

    /**
     * Uses the background guid of the shared style, falling back to an empty string when the style
     * has none.
     */
    override fun getBackgroundGuidFile(): String {
        return style.backgroundImageGuid ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without a bundle, so it must come from
        // newInstance.
        gameAccountId = requireArguments().getLong("KEY_EXTRA_GAME_ID")
        // Unwraps the Parceler wrapper that newInstance put in the arguments.
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The game style may still be null at this point; getGameStyle
        // binds it again once the style is found.
        binding = FragmentBriviZoProgressBinding.inflate(inflater)
        binding.style = style
        binding.gameStyle = gameStyle
        return binding.root
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        (activity as MainActivity).findViewById<ConstraintLayout>(R.id.rlToolbar).visibility = View.GONE

        // There are three entry paths. With no info and no style, the style loads first and then
        // the info. With a style but no info, only the info loads. With info passed through
        // newInstance, the game starts at once, and if the style is missing, setStyle returns
        // early.
        if (gameInfo == null && gameStyle == null) {
            getGameStyle()
        } else if (gameInfo == null) {
            getGameInfo()
        } else {
            initGame()
        }
    }

    /**
     * Requests the score and collected items for this game account, guest and device language,
     * optionally naming an object to score. Only a successful response with a data body replaces
     * gameInfo and reruns initGame; a failed call or an empty body leaves the screen as it is.
     */
    private fun getGameInfo(objectId: Long? = null) {
        RaldeRelApplication.getRaldeRelClient().raldeRelService
                .getScoreAndCollectItem(
                        com.ralderel.webservice.model.request.GetScoreAndCollectItemRequest(
                                gameAccountId, SharedPrefsUtils.getGuestId(context), objectId, Locale.getDefault().language
                        )
                )
                .enqueue(
                        object : retrofit2.Callback<com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse> {
                            override fun onResponse(
                                    call: retrofit2.Call<com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse>,
                                    response: retrofit2.Response<com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse>
                            ) {
                                if (response.isSuccessful) {
                                    response.body()?.data?.let {
                                        gameInfo = it
                                        initGame()
                                    }
                                }
                            }

                            override fun onFailure(
                                    call: retrofit2.Call<com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse>,
                                    t: Throwable
                            ) {
                            }
                        }
                )
    }

    /**
     * Shows the progress dialog, requests the app styles for this game account, and hides the
     * dialog on both success and failure.
     */
    private fun getGameStyle() {
        showProgressDialog()
        RaldeRelApplication.getRaldeRelClient().erewardMeService
                .getAppStyle(
                        com.ralderel.webservice.model.request.GetAppStyleRequest(
                                AppUtils.getAppStyleTheme(context),
                                getString(R.string.account_id).toLong(),
                                Locale.getDefault().language,
                                getString(R.string.application_guid),
                                listOfNotNull(gameAccountId)
                        ).getQueryMap()
                )
                .enqueue(object : retrofit2.Callback<BaseResponseWithData<GetAppStyleResponse>> {
                    override fun onResponse(call: retrofit2.Call<BaseResponseWithData<GetAppStyleResponse>>, response: retrofit2.Response<BaseResponseWithData<GetAppStyleResponse>>) {
                        hideProgressDialog()
                        if (response.isSuccessful) {
                            // Only the first style whose gameAccountId matches is used; when there
                            // is none, the chain ends here and no game info is requested.
                            response.body()?.data?.appStyles?.firstOrNull { it.gameAccountId == gameAccountId }?.let { style ->
                                gameStyle = style
                                binding.gameStyle = style
                                DownloadableFontsUtils.downloadBriviZoFonts(context, style)
                                imagesToDownload = style.getImageBriviZoList(1024)
                                // Downloads run one at a time. downloadFile fetches the entry at
                                // downloadIndex and getNextFileToDownload advances it, calling
                                // getGameInfo after the last file; an empty list goes to
                                // getGameInfo directly.
                                if (imagesToDownload.isNotEmpty()) {
                                    downloadIndex = 0
                                    downloadFile()
                                } else {
                                    getGameInfo()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<BaseResponseWithData<GetAppStyleResponse>>, t: Throwable) {
                        hideProgressDialog()
                    }
                })
    }

    /**
     * Builds the screen from gameInfo. An autostarted game with status 0 shows only the autostart
     * text. Otherwise status 0 opens the start fragment and status 3 or 4 the end fragment. Any
     * other status, or null, keeps this screen and wires up scanning, the menu, the countdown and
     * the percentage.
     */
    private fun initGame() {
        binding.run {
            // The comparison with true makes a null isAutostarted count as false.
            if (gameInfo?.isAutostarted == true && gameInfo?.gameStatus == 0) {
                tvAutostart.visibility = View.VISIBLE
            } else {
                progressAnimation.visibility = View.VISIBLE
                floatingActionButtonMenu.visibility = View.VISIBLE

                when (gameInfo?.gameStatus) {
                    0 -> {
                        // When not opened from the menu, removeFragmentsWhileRoller runs before
                        // the start fragment is added without animation, and the roller fragment
                        // is passed to it.
                        changeFragment = true
                        (_mActivity as MainActivity).run {
                            if (!isOpenedFromMenu()) removeFragmentsWhileRoller()
                            addContentNoAnim(
                                    BriviZoStartFragment.newInstance(
                                            2,
                                            getString(R.string.collect_game_start),
                                            gameAccountId!!,
                                            gameInfo!!,
                                            gameStyle!!,
                                            (_mActivity as MainActivity).getRollerFragment()
                                    )
                            )
                        }
                    }
                    // Both end statuses open the same end fragment, using the animated addContent.
                    3, 4 -> {
                        changeFragment = true
                        (_mActivity as MainActivity).addContent(
                                BriviZoEndFragment.newInstance(
                                        2,
                                        getString(R.string.collect_game_end),
                                        gameAccountId!!,
                                        gameInfo!!,
                                        gameStyle!!
                                )
                        )
                    }
                }

                if (!changeFragment) {
                    // Scanning is offered only for scoreRecordingType 1; the list button in the
                    // menu uses the same test.
                    if (gameInfo?.scoreRecordingType == 1) {
                        btnScan.visibility = View.VISIBLE
                        tvScan.visibility = View.VISIBLE
                        btnScan.setOnClickListener(this@BriviZoProgressFragment)
                        tvScan.setOnClickListener(this@BriviZoProgressFragment)
                    }

                    floatingActionButtonMenu.setOnClickListener(this@BriviZoProgressFragment)
                    floatingActionButtonRules.setOnClickListener(this@BriviZoProgressFragment)
                    floatingActionButtonList.setOnClickListener(this@BriviZoProgressFragment)

                    gameInfo?.endGameDate?.let {
                        tvTimeLeft.visibility = View.VISIBLE
                        // Refreshes the remaining time once per second on the UI thread
                        fixedRateTimer("leftTime", false, 0, 1000) {
                            // The runnable receives the fragment, the binding and the TimerTask,
                            // which is the lambda's receiver. The timer is non-daemon, starts at
                            // once and fires every 1000 ms. When the fragment has no activity, a
                            // tick posts nothing but the timer keeps firing.
                            activity?.runOnUiThread(LeftTimeRunnable(this@BriviZoProgressFragment, binding, this))
                        }
                    }

                    // Example: a score of 3 and a goal of 8 give 3/8 = 0.375, times 100 is 37.5,
                    // rounded to 38, which setStyle places in the 26..50 stage.
                    if (gameInfo?.currentScore!! > 0 && gameInfo!!.goalNumberByType!! > 0) {
                        percentage = ((gameInfo!!.currentScore!!.toFloat() / gameInfo!!.goalNumberByType!!) * 100).roundToInt()
                    }
                    binding.tvPercentage.text = context?.getString(R.string.percentage, percentage.toString())
                }
            }

            // setStyle also runs in the autostart case, with percentage at its earlier value, but
            // not after a hand-off to another fragment.
            if (!changeFragment) {
                setStyle()
            }

            // Runs on every initGame call, including after a hand-off.
            setStartScannedObject()
        }
    }

    /**
     * If the fragment was created with an object id and gameInfo lists an unscored item with that
     * id, asks for it to be scored through getGameInfo. The response reruns initGame and so this
     * method, since startScannedObjectId stays set. Requests continue until the returned items no
     * longer show that object as unscored.
     */
    private fun setStartScannedObject() {
        startScannedObjectId?: return
        val objectIdToCheck = startScannedObjectId!!
        gameInfo ?: return
        gameInfo?.items ?: return
        // Items with a null objectId, or with isScored true or null, are skipped; isScored must be
        // exactly false.
        gameInfo!!.items?.firstOrNull { ((it.objectId != null) && (it.objectId == objectIdToCheck) && (it.isScored == false)) } ?.run {
            getGameInfo(objectId)
        }
    }

    /**
     * Applies the game style: fonts for the percentage, time, scan and autostart texts, the scan
     * label, the progress stage asset, the background, the text art and the scan button. Returns
     * without changes when gameStyle is null. In each slot an animation file takes precedence over
     * an image.
     */
    private fun setStyle() {
        binding.run {
            gameStyle ?: return
            gameStyle?.run {
                clMain.visibility = View.VISIBLE
                DownloadableFontsUtils.setTextViewFont(briviZoPercentageFontName, briviZoPercentageFontSize, tvPercentage)
                DownloadableFontsUtils.setTextViewFont(briviZoTimeFontName, briviZoTimeFontSize, tvTimeLeft)
                DownloadableFontsUtils.setTextViewFont(briviZoButtonFontName, briviZoButtonFontSize, tvScan)
                DownloadableFontsUtils.setTextViewFont(briviZoDescriptionFontName, briviZoDescriptionFontSize, tvAutostart)
                // The style's own scan text goes through TextFormatter; without it, a string
                // resource is used.
                if (briviZoScanText != null) {
                    tvScan.text = TextFormatter.formatText(briviZoScanText!!)
                } else {
                    tvScan.text = getString(R.string.collect_game_scan)
                }
                // Progress stages: 0..25 uses asset 1, 26..50 uses 2, 51..75 uses 3, 76 and above,
                // such as 120, uses 4. Anything below 0 falls back to asset 1. In each stage an
                // animation wins over an image, and when both are null the view is left as it is.
                when (percentage) {
                    in 0..25 -> {
                        when {
                            briviZoProgressAnimation1 != null -> AppUtils.setAnimationFromFile(this.getFilename(briviZoProgressAnimation1!!), progressAnimation, requireContext())
                            briviZoProgressImage1 != null -> RaldeRelApplication.loadImage(requireContext(), briviZoProgressImage1, progressAnimation, binding.style)
                        }
                    }

                    in 26..50 -> {
                        when {
                            briviZoProgressAnimation2 != null -> AppUtils.setAnimationFromFile(this.getFilename(briviZoProgressAnimation2!!), progressAnimation, requireContext())
                            briviZoProgressImage2 != null -> RaldeRelApplication.loadImage(requireContext(), briviZoProgressImage2, progressAnimation, binding.style)
                        }
                    }

                    in 51..75 -> {
                        when {
                            briviZoProgressAnimation3 != null -> AppUtils.setAnimationFromFile(this.getFilename(briviZoProgressAnimation3!!), progressAnimation, requireContext())
                            briviZoProgressImage3 != null -> RaldeRelApplication.loadImage(requireContext(), briviZoProgressImage3, progressAnimation, binding.style)
                        }
                    }

                    in 76..Int.MAX_VALUE -> {
                        when {
                            briviZoProgressAnimation4 != null -> AppUtils.setAnimationFromFile(this.getFilename(briviZoProgressAnimation4!!), progressAnimation, requireContext())
                            briviZoProgressImage4 != null -> RaldeRelApplication.loadImage(requireContext(), briviZoProgressImage4, progressAnimation, binding.style)
                        }
                    }

                    else -> {
                        when {
                            briviZoProgressAnimation1 != null -> AppUtils.setAnimationFromFile(this.getFilename(briviZoProgressAnimation1!!), progressAnimation, requireContext())
                            briviZoProgressImage1 != null -> RaldeRelApplication.loadImage(requireContext(), briviZoProgressImage1, progressAnimation, binding.style)
                        }
                    }
                }

                when {
                    // Background and text art follow the same rule: animation first, then image,
                    // and with both null the view keeps what the layout gave it.
                    briviZoMainBackgroundAnimation != null -> AppUtils.setAnimationFromFile(this.getFilename(briviZoMainBackgroundAnimation!!), bgAnimation, requireContext())
                    briviZoMainBackgroundImage != null -> RaldeRelApplication.loadImage(requireContext(), briviZoMainBackgroundImage, bgAnimation, binding.style)
                }

                when {
                    briviZoMainTextAnimation != null -> AppUtils.setAnimationFromFile(this.getFilename(briviZoMainTextAnimation!!), textAnimation, requireContext())
                    briviZoMainTextImage != null -> RaldeRelApplication.loadImage(requireContext(), briviZoMainTextImage, textAnimation, binding.style)
                }

                // The button asset is set in a runnable posted to btnScan's queue, so it runs
                // after the current main-thread work instead of inside this call; the image value
                // is also logged.
                btnScan.post {
                    when {
                        briviZoButtonAnimation != null -> AppUtils.setAnimationFromFile(this@run.getFilename(briviZoButtonAnimation!!), btnScan, requireContext())
                        briviZoButtonImage != null -> {
                            this@run.showELog(briviZoButtonImage!!)
                            RaldeRelApplication.loadImage(requireContext(), briviZoButtonImage, btnScan, binding.style)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells controls apart by comparing the clicked view's id with ids looked up in the fragment's
     * view; requireView throws if that view is gone.
     */
    override fun onClick(v: View?) {
        if (v?.id == requireView().findViewById<LottieAnimationView>(R.id.btnScan)?.id || v?.id == requireView().findViewById<AppCompatTextView>(R.id.tvScan)?.id) {
            // Opens the ScanFragment with this game's style and this fragment as its listener,
            // which is how onScanSuccess gets called. The progress dialog shown here is not hidden
            // anywhere in this method.
            showProgressDialog()
            (activity as MainActivity).addContent(
                    ScanFragment.newCodeInstance(
                            null,
                            2,
                            getString(R.string.scan_title),
                            gameAccountId
                    ).apply {
                        gameStyle = this@BriviZoProgressFragment.gameStyle
                        listener = this@BriviZoProgressFragment
                    }
            )
        } else if (v?.id == requireView().findViewById<FloatingActionButton>(R.id.floatingActionButtonMenu)?.id) {
            binding.run {
                // Opening swaps the icon to the close drawable at 14 dp and slides the rules
                // button in. The list button is animated too, but becomes visible only for
                // scoreRecordingType 1. Closing restores the dots icon at 20 dp and hides both
                // buttons.
                if (!isMenuClicked) {
                    floatingActionButtonMenu.run {
                        setImageResource(R.drawable.ic_x_v)
                        setMaxImageSize(AppUtils.convertDpToPixel(14f, requireContext()).toInt())
                    }
                    floatingActionButtonRules.run {
                        visibility = View.VISIBLE
                        startAnimation(fromBottomAnim)
                    }
                    floatingActionButtonList.run {
                        if (gameInfo?.scoreRecordingType == 1) {
                            visibility = View.VISIBLE
                        }
                        startAnimation(fromBottomAnim)
                    }
                } else {
                    floatingActionButtonMenu.run {
                        setImageResource(R.drawable.ic_menu_dots)
                        setMaxImageSize(AppUtils.convertDpToPixel(20f, requireContext()).toInt())
                    }
                    floatingActionButtonRules.run {
                        visibility = View.GONE
                        startAnimation(toBottomAnim)
                    }
                    floatingActionButtonList.run {
                        visibility = View.GONE
                        startAnimation(toBottomAnim)
                    }
                }
                // Flipped after the branch, so the next click takes the other path.
                isMenuClicked = !isMenuClicked
            }
        } else if (v?.id == requireView().findViewById<FloatingActionButton>(R.id.floatingActionButtonRules)?.id) {
            (activity as MainActivity).addContent(
                    BriviZoStartFragment.newInstance(
                            2,
                            getString(R.string.collect_game_start),
                            gameAccountId!!,
                            gameInfo!!,
                            gameStyle!!,
                            null
                    ).apply {
                        // Reuses the start fragment to show only the rules text, with no roller
                        // fragment.
                        showOnlyDescription = true
                    }
            )
            // A simulated menu click closes the open menu and flips isMenuClicked back.
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButtonMenu).performClick()
        } else if (v?.id == requireView().findViewById<FloatingActionButton>(R.id.floatingActionButtonList)?.id) {
            (activity as MainActivity).addContent(
                    BriviZoListFragment.newInstance(
                            2,
                            "",
                            gameAccountId!!,
                            gameInfo!!,
                            gameStyle!!
                    )
            )
            // Closes the menu the same way as the rules button does.
            requireView().findViewById<FloatingActionButton>(R.id.floatingActionButtonMenu).performClick()
        }
    }

    /**
     * Switches the activity's bottom bar back to its current item and returns true, reporting the
     * press as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        (activity as MainActivity).switchBottomToCurrent()
        return true
    }

    // Download files
    var downloadIndex = 0
    /**
     * Style files to fetch before the game info; downloadIndex points at the entry being handled.
     */
    var imagesToDownload: List<DownloadFile> = ArrayList()
    /**
     * Advances to the next file, or requests the game info once the index passes the last entry.
     * Example: with 3 files, indices 0, 1 and 2 download and index 3 triggers getGameInfo. It is
     * public; within this class only downloadFile calls it.
     */
    fun getNextFileToDownload() {
        downloadIndex++
        if (downloadIndex <= imagesToDownload.size - 1) {
            downloadFile()
        } else {
            getGameInfo()
        }
    }

    /**
     * A file already in internal storage is skipped by moving straight to the next one. Otherwise
     * the file is requested by its guid with every ralderel_ substring removed and maxResolution
     * 1080, and this fragment is handed to DownloadFileCallback. With no context, nothing is
     * requested and the chain stops.
     */
    private fun downloadFile() {
        context?.let { context ->
            if (FileUtils.isFileExistInInternalDirectory(context, imagesToDownload[downloadIndex].guid)) {
                getNextFileToDownload()
                return
            }
            RaldeRelApplication.getRaldeRelClient().erewardMeService
                    .getFile(
                            GetFilesRequest(
                                    fileGuid = imagesToDownload[downloadIndex].guid?.replace("ralderel_", ""),
                                    maxResolution = 1080
                            ).getQueryMap()
                    )
                    .enqueue(DownloadFileCallback(context, this@BriviZoProgressFragment))
        }
    }

    /**
     * Refreshes the roller's BriviZo section, then fetches fresh game info, which reruns initGame
     * with the new score.
     */
    override fun onScanSuccess(objectId: Long?) {
        (activity as MainActivity).getRollerFragment().refreshBriviZoSection()
        getGameInfo()
    }

    companion object {
        private const val TAG = "BriviZoProgressFragment"

        @JvmStatic
        fun newInstance(
                backgroundType: Int,
                title: String,
                gameAccountId: Long,
                gameInfo: com.ralderel.webservice.model.response.GetScoreAndCollectItemResult? = null,
                gameStyle: Style? = null,
                startScannedObjectId: Long? = null
        ): BriviZoProgressFragment {
            // gameAccountId and gameStyle go into the arguments with the background type and the
            // title, and onCreate reads them back. The game info and the scanned object id are
            // plain fields, so a fragment the system recreates starts with them null and fetches
            // the game info again.
            val args = Bundle()

            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putLong("KEY_EXTRA_GAME_ID", gameAccountId)
            args.putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
            val fragment = BriviZoProgressFragment()
            fragment.arguments = args
            fragment.gameInfo = gameInfo
            fragment.startScannedObjectId = startScannedObjectId
            return fragment
        }

    }

    /**
     * Loaded on first use, which is the first menu click; requireContext needs the fragment
     * attached at that moment.
     */
    private val fromBottomAnim: Animation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.from_bottom) }
    private val toBottomAnim: Animation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.to_bottom) }
}
