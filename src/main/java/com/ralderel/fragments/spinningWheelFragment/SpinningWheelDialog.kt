/*
 * Shows a full-screen dialog that reveals a spinning-wheel result. newInstance packs the selected
 * parameter, object type, game style and result into the arguments, and onCreate unpacks them.
 * onCreateView inflates the binding, applies fonts and colours, and either plays an intro progress
 * animation or shows the content at once. It then calls initResultViews, which fills one card or
 * up to four addon cards. The activity's isSpinningWheelDialogOpenedBefore flag is shared with
 * other code: it decides whether the intro plays, and both onClick and onDismiss write it.
 */
package com.ralderel.fragments.spinningWheelFragment

import android.animation.Animator
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.SpinningWheelDialogBinding
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.webservice.model.response.AddonsSpinningWheel
import com.ralderel.webservice.model.response.GetSpinningWheelResult
import com.ralderel.webservice.model.response.SpinningWheelObjectList
import android.content.DialogInterface
import org.parceler.Parcels

class SpinningWheelDialog : DialogFragment(), View.OnClickListener  {

    /**
     * This field and gameStyle, objectType and selectedParameter travel in the arguments
     * newInstance fills, and onCreate reads them back. The listener is set by newInstance, and
     * after recreation onCreate takes it from the restored screen under the dialog.
     */
    private var randomResult: GetSpinningWheelResult? = null
    /**
     * The default 1 stays if the argument is missing. In initResultViews, 1 selects the
     * multi-addon layout and any other value selects the single-variant card.
     */
    private var objectType = 1
    /**
     * Public so newInstance can set it before arguments exist. It is not stored in the bundle,
     * which is why onCreate has a fallback.
     */
    var listener: SpinningWheelListener? = null

    /**
     * Assigned only in onCreateView, so initResultViews, the showX methods and the animator
     * callback may only run after that.
     */
    private lateinit var binding: SpinningWheelDialogBinding
    /**
     * Read from the hosting activity's current program data in onCreateView, not from the
     * arguments.
     */
    private lateinit var style: Style
    private lateinit var gameStyle: Style
    private var selectedParameter: SpinningWheelObjectList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast accepts a missing or null entry, since newInstance allows a null
        // selectedParameter.
        selectedParameter = requireArguments().getSerializable("KEY_EXTRA_SELECTED_PARAMETER") as SpinningWheelObjectList?
        objectType = requireArguments().getInt("KEY_EXTRA_OBJECT_TYPE", objectType)
        // Reverses the Parcels.wrap in newInstance. The key must match, or unwrapping yields
        // nothing for a non-null lateinit field.
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
        randomResult = requireArguments().getSerializable("KEY_EXTRA_RANDOM_RESULT") as GetSpinningWheelResult?
        if (listener == null) listener = (activity as? MainActivity)?.topFragment() as? SpinningWheelListener
        // setStyle only affects the dialog if called before it is created, so it sits in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.attributes?.windowAnimations = R.style.PrizeDialogAnimation
        // requestFeature has to run before content is added to the window. The `!!` throws if the
        // fragment is shown without a dialog.
        dialog!!.window!!.requestFeature(STYLE_NO_TITLE)
        binding = SpinningWheelDialogBinding.inflate(inflater)
        // The cast throws if the host is not MainActivity. The same holds in onDismiss and
        // onClick.
        style = (activity as MainActivity).currentProgramData.style
        binding!!.style = style
        binding!!.gameStyle = gameStyle
        binding!!.gameStyle?.let {
            DownloadableFontsUtils.setTextViewFont(
                it.finalScreenMainFontName, it.finalScreenMainFontSize,
                binding!!.tvProductName!!
            )
            DownloadableFontsUtils.setTextViewFont(
                it.finalScreenSecondaryFontName,
                it.finalScreenSecondaryFontSize, binding!!.tvVariantName!!
            )
        }
        binding!!.style?.let {
            // Tints the cancel icon with the style's dark colour. The `!!` throws if
            // getColorForLayout returns null.
            binding!!.ivCancel!!.setColorFilter(
                it.getColorForLayout(it.imageTextDarkColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // Dismisses without a result. onDismiss still runs, so the listener gets
        // onSpinningWheelDialogDismiss but no onItemClick.
        binding!!.viewCancel!!.setOnClickListener {
            dismiss()
        }

        // On a first opening clMain is only revealed when the progress animation ends. On later
        // openings the intro is skipped and the content is shown straight away.
        if (!(activity as MainActivity).isSpinningWheelDialogOpenedBefore) {
            binding!!.progressAnimation.visibility = View.VISIBLE
            // Registered before initResultViews loads the progress animation file into the same
            // view, so the end callback is in place when that animation plays.
            binding!!.progressAnimation.addAnimatorListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding!!.clMain.visibility = View.VISIBLE
                    binding!!.progressAnimation.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        } else {
            binding!!.clMain.visibility = View.VISIBLE
            binding!!.progressAnimation.visibility = View.GONE
        }

        // The arguments may hold null even though newInstance requires a result. In that case no
        // result views are filled and clMain gets no click listener.
        randomResult?.let { initResultViews(it) }
        return (binding!!.root)
    }

    private fun initResultViews(result: GetSpinningWheelResult) {

        // Routes taps on the main area to onClick, which reports the result.
        binding!!.clMain.setOnClickListener(this)

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the view as the layout
        // defines it.
        if (!TextUtils.isEmpty(result.name)) {
            binding!!.tvProductName!!.visibility = View.VISIBLE
            binding!!.tvProductName!!.text = result.name
        }
        if (!TextUtils.isEmpty(result.attributeName)) {
            binding!!.tvVariantName!!.visibility = View.VISIBLE
            binding!!.tvVariantName!!.text = result.attributeName
        }

        binding!!.gameStyle?.let {
            // A background animation takes precedence over a background image. With neither set,
            // bgAnimation is left untouched.
            if (it.finalScreenBackgroundAnimation != null) {
                AppUtils.setAnimationFromFile(it.getFilename(it.finalScreenBackgroundAnimation!!),
                    binding!!.bgAnimation, requireContext())
            } else if (it.finalScreenBackgroundImage != null) {
                RaldeRelApplication.loadImage(
                    requireContext(), it.finalScreenBackgroundImage!!,
                    binding!!.bgAnimation, binding!!.style
                )
            }
            // Without a progress animation there is nothing to wait for, so the content is shown
            // even on a first opening. Otherwise onAnimationEnd would never fire.
            if (it.finalScreenProgressAnimation != null) {
                AppUtils.setAnimationFromFile(it.getFilename(it.finalScreenProgressAnimation!!),
                    binding!!.progressAnimation, requireContext())
            } else {
                binding!!.clMain.visibility = View.VISIBLE
                binding!!.progressAnimation.visibility = View.GONE
            }
        }


        // Addons fill the cards in order. For example, three addons show cards 1–3 and leave card
        // 4 as laid out. Null, 0 or more than 4 addons make clMultiVariants visible but fill no
        // card.
        when(objectType) {
             1 -> {
                binding!!.clMultiVariants.visibility = View.VISIBLE
                when(result.addons?.size) {
                    1 -> showMultiVariant1(result.addons!![0])
                    2 -> {
                        showMultiVariant1(result.addons!![0])
                        showMultiVariant2(result.addons!![1])
                    }
                    3 -> {
                        showMultiVariant1(result.addons!![0])
                        showMultiVariant2(result.addons!![1])
                        showMultiVariant3(result.addons!![2])
                    }
                    4 -> {
                        showMultiVariant1(result.addons!![0])
                        showMultiVariant2(result.addons!![1])
                        showMultiVariant3(result.addons!![2])
                        showMultiVariant4(result.addons!![3])
                    }
                }
             } else -> {
                binding!!.cvSingleVariant.visibility = View.VISIBLE
                showSingleVariant(result)
             }
            }
    }

    /**
     * Unlike the addon cards, this load is not posted, and it uses only the game style's first
     * text animation.
     */
    private fun showSingleVariant(result: GetSpinningWheelResult) {
        binding!!.ivBackground.visibility = View.VISIBLE
        result.imageGuid?.let {
            RaldeRelApplication.loadImage(
                requireContext(), it,
                binding!!.ivBackground, binding!!.style
            )
        }
        binding!!.gameStyle?.let {
            if(it.finalScreenTextAnimation1 != null)
                AppUtils.setAnimationFromFile(it.getFilename(it.finalScreenTextAnimation1!!),
                    binding!!.textAnimation, requireContext())
        }

    }

    /**
     * The image loads are posted to each view's queue. They run once the view is attached and
     * pending main-thread work is done, and requireContext() inside them needs the fragment to
     * still be attached then.
     */
    private fun showMultiVariant1(addons: AddonsSpinningWheel) {
        binding!!.cvVariant1.visibility = View.VISIBLE
        addons.imageGuid?.let {
            binding!!.ivProduct1.post {
                RaldeRelApplication.loadImage(
                    requireContext(), it,
                    binding!!.ivProduct1, binding!!.style
                )
            }
        }
        binding!!.gameStyle?.let {
            it.finalScreenTextImage1?.let {
                binding!!.ivBackground1.post {
                    RaldeRelApplication.loadImage(
                        requireContext(), it,
                        binding!!.ivBackground1, binding!!.style
                    )
                }
            }
        }
        // All four showMultiVariant methods write to the same textAnimation view. With two addons,
        // animation 2 replaces animation 1 when it is set; when it is null, animation 1 stays.
        binding!!.gameStyle?.let {
            if(it.finalScreenTextAnimation1 != null)
                AppUtils.setAnimationFromFile(it.getFilename(it.finalScreenTextAnimation1!!),
                    binding!!.textAnimation, requireContext())
        }
        // A null name keeps the layout's text. The font below is applied anyway, with nulls passed
        // when there is no gameStyle.
        addons.name?.let { binding!!.tvAddonName1.text = it }
        DownloadableFontsUtils.setTextViewFont(binding!!.gameStyle?.finalScreenSecondaryFontName,
            binding!!.gameStyle?.finalScreenSecondaryFontSize, binding!!.tvAddonName1)
    }

    /**
     * Same steps as showMultiVariant1 for the second card, using the game style's second text
     * image and animation.
     */
    private fun showMultiVariant2(addons: AddonsSpinningWheel) {
        binding!!.cvVariant2.visibility = View.VISIBLE
        addons.imageGuid?.let {
            binding!!.ivProduct2.post {
                RaldeRelApplication.loadImage(
                    requireContext(), it,
                    binding!!.ivProduct2, binding!!.style
                )
            }
        }
        binding!!.gameStyle?.let {
            it.finalScreenTextImage2?.let {
                binding!!.ivBackground2.post {
                    RaldeRelApplication.loadImage(
                        requireContext(), it,
                        binding!!.ivBackground2, binding!!.style
                    )
                }
            }
        }
        binding!!.gameStyle?.let {
            if(it.finalScreenTextAnimation2 != null)
                AppUtils.setAnimationFromFile(it.getFilename(it.finalScreenTextAnimation2!!),
                    binding!!.textAnimation, requireContext())
        }
        addons.name?.let { binding!!.tvAddonName2.text = it }
        DownloadableFontsUtils.setTextViewFont(binding!!.gameStyle?.finalScreenSecondaryFontName,
            binding!!.gameStyle?.finalScreenSecondaryFontSize, binding!!.tvAddonName2)
    }

    /**
     * Same steps for the third card, using the third text image and animation.
     */
    private fun showMultiVariant3(addons: AddonsSpinningWheel) {
        binding!!.cvVariant3.visibility = View.VISIBLE
        addons.imageGuid?.let {
            binding!!.ivProduct3.post {
                RaldeRelApplication.loadImage(
                    requireContext(), it,
                    binding!!.ivProduct3, binding!!.style
                )
            }
        }
        binding!!.gameStyle?.let {
            it.finalScreenTextImage3?.let {
                binding!!.ivBackground3.post {
                    RaldeRelApplication.loadImage(
                        requireContext(), it,
                        binding!!.ivBackground3, binding!!.style
                    )
                }
            }
        }
        binding!!.gameStyle?.let {
            if(it.finalScreenTextAnimation3 != null)
                AppUtils.setAnimationFromFile(it.getFilename(it.finalScreenTextAnimation3!!),
                    binding!!.textAnimation, requireContext())
        }
        addons.name?.let { binding!!.tvAddonName3.text = it }
        DownloadableFontsUtils.setTextViewFont(binding!!.gameStyle?.finalScreenSecondaryFontName,
            binding!!.gameStyle?.finalScreenSecondaryFontSize, binding!!.tvAddonName3)
    }

    /**
     * Same steps for the fourth card. When it runs, its animation is the last one written to
     * textAnimation.
     */
    private fun showMultiVariant4(addons: AddonsSpinningWheel) {
        binding!!.cvVariant4.visibility = View.VISIBLE
        addons.imageGuid?.let {
            binding!!.ivProduct4.post {
                RaldeRelApplication.loadImage(
                    requireContext(), it,
                    binding!!.ivProduct4, binding!!.style
                )
            }
        }
        binding!!.gameStyle?.let {
            it.finalScreenTextImage4?.let {
                binding!!.ivBackground4.post {
                    RaldeRelApplication.loadImage(
                        requireContext(), it,
                        binding!!.ivBackground4, binding!!.style
                    )
                }
            }
        }
        binding!!.gameStyle?.let {
            if(it.finalScreenTextAnimation4 != null)
                AppUtils.setAnimationFromFile(it.getFilename(it.finalScreenTextAnimation4!!),
                    binding!!.textAnimation, requireContext())
        }
        addons.name?.let { binding!!.tvAddonName4.text = it }
        DownloadableFontsUtils.setTextViewFont(binding!!.gameStyle?.finalScreenSecondaryFontName,
            binding!!.gameStyle?.finalScreenSecondaryFontSize, binding!!.tvAddonName4)
    }

    /**
     * Sizing the window here, once the dialog has one, makes it fill the screen whatever the theme
     * defaults are.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Runs on every dismissal, from the cancel area or the main-area tap. It clears the activity's
     * dialog-open state, notifies the listener and sets isSpinningWheelDialogOpenedBefore to
     * false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (context as MainActivity).setDialogOpened(false)
        listener?.onSpinningWheelDialogDismiss()
        (activity as MainActivity).isSpinningWheelDialogOpenedBefore = false
        super.onDismiss(dialog)
    }

    companion object {
        val TAG = "SpinningWheelDialog"
        /**
         * Sets the listener directly on the instance and the rest as arguments, so only the
         * arguments survive recreation. The result is non-null here, though onCreate reads it as
         * nullable.
         */
        fun newInstance(
            selectedParameter: SpinningWheelObjectList?,
            objectType: Int,
            listener: SpinningWheelListener,
            gameStyle: Style,
            randomResult: GetSpinningWheelResult
        ): SpinningWheelDialog {
            val dialog = SpinningWheelDialog()
            dialog.listener = listener
            dialog.arguments = Bundle().apply {
                putSerializable("KEY_EXTRA_SELECTED_PARAMETER", selectedParameter)
                putInt("KEY_EXTRA_OBJECT_TYPE", objectType)
                putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
                putSerializable("KEY_EXTRA_RANDOM_RESULT", randomResult)
            }
            return dialog
        }
    }

    override fun onClick(v: View?) {
        // Compares the tapped view's id with clMain's id. `view!!` requires the fragment's view to
        // exist when the click arrives.
        if(v?.id == view!!.findViewById<ConstraintLayout>(R.id.clMain)?.id) {
            // Calls dismiss, then hands the result to the listener, then sets the activity flag to
            // true. onDismiss sets that same flag to false.
            randomResult?.let {
                dismiss()
                listener?.onItemClick(it)
                (activity as MainActivity).isSpinningWheelDialogOpenedBefore = true
            }
        }
    }

    /**
     * onSpinningWheelDialogDismiss is called from onDismiss on every dismissal. onItemClick is
     * called only from onClick, when the main area is tapped and a result is present.
     */
    interface SpinningWheelListener {
        fun onSpinningWheelDialogDismiss()
        fun onItemClick(result: GetSpinningWheelResult)
    }
}
