/*
 * Shows a player's progress in a collect game: it fetches the score and item list for one game id,
 * renders the items, and then either opens a start or end screen or shows scan controls, a score
 * counter and a countdown. Data goes from fetchScoreAndItems into result and then through
 * updateUi, which sets the list layout, routes by game status, starts the end-date timer and
 * finally calls autoSelectPendingItem, which may fetch once more for one object. onViewCreated
 * starts this flow, either from a result passed to newInstance or after the game style has loaded.
 * A successful scan or a retry dialog re-enters the same fetch, and onDestroyView stops the timer
 * that updateUi created.
 */
package app.brivizo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.fragments.scanFragment.ScanFragment
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetProjectDetailsRequest
import com.ralderel.webservice.model.request.GetScoreAndCollectItemRequest
import com.ralderel.webservice.model.response.GameItemCollection
import com.ralderel.webservice.model.response.GetProjectDetailsResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import app.base.BaseFragment
import app.base.HtmlFragment
import app.location.details.LocationDetailsFragment
import app.managers.StyleAppManager
import app.ui.binding.BriviZoProgressBinding
import app.ui2.logAnalyticsEvent
import app.ui2.prefixWithAppName
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import app.util.ViewHelper
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * The fragment is its own click listener for the scan controls and the floating button. It is also
 * the ScanFragment listener, so a successful scan leads straight to a fresh fetch.
 */
class BriviZoFragment2 : BaseFragment(), View.OnClickListener, ScanFragment.ScanListener {
    private lateinit var binding: BriviZoProgressBinding
    /**
     * Read from the arguments in onCreate. The requests and the start and end screens use it, and
     * the latter two force it non-null with !!.
     */
    private var gameId: Long? = null
    /**
     * Game-specific style; onViewCreated loads it by game id when the arguments carried none.
     */
    private var gameStyle: Style? = null
    /**
     * Latest score and item data, from newInstance or from a successful fetch; updateUi renders
     * only this field.
     */
    private var result: GetScoreAndCollectItemResult? = null
    /**
     * Set once the countdown has passed the end date, so the end screen is opened at most once per
     * fragment instance.
     */
    private var ended = false
    /**
     * Set only to true, when updateUi opens a start or end screen; from then on updateUi skips the
     * progress controls and bindStyle.
     */
    private var handled = false
    /**
     * Object id passed to newInstance; autoSelectPendingItem clears it once it has sent a fetch
     * for that object.
     */
    private var selectedObjectId: Long? = null
    /**
     * Kept so a new countdown can cancel the old one and onDestroyView can stop it.
     */
    private var countdownTimer: Timer? = null

    companion object {
        private val TAG: String = BriviZoFragment2::class.java.simpleName

        fun newInstance(
            type: Int,
            title: String,
            gameId: Long,
            result: GetScoreAndCollectItemResult? = null,
            style: Style? = null,
            objectId: Long? = null
        ): BriviZoFragment2 {
            val fragment = BriviZoFragment2()
            fragment.arguments =
                Bundle().apply {
                    putInt("KEY_EXTRA_BACKGROUND_TYPE", type)
                    putString("KEY_EXTRA_FRAGMENT_TITLE", title)
                    putLong("KEY_EXTRA_GAME_ID", gameId)
                    // The style is wrapped with Parceler, so the nullable Style fits into the
                    // bundle; onCreate unwraps it with Parcels.unwrap.
                    putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(style))
                }
            // gameId and style go into the arguments bundle with type and title, and onCreate
            // reads them back. result and the object id are set only here, so a fragment the
            // system recreates fetches the game state again.
            fragment.result = result
            fragment.selectedObjectId = objectId
            return fragment
        }
    }

    /**
     * Sends one request for this game, guest and language, optionally narrowed to objectId, and
     * renders the result on success.
     */
    private fun fetchScoreAndItems(objectId: Long?) {
        showProgressDialog()

        App.getInstance().raldeRelService.getScoreAndCollectItem(GetScoreAndCollectItemRequest(gameId, AppPreferences.getGuestId(), objectId, AppPreferences.language2)).enqueue(object : Callback<GetScoreAndCollectItemResponse?> {
            override fun onFailure(
                call: Call<GetScoreAndCollectItemResponse?>,
                t: Throwable
            ) {
                // On a network failure the retry dialog repeats the request with the same
                // objectId.
                hideProgressDialog()
                getMainActivity().showRetryDialog(getStyle(), null) {
                    showProgressDialog()
                    fetchScoreAndItems(objectId)
                }
            }

            override fun onResponse(
                call: Call<GetScoreAndCollectItemResponse?>,
                response: Response<GetScoreAndCollectItemResponse?>
            ) {
                hideProgressDialog()

                // An unsuccessful response, or a body without data, only hides the dialog and
                // leaves result and the UI as they were.
                if(response.isSuccessful) {
                    response.body()?.data?.let{ data ->
                        result = data
                        updateUi()
                    }
                }
            }
        })
    }

    /**
     * Loads a project's details using the account id from a string resource, which toLong parses,
     * and opens its description as an HTML page.
     */
    private fun fetchProjectDetails(projectId: Long) {
        showProgressDialog()

        App.getInstance().raldeRelService.getProjectDetails(
            GetProjectDetailsRequest(
                AppPreferences.getGuestId(),
                _mActivity.getString(R.string.account_id).toLong(),
                projectId,
                AppPreferences.language2
            ).getQueryMap()
        ).enqueue(object : Callback<GetProjectDetailsResponse?> {
            override fun onFailure(
                call: Call<GetProjectDetailsResponse?>,
                t: Throwable
            ) {
                hideProgressDialog()
                if (_mActivity != null) {
                    _mActivity.showRetryDialog(getStyle(), null) {
                        showProgressDialog()
                        fetchProjectDetails(projectId)
                    }
                }
            }

            override fun onResponse(
                call: Call<GetProjectDetailsResponse?>,
                response: Response<GetProjectDetailsResponse?>
            ) {
                hideProgressDialog()
                if (response.isSuccessful) {
                    // A successful response without a description opens nothing; a failed HTTP
                    // status offers a retry instead.
                    response.body()?.details?.description?.let { description ->
                        (context as? MainActivity)?.navigateTo(HtmlFragment.create(description, null, 2))
                    }
                } else {
                    _mActivity.showRetryDialog(getStyle(), null) {
                        showProgressDialog()
                        fetchProjectDetails(projectId)
                    }
                }
            }
        })
    }

    /**
     * Renders result into the binding. The list and its layout are set first, then the game status
     * chooses between the autostart notice, a start or end screen, and the progress controls.
     */
    private fun updateUi() {
        binding.apply {
            result?.items?.let{
                // sortedWith is stable, so sorting by name and then by isScored groups items by
                // isScored, with the names ordered inside each group.
                itemsList.adapter = GameAdapter(
                    it.sortedWith(ObjectNameComparator()).sortedWith(ScoredComparator()),
                    progressStyle!!,
                    getMainActivity()
                ) { item ->
                    when(result?.gameParameterObjectType) {
                        // Items of object type 7 open as project descriptions fetched from the
                        // server.
                        7 -> {
                            item.objectId?.let { objectId ->
                                fetchProjectDetails(objectId)
                            }
                        }
                        // Items of object type 5 open a location from the local database; an id
                        // with no stored location does nothing.
                        5 -> {
                            item.objectId?.let { objectId ->
                                val location = databaseHelper.readLocationById(objectId)
                               if(location != null) {
                                   getMainActivity().navigateTo(
                                       LocationDetailsFragment.newInstance(
                                           2, location, getMainActivity().rollerFragment, getMainActivity().rollerFragment
                                       )
                                   )
                               }
                            }
                        }
                        else -> {

                        }
                    }
                }

                // goalViewType 1 shows a single column and 2 a grid of three columns; any other
                // value leaves the current layout manager in place.
                when(result?.goalViewType) {
                    1 -> {
                        itemsList.layoutManager = LinearLayoutManager(getMainActivity())
                    }
                    2 -> {
                        itemsList.layoutManager = GridLayoutManager(getMainActivity(), 3)
                    }
                    else -> {

                    }
                }
            }

            // An autostarted game that has not begun yet only shows the autostart notice
            if(result?.isAutostarted == true && result?.gameStatus == 0) {
                titleText.visibility = View.VISIBLE
            } else {
                when(result?.gameStatus) {
                    // A game that has not started, and is not autostarted, goes to the start
                    // screen. The activity is prepared first if it is not ready yet.
                    0 -> {
                        handled = true;
                        val mainActivity = _mActivity as MainActivity
                        if (!mainActivity.isPrepared()) {
                            mainActivity.prepare()
                        }
                        mainActivity.openFragment(
                            BriviZoFragment3.newInstance(
                                2, getMainActivity().getString(R.string.collect_game_start), gameId!!, result!!, progressStyle!!, (_mActivity as MainActivity).rollerFragment
                            )
                        )
                    }

                    // Status 3 or 4 goes to the end screen with the current result.
                    3,
                    4 -> {
                        handled = true;
                        (_mActivity as MainActivity).navigateTo(
                            BriviZoFragment.newInstance(
                                2, getMainActivity().getString(R.string.collect_game_end), gameId!!, result!!, progressStyle!!
                            )
                        )
                    }

                    else -> {
                    }
                }

                if(!handled) {
                    // The scan animation and text are shown and made clickable only when
                    // scoreRecordingType is 1.
                    if(result?.scoreRecordingType == 1) {
                        idleAnimation.visibility = View.VISIBLE
                        progressText.visibility = View.VISIBLE
                        idleAnimation.setOnClickListener(this@BriviZoFragment2)
                        progressText.setOnClickListener(this@BriviZoFragment2)
                    }

                    floatingButton.setOnClickListener(this@BriviZoFragment2)

                    // Only games with an end date show the footer countdown.
                    if(result != null && result!!.endGameDate != null) {
                        footerText.visibility = View.VISIBLE

                        // Counts down to the end date every second and shows the end screen once it has passed
                        countdownTimer?.cancel()
                        // The second argument false makes the timer thread non-daemon;
                        // onDestroyView cancels it.
                        val timer = Timer("leftTime", false)
                        countdownTimer = timer
                        timer.scheduleAtFixedRate(object: TimerTask() {
                            override fun run() {
                                // The TimerTask is kept in self, so the lambda that runs on the UI
                                // thread can cancel it. A tick with no attached activity does
                                // nothing.
                                val self = this
                                activity?.let {
                                    it.runOnUiThread {
                                        val current = Date()
                                        result?.endGameDate?.let { endGameDate ->
                                            val end = DateUtils.parseDateTime(DateUtils.convertUtcToLocal(endGameDate))
                                            val diff = end.time - current.time
                                            val sec = (diff / 1000) % 60
                                            val min = (diff / 60000) % 60
                                            // A difference of 3,725,000 ms gives sec 3725 % 60 =
                                            // 5, min 62 % 60 = 2 and hours 1, so 1, 2 and 5 go
                                            // into the hhmmss format. Hours are not wrapped, so
                                            // the count can go past 24.
                                            val hours = diff / 3600000
                                            footerText.text = getMainActivity().getString(R.string.collect_game_left, getMainActivity().getString(R.string.hhmmss, hours, min, sec))
                                            if(current.time > end.time) {
                                                footerText.visibility = View.GONE
                                                self.cancel()
                                                // The status is set to 4 locally, so the result
                                                // passed to the end screen reads as ended, and a
                                                // later updateUi takes the 3/4 branch.
                                                result!!.gameStatus = 4
                                                // Each updateUi call with an end date replaces the
                                                // previous timer. The ended flag keeps the end
                                                // screen from opening more than once.
                                                if(!ended) {
                                                    ended = true
                                                    getMainActivity().rollerFragment.refreshBriviZoSection()
                                                    getMainActivity().navigateTo(BriviZoFragment.newInstance(2, getMainActivity().getString(R.string.collect_game_end), gameId!!, result!!, progressStyle!!))
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }, 0, 1000)
                    }

                    // Shows the score as current over goal through the slash string; a missing
                    // value is shown as the text "null".
                    subtitleText.text = getMainActivity().getString(R.string.slash, result?.currentScore.toString(), result?.goalNumberByType.toString())
                }
            }

        }

        if(!handled) {
            bindStyle()
        }

        // This runs after every UI update. If the selected object is listed with isScored ==
        // false, it fetches once more with that object id and then clears the selection. An item
        // with null isScored never matches.
        autoSelectPendingItem()
    }

    private fun autoSelectPendingItem() {
        if(selectedObjectId == null) {
            return;
        }

        // Only an item that is explicitly unscored matches; if none does, the selection stays for
        // the next update.
        val pendingItem = result?.items?.find { item ->
            item.objectId == selectedObjectId && item.isScored == false
        }

        if(pendingItem != null) {
            // The selection is cleared before the fetch because its response calls updateUi, which
            // calls this method again; otherwise the same object would be requested over and over
            // while it stays unscored.
            selectedObjectId = null
            fetchScoreAndItems(pendingItem.objectId)
        }
    }

    /**
     * Applies the game style's fonts, texts and media. It does nothing when the binding has no
     * progressStyle.
     */
    private fun bindStyle() = binding.run {
        progressStyle?.let { style ->
            footerLayout.visibility = View.VISIBLE
            FontCache.applyToTextView(style.briviZoCollectedNumberFontName, style.briviZoCollectedNumberFontSize, subtitleText)
            FontCache.applyToTextView(style.briviZoTimeFontName, style.briviZoTimeFontSize, footerText)
            FontCache.applyToTextView(style.briviZoButtonFontName, style.briviZoButtonFontSize, progressText)
            FontCache.applyToTextView(style.briviZoDescriptionFontName, style.briviZoDescriptionFontSize, titleText)

            titleText.text = getMainActivity().getString(R.string.collect_game_autostarted)

            // A custom scan text goes through TextFormatter; without one, the default scan string
            // is used.
            style.briviZoScanText?.let {
                progressText.text = TextFormatter.formatText(it)
            } ?: run {
                progressText.text = getMainActivity().getString(R.string.collect_game_scan)
            }

            // For each slot a Lottie animation takes priority, and the image is loaded only when
            // there is no animation GUID.
            style.briviZoMainBackgroundAnimation?.let { guid ->
                ViewHelper.loadLottieAnimation(
                    guid.prefixWithAppName(),
                    loadingAnimation,
                    getMainActivity()
                )
            } ?: run {
                style.briviZoMainBackgroundImage?.let { guid ->
                    ImageLoader.loadImage(
                        getMainActivity(),
                        guid,
                        loadingAnimation,
                        collectStyle
                    )
                }
            }

            style.briviZoMainTextAnimation?.let { guid ->
                ViewHelper.loadLottieAnimation(
                    guid.prefixWithAppName(),
                    celebrationAnimation,
                    getMainActivity()
                )
            } ?: run {
                style.briviZoMainTextImage?.let { guid ->
                    ImageLoader.loadImage(
                        getMainActivity(),
                        guid,
                        celebrationAnimation,
                        collectStyle
                    )
                }
            }

            // The button media is posted to idleAnimation's message queue instead of being loaded
            // in this pass.
            idleAnimation.post {
                applyButtonAnimation(style, this@run)
            }
        }
    }

    /**
     * Loads the scan button media into idleAnimation, choosing the animation before the image in
     * the same way as bindStyle.
     */
    private fun applyButtonAnimation(style: Style, binding: BriviZoProgressBinding) {
        style.briviZoButtonAnimation?.let { guid ->
            ViewHelper.loadLottieAnimation(
                guid.prefixWithAppName(),
                binding.idleAnimation,
                getMainActivity()
            )
        } ?: run {
            style.briviZoButtonImage?.let { guid ->
                ImageLoader.loadImage(
                    getMainActivity(),
                    guid,
                    binding.idleAnimation,
                    binding.collectStyle
                )
            }
        }
    }

    override fun onDestroyView() {
        // The timer updates footerText every second, so it is stopped and released before the view
        // goes away.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event name includes the game id and the fragment title.
        logAnalyticsEvent("collect_game_progress_${gameId}_${fragmentTitle}");

        // A result from newInstance is rendered at once without a request; otherwise the style
        // must be ready before the first fetch.
        result?.let{
            updateUi()
        } ?: run {
            if(gameStyle == null) {
                val manager = StyleAppManager(getMainActivity())
                manager.loadStyleByGameAccountId(gameId) { loadedStyle ->
                    gameStyle = loadedStyle
                    // The loaded style is put into the binding before the fetch, because updateUi
                    // reads progressStyle with !!.
                    binding.progressStyle = gameStyle
                    fetchScoreAndItems(null)
                }
            } else {
                fetchScoreAndItems(null)
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicked ids are compared with the ids of views looked up in this fragment's own view.
        when (v?.id) {
            this@BriviZoFragment2.view?.findViewById<LottieAnimationView>(R.id.btnScan)?.id,
            this@BriviZoFragment2.view?.findViewById<AppCompatTextView>(R.id.tvScan)?.id,
            -> {
                showProgressDialog()

                val fragment = ScanFragment.newCodeInstance(
                    null,
                    2,
                    getMainActivity().getString(R.string.scan_title),
                    gameId
                )
                // The scan screen gets this game's style and reports back through onScanSuccess.
                fragment.gameStyle = gameStyle
                fragment.listener = this@BriviZoFragment2
                getMainActivity().navigateTo(fragment)
            }

            this@BriviZoFragment2.view?.findViewById<FloatingActionButton>(R.id.fabStart)?.id -> {
                // The floating button opens the start screen in scan-flow mode with no extra
                // fragment argument. It needs gameId, result and gameStyle to be set.
                getMainActivity().navigateTo(BriviZoFragment3.newInstance(2, getMainActivity().getString(R.string.collect_game_start), gameId!!, result!!, gameStyle!!, null).apply { inScanFlow = true })
            }
        }
    }

    /**
     * The scanned object id is not used: the section is refreshed and the whole game state is
     * fetched again.
     */
    override fun onScanSuccess(objectId: Long?) {
        getMainActivity().rollerFragment.refreshBriviZoSection()
        fetchScoreAndItems(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 when the key is missing.
        gameId = requireArguments().getLong("KEY_EXTRA_GAME_ID")
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent. Two styles are bound: the general app style as
        // collectStyle and the game style as progressStyle.
        binding = BriviZoProgressBinding.inflate(inflater)
        binding.collectStyle = getStyle()
        binding.progressStyle = gameStyle
        return binding.root
    }

    override fun getBackgroundType() = 0

    override fun getBackgroundImageGuid(): String = getStyle().backgroundImageGuid ?: ""

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getHeaderGuidFile(): String? = null

    /**
     * Pressing back reselects the activity's current menu entry; the method always returns true.
     */
    override fun onBackPressedSupport(): Boolean {
        getMainActivity().selectCurrentMenu()
        return true
    }

    /**
     * Uses compareValues, which puts null first and false before true. For example, B (scored), A
     * (unscored) and C (null) sorted by name and then by this comparator give C, A, B.
     */
    private class ScoredComparator: Comparator<GameItemCollection> {
        override fun compare(a: GameItemCollection, b: GameItemCollection): Int {
            return compareValues(a.isScored, b.isScored)
        }
    }

    /**
     * Sorts by objectName with compareValues, so items without a name come first.
     */
    private class ObjectNameComparator: Comparator<GameItemCollection> {
        override fun compare(a: GameItemCollection, b: GameItemCollection): Int {
            return compareValues(a.objectName, b.objectName)
        }
    }
}
