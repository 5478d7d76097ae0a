/*
 * Shows the result of a scan in a dialog. The status code picks the message and decides whether
 * the result counts as failed. The game style decides whether an animation, an image or only the
 * action button is shown. `create` fills the fields before the fragment is shown, `onCreate` may
 * replace the status from saved state, and `onCreateView` derives `failed` from the status before
 * `showStatus` reads it. A click on the view with id BTN_CLOSE_QR_IMAGE, which `onDismiss` also
 * triggers, reports `onConfirm` or `onRetry` to the listener. The activity's back-handled flag is
 * set when the view is built and cleared on dismissal.
 */
package com.ralderel.dialogs

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.MainActivity
import com.ralderel.compontent.CustomButton
import com.ralderel.model.Style
import app.ui.binding.BriviZoScanStatusDialogBinding
import pl.selvario.mylbpro.R
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import app.ui2.prefixWithAppName

class BriviZoScanStatusDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: BriviZoScanStatusDialogBinding
    /**
     * Defaults to success. create() sets another code, which the saved state keeps.
     */
    private var status: Int = ApiStatus.SUCCESS.code;
    /**
     * Set only by `create`. A recreated instance has none, so the `?.` calls in `onClick` then
     * report nothing.
     */
    private var gameScanListener: GameScanListener? = null
    /**
     * True only for the not-found and already-scored codes. Any other non-success code leaves it
     * false, so the result is reported as `onConfirm`.
     */
    private var failed:Boolean = false
    /**
     * `showStatus` checks `isInitialized` before reading this, because a recreated instance never
     * has it set.
     */
    private lateinit var gameStyle: Style
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved value wins over the one from `create`. If the key is missing, `getInt` falls
        // back to the current status.
        savedInstanceState?.let { status = it.getInt(KEY_STATUS, status) }
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        (context as MainActivity).setBackHandled(true)
        binding = BriviZoScanStatusDialogBinding.inflate(inflater)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.setStyle(style)
        binding.setDialog(this)
        binding.statusIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.actionButton.label.text = getString(R.string.OK)
        // `style` comes from the base class and may be null, in which case the layout keeps its
        // defaults. `header2FontName` is forced with `!!` here.
        style?.let {
            binding.statusIcon.setColorFilter(it.getColorForLayout(it.imageTextDarkColor), PorterDuff.Mode.SRC_ATOP)
            FontCache.applyToTextView(it.header2FontName!!, it.header2FontSize, binding.statusText)
            binding.actionButton.setStyle(it)
        }
        // `failed` must be set here, before `showStatus` reads it. Example: the already-scored
        // code sets `failed` true and the label to try again.
        if(status == ApiStatus.SUCCESS.code){
            failed = false
            binding.actionButton.text = getString(R.string.OK)
        }
        else if(status == ApiStatus.GAME_SCORE_OBJECT_NOT_FOUND.code || status == ApiStatus.GAME_SCORE_OBJECT_ALREADY_SCORED.code) {
            failed = true
            binding.actionButton.text = getString(R.string.try_again)
        }
        showStatus()
        // The message is a string resource found through `getApiStatusByCode` for the current
        // status.
        binding.statusText.text = getString(ApiStatus.getApiStatusByCode(status).message)
        return binding.root
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_STATUS, status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainActivity.setBackHandled(false)
        // Any dismissal is forwarded as a click on the close button
        requireView().findViewById<CustomButton>(R.id.BTN_CLOSE_QR_IMAGE).performClick()
    }
    /**
     * Each click compares the clicked id with the id found under the dialog's root view. The
     * status icon only dismisses, and that dismissal then reaches the close-button branch through
     * `onDismiss`.
     */
    override fun onClick(view: View?) {
        val clickedViewId: Int? = view?.id
        if (clickedViewId == requireView().findViewById<AppCompatImageView?>(R.id.IMAGE_ICON)?.id) {
            dismiss()
        }
        else if(clickedViewId == requireView().findViewById<CustomButton?>(R.id.BTN_CLOSE_QR_IMAGE)?.id){
           // The result is reported once: onDismiss clicks this button again.
           view?.setOnClickListener(null)
           dismiss()
            // The listener runs after `dismiss()`, so it receives the result once the dialog is
            // already closing.
            if(!failed){
                gameScanListener?.onConfirm()
            }
            else{
                gameScanListener?.onRetry()
            }
        }
    }
    /**
     * Fail and success paths check the animation first, then the image. Example: failed with both
     * a fail animation and a fail image plays the animation, leaves the action button as the
     * layout has it, and dismisses when the animation ends. If neither is set, the code falls
     * through to showing the action button.
     */
    private fun showStatus(){
        if (!this::gameStyle.isInitialized) {
            binding.actionButton.visibility = View.VISIBLE
            return
        }
        val style = gameStyle
        if(failed){
            binding.statusText.visibility = View.VISIBLE
            if(style.briviZoScanFailAnimation!=null){
                // Only animation names get `prefixWithAppName`; image names are passed to
                // `ImageLoader` unchanged.
                ViewHelper.loadLottieAnimation(style.briviZoScanFailAnimation!!.prefixWithAppName(), binding.scanAnimation,requireContext())
                dismissAfterAnimation()
                return
            }
            if(style.briviZoScanFailImage!=null){
                binding.actionButton.visibility = View.VISIBLE
                ImageLoader.loadImage(requireContext(),style.briviZoScanFailImage!!, binding.scanAnimation, this.style)
                return
            }
        }
        else{
            if(style.briviZoScanSuccessAnimation!=null){
                ViewHelper.loadLottieAnimation(style.briviZoScanSuccessAnimation!!.prefixWithAppName(), binding.scanAnimation, requireContext())
                dismissAfterAnimation()
                return
            }
            if(style.briviZoScanSuccessImage!=null){
                binding.actionButton.visibility = View.VISIBLE
                ImageLoader.loadImage(requireContext(),style.briviZoScanSuccessImage!!, binding.scanAnimation, this.style)
                return
            }
        }
        binding.actionButton.visibility = View.VISIBLE
    }

    private fun dismissAfterAnimation() {
        // Only `onAnimationEnd` acts. Cancelling or repeating the animation does not dismiss the
        // dialog.
        binding.scanAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    interface GameScanListener {
        fun onRetry()
        fun onConfirm()
    }
    companion object {
        private val TAG = BriviZoScanStatusDialog::class.java.simpleName
        /**
         * Key shared by `onCreate` and `onSaveInstanceState` for the status.
         */
        private const val KEY_STATUS = "status"
        fun getTagName(): String{
            return TAG
        }

        /**
         * Values go into fields, not the arguments bundle. Only status is kept across recreation;
         * a recreated instance has no gameStyle, so showStatus only shows the action button.
         */
        fun create(status: Int, style: Style, gameStyle: Style, gameScanListener: GameScanListener): BriviZoScanStatusDialog {
            val fragment = BriviZoScanStatusDialog()
            fragment.setStatus(status)
            fragment.setGameStyle(gameStyle)
            fragment.style = style
            fragment.setGameScanListener(gameScanListener)
            return fragment
        }
    }
    /**
     * These private setters are called only from `create`.
     */
    private fun setGameScanListener(gameScanListener: GameScanListener) {
        this.gameScanListener = gameScanListener
    }
    private fun setGameStyle(style: Style) {
        this.gameStyle = style
    }
    private fun setStatus(status: Int) {
        this.status = status
    }
}
