/*
 * Shows the end screen of a BriviZo game round and reports the round's end to the server.
 * newInstance packs the game id, result and style into arguments, and onCreate unpacks them.
 * onCreateView binds both styles, and onViewCreated logs an analytics event and calls
 * renderGameEnd. renderGameEnd picks fonts, texts and animations or images by gameStatus and
 * rewardType, then runs finishGame at once when the result is auto-rewarded; otherwise the end
 * button runs it. finishGame posts a FinishGameRequest and, on a success status, shows or waits
 * for the reward or leaves the screen; any failure offers a retry that calls finishGame again.
 */
package app.brivizo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import com.ralderel.webservice.model.response.ApiStatus
import app.ui.binding.BriviZoEndBinding
import app.ui2.createMessageDialog
import app.ui2.logAnalyticsEvent
import app.ui2.prefixWithAppName
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import app.util.ViewHelper
import com.airbnb.lottie.LottieAnimationView
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.FinishGameRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.support.EventBus
import ui.support.RewardEvent

/**
 * Registers itself as the click listener of the end button, so clicks arrive in onClick.
 */
class BriviZoFragment : BaseFragment(), View.OnClickListener {

    companion object {
        private val TAG = BriviZoFragment::class.java.simpleName


        fun newInstance(
            backgroundType: Int,
            title: String,
            gameId: Long,
            gameInfo: GetScoreAndCollectItemResult,
            gameStyle: Style
        ): BriviZoFragment {
            // gameId, gameInfo and gameStyle go into the arguments with the background type and
            // title, and onCreate reads them back, also when the system recreates the fragment.
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putLong("KEY_EXTRA_GAME_ID", gameId)
            args.putSerializable("KEY_EXTRA_GAME_INFO", gameInfo)
            // Style goes in through Parcels.wrap and has to come out through Parcels.unwrap, as
            // onCreate does; the background type and title keys are not read back anywhere in this
            // class.
            args.putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
            val fragment = BriviZoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var gameInfo: GetScoreAndCollectItemResult
    /**
     * Nullable, but getLong returns 0 for a missing key, so after onCreate it holds a value.
     */
    private var gameId: Long? = null

    private lateinit var gameStyle: Style
    private lateinit var binding: BriviZoEndBinding
    /**
     * Lives on this fragment instance and is set by the first RewardEvent the voucher subscription
     * handles.
     */
    private var rewardHandled = false

    /**
     * Shows a progress dialog and enqueues the request asynchronously. Both callbacks hide the
     * dialog before deciding anything.
     */
    private fun finishGame() {
        showProgressDialog()
        val raldeRelService = App.getInstance().raldeRelService
        val finishGameRequest = FinishGameRequest(gameId, AppPreferences.guestId)
        val call = raldeRelService.finishGame(finishGameRequest)
        call.enqueue(object : Callback<BaseResponse> {

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgressDialog()
                // Only an HTTP success whose body carries ApiStatus.SUCCESS.code goes on. An error
                // code, a null body or another statusId falls through to the retry dialog at the
                // end of onResponse.
                if (response.isSuccessful) {
                    val baseResponse = response.body()
                    if (baseResponse != null && baseResponse.statusId == ApiStatus.SUCCESS.code) {

                        if (gameInfo.gameStatus != null && gameInfo.gameStatus == 3) {

                            // The points branch shows a message and syncs with true, then falls
                            // through to the selectCurrentMenu call after the status branches.
                            if (gameInfo.rewardType != null && gameInfo.rewardType == 2) {
                                requireContext().getString(R.string.collect_game_points_added).createMessageDialog(
                                    requireContext(),
                                    style
                                )
                                mainActivity.requestSyncDefault(true)
                            } else if (gameInfo.rewardType != null && gameInfo.rewardType == 1) {//voucher is won
                                // The voucher branch syncs with false and selects the current menu
                                // before subscribing, so the voucher opens only when a later
                                // RewardEvent arrives.
                                val activity = mainActivity
                                activity.requestSyncDefault(false)
                                activity.selectCurrentMenu()
                                // The subscription is added to the activity's disposables rather
                                // than this fragment's, so it keeps listening for RewardEvent
                                // after this fragment is replaced; take(1) ends it after the
                                // first event, so it opens one voucher.
                                mainActivity.disposables.add(
                                    EventBus.ofType(RewardEvent::class.java)
                                        .take(1)
                                        .subscribe {
                                            // the reward is opened only once
                                            if (rewardHandled) {
                                                return@subscribe
                                            }
                                            rewardHandled = true
                                            // With a null rewardId the event is used up and the
                                            // flag is set, but no voucher opens.
                                            if (gameInfo.rewardId != null) {
                                                val rewardId = gameInfo.rewardId!!.toLong()
                                                activity.rollerFragment.isBriviZoEnded = true
                                                activity.openPurchasedVoucher(
                                                    activity.databaseHelper.readPrizeById(rewardId)?.voucherConfigId
                                                )
                                            }
                                        })
                                return
                            } else {
                                // A won game with a reward type other than 1 or 2 returns without
                                // syncing or changing the menu.
                                return
                            }
                        } else {
                            // Reached for every status other than 3, including 4 and null.
                            val mainActivity = mainActivity
                            if (mainActivity.isBackIntercept) {
                                val text = mainActivity.getString(R.string.collect_game_start)
                                // gameId is read from the arguments in onCreate.
                                val gameId: Long = gameId!!
                                val activity = requireActivity() as MainActivity
                                val rollerFragment = activity.rollerFragment
                                // Opens the next screen with background type 2 and the
                                // collect_game_start text as title, passing the same id, result
                                // and style plus the roller fragment.
                                val fragment = BriviZoFragment3.newInstance(
                                    2,
                                    text,
                                    gameId,
                                    gameInfo,
                                    gameStyle,
                                    rollerFragment
                                )
                                mainActivity.openFragment(fragment)
                                return
                            }
                            // Without back interception the sync runs and control falls through to
                            // selecting the current menu.
                            mainActivity.requestSyncDefault(true)
                        }

                        mainActivity.selectCurrentMenu()
                        return
                    }
                }
                // context is null once the fragment is detached, and then no dialog appears and
                // nothing is retried. The retry runs finishGame, which shows the progress dialog
                // again.
                context?.showRetryDialog(style, null) {
                    showProgressDialog()
                    finishGame()
                }
            }

            // Network or conversion errors take the same retry path as a rejected response.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgressDialog()
                context?.showRetryDialog(style, null) {
                    showProgressDialog()
                    finishGame()
                }
            }
        })
    }

    /**
     * Everything inside apply runs only when altStyle is non-null; with a null altStyle only the
     * auto-reward check at the end runs.
     */
    private fun renderGameEnd() {


        binding.altStyle?.apply {
            FontCache.applyToTextView(
                this.briviZoButtonFontName,
                this.briviZoButtonFontSize, binding.labelA
            )
            FontCache.applyToTextView(
                this.briviZoButtonFontName,
                this.briviZoButtonFontSize, binding.labelC
            )

            FontCache.applyToTextView(
                this.briviZoEndFontName,
                this.briviZoEndFontSize, binding.labelB
            )


            // Only an explicit false shows the button and its label; true or null leaves them at
            // the layout's visibility.
            if (gameInfo.isAutorewarded == false) {
                binding.lottieB.visibility = View.VISIBLE
                binding.labelA.visibility = View.VISIBLE
            }

            // The listener is attached whatever the button's visibility.
            binding.lottieB.setOnClickListener(this@BriviZoFragment)


            if (gameInfo.gameStatus != null && gameInfo.gameStatus == 3) {//ended with success

                // For each media slot the animation is preferred and the image is the fallback; if
                // both are null, the view is left as inflated.
                this.briviZoWinAnimation?.let {
                    ViewHelper.loadLottieAnimation(
                        it.prefixWithAppName(),
                        binding.lottieE,
                        requireContext()
                    )
                }
                    ?: this.briviZoWinImage?.let {
                        ImageLoader.loadImage(
                            requireContext(),
                            it,
                            binding.lottieE,
                            binding.style
                        )
                    }

                // A null rewardType skips the reward views, and only labelA's text is set below.
                if (gameInfo.rewardType != null) {
                    if (gameInfo.rewardType != null && gameInfo.rewardType == 2) {//win points (vouchers vs points)
                        binding.labelC.visibility = View.VISIBLE
                        binding.lottieC.visibility = View.VISIBLE
                        // The points number is turned into a string before formatting, so
                        // rewardPoints 50 gives "50" as the format argument.
                        binding.labelC.text =
                            getString(R.string.points_s, "" + gameInfo.rewardPoints)


                        this.briviZoPointsAnimation?.let {
                            ViewHelper.loadLottieAnimation(
                                it.prefixWithAppName(), binding.lottieC, requireContext()
                            )
                        } ?: this.briviZoPointsImage?.let {
                            ImageLoader.loadImage(
                                requireContext(),
                                it,
                                binding.lottieC,
                                binding.style
                            )
                        }

                        // A text from the game style, formatted by TextFormatter, wins over the
                        // string resource; the same pattern is used for every label text below.
                        binding.labelB.text =
                            this.briviZoWonPointsText?.let { TextFormatter.formatText(it) }
                                ?: getString(
                                    R.string.collect_game_won_points
                                )


                    } else if (gameInfo.rewardType != null && gameInfo.rewardType == 1) {//win voucher (vouchers vs points)
                        // Makes the whole screen root visible for the voucher case, whether or not
                        // a prize can be read.
                        binding.root.visibility = View.VISIBLE

                        if (gameInfo.rewardId != null) {
                            // prize may be null, and then the labels get null text and loadImage
                            // gets a null picture guid.
                            val prize = databaseHelper.readPrizeById(gameInfo.rewardId!!.toLong())
                            // binding.style is set in onCreateView; the !! throws if it is null
                            // there.
                            val borderColor =
                                this.getColorForLayout(binding.style!!.bordersAndDividersColor)

                            val voucherColor =
                                this.getColorForLayout(this.briviZoVoucherBackgroundColor)

                            // The voucher frame is drawn from the border colour and the style's
                            // voucher background colour.
                            ImageLoader.setGradientBackground(binding.root, borderColor, voucherColor)

                            binding.labelE.text = prize?.name
                            binding.labelD.text = prize?.description
                            FontCache.applyToTextView(
                                this.header3FontName,
                                this.header3FontSize, binding.labelE
                            )
                            FontCache.applyToTextView(
                                this.paragraphFontName,
                                this.paragraphFontSize, binding.labelD
                            )

                            ImageLoader.loadImage(
                                requireContext(),
                                prize?.pictureFileGuid,
                                binding.icon,
                                binding.style
                            )
                        }

                        binding.labelB.text =
                            this.briviZoWonVoucherText?.let { TextFormatter.formatText(it) }
                                ?: getString(
                                    R.string.collect_game_won_voucher
                                )


                    }
                }

                // Set for every won game, whatever the reward type.
                binding.labelA.text =
                    this.briviZoCollectRewardText?.let { TextFormatter.formatText(it) }
                        ?: getString(
                            R.string.collect_game_collect_reward
                        )

            } else if (gameInfo.gameStatus != null && gameInfo.gameStatus == 4) {//ended with lose

                this.briviZoLostAnimation?.let {
                    ViewHelper.loadLottieAnimation(
                        it.prefixWithAppName(),
                        binding.lottieE,
                        requireContext()
                    )
                }
                    ?: this.briviZoLostImage?.let {

                        ImageLoader.loadImage(
                            requireContext(),
                            it,
                            binding.lottieE,
                            binding.style
                        )
                    }

                binding.labelB.text =
                    this.briviZoLostText?.let { TextFormatter.formatText(it) } ?: getString(
                        R.string.collect_game_lost
                    )
                binding.labelA.text =
                    this.briviZoTryAgainText?.let { TextFormatter.formatText(it) } ?: getString(
                        R.string.collect_game_try_again
                    )

            }


            // The main background, progress and button media are loaded for every status.
            this.briviZoMainBackgroundAnimation?.let {
                ViewHelper.loadLottieAnimation(
                    it.prefixWithAppName(),
                    binding.lottieA,
                    requireContext()
                )
            } ?: this.briviZoMainBackgroundImage?.let {
                ImageLoader.loadImage(
                    requireContext(),
                    it,
                    binding.lottieA,
                    binding.style
                )
            }

            this.briviZoProgressAnimation4?.let {
                ViewHelper.loadLottieAnimation(
                    it.prefixWithAppName(),
                    binding.lottieD,
                    requireContext()
                )
            } ?: this.briviZoProgressImage4?.let {
                ImageLoader.loadImage(
                    requireContext(),
                    it,
                    binding.lottieD,
                    binding.style
                )
            }


            // The button media goes into lottieB, the view whose clicks call onClick.
            this.briviZoButtonAnimation?.let {
                ViewHelper.loadLottieAnimation(
                    it.prefixWithAppName(),
                    binding.lottieB,
                    requireContext()
                )
            }
                ?: this.briviZoButtonImage?.let {
                    ImageLoader.loadImage(
                        requireContext(),
                        it,
                        binding.lottieB,
                        binding.style
                    )
                }


        }


        // With auto-reward the result is reported as soon as the screen renders; otherwise
        // finishGame runs only from the end button.
        if (gameInfo.isAutorewarded == true) {
            // Runs after the altStyle block even when altStyle was null.
            finishGame()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was made without arguments; a missing game info
        // makes the cast throw as well.
        gameId = requireArguments().getLong("KEY_EXTRA_GAME_ID")
        gameInfo = requireArguments().getSerializable("KEY_EXTRA_GAME_INFO") as GetScoreAndCollectItemResult
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = BriviZoEndBinding.inflate(inflater)
        binding.style = style
        // Both styles must be bound here, before onViewCreated, because renderGameEnd reads
        // binding.style and binding.altStyle.
        binding.altStyle = gameStyle
        return binding.getRoot()
    }

    override fun getHeaderGuidFile(): String? = null

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundImageGuid(): String {
        // Falls back to an empty string when the style has no background image guid.
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundType(): Int {
        return 0
    }


    /**
     * Returns to the current menu and reports the back press as handled, without calling
     * finishGame.
     */
    override fun onBackPressedSupport(): Boolean {
        mainActivity.selectCurrentMenu()
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Compares the clicked view's id with the id of btnEnd looked up in this fragment's view; a
     * match reports the game end.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            this.view?.findViewById<LottieAnimationView>(R.id.btnEnd)?.id -> {
                finishGame()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For gameId 42 and title "X" the event name is "collect_game_end_42_X".
        logAnalyticsEvent("collect_game_end_" + gameId + "_" + fragmentTitle)
        // Runs here because rendering needs the binding from onCreateView and a context via
        // requireContext.
        renderGameEnd()
    }


}
