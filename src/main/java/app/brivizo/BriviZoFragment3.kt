/*
 * Shows the start screen of a collect game, styled from the game's Style, and leads the user on to
 * scanning or to the game itself. onCreate reads the game from the arguments and onCreateView
 * binds both styles to the layout. onViewCreated then logs an analytics event and runs setupViews,
 * which fills in images, animations, fonts and the rules HTML. Taps go through onClick to
 * finishGame, launchScanOrStart or startGame. Both web calls show a progress dialog and offer a
 * retry dialog on failure. A successful start and onScanSuccess each refresh the listener and open
 * BriviZoFragment2.
 */
package app.brivizo

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseFragment
import app.base.HtmlFragment
import app.ui.binding.BriviZoStartBinding
import app.ui2.logAnalyticsEvent
import app.ui2.prefixWithAppName
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import app.util.ViewHelper
import com.ralderel.webservice.model.response.ApiStatus
import com.airbnb.lottie.LottieAnimationView
import com.ralderel.App
import com.ralderel.fragments.scanFragment.ScanFragment
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.FinishGameRequest
import com.ralderel.webservice.model.request.StartGameRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The background type, gameId, gameInfo and gameStyle are kept in the arguments Bundle and read
 * back in onCreate. The listener is a field; a fragment the system recreates gets the roller
 * again in onViewCreated when newInstance was given one.
 */
class BriviZoFragment3 : BaseFragment(), View.OnClickListener, ScanFragment.ScanListener {
	
	companion object Factory {
		
		private val TAG = BriviZoFragment3::class.java.simpleName
		/**
		 * The title parameter is not written to the bundle. The listener is set only on this
		 * instance, so the bundle keeps just whether one was given.
		 */
		fun newInstance(
			type: Int,
			title: String,
			gameId: Long,
			gameInfo: GetScoreAndCollectItemResult,
			gameStyle: Style,
			listener: RefreshListener?,
		): BriviZoFragment3 {
			val bundle = Bundle()
			bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", type)
			bundle.putLong("KEY_EXTRA_GAME_ID", gameId)
			bundle.putSerializable("KEY_EXTRA_GAME_INFO", gameInfo)
			bundle.putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
			bundle.putBoolean("KEY_EXTRA_HAS_LISTENER", listener != null)
			val fragment = BriviZoFragment3()
			fragment.arguments = bundle
			fragment.listener = listener
			return fragment
		}
	}
	
	private lateinit var binding: BriviZoStartBinding
	/**
	 * Stays -1 until onCreate reads the real id from the arguments.
	 */
	private var gameId: Long = -1
	private lateinit var gameStyle: Style
	private lateinit var gameInfo: GetScoreAndCollectItemResult
	/**
	 * Public and false by default; nothing in this class sets it. It changes which views
	 * setupViews shows and how onBackPressedSupport behaves.
	 */
	var inScanFlow: Boolean = false
	private var listener: RefreshListener? = null
	
	interface RefreshListener {
		
		fun refreshBriviZoSection()
	}
	
	class GameRulesWebViewClient() : WebViewClient() {
		
		override fun onPageCommitVisible(view: WebView?, url: String?) {
			super.onPageCommitVisible(view, url)
		}
	}
	
	/**
	 * onResponse goes straight on to launchScanOrStart without checking the HTTP status or the
	 * response body. Only a transport failure reaches the retry dialog.
	 */
	private fun finishGame() {
		showProgressDialog()
		App.instance.getRaldeRelService()
			.finishGame(FinishGameRequest(gameId, AppPreferences.getGuestId()))
			.enqueue(object : Callback<BaseResponse> {
				override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
					hideProgressDialog()
					launchScanOrStart()
				}
				
				override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
					hideProgressDialog()
					// If the fragment is detached, context is null and no retry dialog is shown.
					context?.showRetryDialog(style, null) {
						showProgressDialog()
						finishGame()
					}
				}
			})
	}
	
	private fun setupViews() {
		hideProgressDialog()
		applyStyle()
		// The start button and text are shown when the game status is 0 or we are outside the scan
		// flow, and isAutostarted is exactly false. For example, status 2 with inScanFlow false
		// and isAutostarted false shows them, but isAutostarted null leaves them as the layout has
		// them.
		if (gameInfo.gameStatus == 0 || !inScanFlow) {
			if (gameInfo.isAutostarted == false) {
				binding.notStartedAnimation.visibility = View.VISIBLE
				binding.titleText.visibility = View.VISIBLE
			}
		}
		// The click listeners are attached even when the views stay hidden.
		binding.notStartedAnimation.setOnClickListener(this)
		binding.titleText.setOnClickListener(this)
		// The statute link appears only when gameStatute is non-null and non-empty.
		if (gameInfo.gameStatute?.isNotEmpty() == true) {
			binding.subtitleText.setOnClickListener(this)
			binding.subtitleText.visibility = View.VISIBLE
			FontCache.applyToTextView(
				binding.secondaryStyle?.briviZoDescriptionFontName,
				binding.secondaryStyle?.briviZoDescriptionFontSize,
				binding.subtitleText
			)
		}
		
		with(binding.webView) {
			// With no rules HTML, the WebView and the progress bar are left as the layout has
			// them.
			gameInfo.gameRules?.let { description ->
				
				val modifiedDescription = ViewHelper.wrapHtmlWithTextColor(
					ViewHelper.wrapHtmlWithImageStyle(description),
					binding.secondaryStyle?.briviZoDescriptionFontColor
				)
				this.setBackgroundColor(Color.TRANSPARENT)
				this.isVerticalScrollBarEnabled = false
				this.isHorizontalScrollBarEnabled = false
				// The rules are loaded as inline HTML with no base URL and an empty history URL,
				// after image styling and the description text colour are wrapped around them.
				this.loadDataWithBaseURL(null, modifiedDescription, "text/html", "utf-8", "")
				this.reload()
				this.isEnabled = false
				
				this.webViewClient = GameRulesWebViewClient()
				binding.progressBar.visibility = View.GONE
			}
		}
	}
	
	/**
	 * Does nothing when secondaryStyle is null. primaryStyle is asserted non-null. In each of the
	 * four image slots an animation takes priority over an image, and when both are null the slot
	 * is left untouched.
	 */
	private fun applyStyle() {
		binding.secondaryStyle?.run {
			// BlendModeColorFilter exists only from API 29, so older devices get the PorterDuff
			// SRC_IN filter instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				binding.progressBar.indeterminateDrawable!!.colorFilter =
					BlendModeColorFilter(
						binding.primaryStyle!!.getColorForLayout(binding.primaryStyle!!.activeElementsColor),
						BlendMode.SRC_ATOP
					)
			} else {
				binding.progressBar.indeterminateDrawable!!.setColorFilter(
					binding.primaryStyle!!.getColorForLayout(binding.primaryStyle!!.activeElementsColor),
					android.graphics.PorterDuff.Mode.SRC_IN
				)
			}
			FontCache.applyToTextView(
				briviZoButtonFontName,
				briviZoButtonFontSize,
				binding.titleText
			)
			// Falls back to the collect_game_start string when the style gives no start text.
			if (briviZoStartText != null) {
				binding.titleText.text = TextFormatter.formatText(briviZoStartText!!)
			} else {
				binding.titleText.text =
					getString(R.string.collect_game_start)
			}
			if (briviZoMainBackgroundAnimation != null) {
				ViewHelper.loadLottieAnimation(
					briviZoMainBackgroundAnimation.prefixWithAppName(),
					binding.buttonAnimation,
					requireContext()
				)
			} else {
				if (briviZoMainBackgroundImage != null) {
					ImageLoader.loadImage(
						requireContext(),
						briviZoMainBackgroundImage,
						binding.buttonAnimation,
						binding.primaryStyle
					)
				}
			}
			if (briviZoMainTextAnimation != null) {
				ViewHelper.loadLottieAnimation(
					briviZoMainTextAnimation.prefixWithAppName(),
					binding.progressAnimation,
					requireContext()
				)
			} else {
				if (briviZoMainTextImage != null) {
					ImageLoader.loadImage(
						requireContext(),
						briviZoMainTextImage,
						binding.progressAnimation,
						binding.primaryStyle
					)
				}
			}
			if (briviZoDescriptionBackgroundAnimation != null) {
				ViewHelper.loadLottieAnimation(
					briviZoDescriptionBackgroundAnimation.prefixWithAppName(),
					binding.startedAnimation,
					requireContext()
				)
			} else {
				if (briviZoDescriptionBackgroundImage != null) {
					ImageLoader.loadImage(
						requireContext(),
						briviZoDescriptionBackgroundImage,
						binding.startedAnimation,
						binding.primaryStyle
					)
				}
			}
			if (briviZoButtonAnimation != null) {
				ViewHelper.loadLottieAnimation(
					briviZoButtonAnimation.prefixWithAppName(),
					binding.notStartedAnimation,
					requireContext()
				)
			} else {
				if (briviZoButtonImage != null) {
					ImageLoader.loadImage(
						requireContext(),
						briviZoButtonImage,
						binding.notStartedAnimation,
						binding.primaryStyle
					)
				}
			}
		}
	}
	
	private fun startGame() {
		showProgressDialog()
		App.instance.getRaldeRelService()
			.startGame(StartGameRequest(gameId, AppPreferences.getGuestId()))
			.enqueue(object : Callback<BaseResponse> {
				override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
					hideProgressDialog()
					// Success needs both a 2xx response and a statusId equal to
					// ApiStatus.SUCCESS.code. Anything else shows the retry dialog.
					if (response.isSuccessful && response.body()!!.statusId == ApiStatus.SUCCESS.code) {
						// The collect-game section is refreshed before the scan screen opens, both
						// here and in onScanSuccess.
						listener?.refreshBriviZoSection()
						// This path passes gameStyle and no object id. onScanSuccess passes a null
						// style and the scanned objectId instead.
						mainActivity.openFragment(
							BriviZoFragment2.newInstance(
								2,
								getString(R.string.collect_game_scan),
								gameId,
								null,
								gameStyle
							)
						)
					} else {
						requireContext().showRetryDialog(style, null) {
							showProgressDialog()
							startGame()
						}
					}
				}
				
				override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
					hideProgressDialog()
					requireContext().showRetryDialog(style, null) {
						showProgressDialog()
						startGame()
					}
				}
			})
	}
	
	private fun launchScanOrStart() {
		// Only an exact true sends the user to the scanner. Null or false starts the game over the
		// network.
		if (gameInfo.isStartedByScan == true) {
			val scanFragment = ScanFragment.newCodeInstance(
				null,
				2,
				getString(R.string.scan_title),
				gameId,
				true
			)
			// The style and the listener are set on the scanner before it is opened, so they are
			// in place when it shows.
			scanFragment.gameStyle = gameStyle
			// This fragment receives the scan result through onScanSuccess.
			scanFragment.listener = this
			mainActivity.openFragment(scanFragment)
		} else {
			startGame()
		}
	}
	
	override fun onScanSuccess(objectId: Long?) {
		listener?.refreshBriviZoSection()
		mainActivity.openFragment(
			BriviZoFragment2.newInstance(
				2,
				getString(R.string.collect_game_scan),
				gameId,
				null,
				null,
				objectId
			)
		)
	}
	
	override fun getBackgroundImageGuid(): String? {
		// Returns an empty string rather than null when the style has no background image.
		return style.backgroundImageGuid ?: ""
	}
	
	override fun getBackgroundAnimationGuid(): String? {
		return null
	}
	
	override fun getHeaderGuidFile(): String? {
		return null
	}
	
	override fun getBackgroundType(): Int {
		return 0
	}
	
	/**
	 * Always reports the back press as handled. Outside the scan flow it reselects the current
	 * menu unless the activity is intercepting back; inside the scan flow it hands the press to
	 * the activity.
	 */
	override fun onBackPressedSupport(): Boolean {
		if (!inScanFlow) {
			if (!mainActivity.isBackIntercept) {
				mainActivity.selectCurrentMenu()
			}
		} else {
			mainActivity.onBackPressedSupport()
		}
		return true
	}
	
	override fun onClick(v: View?) {
		// Matches the clicked view's id against ids found in the current view hierarchy. The start
		// animation and the start text share one branch.
		when (v?.id) {
			view?.findViewById<LottieAnimationView>(R.id.btnStart)?.id,
			view?.findViewById<AppCompatTextView>(R.id.tvStart)?.id
			-> {
				// With isAutorewarded true and status 3 or 4, the game is finished first, and
				// finishGame then calls launchScanOrStart. Every other combination calls
				// launchScanOrStart directly.
				if (gameInfo.isAutorewarded == true) {
					if (gameInfo.gameStatus == 3) {
						finishGame()
					} else if (gameInfo.gameStatus == 4) {
						finishGame()
					} else {
						launchScanOrStart()
					}
				} else {
					launchScanOrStart()
				}
			}
			
			// Opens the statute HTML in an HtmlFragment that uses the base style.
			view?.findViewById<AppCompatTextView>(R.id.subtitleText)?.id -> {
				mainActivity.openFragment(
					HtmlFragment.create(
						gameInfo.gameStatute,
						null,
						2,
						style
					)
				)
			}
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		gameId = requireArguments().getLong("KEY_EXTRA_GAME_ID")
		gameInfo = requireArguments().getSerializable("KEY_EXTRA_GAME_INFO") as GetScoreAndCollectItemResult
		// The style was wrapped with Parcels in newInstance, so it has to be unwrapped the same
		// way here.
		gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		binding = BriviZoStartBinding.inflate(inflater)
		// applyStyle and setupViews read both styles from the binding, so they must be set before
		// onViewCreated runs.
		binding.secondaryStyle = gameStyle
		binding.primaryStyle = style
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// After the system recreates the fragment the listener field is null. It is restored from
		// the activity only when newInstance was originally given a listener.
		if (listener == null && requireArguments().getBoolean("KEY_EXTRA_HAS_LISTENER")) {
			listener = mainActivity.rollerFragment
		}
		// For game id 42 the event name becomes "collect_game_start_42_" followed by the fragment
		// title.
		logAnalyticsEvent("collect_game_start_${gameId}_${fragmentTitle}")
		setupViews()
	}
}
