/*
 * Shows the start screen of a collecting game: a start button and text, background and text
 * animations or images, and the game rules drawn as HTML in a WebView. A click on the button or
 * text may first send a finish request for an auto-rewarded game in status 3 or 4. Otherwise it
 * starts the game, either directly or after a ScanFragment scan when the game is started by scan.
 * A successful start tells the listener to refresh and adds a BriviZoProgressFragment.
 * gameAccountId, gameInfo and gameStyle come from the arguments in onCreate and are read by every
 * later step.
 */
package com.ralderel.fragments.briviZo

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.FragmentBriviZoStartBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.scanFragment.ScanFragment
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import app.util.TextFormatter
import com.ralderel.webservice.model.request.FinishGameRequest
import com.ralderel.webservice.model.request.StartGameRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import org.parceler.Parcels

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * newInstance puts the game state into the arguments bundle and onCreate reads it back, also when
 * the system recreates the fragment. The listener is a field; a recreated fragment gets the roller
 * again in onViewCreated when newInstance was given one.
 */
class BriviZoStartFragment : BaseFragment(), View.OnClickListener, ScanFragment.ScanListener {

    /**
     * Stays -1 until onCreate reads it from the arguments, and -1 would be sent in the start and
     * finish requests.
     */
    private var gameAccountId: Long = -1

    companion object {
        private val TAG = "BriviZoStartFragment"

        @JvmStatic
        fun newInstance(backgroundType: Int, title: String, gameAccountId: Long, gameInfo: GetScoreAndCollectItemResult,
                        gameStyle: Style, listener: StartGameListener?): BriviZoStartFragment {
            val bundle = Bundle()
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            bundle.putLong("KEY_EXTRA_GAME_ID", gameAccountId)
            bundle.putSerializable("KEY_EXTRA_GAME_INFO", gameInfo)
            bundle.putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
            // Only whether a listener exists is saved, since the listener object itself cannot go
            // into the bundle; onViewCreated reads this flag.
            bundle.putBoolean("KEY_EXTRA_HAS_LISTENER", listener != null)

            val fragment = BriviZoStartFragment()
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }

    private lateinit var binding: FragmentBriviZoStartBinding
    private lateinit var gameInfo: GetScoreAndCollectItemResult
    private lateinit var gameStyle: Style
    private var listener: StartGameListener? = null
    /**
     * Set by the caller after newInstance and not stored in the arguments, so it is false again
     * after recreation. It changes both the start button's visibility and what a back press does.
     */
    var showOnlyDescription: Boolean = false

    override fun getBackgroundGuidFile(): String {
        // A null guid on the base fragment's style gives an empty string.
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameAccountId = requireArguments().getLong("KEY_EXTRA_GAME_ID")
        // The cast fails if the argument is missing, so this fragment must be built through
        // newInstance.
        gameInfo = requireArguments().getSerializable("KEY_EXTRA_GAME_INFO") as GetScoreAndCollectItemResult
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both styles are stored on the binding, and setStyle reads gameStyle back from it, so
        // these assignments must come before initView.
        binding = FragmentBriviZoStartBinding.inflate(inflater)
        binding.style = style
        binding.gameStyle = gameStyle
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The null check keeps a listener that newInstance set on this same instance; only a
        // recreated fragment takes the roller.
        if (listener == null && requireArguments().getBoolean("KEY_EXTRA_HAS_LISTENER")) {
            listener = (activity as MainActivity).rollerFragment
        }
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        (activity as MainActivity).findViewById<ConstraintLayout>(R.id.rlToolbar).visibility = View.GONE

        initView()
    }

    private fun initView() {
        hideProgressDialog()

        setStyle()

        // Examples: gameStatus 0 with showOnlyDescription true and isAutostarted false shows the
        // button. gameStatus 2 with showOnlyDescription true leaves the layout's visibility.
        // isAutostarted null never matches false, so the button is not shown either.
        if (gameInfo?.gameStatus == 0 || !showOnlyDescription) {
            if (gameInfo?.isAutostarted == false) {
                binding?.btnStart?.visibility = View.VISIBLE
                binding?.tvStart?.visibility = View.VISIBLE
            }
        }
        // Click handlers are attached even when the button and text stay hidden.
        binding?.btnStart?.setOnClickListener(this)
        binding?.tvStart?.setOnClickListener(this)

        val webDescription = binding!!.wvDescription

        // With null gameRules, nothing is loaded and the progress bar stays visible.
        gameInfo?.gameRules?.let { gameRules ->
            val rulesHtml = AppUtils.applyAlignment(gameRules)

            webDescription.setBackgroundColor(Color.TRANSPARENT)
            webDescription.isVerticalScrollBarEnabled = false
            webDescription.isHorizontalScrollBarEnabled = false
            // The rules are loaded as inline HTML with no base URL, so relative links in them have
            // nothing to resolve against.
            webDescription.loadDataWithBaseURL(null, rulesHtml, "text/html", "utf-8", "")
            webDescription.reload()
            webDescription.isEnabled = false

            webDescription.webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView, url: String) {
                    super.onPageCommitVisible(view, url)
                }
            }

            binding?.progressBar?.visibility = View.GONE
        }
    }

    private fun setStyle() {
        // Nothing is styled when the binding has no gameStyle.
        binding?.let { binding ->
            binding.gameStyle?.let { gameStyle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.progressBar.indeterminateDrawable.colorFilter = BlendModeColorFilter(
                        binding.style!!.getColorForLayout(binding.style!!.activeElementsColor)!!,
                        BlendMode.SRC_ATOP)
                } else {
                    binding.progressBar.indeterminateDrawable.setColorFilter(binding.style!!.getColorForLayout(
                        binding.style!!.activeElementsColor)!!, PorterDuff.Mode.SRC_IN)
                }

                DownloadableFontsUtils.setTextViewFont(gameStyle.briviZoButtonFontName,
                    gameStyle.briviZoButtonFontSize, binding.tvStart)

                // With no configured start text, the string resource is shown instead.
                gameStyle.briviZoStartText?.let { startTxt ->
                    binding.tvStart.text = TextFormatter.formatText(startTxt)
                } ?: kotlin.run {
                    binding.tvStart.text = getString(R.string.collect_game_start)
                }

                // For each of the four slots, an animation file is used when set, else an image;
                // if neither is set, the view is left as inflated.
                gameStyle.briviZoMainBackgroundAnimation?.let { briviZoMainBackgroundAnimation ->
                    AppUtils.setAnimationFromFile(
                        gameStyle.getFilename(briviZoMainBackgroundAnimation), binding.bgAnimation, requireContext())
                } ?: gameStyle.briviZoMainBackgroundImage?.let { briviZoMainBackgroundImage ->
                    RaldeRelApplication.loadImage(requireContext(), briviZoMainBackgroundImage, binding.bgAnimation,
                        binding.style)
                }

                gameStyle.briviZoMainTextAnimation?.let { briviZoMainTextAnimation ->
                    AppUtils.setAnimationFromFile(gameStyle.getFilename(briviZoMainTextAnimation), binding.textAnimation,
                        requireContext())
                } ?: gameStyle.briviZoMainTextImage?.let { briviZoMainTextImage ->
                    RaldeRelApplication.loadImage(requireContext(), briviZoMainTextImage, binding.textAnimation,
                        binding.style)
                }

                gameStyle.briviZoDescriptionBackgroundAnimation?.let { briviZoDescriptionBackgroundAnimation ->
                    AppUtils.setAnimationFromFile(gameStyle.getFilename(briviZoDescriptionBackgroundAnimation),
                        binding.bgDescription, requireContext())
                } ?: gameStyle.briviZoDescriptionBackgroundImage?.let { briviZoDescriptionBackgroundImage ->
                    RaldeRelApplication.loadImage(requireContext(), briviZoDescriptionBackgroundImage, binding.bgDescription,
                        binding.style)
                }

                gameStyle.briviZoButtonAnimation?.let { briviZoButtonAnimation ->
                    AppUtils.setAnimationFromFile(gameStyle.getFilename(briviZoButtonAnimation), binding.btnStart,
                        requireContext())
                } ?: gameStyle.briviZoButtonImage?.let { briviZoButtonImage ->
                    RaldeRelApplication.loadImage(requireContext(), briviZoButtonImage, binding.btnStart,
                        binding.style)
                }
            }
        }
    }

    /**
     * Always returns true, so the back press is handled here. When not description-only, it
     * switches the bottom section unless the screen was opened from the menu.
     */
    override fun onBackPressedSupport(): Boolean {
        val activity = activity as MainActivity
        if (!showOnlyDescription) {
            if (!activity.isOpenedFromMenu) {
                activity.switchBottomToCurrent()
            }
        } else {
            activity.onBackPressedSupport()
        }
        return true
    }

    /**
     * The request carries the game account id and the guest id from shared preferences; the
     * progress dialog is hidden on every outcome.
     */
    private fun startGame() {
        showProgressDialog()
        RaldeRelApplication.getRaldeRelClient()
            .raldeRelService.startGame(StartGameRequest(gameAccountId, SharedPrefsUtils.getGuestId(requireContext()))).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    hideProgressDialog()

                    // Success needs both an HTTP success and a SUCCESS status in the body; the !!
                    // throws if a successful response has no body.
                    if (response.isSuccessful && response.body()!!.statusId == ApiStatus.SUCCESS!!.code) {
                        // The listener is refreshed before the isAdded check, so the section
                        // refreshes even if this fragment was already removed.
                        listener?.refreshBriviZoSection()
                        if (!isAdded) return
                        (activity as MainActivity).addContent(BriviZoProgressFragment.newInstance(2,
                            getString(R.string.collect_game_scan), gameAccountId, null, gameStyle))
                        return
                    }

                    // Without a context, for example after detaching, the error is dropped
                    // silently.
                    val ctx = context ?: return
                    AppUtils.showBaseAlertDialog(ctx.getString(R.string.unexpected_error_occured),
                        ctx, style)
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgressDialog()

                    val ctx = context ?: return
                    AppUtils.showBaseAlertDialog(ctx.getString(R.string.unexpected_error_occured),
                        ctx, style)
                }
            })
    }

    /**
     * The HTTP status and the body are not checked on response, so any response goes on to
     * startGameBtn; only a transport failure shows an error.
     */
    private fun finishGame() = showProgressDialog().also {
        RaldeRelApplication.getRaldeRelClient().raldeRelService
            .finishGame(FinishGameRequest(gameAccountId, SharedPrefsUtils.getGuestId(requireContext()))).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    hideProgressDialog()

                    if (!isAdded) return
                    startGameBtn()
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgressDialog()

                    val ctx = context ?: return
                    AppUtils.showAlertDialog(ctx.getString(R.string.unexpected_error_occured), ctx)
                }
            })
    }

    private fun startGameBtn() {
        // A null isStartedByScan counts as false and starts the game directly.
        if (gameInfo.isStartedByScan == true) {
            val fragment = ScanFragment.newCodeInstance(null, 2,
                getString(R.string.scan_title), gameAccountId, true).apply {
                // The scan fragment gets this fragment as its listener, so a successful scan comes
                // back to onScanSuccess.
                gameStyle = this@BriviZoStartFragment.gameStyle
                listener = this@BriviZoStartFragment
            }
            (activity as MainActivity).addContent(fragment)
        } else {
            startGame()
        }
    }

    override fun onClick(v: View?) {
        // Ids are compared rather than views, so either the animated button or the text triggers
        // the same action.
        if ((v?.id == requireView().findViewById<LottieAnimationView>(R.id.btnStart)?.id) ||
            (v?.id == requireView().findViewById<AppCompatTextView>(R.id.tvStart)?.id)) {
            // Example: isAutorewarded true and gameStatus 3 sends finishGame, then startGameBtn
            // runs after the response; with gameStatus 2, startGameBtn runs at once.
            if (gameInfo.isAutorewarded == true) {
                if (gameInfo.gameStatus == 3 || gameInfo.gameStatus == 4) {
                    finishGame()
                    return
                }
            }
            startGameBtn()
        }
    }

    /**
     * Implemented by whatever owns the section that shows this game; it is called after a
     * successful start or scan.
     */
    interface StartGameListener {
        fun refreshBriviZoSection()
    }

    /**
     * Unlike startGame, this passes a null style and the scanned object id to the progress
     * fragment, and it does not check isAdded first.
     */
    override fun onScanSuccess(objectId: Long?) {
        listener?.refreshBriviZoSection()
        (activity as MainActivity).addContent(BriviZoProgressFragment.newInstance(2,
            getString(R.string.collect_game_scan), gameAccountId, null, null, objectId))
    }
}
