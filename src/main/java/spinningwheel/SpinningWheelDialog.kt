/*
 * Shows the outcome of a spinning-wheel draw as a full-screen dialog, styled from a game Style and
 * the app's default style. newInstance packs the wheel list, variant, style and drawn result into
 * arguments, and onCreate reads them back under the same keys. onCreateView then builds the
 * binding, applies fonts and decides whether an intro progress animation plays before the wheel
 * container appears; bindResult fills in the texts and background and lays out either up to four
 * addon cards (variant 1) or a single image card. Confirming passes the result to a Listener, and
 * dismissing notifies it. Both paths write mainActivity.isSpinnerShown, which the next instance
 * reads to skip or play the intro animation.
 */
package spinningwheel

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SpinningWheelDialogBinding
import app.ui2.applyBottomInsetPadding
import app.ui2.prefixWithAppName
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.MainActivity
import com.ralderel.dialogs.StyledDialogFragment
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.AddonsSpinningWheel
import com.ralderel.webservice.model.response.GetSpinningWheelResult
import com.ralderel.webservice.model.response.SpinningWheelObjectList
import org.parceler.Parcels
import pl.selvario.mylbpro.R

class SpinningWheelDialog : StyledDialogFragment(), View.OnClickListener {

    /**
     * Only onCreateView assigns this, so every bind method must run after the view is inflated.
     */
    private lateinit var binding: SpinningWheelDialogBinding
    private var wheelList: SpinningWheelObjectList? = null
    private lateinit var gameStyle: Style
    private var result: GetSpinningWheelResult? = null

    /**
     * Defaults to 1, and onCreate passes this value as the fallback for getInt, so a missing
     * argument keeps the addon-card layout.
     */
    private var variant: Int = 1

    /**
     * Shows cardThree and fills it from the first addon. The image loads are posted so they run on
     * the UI thread once the target view is attached. Unlike the other three addon binders, the
     * text-image block here also requires a non-null context.
     */
    private fun bindAddon1(addonsSpinningWheel: AddonsSpinningWheel) {
        binding.cardThree.visibility = View.VISIBLE
        addonsSpinningWheel.imageGuid?.let { guid ->
            binding.imageSeven.post {
                ImageLoader.loadImage(requireContext(), guid, binding.imageSeven, binding.getDefaultStyle())
            }
        }
        if (context != null) {
            binding.selectedStyle?.run {
                finalScreenTextImage1?.let { finalScreenTextImage1 ->
                    binding.imageTwo.post {
                        ImageLoader.loadImage(requireContext(), finalScreenTextImage1, binding.imageTwo, binding.getDefaultStyle())
                    }
                }
            }
        }

        // All four bindAddon methods load into the same animationTwo, so the last one called
        // decides what plays: finalScreenTextAnimation1 to 4 for one to four addons.
        binding.selectedStyle?.finalScreenTextAnimation1?.let { animation ->
            ViewHelper.loadLottieAnimation(animation.prefixWithAppName(), binding.animationTwo, requireContext())
        }
        // A null name leaves whatever text textOne already had.
        addonsSpinningWheel.name?.let { name ->
            binding.textOne.text = name
        }

        FontCache.applyToTextView(binding.selectedStyle?.finalScreenSecondaryFontName, binding.selectedStyle?.finalScreenSecondaryFontSize, binding.textOne)
    }

    /**
     * Same pattern as bindAddon1 for the second card: cardFour, imageEight, imageThree and
     * textTwo, using the style's slot-2 image and animation.
     */
    private fun bindAddon2(addonsSpinningWheel: AddonsSpinningWheel) {
        binding.cardFour.visibility = View.VISIBLE
        addonsSpinningWheel.imageGuid?.let { guid ->
            binding.imageEight.post {
                ImageLoader.loadImage(requireContext(), guid, binding.imageEight, binding.getDefaultStyle())
            }
        }
        binding.selectedStyle?.run {
            finalScreenTextImage2?.let { finalScreenTextImage2 ->
                binding.imageThree.post {
                    ImageLoader.loadImage(requireContext(), finalScreenTextImage2, binding.imageThree, binding.getDefaultStyle())
                }
            }
        }

        binding.selectedStyle?.finalScreenTextAnimation2?.let { animation ->
            ViewHelper.loadLottieAnimation(animation.prefixWithAppName(), binding.animationTwo, requireContext())
        }
        addonsSpinningWheel.name?.let { name ->
            binding.textTwo.text = name
        }

        FontCache.applyToTextView(binding.selectedStyle?.finalScreenSecondaryFontName, binding.selectedStyle?.finalScreenSecondaryFontSize, binding.textTwo)
    }

    /**
     * Third addon slot: cardFive, imageNine, imageFour and textThree, with the slot-3 style
     * assets.
     */
    private fun bindAddon3(addonsSpinningWheel: AddonsSpinningWheel) {
        binding.cardFive.visibility = View.VISIBLE
        addonsSpinningWheel.imageGuid?.let { guid ->
            binding.imageNine.post {
                ImageLoader.loadImage(requireContext(), guid, binding.imageNine, binding.getDefaultStyle())
            }
        }

        binding.selectedStyle?.run {
            finalScreenTextImage3?.let { finalScreenTextImage3 ->
                binding.imageFour.post {
                    ImageLoader.loadImage(requireContext(), finalScreenTextImage3, binding.imageFour, binding.getDefaultStyle())
                }
            }
        }

        binding.selectedStyle?.finalScreenTextAnimation3?.let { animation ->
            ViewHelper.loadLottieAnimation(animation.prefixWithAppName(), binding.animationTwo, requireContext())
        }
        addonsSpinningWheel.name?.let { name ->
            binding.textThree.text = name
        }

        FontCache.applyToTextView(binding.selectedStyle?.finalScreenSecondaryFontName, binding.selectedStyle?.finalScreenSecondaryFontSize, binding.textThree)
    }

    /**
     * Fourth addon slot: cardSix, imageTen, imageFive and textFour, with the slot-4 style assets.
     */
    private fun bindAddon4(addonsSpinningWheel: AddonsSpinningWheel) {
        binding.cardSix.visibility = View.VISIBLE
        addonsSpinningWheel.imageGuid?.let { guid ->
            binding.imageTen.post {
                ImageLoader.loadImage(requireContext(), guid, binding.imageTen, binding.getDefaultStyle())
            }
        }

        binding.selectedStyle?.run {
            finalScreenTextImage4?.let { finalScreenTextImage4 ->
                binding.imageFive.post {
                    ImageLoader.loadImage(requireContext(), finalScreenTextImage4, binding.imageFive, binding.getDefaultStyle())
                }
            }
        }
        binding.selectedStyle?.finalScreenTextAnimation4?.let { animation ->
            ViewHelper.loadLottieAnimation(animation.prefixWithAppName(), binding.animationTwo, requireContext())
        }
        addonsSpinningWheel.name?.let { name ->
            binding.textFour.text = name
        }

        FontCache.applyToTextView(binding.selectedStyle?.finalScreenSecondaryFontName, binding.selectedStyle?.finalScreenSecondaryFontSize, binding.textFour)
    }

    /**
     * Used for every variant other than 1. It shows the result's own image in imageOne and
     * re-anchors cardTwo.
     */
    private fun layoutSingleVariant(result: GetSpinningWheelResult) {
        binding.imageOne.visibility = View.VISIBLE
        result.imageGuid?.let { guid ->
            ImageLoader.loadImage(requireContext(), guid, binding.imageOne, binding.getDefaultStyle())
        }
        // cardTwo is moved to sit above cardOne. topToBottom is cleared so that only one vertical
        // constraint remains, and the start edge is aligned with wheelContainer. requestLayout is
        // needed because changing the params object alone does not re-measure the view.
        val params = (binding.cardTwo.layoutParams as ConstraintLayout.LayoutParams)
        params.bottomToTop = binding.cardOne.id
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = binding.wheelContainer.id
        binding.cardTwo.requestLayout()

        // This layout reuses the slot-3 text animation in animationTwo.
        binding.selectedStyle?.finalScreenTextAnimation3?.let { animation ->
            ViewHelper.loadLottieAnimation(animation.prefixWithAppName(), binding.animationTwo, requireContext())
        }
    }

    /**
     * Registers this fragment as the click handler on wheelContainer, so onClick decides whether a
     * tap confirms the result.
     */
    private fun bindResult(result: GetSpinningWheelResult) {
        binding.wheelContainer.setOnClickListener(this)
        // Empty or null names leave textFive and textSix untouched, so no blank label is made
        // visible.
        if (!result.name.isNullOrEmpty()) {
            binding.textFive.visibility = View.VISIBLE
            binding.textFive.text = result.name
        }
        if (!result.attributeName.isNullOrEmpty()) {
            binding.textSix.visibility = View.VISIBLE
            binding.textSix.text = result.attributeName
        }

        binding.selectedStyle?.run {
            // The background animation takes priority. When finalScreenBackgroundAnimation is
            // null, the static background image is loaded into the same view instead.
            finalScreenBackgroundAnimation?.let { finalScreenBackgroundAnimation ->
                ViewHelper.loadLottieAnimation(finalScreenBackgroundAnimation.prefixWithAppName(), binding.spinningWheel, requireContext())
            } ?: run {
                finalScreenBackgroundImage?.let { finalScreenBackgroundImage ->
                    ImageLoader.loadImage(requireContext(), finalScreenBackgroundImage, binding.spinningWheel, binding.getDefaultStyle())
                }
            }

            // Without a progress animation there is nothing to wait for, so the wheel is revealed
            // immediately. This overrides the intro-animation branch that onCreateView chose.
            finalScreenProgressAnimation?.let { finalScreenProgressAnimation ->
                ViewHelper.loadLottieAnimation(finalScreenProgressAnimation.prefixWithAppName(), binding.animationOne, requireContext())
            } ?: run {
                binding.wheelContainer.visibility = View.VISIBLE
                binding.animationOne.visibility = View.GONE
            }
        }

        // Variant 1 shows dialogContainer with one card per addon.
        if (variant == 1) {
            binding.dialogContainer.visibility = View.VISIBLE
            val addons = result.addons
            // The branches cover only sizes 1 to 4, each binding that many addons in list order.
            // For example, two addons fill cardThree and cardFour. A null list, an empty list or
            // five or more addons bind no cards at all.
            when (addons?.size) {
                1 -> {
                    bindAddon1(result.addons[0])
                }
                2 -> {
                    bindAddon1(result.addons[0])
                    bindAddon2(result.addons[1])
                }
                3 -> {
                    bindAddon1(result.addons[0])
                    bindAddon2(result.addons[1])
                    bindAddon3(result.addons[2])
                }
                4 -> {
                    bindAddon1(result.addons[0])
                    bindAddon2(result.addons[1])
                    bindAddon3(result.addons[2])
                    bindAddon4(result.addons[3])
                }
            }
        } else {
            // Any variant other than 1 shows cardOne and uses the single-card layout.
            binding.cardOne.visibility = View.VISIBLE
            layoutSingleVariant(result)
        }
    }

    /**
     * Set by newInstance rather than stored in the arguments, so it is lost when the fragment is
     * recreated.
     */
    private var listener: Listener? = null

    companion object {
        /**
         * The class's simple name, exposed for callers that need a fragment tag.
         */
        val TAG: String = SpinningWheelDialog::class.java.simpleName

        /**
         * The style is wrapped with Parceler, while the list and result go in as Serializable. The
         * keys must match the ones onCreate reads.
         */
        fun newInstance(
            spinningWheelObjectList: SpinningWheelObjectList?,
            variant: Int,
            listener: Listener,
            gameStyle: Style,
            randomResult: GetSpinningWheelResult
        ): SpinningWheelDialog {
            val spinningWheelDialog = SpinningWheelDialog()
            spinningWheelDialog.setListener(listener)
            spinningWheelDialog.arguments = Bundle().apply {
                putSerializable("KEY_EXTRA_WHEEL_LIST", spinningWheelObjectList)
                putInt("KEY_EXTRA_VARIANT", variant)
                putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
                putSerializable("KEY_EXTRA_RESULT", randomResult)
            }
            return spinningWheelDialog
        }
    }

    override fun onClick(v: View?) {
        // Matches the tapped view against the id of clMain found in the current view hierarchy.
        // Nothing happens while result is null.
        when (v?.id) {
            view?.findViewById<ConstraintLayout>(R.id.clMain)?.id -> {
                result?.let {
                    dismiss()
                    listener?.onResultConfirmed(it)
                    mainActivity.isSpinnerShown = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These casts accept null, so a missing list or result argument yields null here rather
        // than throwing.
        wheelList = requireArguments().getSerializable("KEY_EXTRA_WHEEL_LIST") as SpinningWheelObjectList?
        variant = requireArguments().getInt("KEY_EXTRA_VARIANT", variant)
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
        result = requireArguments().getSerializable("KEY_EXTRA_RESULT") as GetSpinningWheelResult?
        // After recreation the listener is the restored wheel screen under the dialog.
        if (listener == null) listener = (activity as? MainActivity)?.topFragment() as? Listener
        // setStyle must run here, before the dialog is created, for the theme to apply to it.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The window animations are changed directly on the existing attributes object.
        val windowAttributes = dialog?.window?.attributes
        if (windowAttributes != null) {
            windowAttributes.windowAnimations = R.style.BounceFromCornerDialogAnimation
        }

        // Window features must be requested before any content is added. The !! throws if the
        // fragment has no dialog.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        binding = SpinningWheelDialogBinding.inflate(inflater)
        dialog?.window?.let { window ->
            applyBottomInsetPadding(binding.root, binding.wheelContainer, window)
        }
        // style is assigned from the activity's sync response and becomes the binding's default
        // style, which the image loads and tint use.
        style = mainActivity.syncResponse.style
        binding.defaultStyle = style
        // gameStyle is lateinit and only onCreate assigns it, from the arguments newInstance fills,
        // so without this check reading it would throw. When it is missing, selectedStyle stays
        // null and every selectedStyle?.… block is skipped.
        if (::gameStyle.isInitialized) {
            binding.selectedStyle = gameStyle
        }

        binding.selectedStyle?.let { selectedStyle ->
            FontCache.applyToTextView(selectedStyle.finalScreenMainFontName,
                selectedStyle.finalScreenMainFontSize,
                binding.textFive)
            FontCache.applyToTextView(selectedStyle.finalScreenSecondaryFontName,
                selectedStyle.finalScreenSecondaryFontSize,
                binding.textSix)
        }

        // Tints imageSix with the default style's dark text color, drawn over the image with
        // SRC_ATOP.
        binding.getDefaultStyle()?.let {
            binding.imageSix.setColorFilter(it.getColorForLayout(it.imageTextDarkColor), PorterDuff.Mode.SRC_ATOP)
        }

        // Tapping cardSeven closes the dialog without confirming, so only onDismissed reaches the
        // listener.
        binding.cardSeven.setOnClickListener {
            dismiss()
        }

        // When isSpinnerShown is false, animationOne plays first and ShowMainOnAnimationEnd
        // reveals the wheel when it finishes. When it is true, the wheel shows at once.
        if (!mainActivity.isSpinnerShown) {
            binding.animationOne.visibility = View.VISIBLE
            binding.animationOne.addAnimatorListener(ShowMainOnAnimationEnd(
                binding
            ))
        } else {
            binding.wheelContainer.visibility = View.VISIBLE
            binding.animationOne.visibility = View.GONE
        }

        // Binding runs after the visibility setup above, so bindResult's no-progress-animation
        // branch can override it.
        result?.let { bindResult(it) }
        return binding.root
    }

    /**
     * Holds only the binding, not the fragment. Only the end of the animation swaps animationOne
     * for wheelContainer; start, cancel and repeat do nothing.
     */
    class ShowMainOnAnimationEnd(private val binding: SpinningWheelDialogBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.wheelContainer.visibility = View.VISIBLE
            binding.animationOne.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    /**
     * Assumes the host context is a MainActivity; the cast throws otherwise. Back handling is
     * released, the listener is told, and the flag is reset before the fragment's own dismissal
     * work.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (context as MainActivity).setBackHandled(false)
        listener?.onDismissed()
        mainActivity.isSpinnerShown = false
        super.onDismiss(dialog)
    }

    /**
     * Runs after super.onStart has shown the dialog, and stretches its window to fill the screen
     * in both directions. The !! assumes the dialog has a window.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
        }
    }

    /**
     * Not part of the arguments bundle, so a recreated instance relies on the lookup in onCreate
     * instead.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * onResultConfirmed fires only from a tap that onClick accepts while a result exists.
     * onDismissed fires on every dismissal, including right after a confirmation.
     */
    interface Listener {
        fun onResultConfirmed(result: GetSpinningWheelResult)
        fun onDismissed()
    }
}
