/*
 * Shows the end screen of a BriviZo round and then reports the round's end to the server.
 * newInstance packs the round result, game style and account id into the arguments, and onCreate
 * unpacks them. onCreateView binds the styles, and onViewCreated hides the toolbar and calls
 * initView. initView picks the texts, images and animations from gameStatus and rewardType.
 * finishGame then runs either straight away for auto-rewarded rounds or when btnEnd is clicked.
 * Its success path sends the user back to the current tab, starts a new game, or refreshes points
 * and vouchers, depending on the same status and reward type.
 */
package com.ralderel.fragments.briviZo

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
import com.ralderel.databinding.FragmentBriviZoEndBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.offersListFragment.OffersListFragment
import com.ralderel.model.Prize
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import app.util.TextFormatter
import com.ralderel.webservice.model.request.FinishGameRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import org.parceler.Parcels

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnClickListener so that the click on btnEnd, registered in initView, arrives in
 * onClick.
 */
class BriviZoEndFragment: BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentBriviZoEndBinding
    /**
     * The round result: its gameStatus and rewardType decide what initView shows and which branch
     * finishGame's success handler takes.
     */
    private lateinit var gameInfo: GetScoreAndCollectItemResult
    /**
     * Game-specific styling for fonts, texts and animations, kept apart from the inherited style,
     * which supplies the background, border colour and alert styling.
     */
    private lateinit var gameStyle: Style
    /**
     * Filled in onCreate from the arguments; Bundle.getLong returns 0 when the key is missing, so
     * it is never null after onCreate.
     */
    private var gameAccountId: Long? = null

    companion object {

        private const val TAG = "BriviZoEndFragment"
        @JvmStatic
        fun newInstance(backgroundType: Int, title: String, gameAccountId: Long, gameInfo: GetScoreAndCollectItemResult, gameStyle: Style): BriviZoEndFragment {
            // gameAccountId, gameInfo and gameStyle go into the arguments with the background
            // type and title, and onCreate reads them back, also when the system recreates the
            // fragment.
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putLong("KEY_EXTRA_GAME_ID", gameAccountId)
            args.putSerializable("KEY_EXTRA_GAME_INFO", gameInfo)
            args.putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
            val fragment = BriviZoEndFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBackgroundGuidFile(): String {
        // Falls back to an empty string when the base style has no background image GUID.
        return style.backgroundImageGuid?:""
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three lateinit or nullable fields must be read here before onCreateView, which reads
        // gameStyle; reading an unset lateinit throws UninitializedPropertyAccessException.
        gameAccountId = requireArguments().getLong("KEY_EXTRA_GAME_ID")
        gameInfo = requireArguments().getSerializable("KEY_EXTRA_GAME_INFO") as GetScoreAndCollectItemResult
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBriviZoEndBinding.inflate(inflater)
        // Both styles are stored on the binding before initView runs, because initView reads
        // binding.gameStyle and binding.style instead of the fields.
        binding.style = style
        binding.gameStyle = gameStyle
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        (activity as MainActivity).findViewById<ConstraintLayout>(R.id.rlToolbar).visibility = View.GONE
        // initView runs only once the view and binding exist, since it writes into the bound
        // views.
        initView()
    }

    private fun initView() {

        // The screen is filled only when binding.gameStyle is non-null, while the auto-reward
        // check below runs either way.
        binding.gameStyle?.let { gameStyle ->

            DownloadableFontsUtils.setTextViewFont(gameStyle.briviZoButtonFontName, gameStyle.briviZoButtonFontSize, binding.tvEnd)
            DownloadableFontsUtils.setTextViewFont(gameStyle.briviZoButtonFontName, gameStyle.briviZoButtonFontSize, binding.tvPoints)
            DownloadableFontsUtils.setTextViewFont(gameStyle.briviZoEndFontName, gameStyle.briviZoEndFontSize, binding.tvInfo)

            // Comparing with false means only an explicit false shows the button and its label
            // here; a null isAutorewarded does not.
            if(gameInfo.isAutorewarded == false) {
                binding.btnEnd.visibility = View.VISIBLE
                binding.tvEnd.visibility = View.VISIBLE
            }
            // The listener is attached even when the button is not made visible here.
            binding.btnEnd.setOnClickListener(this)

            // Statuses other than 3 and 4 skip this block, so only the background, progress and
            // button visuals below are set.
            when(gameInfo.gameStatus) {
                // game won
                3 -> {
                    // An animation file is preferred. The fallback image loads only when the let
                    // block yields null, which includes a null briviZoWinAnimation.
                    gameStyle.briviZoWinAnimation?.let {
                        AppUtils.setAnimationFromFile(gameStyle.getFilename(it), binding.textAnimation, requireContext())
                    } ?: run {
                        gameStyle?.briviZoWinImage?.let { name ->
                            RaldeRelApplication.loadImage(requireContext(), name, binding.textAnimation, binding.style)
                        }
                    }

                    when(gameInfo.rewardType) {
                        // points reward
                        2 -> {
                            binding.tvPoints.visibility = View.VISIBLE
                            binding.pointsAnimation.visibility = View.VISIBLE
                            // The points are turned into a string and put into the points_s
                            // resource, so rewardPoints 50 is passed as "50".
                            binding.tvPoints.text = getString(R.string.points_s, gameInfo.rewardPoints.toString())
                            gameStyle.briviZoPointsAnimation?.let {
                                AppUtils.setAnimationFromFile(gameStyle.getFilename(it), binding.pointsAnimation, requireContext())
                            } ?: run {
                                gameStyle?.briviZoPointsImage?.let { name ->
                                    RaldeRelApplication.loadImage(requireContext(), name, binding.pointsAnimation, binding.style)
                                }
                            }

                            // A custom text from the style goes through TextFormatter; without
                            // one, the bundled string resource is used, and the other texts follow
                            // the same pattern.
                            gameStyle.briviZoWonPointsText?.let {
                                binding.tvInfo.text = TextFormatter.formatText(it)
                            } ?: run {
                                binding.tvInfo.text = getString(R.string.collect_game_won_points)
                            }
                        }
                        // voucher reward
                        1 -> {
                            binding.clReward.visibility = View.VISIBLE
                            // A null rewardId leaves the voucher card visible but unfilled. A
                            // prize missing from the local database gives null name, description
                            // and picture.
                            gameInfo.rewardId?.toLong()?.let { prizeId ->
                                val prize: Prize? = (activity as MainActivity).databaseHelper.readPrizeById(prizeId)
                                // Both colours must resolve and binding.style must be set, since
                                // the !! operators throw NullPointerException otherwise.
                                AppUtils.setBorderWithBgColor(binding.clReward, gameStyle.getColorForLayout(binding.style!!.bordersAndDividersColor)!!, gameStyle.getColorForLayout(gameStyle.briviZoVoucherBackgroundColor)!!)
                                binding.tvRewardName.text = prize?.name
                                binding.tvRewardDescription.text = prize?.description
                                DownloadableFontsUtils.setTextViewFont(gameStyle.header3FontName, gameStyle.header3FontSize, binding.tvRewardName)
                                DownloadableFontsUtils.setTextViewFont(gameStyle.paragraphFontName, gameStyle.paragraphFontSize, binding.tvRewardDescription)
                                RaldeRelApplication.loadImage(requireContext(), prize?.pictureFileGuid, binding.ivReward, binding.style)
                            }
                            gameStyle.briviZoWonVoucherText?.let {
                                binding.tvInfo.text = TextFormatter.formatText(it)
                            } ?: run {
                                binding.tvInfo.text = getString(R.string.collect_game_won_voucher)
                            }
                        }
                    }

                    // The button label for a won round is set whichever reward type was handled
                    // above.
                    gameStyle.briviZoCollectRewardText?.let {
                        binding.tvEnd.text = TextFormatter.formatText(it)
                    } ?: run {
                        binding.tvEnd.text = getString(R.string.collect_game_collect_reward)
                    }
                }
                // game lost
                4 -> {
                    // For a lost round the info and button texts both fall back to string
                    // resources, like the won branch.
                    gameStyle.briviZoLostText?.let {
                        binding.tvInfo.text = TextFormatter.formatText(it)
                    } ?: run {
                        binding.tvInfo.text = getString(R.string.collect_game_lost)
                    }
                    gameStyle.briviZoTryAgainText?.let {
                        binding.tvEnd.text = TextFormatter.formatText(it)
                    } ?: run {
                        binding.tvEnd.text = getString(R.string.collect_game_try_again)
                    }

                    gameStyle.briviZoLostAnimation?.let {
                        AppUtils.setAnimationFromFile(gameStyle.getFilename(it), binding.textAnimation, requireContext())
                    } ?: run {
                        gameStyle?.briviZoLostImage?.let { name ->
                            RaldeRelApplication.loadImage(requireContext(), name, binding.textAnimation, binding.style)
                        }
                    }
                }
            }

            // The background, progress and button visuals are applied for every status, using the
            // same animation-then-image fallback.
            gameStyle.briviZoMainBackgroundAnimation?.let {
                AppUtils.setAnimationFromFile(gameStyle.getFilename(it), binding.bgAnimation, requireContext())
            } ?: run {
                gameStyle?.briviZoMainBackgroundImage?.let { name ->
                    RaldeRelApplication.loadImage(requireContext(), name, binding.bgAnimation, binding.style)
                }
            }
            // The end screen always uses the fourth progress variant.
            gameStyle.briviZoProgressAnimation4?.let {
                AppUtils.setAnimationFromFile(gameStyle.getFilename(it), binding.progressAnimation, requireContext())
            } ?: run {
                gameStyle?.briviZoProgressImage4?.let { name ->
                    RaldeRelApplication.loadImage(requireContext(), name, binding.progressAnimation, binding.style)
                }
            }
            gameStyle.briviZoButtonAnimation?.let {
                AppUtils.setAnimationFromFile(gameStyle.getFilename(it), binding.btnEnd, requireContext())
            } ?: run {
                gameStyle?.briviZoButtonImage?.let { name ->
                    RaldeRelApplication.loadImage(requireContext(), name, binding.btnEnd, binding.style)
                }
            }
        }
        // Auto-rewarded rounds are reported at once without waiting for a click; a null
        // isAutorewarded does not trigger this.
        if(gameInfo.isAutorewarded == true){
            finishGame()
        }
    }

    /**
     * Back returns to the current bottom tab and reports the press as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        (activity as MainActivity).switchBottomToCurrent()
        return true
    }

    /**
     * The progress dialog shown here is hidden at the start of both callbacks, so every outcome
     * dismisses it.
     */
    private fun finishGame() {
        showProgressDialog()

        // Sends the account id and the guest id from shared preferences. Retrofit's enqueue runs
        // the call asynchronously and delivers the callbacks on the Android main thread.
        RaldeRelApplication.getRaldeRelClient().raldeRelService
                .finishGame(FinishGameRequest(gameAccountId, SharedPrefsUtils.getGuestId(requireContext())))
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        hideProgressDialog()
                        // Three separate failures end in the same error alert: a non-2xx HTTP
                        // code, an empty body, or a statusId other than ApiStatus.SUCCESS.
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if(it.statusId == ApiStatus.SUCCESS.code) {
                                    // Every status other than 3 takes this path, which covers a
                                    // lost round (4).
                                    if (gameInfo.gameStatus != 3) {
                                        (activity as MainActivity).apply {
                                            // When not opened from the menu, the user is sent back
                                            // to the current tab. Otherwise a new game starts, with
                                            // rollerFragment as its StartGameListener.
                                            if (!isOpenedFromMenu) {
                                                doUpdate(true)
                                                switchBottomToCurrent()
                                            } else {
                                                // gameAccountId is non-null here because onCreate
                                                // reads it from the arguments newInstance fills.
                                                addContent(BriviZoStartFragment.newInstance(2, getString(R.string.collect_game_start), gameAccountId!!, gameInfo, gameStyle, (requireActivity() as MainActivity).rollerFragment))
                                            }
                                        }
                                    } else {
                                        // A won round either shows a points-added alert before
                                        // refreshing, or refreshes and then reloads vouchers; any
                                        // other reward type does nothing further after success.
                                        when (gameInfo.rewardType) {
                                            2 -> {
                                                // The alert is shown before doUpdate and the tab
                                                // switch.
                                                AppUtils.showBaseAlertDialog(requireContext().getString(R.string.collect_game_points_added), requireContext(), style)
                                                (activity as MainActivity).apply {
                                                    doUpdate(true)
                                                    switchBottomToCurrent()
                                                }
                                            }
                                            1 -> {
                                                (activity as MainActivity).apply {
                                                    doUpdate(true)
                                                    switchBottomToCurrent()
                                                    // rollerFragment must implement
                                                    // OffersListFragment.OffersListListener, otherwise
                                                    // the cast throws ClassCastException. A missing
                                                    // prize passes a null voucherConfigId.
                                                    gameInfo.rewardId?.toLong()?.let { prizeId ->
                                                        val prize: Prize? = databaseHelper.readPrizeById(prizeId)
                                                        (rollerFragment as OffersListFragment.OffersListListener).refreshVouchers(prize?.voucherConfigId)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // The server answered but with a non-success status, so no
                                    // navigation happens and the user stays on this screen.
                                    AppUtils.showBaseAlertDialog(requireContext().getString(R.string.unexpected_error_occured), requireContext(), style)
                                }
                            }?: run {
                                AppUtils.showBaseAlertDialog(requireContext().getString(R.string.unexpected_error_occured), requireContext(), style)
                            }

                        } else {
                            AppUtils.showBaseAlertDialog(requireContext().getString(R.string.unexpected_error_occured), requireContext(), style)
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        hideProgressDialog()
                        // Network or conversion failures use showAlertDialog with the nullable
                        // context rather than the styled alert used for server errors.
                        AppUtils.showAlertDialog(getString(R.string.unexpected_error_occured), context)
                    }

                })
    }

    override fun onClick(v: View?) {
        // The clicked view's id is compared with btnEnd's id looked up in the current view;
        // requireView throws if the view has already been destroyed.
        when(v?.id) {
            requireView().findViewById<LottieAnimationView>(R.id.btnEnd)?.id -> {
                // Each click sends another finish request, and no flag here blocks repeated calls.
                finishGame()
            }
        }
    }
}
