/*
 * Drives a spinning-wheel screen: it loads a style for the game account, then a parameter list
 * that fills a spinner, then fetches a spin result for the chosen object and shows it in a dialog.
 * onViewCreated starts the chain: the style callback binds primaryStyle and calls
 * loadParameterList, whose success styles the views and builds the spinner. A click sets
 * mainActivity.isBackHandled and requests a result; failure paths clear it again. The result
 * dialog calls back into onResultConfirmed, which routes on objectType to an HTML page or a
 * project-details lookup.
 */
package spinningwheel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.base.HtmlFragment
import app.managers.StyleAppManager
import app.ui.binding.SpinningWheelFragmentBinding
import ui.widget.ProgressDialog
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
import com.ralderel.webservice.model.request.GetProjectDetailsRequest
import com.ralderel.webservice.model.request.GetSpinningWheelParameterListRequest
import com.ralderel.webservice.model.request.GetSpinningWheelRequest
import com.ralderel.webservice.model.response.GetProjectDetailsResponse
import com.ralderel.webservice.model.response.GetSpinningWheelParameterListResponse
import com.ralderel.webservice.model.response.GetSpinningWheelResult
import com.ralderel.webservice.model.response.GetSpinningWheelResultResponse
import com.ralderel.webservice.model.response.SpinningWheelObjectList
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpinningWheelFragment : BaseFragment(), View.OnClickListener, SpinningWheelDialog.Listener {

    companion object Factory {
        private val TAG = SpinningWheelFragment::class.java.simpleName
        /**
         * gameAccountId is set straight on the instance and also kept in the arguments bundle, so a
         * fragment recreated by the system restores it.
         */
        fun newInstance(backgroundType: Int, title: String, id: Long): SpinningWheelFragment {
            val bundle = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", title)
                putLong("KEY_EXTRA_GAME_ACCOUNT_ID", id)
            }
            return SpinningWheelFragment().apply {
                arguments = bundle
                gameAccountId = id
            }
        }
    }

    private lateinit var binding: SpinningWheelFragmentBinding

    /**
     * Set by the spinner listener; stays null when the object list is empty, and the result
     * request then sends a null id.
     */
    private var selectedObject: SpinningWheelObjectList? = null
    private var gameAccountId: Long? = null
    /**
     * Filled from the parameter list; only the value 1 makes the spinner visible.
     */
    private var controlType: Int = 0
    /**
     * Must be set by the style callback in onViewCreated before showResultDialog reads it, or the
     * lateinit access throws.
     */
    private lateinit var gameStyle: Style
    private var spinResult: GetSpinningWheelResult? = null
    /**
     * Stays 1 until the parameter list arrives; it is sent with the result request and chooses the
     * branch in onResultConfirmed.
     */
    private var objectType: Int = 1

    private fun loadParameterList() {
        // A null gameAccountId is sent as 0.
        App.getInstance().getRaldeRelService().getSpinningWheelParameterList(
            GetSpinningWheelParameterListRequest(
                gameAccountId ?: 0L
            ).getQueryMap()
        ).enqueue(object : Callback<GetSpinningWheelParameterListResponse> {
            override fun onFailure(call: Call<GetSpinningWheelParameterListResponse>, t: Throwable) {
                hideProgressDialog()
                // The retry callback shows the progress dialog again before reloading, so the
                // success path has one to hide.
                context.showRetryDialog(style, null) { showProgressDialog(); loadParameterList() }
            }

            override fun onResponse(
                call: Call<GetSpinningWheelParameterListResponse>,
                response: Response<GetSpinningWheelParameterListResponse>
            ) {
                ProgressDialog.dismiss()
                if (response.isSuccessful && response.body()?.data != null) {
                    // Styling runs only once valid data has arrived, so a failed load leaves the
                    // views unstyled.
                    applyStyle()
                    hideProgressDialog()
                    with (response.body()) {
                        // body() is nullable, so it is checked again inside the scope; return
                        // leaves onResponse without building the spinner.
                        if (this == null || data == null) {
                            return
                        }
                        objectType = data!!.objectType
                        controlType = data!!.controlType
                        // A null object list ends onResponse here, leaving the spinner empty.
                        setupSpinner(data!!.spinningWheelObjectList ?: return)
                    }
                    return
                }
                // Reached for a non-2xx reply or a body without data.
                context.showRetryDialog(style, null) { showProgressDialog(); loadParameterList() }
            }
        })
    }

    private fun loadProjectDetails(projectId: Long) {
        showProgressDialog()
        App.getInstance().getRaldeRelService().getProjectDetails(
            GetProjectDetailsRequest(
                guestId = AppPreferences.guestId,
                accountId = _mActivity.getString(R.string.account_id).toLong(),
                projectId = projectId,
                iSOLang = AppPreferences.language2
            ).getQueryMap()
        ).enqueue(object : Callback<GetProjectDetailsResponse> {
            override fun onFailure(call: Call<GetProjectDetailsResponse>, t: Throwable) {
                hideProgressDialog()
                context.showRetryDialog(style, null) { showProgressDialog(); loadProjectDetails(projectId) }
            }

            override fun onResponse(
                call: Call<GetProjectDetailsResponse>,
                response: Response<GetProjectDetailsResponse>
            ) {
                hideProgressDialog()
                // A failed reply or a missing description does nothing: no retry dialog and no
                // navigation.
                if (response.isSuccessful) {
                    response.body()?.details?.description?.let {
                        (context as? MainActivity)?.navigateTo(HtmlFragment.create(it, null, 2))
                    }
                }
            }
        })
    }

    private fun loadSpinningWheelResult() {
        App.getInstance().getRaldeRelService().getSpinningWheelResult(
            GetSpinningWheelRequest(selectedObject?.id, objectType, AppPreferences.language2).getQueryMap()
        ).enqueue(object : Callback<GetSpinningWheelResultResponse> {
            override fun onFailure(call: Call<GetSpinningWheelResultResponse>, t: Throwable) {
                // The fragment may be detached by the time the call fails, and requireContext
                // would throw then.
                if (!isAdded) return
                // Clearing the flag lets the next click start a new request; this retry callback
                // does not reshow the progress dialog.
                mainActivity.isBackHandled = false
                requireContext().showRetryDialog(style, null) { loadSpinningWheelResult() }
            }

            override fun onResponse(
                call: Call<GetSpinningWheelResultResponse>,
                response: Response<GetSpinningWheelResultResponse>
            ) {
                ProgressDialog.dismiss()
                if (response.isSuccessful && response.body()?.data != null) {
                    val result = response.body()?.data ?: return
                    // Kept in a field so showResultDialog can read it.
                    spinResult = result
                    showResultDialog()
                    return
                }
                // Cleared as in onFailure so a further click can request again.
                mainActivity.isBackHandled = false
                context.showRetryDialog(style, null) { showProgressDialog(); loadSpinningWheelResult() }
            }
        })
    }

    /**
     * randomIndex is computed on every selection; with empty data it is null and no object is
     * selected.
     */
    private fun setupSpinner(data: List<SpinningWheelObjectList>) {
        with(binding.spinner) {
            context?.let {
                // Example: objects [A, B, C] give items ["all", A, B, C]; choosing index 2 selects
                // data[1] = B.
                val itemNames = data.map {
                    it.name
                }.toMutableList()
                itemNames.add(0, it.getString(R.string.spinning_wheel_all))

                setItems(itemNames)
                this.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
                    // The "all" entry at index 0 picks a random object
                    val randomIndex = (0 until data.size).randomOrNull()
                    selectedObject = if (newIndex > 0) data[newIndex - 1]  else randomIndex?.let { data[it] }
                }
                // The "all" entry is the initial choice.
                selectItemByIndex(0)
                // For any other controlType the visibility is left as it was.
                if (controlType == 1) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun applyStyle() {
        // Runs from a network callback, so the fragment may already be detached.
        if (context == null) return
        with (binding.primaryStyle) {
            if (this == null) return
            FontCache.applyToTextView(this.selectionScreenFontName, this.selectionScreenFontSize, binding.titleText)
            // The default background is removed so the borders from ImageLoader are the only
            // frame.
            binding.spinner.background = null
            // Apply to PowerSpinner
            ImageLoader.applyBorders(
                binding.spinner,
                borderColor = this.getColorForLayout(this.selectionScreenDropDownFrameColor),
                backgroundColor = this.getColorForLayout(this.selectionScreenDropDownBackgroundColor)
            )

// Set arrow tint
            binding.spinner.arrowTint = this.getColorForLayout(this.selectionScreenDropDownArrowColor)

// Set popup background
            binding.spinner.spinnerPopupBackgroundColor =
                this.getColorForLayout(
                    this.selectionScreenDropDownBackgroundColor
                )
            // The drop-down uses its own font name but the same size as the title.
            FontCache.applyToTextView(
                this.selectionScreenDropDownFontName,
                this.selectionScreenFontSize,
                binding.spinner
            )

            // Each of the three slots prefers a Lottie animation and only falls back to a static
            // image when no animation name is set; the background slot fills loadingAnimation.
            this.selectionScreenBackgroundAnimation?.let {
                ViewHelper.loadLottieAnimation(it.prefixWithAppName(), binding.loadingAnimation, requireContext())
            } ?: kotlin.run {
                this.selectionScreenBackgroundImage?.let {
                    ImageLoader.loadImageWithStyle(
                        requireContext(),
                        it,
                        binding.loadingAnimation,
                        binding.secondaryStyle
                    )
                }
            }

            // Text slot fills successAnimation, with the same animation-then-image order.
            this.selectionScreenTextAnimation?.let {
                ViewHelper.loadLottieAnimation(it.prefixWithAppName(), binding.successAnimation, requireContext())
            } ?: kotlin.run {
                this.selectionScreenTextImage?.let {
                    ImageLoader.loadImageWithStyle(
                        requireContext(),
                        it,
                        binding.successAnimation,
                        binding.secondaryStyle
                    )
                }
            }

            // Wheel slot fills errorAnimation, the view that gets the click listener in
            // onViewCreated.
            this.selectionScreenWheelAnimation?.let {
                ViewHelper.loadLottieAnimation(it.prefixWithAppName(), binding.errorAnimation, requireContext())
            } ?: kotlin.run {
                this.selectionScreenWheelImage?.let {
                    ImageLoader.loadImageWithStyle(
                        requireContext(),
                        it,
                        binding.errorAnimation,
                        binding.secondaryStyle
                    )
                }
            }
            // The title is shown only after fonts and images are applied.
            binding.titleText.visibility = View.VISIBLE
        }

    }

    /**
     * Called when the result dialog closes; the spinner returns to the "all" entry.
     */
    override fun onDismissed() {
        binding.spinner.selectItemByIndex(0)
    }

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundImageGuid(): String? = style.backgroundImageGuid.orEmpty()

    override fun getBackgroundType(): Int = 0

    override fun onBackPressedSupport(): Boolean {
        // Closes an open spinner popup before the default back handling runs.
        binding.spinner.dismiss()
        return super.onBackPressedSupport()
    }


    override fun getHeaderGuidFile(): String? = null
    override fun onClick(v: View?) {
        // Acts only when the clicked view's id matches that of the im_loading view found in the
        // layout.
        if (v?.id == binding.root.findViewById<LottieAnimationView>(com.ralderel.R.id.im_loading)?.id) {
            // The flag blocks repeated requests while one is in progress; the failure paths clear
            // it.
            if (!mainActivity.isBackHandled) {
                mainActivity.isBackHandled = true
                loadSpinningWheelResult()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpinningWheelFragmentBinding.inflate(inflater)
        // secondaryStyle holds the base style and is passed to the image loads in applyStyle,
        // while primaryStyle is bound later from the loaded game style.
        binding.secondaryStyle = style
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: gameAccountId 5 and title "Fun" log "spinning_wheel_5_Fun"; a null gameAccountId
        // logs "spinning_wheel_null_Fun".
        gameAccountId = gameAccountId ?: arguments?.getLong("KEY_EXTRA_GAME_ACCOUNT_ID")
        logAnalyticsEvent("spinning_wheel_${gameAccountId}_$fragmentTitle")

        context?.let {
            binding.errorAnimation.setOnClickListener(this)
            showProgressDialog()
            try {
                // The parameter list is requested only after the style arrives, so applyStyle has
                // a primaryStyle to read.
                StyleAppManager(mainActivity).loadStyleByGameAccountId(gameAccountId) {
                    hideProgressDialog()
                    gameStyle = it!!
                    binding.primaryStyle = gameStyle
                    binding.primaryStyle?.let {
                        // A null selection text shows an empty title.
                        binding.titleText.text = TextFormatter.htmlToPlainText(it.selectionScreenText ?: "")
                    }
                    loadParameterList()
                }
            } catch (e: Exception) {

            }

        }
    }

    override fun onResultConfirmed(result: GetSpinningWheelResult) {
        // Navigation happens only while the fragment is attached to an activity.
        activity?.let {
            when (objectType) {
                // Types 1 and 2 both show the result's own HTML description.
                1 -> mainActivity.navigateTo(HtmlFragment.create(result.htmlDescription, null, 2))
                2 -> mainActivity.navigateTo(HtmlFragment.create(result.htmlDescription, null, 2))
                // Type 3 needs a second request to fetch the project's description first; any
                // other type does nothing.
                3 ->loadProjectDetails(result.id)
                else -> {

                }
            }
        }
    }

    fun showResultDialog() {
        try {
            // Nothing is shown until a result has been stored; the fragment is passed as the
            // dialog's listener for onResultConfirmed and onDismissed.
            spinResult?.let {
                logAnalyticsEvent("spinning_wheel_result_${gameAccountId}_${fragmentTitle}")
                SpinningWheelDialog.newInstance(selectedObject, objectType, this, gameStyle, it)
                    .show(mainActivity.supportFragmentManager, SpinningWheelDialog.TAG)
            }
        } catch (e: Exception) {
        }
    }
}
