/*
 * Shows a collect-the-score game card inside a section and keeps it in step with the server.
 * inflateView must run first: it stores the listener, name, id and base style, builds the hidden
 * card and shows progress. It then loads a game Style by the gift card id, whose callback stores
 * that style and calls requestGameInfo. A successful response goes to onGameInfoLoaded, which sets
 * visibility, hides progress and, 300 ms later, fills either the started or the not-started layout
 * from the status, score and style. For status 1 a Timer drives LeftTimeTask and LeftTimeUpdater,
 * which tick a countdown label on the UI thread. leftTimeTimer is cancelled and replaced on each
 * load.
 */
package brivizo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.section2.SectionView
import com.airbnb.lottie.LottieAnimationView
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetScoreAndCollectItemRequest
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import app.ui2.prefixWithAppName
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import app.managers.StyleAppManager
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import app.util.ViewHelper

class BriviZoSection : SectionView() {

    /**
     * Called when the whole card is clicked. It receives the fixed position 25, the item name and
     * id, the loaded game result and the game style as it stands at click time.
     */
    interface SeeAllListener {
        fun onClickSeeAll(position: Int, title: String, giftCardId: Long, scoreAndCollectInfo: GetScoreAndCollectItemResult?, style: Style)
    }

    /**
     * The lateinit fields below are assigned in inflateView or its style callback. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SeeAllListener
    private lateinit var briviZoView: View
    private lateinit var itemName: String
    /**
     * Stays -1 until inflateView stores the gift card id, which is then sent as the item id of the
     * request.
     */
    private var itemId: Long = -1
    /**
     * Starts as an empty Style() in inflateView and is replaced by the loaded game style before
     * requestGameInfo runs from that callback.
     */
    private lateinit var gameStyle: Style
    /**
     * Holds the Timer of the latest status-1 load, so that the next load can cancel it before it
     * may start another.
     */
    private var leftTimeTimer: Timer? = null

    /**
     * Builds the request from itemId, the stored guest id and language, and enqueues it so it runs
     * asynchronously. onGameInfoLoaded runs only when the HTTP call succeeds and both the body and
     * its data are non-null. An Exception thrown while building or enqueuing is caught and not
     * rethrown.
     */
    fun requestGameInfo() {
        try {
            val guestId = AppPreferences.getGuestId()
            val language = AppPreferences.getLanguage2()
            val request = GetScoreAndCollectItemRequest(itemId, guestId, iSOLang = language)

            val service = App.instance().getRaldeRelService()
            val call = service.getScoreAndCollectItem(request)
            call.enqueue(object : Callback<GetScoreAndCollectItemResponse> {
                override fun onResponse(call: Call<GetScoreAndCollectItemResponse>, response: Response<GetScoreAndCollectItemResponse>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val gameInfo = responseBody.data
                            if (gameInfo != null) {
                                onGameInfoLoaded(gameInfo)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<GetScoreAndCollectItemResponse>, t: Throwable) {
                    // Failed to receive game info
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * The local gameStyle is a snapshot taken now and is used inside the delayed block.
     * this.gameStyle, used for the background image and the click listener, is read only when that
     * code runs. The background image is loaded with the section's base style, not the game style.
     */
    private fun onGameInfoLoaded(gameInfo: GetScoreAndCollectItemResult) {
        val view = baseView
        val gameStyle = gameStyle
        // Timer.cancel ends that timer's thread and drops its scheduled tasks, so a countdown from
        // an earlier load stops before a new one may start.
        leftTimeTimer?.cancel()
        leftTimeTimer = null

        // Only an autostarted game that has not started (status 0) stays hidden. A null
        // isAutostarted counts as false, so that card is shown.
        if (gameInfo.isAutostarted == true && gameInfo.gameStatus == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        hideProgress()

        // All layout filling below is posted 300 ms later on the main looper. The visibility above
        // and the click listener at the end are applied at once.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Any non-zero status uses the started layout, and status 0 uses the not-started
            // layout.
            if (gameInfo.gameStatus != 0) {
                view.findViewById<ConstraintLayout>(R.id.collect_game_started).visibility = View.VISIBLE
                this.gameStyle.briviZoInProgressRollBackgroundImage?.let {
                    val imageView = view.findViewById<AppCompatImageView>(R.id.game_background_image)
                    ImageLoader.loadImage(view.context, it, imageView, style)
                }

                // With a non-zero status, currentScore must be non-null, because !! throws
                // NullPointerException otherwise.
                val currentScore = gameInfo.currentScore!!
                // goalNumberByType is only dereferenced when currentScore > 0, because &&
                // short-circuits. For example, 3 of 8 gives 37.5, which rounds to 38 and selects
                // the second asset. A score above the goal gives over 100, which selects the
                // fourth asset.
                val percent = if (currentScore > 0 && gameInfo.goalNumberByType!! > 0) (currentScore.toFloat() / gameInfo.goalNumberByType!! * 100).roundToInt() else 0
                val tvCollectedNumber = view.findViewById<AppCompatTextView>(R.id.collect_game_collected_number_text)
                // Puts the score and goal into the slash format, for example "3" and "8". The
                // status 4, status 3 and expired status-1 branches below may overwrite this text.
                val text = view.context.getString(R.string.slash, gameInfo.currentScore.toString(), gameInfo.goalNumberByType.toString())
                tvCollectedNumber.text = text

                // The buckets are 0–25, 26–50, 51–75 and 76 or more. A negative percent uses
                // the first asset.
                val progressAnimation = gameStyle.run {
                    when {
                        percent in 0..25 -> briviZoProgressAnimation1
                        percent in 26..50 -> briviZoProgressAnimation2
                        percent in 51..75 -> briviZoProgressAnimation3
                        percent >= 76 -> briviZoProgressAnimation4
                        else -> briviZoProgressAnimation1
                    }
                }

                // Uses the same percent buckets as the animation. This image is used only when no
                // progress animation is set.
                val progressImage = gameStyle.run {
                    when {
                        percent in 0..25 -> briviZoProgressImage1
                        percent in 26..50 -> briviZoProgressImage2
                        percent in 51..75 -> briviZoProgressImage3
                        percent >= 76 -> briviZoProgressImage4
                        else -> briviZoProgressImage1
                    }
                }

                // An animation is preferred over a static image. Both go into the same
                // LottieAnimationView, and only the animation name gets prefixWithAppName.
                if (progressAnimation != null) {
                    val lottieView = view.findViewById<LottieAnimationView>(R.id.collect_game_progress_animation)
                    val lottieUrl = progressAnimation.prefixWithAppName()
                    ViewHelper.loadLottieAnimation(lottieUrl, lottieView, view.context)
                } else {
                    if (progressImage != null) {
                        val animationView = view.findViewById<LottieAnimationView>(R.id.collect_game_progress_animation)
                        ImageLoader.loadImage(view.context, progressImage, animationView, gameStyle)
                    }
                }

                // The main text follows the same rule: a prefixed Lottie animation if set,
                // otherwise a static image into the same view.
                val briviZoMainTextAnimation = gameStyle.briviZoMainTextAnimation
                if (briviZoMainTextAnimation != null) {
                    val mainTextAnimation = view.findViewById<LottieAnimationView>(R.id.collect_game_main_text_animation)
                    val anim = briviZoMainTextAnimation.prefixWithAppName()
                    ViewHelper.loadLottieAnimation(anim, mainTextAnimation, view.context)
                } else {
                    val image = gameStyle.briviZoMainTextImage
                    if (image != null) {
                        val imageView = view.findViewById<LottieAnimationView>(R.id.collect_game_main_text_animation)
                        ImageLoader.loadImage(view.context, image, imageView, gameStyle)
                    }
                }
                // The button and time labels get their font and colour before the status branches,
                // so that each branch only has to set texts.
                val tvButtonText = view.findViewById<AppCompatTextView>(R.id.collect_game_button_text)
                FontCache.applyToTextView(gameStyle.briviZoButtonFontName, gameStyle.briviZoButtonFontSize, tvButtonText)
                val tvTimeLeft = view.findViewById<AppCompatTextView>(R.id.collect_game_time_left_text)
                FontCache.applyToTextView(gameStyle.briviZoTimeFontName, gameStyle.briviZoTimeFontSize, tvTimeLeft)
                tvButtonText.setTextColor(gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor))
                tvTimeLeft.setTextColor(gameStyle.getColorForLayout(gameStyle.briviZoTimeFontColor))

                // Only statuses 4, 3 and 1 are handled here. Any other non-zero status keeps the
                // score text from above and sets no button text in this block.
                when {
                    // Status 4: the score label switches to the button font and colour and shows
                    // the lost text. The style value, if present, goes through TextFormatter, and
                    // otherwise the string resource is used.
                    gameInfo.gameStatus == 4 -> {
                        FontCache.applyToTextView(gameStyle.briviZoButtonFontName, gameStyle.briviZoButtonFontSize, tvCollectedNumber)
                        tvCollectedNumber.setTextColor(gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor))
                        val briviZoLostText = gameStyle.briviZoLostText
                        if (briviZoLostText != null) {
                            tvCollectedNumber.text = TextFormatter.formatText(briviZoLostText)
                        } else {
                            tvCollectedNumber.text = view.context.getString(R.string.collect_game_lost)
                        }
                        val briviZoTryAgainText = gameStyle.briviZoTryAgainText
                        if (briviZoTryAgainText != null) {
                            tvButtonText.text = TextFormatter.formatText(briviZoTryAgainText)
                        } else {
                            tvButtonText.text = view.context.getString(R.string.collect_game_try_again)
                        }
                    }
                    // Status 3: rewardType 2 shows the points text, rewardType 1 the voucher text,
                    // and any other value keeps the score text.
                    gameInfo.gameStatus == 3 -> {
                        if (gameInfo.rewardType == 2) {
                            val briviZoWonPointsText = gameStyle.briviZoWonPointsText
                            if (briviZoWonPointsText != null) {
                                tvCollectedNumber.text = TextFormatter.formatText(briviZoWonPointsText)
                            } else {
                                tvCollectedNumber.text = view.context.getString(R.string.collect_game_won_points)
                            }
                        } else {
                            if (gameInfo.rewardType == 1) {
                                val briviZoWonVoucherText = gameStyle.briviZoWonVoucherText
                                if (briviZoWonVoucherText != null) {
                                    tvCollectedNumber.text = TextFormatter.formatText(briviZoWonVoucherText)
                                } else {
                                    tvCollectedNumber.text = view.context.getString(R.string.collect_game_won_voucher)
                                }
                            }
                        }
                        // A null isAutorewarded is treated as not auto-rewarded, so the button
                        // asks the user to collect the reward.
                        if (gameInfo.isAutorewarded == true) {
                            val briviZoTryAgainText = gameStyle.briviZoTryAgainText
                            if (briviZoTryAgainText != null) {
                                tvButtonText.text = TextFormatter.formatText(briviZoTryAgainText)
                            } else {
                                tvButtonText.text = view.context.getString(R.string.collect_game_try_again)
                            }
                        } else {
                            val briviZoCollectReward = gameStyle.briviZoCollectRewardText
                            if (briviZoCollectReward != null) {
                                tvButtonText.text = TextFormatter.formatText(briviZoCollectReward)
                            } else {
                                tvButtonText.text = view.context.getString(R.string.collect_game_collect_reward)
                            }
                        }
                        FontCache.applyToTextView(gameStyle.briviZoButtonFontName, gameStyle.briviZoButtonFontSize, tvCollectedNumber)
                        tvCollectedNumber.setTextColor(gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor))
                    }
                    // Status 1: the countdown starts only when an end date exists. The end time is
                    // then checked once here to choose between lost/try-again and continue.
                    gameInfo.gameStatus == 1 -> {
                        val endGameDate = gameInfo.endGameDate
                        if (endGameDate != null) {
                            tvTimeLeft.visibility = View.VISIBLE
                            // The Timer thread is non-daemon. Its first tick is immediate and
                            // later ticks come every 1000 ms. Only the task is cancelled, by
                            // LeftTimeUpdater once the end time passes. Each status-1 load starts
                            // a new Timer, and the next load cancels it.
                            val timer = Timer("leftTime", false)
                            leftTimeTimer = timer
                            timer.scheduleAtFixedRate(LeftTimeTask(view, endGameDate), 0, 1000)
                        }
                        val now = Date()
                        // Converted from UTC to local and parsed the same way as in
                        // LeftTimeUpdater, so this check and the countdown agree on the end
                        // moment.
                        val endGameTime = DateUtils.parseDateTime(DateUtils.convertUtcToLocal(gameInfo.endGameDate))
                        // The comparison is strict, so a game that ends exactly now is still
                        // treated as running.
                        if (now.time > endGameTime.time) {
                            FontCache.applyToTextView(gameStyle.briviZoButtonFontName, gameStyle.briviZoButtonFontSize, tvCollectedNumber)
                            tvCollectedNumber.setTextColor(gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor))
                            val briviZoLostText = gameStyle.briviZoLostText
                            if (briviZoLostText != null) {
                                tvCollectedNumber.text = TextFormatter.formatText(briviZoLostText)
                            } else {
                                tvCollectedNumber.text = view.context.getString(R.string.collect_game_lost)
                            }
                            val briviZoTryAgainText = gameStyle.briviZoTryAgainText
                            if (briviZoTryAgainText != null) {
                                tvButtonText.text = TextFormatter.formatText(briviZoTryAgainText)
                            } else {
                                tvButtonText.text = view.context.getString(R.string.collect_game_try_again)
                            }
                        } else {
                            // The collected-number font and colour are posted to the view's queue,
                            // so they apply after this block has finished.
                            tvCollectedNumber.post {
                                FontCache.applyToTextView(gameStyle.briviZoCollectedNumberFontName, gameStyle.briviZoCollectedNumberFontSize, tvCollectedNumber)
                                tvCollectedNumber.setTextColor(gameStyle.getColorForLayout(gameStyle.briviZoCollectedNumberFontColor))
                            }
                            val briviZoContinueText = gameStyle.briviZoContinueText
                            if (briviZoContinueText != null) {
                                tvButtonText.text = TextFormatter.formatText(briviZoContinueText)
                            } else {
                                tvButtonText.text = view.context.getString(R.string.collect_game_continue)
                            }
                        }
                    }
                }

                // The started layout places the button asset in collect_game_button_animation,
                // with the same animation-over-image preference.
                val briviZoButtonAnimation = gameStyle.briviZoButtonAnimation
                if (briviZoButtonAnimation != null) {
                    val buttonAnimationView = view.findViewById<LottieAnimationView>(R.id.collect_game_button_animation)
                    val anim = briviZoButtonAnimation.prefixWithAppName()
                    ViewHelper.loadLottieAnimation(anim, buttonAnimationView, view.context)
                } else {
                    gameStyle.briviZoButtonImage?.let {
                        val buttonImage = view.findViewById<LottieAnimationView>(R.id.collect_game_button_animation)
                        ImageLoader.loadImage(view.context, it, buttonImage, gameStyle)
                    }
                }
            } else {
                // Not started: the same button asset goes into the start animation view, and the
                // start label is styled and filled.
                view.findViewById<ConstraintLayout>(R.id.collect_game_not_started).visibility = View.VISIBLE
                val briviZoButtonAnimation = gameStyle.briviZoButtonAnimation
                if (briviZoButtonAnimation != null) {
                    val buttonAnimationView = view.findViewById<LottieAnimationView>(R.id.collect_game_start_animation)
                    val anim = briviZoButtonAnimation.prefixWithAppName()
                    ViewHelper.loadLottieAnimation(anim, buttonAnimationView, view.context)
                } else {
                    gameStyle.briviZoButtonImage?.let {
                        val buttonImage = view.findViewById<LottieAnimationView>(R.id.collect_game_start_animation)
                        ImageLoader.loadImage(view.context, it, buttonImage, gameStyle)
                    }
                }
                val tvStart = view.findViewById<AppCompatTextView>(R.id.collect_game_start_text)
                // Posted, like the collected-number styling, so the font and colour apply after
                // the text set below.
                tvStart.post {
                    FontCache.applyToTextView(gameStyle.briviZoButtonFontName, gameStyle.briviZoButtonFontSize, tvStart)
                    tvStart.setTextColor(gameStyle.getColorForLayout(gameStyle.briviZoButtonFontColor))
                }

                val briviZoStartText = gameStyle.briviZoStartText
                if (briviZoStartText != null) {
                    tvStart.text = TextFormatter.formatText(briviZoStartText)
                } else {
                    tvStart.text = view.context.getString(R.string.collect_game_start)
                }
            }
        }, 300)

        // Each load replaces the card's click listener. It passes the result of this load and
        // reads this.gameStyle at click time.
        view.setOnClickListener {
            listener.onClickSeeAll(25, itemName, itemId, gameInfo, this.gameStyle)
        }
    }

    /**
     * Runs on the Timer thread and hands the work to the UI thread. view.context must be a
     * MainActivity, because the cast throws otherwise. The task passes itself along so that the
     * updater can cancel it.
     */
    private class LeftTimeTask constructor(private val view: View, private val endGameDate: String) : TimerTask() {
        override fun run() {
            (view.context as MainActivity).runOnUiThread(LeftTimeUpdater(endGameDate, view, this))
        }
    }

    /**
     * Splits the remaining milliseconds into hours, minutes and seconds. For example, 3,725,000 ms
     * gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds. Hours do not wrap, so 26 hours
     * shows as 26.
     */
    private class LeftTimeUpdater constructor(private val endGameDate: String, private val view: View, private val task: TimerTask) : Runnable {
        override fun run() {
            val now = Date()
            val endGameTime = DateUtils.parseDateTime(DateUtils.convertUtcToLocal(endGameDate))
            val diffTime = endGameTime.time - now.time
            val seconds = diffTime / 1000 % 60
            val minutes = diffTime / 60000 % 60
            val hours = diffTime / 3600000
            val leftTime = view.findViewById<AppCompatTextView>(R.id.collect_game_time_left_text)
            // Integer division truncates toward zero, so once the end has passed the parts come
            // out negative or zero. They are written on that same tick just before the label is
            // hidden.
            val totalTime = view.context.getString(R.string.hhmmss, hours, minutes, seconds)
            val leftTimeString = view.context.getString(R.string.collect_game_left, totalTime)
            leftTime.text = leftTimeString
            // The text is set before this check, so the last tick updates the label and then hides
            // it and cancels the task.
            if (now.time > endGameTime.time) {
                leftTime.visibility = View.GONE
                task.cancel()
            }
        }
    }

    /**
     * This must be called before requestGameInfo, since it sets listener, itemName, itemId and
     * gameStyle. It returns baseView, which stays GONE until game info loads.
     */
    fun inflateView(listener: SeeAllListener, context: Context, style: Style, itemName: String, giftCardId: Long): View {
        // The context and style are stored on the SectionView before createView, and baseView is
        // read right after createView.
        this.context = context
        this.style = style
        this.listener = listener
        this.itemName = itemName
        itemId = giftCardId

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, then added into the base section's result layout below.
        briviZoView = inflater.inflate(R.layout.collect_game_section, null)
        createView(context, style, itemName)
        val resultLayout = baseView.findViewById<LinearLayout>(R.id.base_section_result_layout)
        resultLayout.addView(briviZoView)

        ViewHelper.applyBorder(baseView.findViewById<ConstraintLayout>(R.id.base_section_result_row), style)

        val cardView = baseView.findViewById<CardView>(R.id.base_section_card_view)
        cardView.setCardBackgroundColor(style.getColorForLayout(style.backgroundColor))

        // The see-all link is hidden because the click listener set in onGameInfoLoaded makes the
        // whole card clickable instead.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        // Hidden until the game info has been loaded.
        baseView.visibility = View.GONE

        // A placeholder until the style callback runs. In this class, requestGameInfo is called
        // only from that callback, so onGameInfoLoaded always sees the loaded style.
        gameStyle = Style()

        showProgress()
        // The context must be a MainActivity, because the cast throws ClassCastException
        // otherwise.
        val mainActivity = context as MainActivity

        val giftCardStyleManager = StyleAppManager(mainActivity)
        // The lambda parameter shadows the field. The !! throws if the manager delivers a null
        // style, and then no game info is requested.
        giftCardStyleManager.loadStyleByGameAccountId(giftCardId) { gameStyle ->
            this.gameStyle = gameStyle!!
            requestGameInfo()
        }

        return baseView
    }

    /**
     * Only constructs the section. All setup happens in inflateView.
     */
    companion object {
        fun newInstance(): BriviZoSection {
            return BriviZoSection()
        }
    }
}
