/*
 * Builds and fills a card for one game account's collect game, loading everything over the network
 * before the card is shown. prepareBriviZo stores its inputs, inflates the layout into the base
 * view and hides it, then calls getGameStyle. getGameStyle picks the style entry for this account
 * and walks its image list through downloadFile and getNextFileToDownload, which share
 * imagesToDownload and downloadIndex and fetch one file at a time. When that list is finished or
 * empty, getGameInfo fetches score and status, and initGame shows the card and chooses its layout,
 * progress stage, texts, fonts and colors. A failed or unmatched response ends the chain silently,
 * so the card stays hidden.
 */
package com.ralderel.fragments.rollerFragment.briviZoSection

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.DownloadFile
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import app.util.AppPreferences
import app.util.DateUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.FileUtils
import app.util.TextFormatter
import com.ralderel.webservice.model.request.GetAppStyleRequest
import com.ralderel.webservice.model.request.GetFilesRequest
import com.ralderel.webservice.model.request.GetScoreAndCollectItemRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetAppStyleResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the state of one section for one game account, and prepareBriviZo must be called before
 * any other method because it sets the lateinit fields and the inherited context and style that
 * the rest of the chain reads.
 */
class BriviZoSection : BaseSection() {

    /**
     * Receives the card click that initGame wires up; being lateinit, any use before
     * prepareBriviZo throws.
     */
    private lateinit var listener: BriviZoListener
    /**
     * Game layout placed inside the base view's llContainer; the section looks up its child views
     * through baseView, not through this field.
     */
    private lateinit var viewBriviZo: View

    /**
     * Starts as an empty Style in prepareBriviZo and is replaced by the server's entry for this
     * account; initGame reads every briviZo asset, text, font and color from it.
     */
    private lateinit var gameStyle: Style
    /**
     * Queue of files to fetch before game info is requested; downloadIndex is the position of the
     * file currently being handled.
     */
    private var imagesToDownload: List<DownloadFile> = mutableListOf()
    /**
     * Set back to 0 before each download run and moved forward only by getNextFileToDownload.
     */
    private var downloadIndex = 0
    /**
     * Item name from prepareBriviZo, passed back unchanged to the listener on click.
     */
    private lateinit var title: String
    /**
     * Account whose style entry is selected and whose game info is requested; it stays -1 until
     * prepareBriviZo sets it.
     */
    private var gameAccountId: Long = -1
    private var backgroundGuid: String? = null

    /**
     * Stores the inputs, builds the hidden card and starts the asynchronous load, returning
     * baseView at once so the caller can add it to the screen before any data arrives.
     */
    fun prepareBriviZo(
        listener: BriviZoListener,
        context: Context,
        style: Style,
        itemName: String,
        gameAccountId: Long
    ): View {
        // These fields must be set before getGameStyle runs, since it reads context and style to
        // tint the spinner and build the request.
        this@BriviZoSection.context = context
        this@BriviZoSection.style = style
        this@BriviZoSection.listener = listener
        this@BriviZoSection.title = itemName
        this@BriviZoSection.gameAccountId = gameAccountId

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because it is attached by hand to llContainer a few lines below.
        viewBriviZo =
            inflater.inflate(R.layout.collect_game_section, null)

        // baseView is first read right after this call, so the lookups below depend on this call
        // coming first.
        prepareBaseView(context, style, itemName)

        baseView.findViewById<LinearLayout>(R.id.llContainer).addView(viewBriviZo)
        AppUtils.setBorder(
            baseView.findViewById<ConstraintLayout>(R.id.rlContainer),
            style
        )

        // The see-all link is hidden; instead, initGame makes the whole card clickable.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        // Hidden until initGame sets the visibility from the game info, so nothing shows while
        // loading or if any request fails.
        baseView.visibility = View.GONE

        // Empty placeholder so gameStyle is initialised even if the public getGameInfo runs before
        // a matching style arrives.
        gameStyle = Style()
        getGameStyle()

        return baseView
    }

    /**
     * Tints the loading spinner with the active-elements color, then requests the app styles for
     * this account.
     */
    private fun getGameStyle() {
        // BlendModeColorFilter exists only from API 29 (Q); older devices use the PorterDuff
        // overload with SRC_IN, so the two paths tint with different modes. The !! throws if the
        // style yields no color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            baseView.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable.colorFilter =
                BlendModeColorFilter(
                    style.getColorForLayout(style.activeElementsColor)!!,
                    BlendMode.SRC_ATOP
                )
        } else {
            baseView.findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!,
                PorterDuff.Mode.SRC_IN
            )

        }
        // The account id comes from a string resource parsed with toLong, which throws if that
        // resource is not numeric; listOfNotNull gets a non-null Long, so the list always holds
        // exactly this one account.
        RaldeRelApplication.getRaldeRelClient().erewardMeService
            .getAppStyle(
                GetAppStyleRequest(
                    AppUtils.getAppStyleTheme(context),
                    context.getString(R.string.account_id).toLong(),
                    Locale.getDefault().language,
                    context.getString(R.string.application_guid),
                    listOfNotNull(gameAccountId)
                ).getQueryMap()
            )
            .enqueue(object : Callback<BaseResponseWithData<GetAppStyleResponse>> {
                override fun onResponse(
                    call: Call<BaseResponseWithData<GetAppStyleResponse>>,
                    response: Response<BaseResponseWithData<GetAppStyleResponse>>
                ) {
                    // The chain continues only for a successful response with a body and an
                    // appStyles entry whose gameAccountId matches; if several entries match, the
                    // first one wins. In any other case nothing happens and the card stays hidden.
                    if (response.isSuccessful) {
                        response.body()?.let { style ->
                            style.data?.appStyles?.firstOrNull { it.gameAccountId == gameAccountId }?.let { it ->
                                gameStyle = it
                                // Font downloads are started here and are not awaited before the
                                // images or the game info.
                                DownloadableFontsUtils.downloadBriviZoFonts(context, it)

                                // All images from the style are fetched before the game info, so
                                // downloads have finished by the time initGame shows the card.
                                imagesToDownload = it.getImageBriviZoList(1024)

                                if (imagesToDownload.isNotEmpty()) {
                                    // Restarts the queue at its first entry; downloadFile reads
                                    // imagesToDownload at this index.
                                    downloadIndex = 0
                                    downloadFile()
                                } else {
                                    // With no images, the chain goes straight to the game info
                                    // step.
                                    getGameInfo()
                                }
                            }
                        }
                    }
                }

                // Failures are ignored with no retry, leaving the card hidden with its spinner.
                override fun onFailure(call: Call<BaseResponseWithData<GetAppStyleResponse>>, t: Throwable) {

                }
            })
    }


    /**
     * Requests score and status for this account with the stored guest id and the device language.
     * The download chain calls it once it ends, and getGameStyle calls it when the style has no
     * images.
     */
    fun getGameInfo() {
        RaldeRelApplication.getRaldeRelClient().raldeRelService
            .getScoreAndCollectItem(
                GetScoreAndCollectItemRequest(
                    gameAccountId,
                    AppPreferences.getGuestId(),
                    iSOLang = Locale.getDefault().language
                )
            )
            .enqueue(object : Callback<GetScoreAndCollectItemResponse> {
                override fun onResponse(
                    call: Call<GetScoreAndCollectItemResponse>,
                    response: Response<GetScoreAndCollectItemResponse>
                ) {
                    // Only a successful response with non-null data reaches initGame; otherwise
                    // the card keeps its current visibility.
                    if (response.isSuccessful) {
                        response.body()?.let { scoreAndCollectItem ->
                            scoreAndCollectItem.data?.let { game ->
                                initGame(game)
                            }
                        }
                    }
                }

                // Network failure is ignored; the card is not shown and nothing is retried.
                override fun onFailure(call: Call<GetScoreAndCollectItemResponse>, t: Throwable) {

                }
            })
    }


    /**
     * Turns one game-info result into the card's state: overall visibility, started or not-started
     * layout, progress stage, texts, fonts, colors and the click target.
     */
    private fun initGame(gameInfo: GetScoreAndCollectItemResult) {
        with(baseView) {

            // Inside these nested blocks, unqualified names are looked up on gameStyle first, then
            // on baseView, then on the section itself.
            with(gameStyle) {

                // The card is hidden only when the game autostarted and its status is exactly 0.
                // For example, isAutostarted null or false with status 0 stays visible and shows
                // the not-started layout.
                val gameVisibility =
                    if (gameInfo.isAutostarted == true && gameInfo.gameStatus != null && gameInfo.gameStatus == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                visibility = gameVisibility
                // The spinner is hidden as soon as any game info arrives, whichever layout
                // follows.
                baseView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // A null status or any non-zero status takes the started layout; only status 0
                // shows the not-started layout.
                if (gameInfo.gameStatus == null || gameInfo.gameStatus != 0) {
                    //game started
                    baseView.findViewById<ConstraintLayout>(R.id.clGameStarted).visibility =
                        View.VISIBLE
                    // Background for the started layout, loaded only when the style defines one.
                    gameStyle.briviZoInProgressRollBackgroundImage?.let { backgroundImage ->
                        RaldeRelApplication.loadImage(
                            baseView.context,
                            backgroundImage,
                            baseView.findViewById(R.id.ivStartedBg),
                            style
                        )
                    }

                    // Stays 0 unless both values are positive, which also guards against dividing
                    // by a zero goal. For example, score 3 and goal 12 give 0.25, which becomes
                    // 25; score 13 and goal 12 give 108.33, which becomes 108. The !! calls throw
                    // if either value is null.
                    var percentage = 0
                    if (gameInfo.currentScore!! > 0 && gameInfo.goalNumberByType!! > 0) {
                        val per = (gameInfo.currentScore!!.toFloat() / gameInfo.goalNumberByType!!.toFloat())
                        percentage = (per * 100).roundToInt()
                    }

                    // Shows the percentage through a string resource; some status branches below
                    // overwrite this text.
                    baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                        baseView.context.getString(
                            R.string.percentage,
                            percentage.toString()
                        )

                    // percentage is never negative here, and above 100 takes the last stage. Each
                    // stage uses its animation if set, otherwise its static image. If both are
                    // null, the view is left as the layout defines it.
                    when (percentage) {
                        in 0..25 -> {
                            // Stage 1 covers 0 to 25 inclusive, so 25 stays here and 26 moves to
                            // stage 2.
                            briviZoProgressAnimation1?.let { animation ->
                                AppUtils.setAnimationFromFile(
                                    gameStyle.getFilename(animation),
                                    baseView.findViewById(R.id.progressAnimation),
                                    context
                                )
                            } ?: kotlin.run {
                                briviZoProgressImage1?.let { image ->
                                    RaldeRelApplication.loadImage(
                                        baseView.context,
                                        image,
                                        baseView.findViewById(R.id.progressAnimation),
                                        gameStyle
                                    )
                                }
                            }
                        }
                        in 26..50 -> {
                            // Stage 2, for example score 30 and goal 100 give 30.
                            briviZoProgressAnimation2?.let { animation ->
                                AppUtils.setAnimationFromFile(
                                    gameStyle.getFilename(animation),
                                    baseView.findViewById(R.id.progressAnimation),
                                    context
                                )
                            } ?: kotlin.run {
                                briviZoProgressImage2?.let { image ->
                                    RaldeRelApplication.loadImage(
                                        baseView.context,
                                        image,
                                        baseView.findViewById(R.id.progressAnimation),
                                        gameStyle
                                    )
                                }
                            }
                        }
                        in 51..75 -> {
                            // Stage 3, for values from 51 to 75.
                            briviZoProgressAnimation3?.let { animation ->
                                AppUtils.setAnimationFromFile(
                                    gameStyle.getFilename(animation),
                                    baseView.findViewById(R.id.progressAnimation),
                                    context
                                )
                            } ?: kotlin.run {
                                briviZoProgressImage3?.let { image ->
                                    RaldeRelApplication.loadImage(
                                        baseView.context,
                                        image,
                                        baseView.findViewById(R.id.progressAnimation),
                                        gameStyle
                                    )
                                }
                            }
                        }
                        in 76..Int.MAX_VALUE -> {
                            // Stage 4, for every value from 76 up, including results above 100.
                            briviZoProgressAnimation4?.let { animation ->
                                AppUtils.setAnimationFromFile(
                                    gameStyle.getFilename(animation),
                                    baseView.findViewById(R.id.progressAnimation),
                                    context
                                )
                            } ?: kotlin.run {
                                briviZoProgressImage4?.let { image ->
                                    RaldeRelApplication.loadImage(
                                        baseView.context,
                                        image,
                                        baseView.findViewById(R.id.progressAnimation),
                                        gameStyle
                                    )
                                }
                            }
                        }
                        else -> {
                            briviZoProgressAnimation1?.let { animation ->
                                AppUtils.setAnimationFromFile(
                                    gameStyle.getFilename(animation),
                                    baseView.findViewById(R.id.progressAnimation),
                                    context
                                )
                            } ?: kotlin.run {
                                briviZoProgressImage1?.let { image ->
                                    RaldeRelApplication.loadImage(
                                        baseView.context,
                                        image,
                                        baseView.findViewById(R.id.progressAnimation),
                                        gameStyle
                                    )
                                }
                            }
                        }
                    }

                    // The main text visual is set in the started layout whatever the status,
                    // preferring the animation over the image.
                    briviZoMainTextAnimation?.let { animation ->
                        AppUtils.setAnimationFromFile(
                            gameStyle.getFilename(animation),
                            baseView.findViewById(R.id.textAnimation),
                            context
                        )
                    } ?: kotlin.run {
                        briviZoMainTextImage?.let { image ->
                            RaldeRelApplication.loadImage(
                                baseView.context,
                                image,
                                baseView.findViewById(R.id.textAnimation),
                                gameStyle
                            )
                        }
                    }

                    // post runs this after initGame has returned, so tvStart gets the button font
                    // and color once the status texts below are already set. The !! throws if no
                    // button color resolves.
                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).post {
                        DownloadableFontsUtils.setTextViewFont(
                            briviZoButtonFontName,
                            briviZoButtonFontSize,
                            baseView.findViewById<TextView>(R.id.tvStart)
                        )
                        baseView.findViewById<AppCompatTextView>(R.id.tvStart).setTextColor(
                            gameStyle.getColorForLayout(
                                gameStyle.briviZoButtonFontColor
                            )!!
                        )
                    }

                    // Each status branch rewrites tvInfo and tvStart. A status not listed here, or
                    // a null status, leaves the percentage in tvInfo and the layout's own tvStart
                    // text.
                    when (gameInfo.gameStatus) {
                        4 -> {
                            // The percentage text in tvInfo is replaced by the lost text, drawn in
                            // the button font and color.
                            DownloadableFontsUtils.setTextViewFont(
                                briviZoButtonFontName,
                                briviZoButtonFontSize,
                                baseView.findViewById<TextView>(R.id.tvInfo)
                            )
                            baseView.findViewById<AppCompatTextView>(R.id.tvInfo)
                                .setTextColor(
                                    gameStyle.getColorForLayout(
                                        gameStyle.briviZoButtonFontColor
                                    )!!
                                )

                            // A text set in the style wins over the string resource, and the flag
                            // records whether one was applied.
                            var textFound = false
                            gameStyle.briviZoLostText?.let {
                                baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                    TextFormatter.formatText(it)
                                textFound = true
                            }
                            if (!textFound) {
                                baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                    context.getString(R.string.collect_game_lost)
                            }
                            var gameTextFound = false
                            gameStyle.briviZoTryAgainText?.let {
                                baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                    TextFormatter.formatText(it)
                                gameTextFound = true
                            }
                            if (!gameTextFound) {
                                baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                    context.getString(R.string.collect_game_try_again)
                            }
                        }
                        // The info text depends on rewardType; a rewardType other than 1 or 2
                        // leaves the percentage in tvInfo, though it still gets the button font
                        // and color below.
                        3 -> {
                            when (gameInfo.rewardType) {
                                2 -> {
                                    //wonpoints
                                    var gameTextFound = false
                                    gameStyle.briviZoWonPointsText?.let {
                                        baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                            TextFormatter.formatText(it)
                                        gameTextFound = true
                                    }
                                    if (!gameTextFound) {
                                        baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                            context.getString(R.string.collect_game_won_points)
                                    }
                                }
                                1 -> {
                                    //wonvoucher
                                    var gameTextFound = false
                                    gameStyle.briviZoWonVoucherText?.let {
                                        baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                            TextFormatter.formatText(it)
                                        gameTextFound = true
                                    }
                                    if (!gameTextFound) {
                                        baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                            context.getString(R.string.collect_game_won_voucher)
                                    }
                                }
                            }

                            // Autorewarded games offer the try-again text on the button; the
                            // others offer the collect-reward text.
                            if (gameInfo.isAutorewarded == true) {
                                var gameTextFound = false
                                gameStyle.briviZoTryAgainText?.let {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        TextFormatter.formatText(it)
                                    gameTextFound = true
                                }
                                if (!gameTextFound) {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        context.getString(R.string.collect_game_try_again)
                                }
                            } else {
                                var gameTextFound = false
                                gameStyle.briviZoCollectRewardText?.let {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        TextFormatter.formatText(it)
                                    gameTextFound = true
                                }
                                if (!gameTextFound) {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        context.getString(R.string.collect_game_collect_reward)
                                }
                            }

                            // Applied after the texts and in the same pass, unlike the posted
                            // tvStart styling above.
                            DownloadableFontsUtils.setTextViewFont(
                                briviZoButtonFontName,
                                briviZoButtonFontSize,
                                baseView.findViewById<TextView>(R.id.tvInfo)
                            )
                            baseView.findViewById<AppCompatTextView>(R.id.tvInfo)
                                .setTextColor(
                                    gameStyle.getColorForLayout(
                                        gameStyle.briviZoButtonFontColor
                                    )!!
                                )
                        }
                        // The game is compared against its end date: past it, the card shows the
                        // same lost and try-again texts as status 4; otherwise it keeps the
                        // percentage and offers continue.
                        1 -> {
                            //playing
                            val currentDate = Date()
                            val endGameDateString =
                                DateUtils.convertUtcToLocal(gameInfo.endGameDate)
                            // The server's end date is UTC and is converted to local time before
                            // parsing, so it can be compared with the local Date() above.
                            val endGameDate = DateUtils.parseDateTime(endGameDateString)

                            // Compares with Date.compareTo, so an end date equal to now still
                            // counts as running.
                            if (currentDate > endGameDate) {
                                DownloadableFontsUtils.setTextViewFont(
                                    briviZoButtonFontName,
                                    briviZoButtonFontSize,
                                    baseView.findViewById<TextView>(R.id.tvInfo)
                                )
                                baseView.findViewById<AppCompatTextView>(R.id.tvInfo)
                                    .setTextColor(
                                        gameStyle.getColorForLayout(
                                            gameStyle.briviZoButtonFontColor
                                        )!!
                                    )

                                var textFound = false
                                gameStyle.briviZoLostText?.let {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                        TextFormatter.formatText(it)
                                    textFound = true
                                }
                                if (!textFound) {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvInfo).text =
                                        context.getString(R.string.collect_game_lost)
                                }

                                var gameTextFound = false
                                gameStyle.briviZoTryAgainText?.let {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        TextFormatter.formatText(it)
                                    gameTextFound = true
                                }
                                if (!gameTextFound) {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        context.getString(R.string.collect_game_try_again)
                                }
                            } else {
                                // Posted like the tvStart styling, so tvInfo gets the percentage
                                // font and color once initGame has returned.
                                baseView.findViewById<AppCompatTextView>(R.id.tvInfo).post {
                                    DownloadableFontsUtils.setTextViewFont(
                                        briviZoPercentageFontName,
                                        briviZoPercentageFontSize,
                                        baseView.findViewById<TextView>(R.id.tvInfo)
                                    )
                                    baseView.findViewById<AppCompatTextView>(R.id.tvInfo)
                                        .setTextColor(
                                            gameStyle.getColorForLayout(
                                                gameStyle.briviZoPercentageFontColor
                                            )!!
                                        )
                                }

                                var gameTextFound = false
                                gameStyle.briviZoContinueText?.let {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        TextFormatter.formatText(it)
                                    gameTextFound = true
                                }
                                if (!gameTextFound) {
                                    baseView.findViewById<AppCompatTextView>(R.id.tvStart).text =
                                        context.getString(R.string.collect_game_continue)
                                }
                            }
                        }
                    }

                    // Button visual for the started layout, drawn on btnStart with the animation
                    // taking priority over the image.
                    briviZoButtonAnimation?.let { animation ->
                        AppUtils.setAnimationFromFile(
                            gameStyle.getFilename(animation),
                            baseView.findViewById(R.id.btnStart),
                            context
                        )
                    } ?: kotlin.run {
                        briviZoButtonImage?.let { image ->
                            RaldeRelApplication.loadImage(
                                baseView.context,
                                image,
                                baseView.findViewById(R.id.btnStart),
                                gameStyle
                            )
                        }
                    }
                } else {
                    //game not started
                    baseView.findViewById<ConstraintLayout>(R.id.clGameNotStarted).visibility =
                        View.VISIBLE

                    // The not-started layout uses the same button assets as the started one, drawn
                    // on btnNotStarted.
                    briviZoButtonAnimation?.let { animation ->
                        AppUtils.setAnimationFromFile(
                            gameStyle.getFilename(animation),
                            baseView.findViewById(R.id.btnNotStarted),
                            context
                        )
                    } ?: kotlin.run {
                        briviZoButtonImage?.let { image ->
                            RaldeRelApplication.loadImage(
                                baseView.context,
                                image,
                                baseView.findViewById(R.id.btnNotStarted),
                                gameStyle
                            )
                        }
                    }
                    // Posted so the font and color are applied once initGame has returned; the !!
                    // throws if no button color resolves.
                    baseView.findViewById<AppCompatTextView>(R.id.tvNotStart).post {
                        DownloadableFontsUtils.setTextViewFont(
                            briviZoButtonFontName,
                            briviZoButtonFontSize,
                            baseView.findViewById<TextView>(R.id.tvNotStart)
                        )
                        baseView.findViewById<AppCompatTextView>(R.id.tvNotStart)
                            .setTextColor(
                                gameStyle.getColorForLayout(
                                    gameStyle.briviZoButtonFontColor
                                )!!
                            )
                    }
                    // The start text from the style is used if present, otherwise the string
                    // resource.
                    var gameTextFound = false
                    gameStyle.briviZoStartText?.let {
                        baseView.findViewById<AppCompatTextView>(R.id.tvNotStart).text =
                            TextFormatter.formatText(it)
                        gameTextFound = true
                    }
                    if (!gameTextFound) {
                        baseView.findViewById<AppCompatTextView>(R.id.tvNotStart).text =
                            context.getString(R.string.collect_game_start)
                    }
                }
            }

            // Set again on every initGame call, so the click always reports the latest gameInfo
            // and gameStyle along with the collect-game section type.
            setOnClickListener {
                listener.onClickSeeAll(RollerFragment.SECTION_TYPE_COLLECT_GAME, title, gameAccountId, gameInfo, gameStyle)
            }

        }

    }

    /**
     * Moves to the next queued file, or ends the chain with getGameInfo. For example, with 3 files
     * the indexes 0, 1 and 2 are fetched, and reaching 3 calls getGameInfo once.
     */
    private fun getNextFileToDownload() {
        downloadIndex++
        if (downloadIndex <= imagesToDownload.size - 1) {
            downloadFile()
        } else {
            getGameInfo()
        }
    }

    private fun downloadFile() {
        // Files already saved under their guid are skipped without a request. If all of them
        // exist, downloadFile and getNextFileToDownload call each other synchronously through the
        // whole list before calling getGameInfo.
        if (FileUtils.isFileExistInInternalDirectory(context, imagesToDownload[downloadIndex].guid)) {
            getNextFileToDownload()
        } else {

            // The request sends the guid without its "ralderel_" prefix and asks for at most 1080,
            // while the file is saved and checked under the full guid.
            RaldeRelApplication.getRaldeRelClient().erewardMeService
                .getFile(
                    GetFilesRequest(
                        fileGuid = imagesToDownload[downloadIndex].guid?.replace("ralderel_", ""),
                        maxResolution = 1080
                    ).getQueryMap()
                )
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        // A file saveFile could not write, a non-success response or a network
                        // failure (onFailure) moves on to the next file.
                        if (response.isSuccessful) {
                            // Saved under the same guid key that downloadFile checks, so a later
                            // run skips this file.
                            FileUtils.saveFile(
                                context, response.body()!!.byteStream(),
                                imagesToDownload[downloadIndex].guid
                            )
                            // Each outcome of the callback advances exactly once, so the chain
                            // always reaches getGameInfo.
                            getNextFileToDownload()
                        } else {
                            getNextFileToDownload()
                        }
                    }

                    // A failed file is skipped with no retry, and initGame later runs without it.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        getNextFileToDownload()
                    }
                })
        }


    }

    /**
     * Returns a new, unprepared section. prepareBriviZo must be called before use.
     */
    companion object Factory {
        fun create(): BriviZoSection = BriviZoSection()
    }

    /**
     * Implemented by the host, which receives the card click with everything initGame used to draw
     * the card.
     */
    interface BriviZoListener {
        /**
         * Both gameInfo and gameStyle are nullable here, although the call in initGame passes
         * non-null values for both.
         */
        fun onClickSeeAll(sectionType: Int, title: String, gameAccountId: Long, gameInfo: GetScoreAndCollectItemResult?, gameStyle: Style?)
    }

}
