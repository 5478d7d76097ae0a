/*
 * Displays one voucher's picture, value and status, and lets the user start redemption in a
 * VoucherPinDialog. The results of that dialog are passed on to a VoucherListener. newInstance
 * puts the voucher, style, currency and a flag into the argument bundle that onCreate reads back,
 * while the listener and callback go straight into fields. redeemAllowed and animateReward are
 * plain fields set by their setters and read later. onCreateView turns on the activity's loading
 * state and onDismiss turns it off.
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
import app.base.BaseFragment
import app.ui.binding.VoucherDialogBinding
import app.ui2.format
import app.ui2.logAnalyticsEvent
import app.ui2.prefixWithAppName
import app.util.ImageLoader
import app.util.ViewHelper
import com.airbnb.lottie.LottieAnimationView
import com.ralderel.compontent.CustomButton
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import org.parceler.Parcels
import pl.selvario.mylbpro.R

class VoucherDialog : BaseDialogFragment(),
    View.OnClickListener,
    VoucherPinDialog.VoucherDialogListener {

    private var voucher: Voucher? = null

    private var currency: String? = null
    private var openedFromScan = false

    /** Marks a dialog opened from the scanner rather than from a list. */
    fun setOpenedFromScan(openedFromScan: Boolean) {
        this.openedFromScan = openedFromScan
    }

    /**
     * Implemented by the caller. This dialog also implements the pin dialog's listener and
     * forwards both calls here.
     */
    interface VoucherListener {
        fun onDismissVoucherDialog(voucherRedeemed: Boolean)

        fun changeGuestPoints(points: Int)
    }

    private var listener: VoucherListener? = null

    private var voucherCallback: BaseFragment? = null

    /**
     * This is a member, not a companion, function: it is called on an existing VoucherDialog and
     * returns a new one. enspectMeEnabled is read from that receiver, so a receiver that never
     * read arguments in onCreate stores false.
     */
    fun newInstance(
        voucher: Voucher, style: Style, currency: String?, voucherCallback: BaseFragment?, listener: VoucherListener?,
    ): VoucherDialog {
        val result = VoucherDialog()
        result.listener = listener
        result.voucherCallback = voucherCallback
        val args = Bundle()
        // These keys must match the ones unwrapped in onCreate. Parceler wraps the objects so they
        // can be stored in the bundle.
        args.putParcelable("KEY_EXTRA_VOUCHER", Parcels.wrap(voucher))
        args.putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
        args.putString("KEY_EXTRA_CURRENCY", currency)
        args.putBoolean("KEY_IS_ENSPECT_ME_ENABLED", enspectMeEnabled ?: false)
        result.arguments = args
        return result
    }

    private var enspectMeEnabled: Boolean? = null

    /**
     * Handed to the pin dialog as its dismiss result. It stays false unless setRedeemAllowed runs
     * before the continue button is pressed.
     */
    private var redeemAllowed: Boolean = false

    fun setAnimateReward(animateReward: Boolean) {
        this.animateReward = animateReward
    }

    /**
     * Read only in onCreateView, so setAnimateReward must be called before the view is created.
     */
    private var animateReward: Boolean = false

    fun setRedeemAllowed(allowed: Boolean) {
        redeemAllowed = allowed
    }

    /**
     * Opens the pin dialog with this dialog as its listener. Returns the commit id, or null when
     * there is no activity. The voucher and style must already be loaded, because both are
     * dereferenced with !!.
     */
    private fun redeemVoucher(): Int? {
        val voucherPinDialog = VoucherPinDialog().newInstance(voucher!!, style!!, currency, this)
        voucherPinDialog.setDismissResult(redeemAllowed)
        voucherPinDialog.let {
            return activity?.supportFragmentManager?.beginTransaction()
                ?.add(it, VoucherPinDialog.getTagName())?.commit()
        }
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked id with ids looked up in the current view hierarchy.
        when (v?.id) {
            view?.findViewById<AppCompatImageView>(R.id.loginImage)?.id -> {
                dismiss()
            }
            view?.findViewById<CustomButton>(R.id.continueButton)?.id -> {
                // The pin dialog is added before this one closes. Its callbacks still reach
                // listener through this object.
                redeemVoucher()
                dismiss()
            }
            view?.findViewById<LottieAnimationView>(R.id.progressAnimation)?.id -> {
                // Tapping the reward animation hides it before it ends.
                v?.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Two different setStyle calls are made here: this one sets the framework dialog theme,
        // and the next stores the unwrapped Style that the rest of the dialog uses.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        if (arguments != null) {
            setStyle(Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE")))
            voucher = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_VOUCHER"))
            // Bundle.getString with a default also returns that default when the stored value is
            // null, so a null currency from newInstance becomes the resource default.
            currency = requireArguments().getString("KEY_EXTRA_CURRENCY", getString(R.string.voucher_default_currency))
            enspectMeEnabled = requireArguments().getBoolean("KEY_IS_ENSPECT_ME_ENABLED")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.window?.let {
            it.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Paired with setLoading(false) in onDismiss.
        mainActivity.setLoading(true)
        logAnalyticsEvent("voucher_${voucher?.name}")
        val binding = VoucherDialogBinding.inflate(inflater)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.style = style
        binding.voucher = voucher
        binding.setDialogHandler(this)

        binding.continueButton.label.text = getString(R.string.redeem_button_text)

        binding.voucher?.let { voucher ->
            ImageLoader.loadImage(requireContext(), voucher.pictureGuid, binding.phoneImage, binding.style)
            binding.subtitleText.text = voucher.title
            val type = voucher.valueType
            // The shown amount prefers remainingValue: value 50 with remainingValue 20 displays
            // 20, and with neither value it shows 0.
            var value = voucher.value?.toFloat() ?: 0.0f

            voucher.remainingValue?.let {
                value = it.toFloat()
            }

            // valueType 1 hides the amount, 2 shows it as a percentage and 3 as an amount with the
            // currency. Any other type leaves the layout's text.
            when (type) {
                1 -> {
                    binding.messageText.visibility = View.GONE
                }
                2 -> {
                    binding.messageText.text =
                        String.format(getString(R.string.percentage), value.format)
                }
                3 -> {
                    binding.messageText.text = String.format(getString(R.string.s__s), value.format, currency)
                }
            }

            binding.titleText.text = voucher.description

            // Status 1 (used) and 3 (inactive) hide the redeem button, while 2 (partially
            // redeemed) keeps it. Any other status leaves actionText unchanged. Every branch needs
            // a non-null style because of the !! on the colour.
            when (voucher.status) {
                1 -> {
                    binding.actionText.visibility = View.VISIBLE
                    binding.actionText.setBackgroundColor(
                        binding.style?.getColorForLayout(
                            binding.style?.voucherUsedColor
                        )!!
                    )
                    binding.actionText.text = getString(R.string.voucher_status_used)
                    binding.continueButton.visibility = View.GONE
                }
                2 -> {
                    binding.actionText.visibility = View.VISIBLE
                    binding.actionText.setBackgroundColor(
                        binding.style?.getColorForLayout(
                            binding.style?.voucherPartiallyUsedColor
                        )!!
                    )
                    binding.actionText.text = getString(R.string.voucher_status_partially_redeemed)
                }
                3 -> {
                    binding.actionText.visibility = View.VISIBLE
                    binding.actionText.setBackgroundColor(
                        binding.style?.getColorForLayout(
                            binding.style?.voucherInactiveColor
                        )!!
                    )
                    binding.actionText.text = getString(R.string.voucher_status_inactive)
                    binding.continueButton.visibility = View.GONE
                }
            }
        }

        // Runs only when animateReward was set and the style names an animation. The animation
        // hides itself when it ends or when tapped.
        if (animateReward) {
            binding.style?.receivedRewardSuccessAnimation?.let { animation ->
                binding.progressAnimation.visibility = View.VISIBLE
                ViewHelper.loadLottieAnimation(
                    animation.prefixWithAppName(),
                    binding.progressAnimation, requireContext()
                )
                binding.progressAnimation.setOnClickListener(this)
                binding.progressAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        binding.progressAnimation.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            }
        }

        binding.continueButton.setStyle(binding.style)

        binding.loginImage.setOnClickListener(this)
        binding.continueButton.setOnClickListener(this)

        // Tints the close image with the style's dark image colour, which requires a non-null
        // style.
        binding.loginImage.setColorFilter(
            binding.style?.getColorForLayout(binding.style?.imageTextDarkColor)!!,
            PorterDuff.Mode.SRC_ATOP
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the loading state set in onCreateView, whichever way the dialog closed.
        mainActivity.setLoading(false)
    }

    /**
     * Forwarded from the pin dialog to this dialog's listener; nothing happens when no listener
     * was given.
     */
    override fun changeGuestPoints(points: Int) {
        listener?.changeGuestPoints(points)
    }

    override fun onDismissVoucherDialog(voucherRedeemed: Boolean) {
        listener?.onDismissVoucherDialog(voucherRedeemed)
    }

    companion object {
        private val TAG: String = VoucherDialog::class.java.simpleName

        fun getTagName(): String {
            return TAG
        }
    }
}
