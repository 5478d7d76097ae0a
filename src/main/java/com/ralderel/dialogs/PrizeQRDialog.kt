/*
 * Shows a full-screen dialog with a QR code that encodes the guest id and a prize id, so a loyalty
 * prize can be redeemed. newInstance stores the prize in the arguments as a Serializable, and
 * onCreate reads it back. onCreateView then builds the view from that prize and from the host
 * MainActivity's current program data, which supplies the style and the description text, so the
 * host must be a MainActivity. onStart stretches the dialog window to fill the screen.
 */
package com.ralderel.dialogs

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.PrizeQrDialogBinding
import com.ralderel.model.Prize
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.utils.formatText
import net.glxn.qrgen.android.QRCode

class PrizeQRDialog : DialogFragment() {
    var prize: Prize? = Prize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default empty Prize with the one stored by newInstance.
        prize = arguments?.getSerializable(KEY_EXTRA_PRIZE) as Prize
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.attributes?.windowAnimations = R.style.PrizeQRDialogAnimation
        val activity = activity as MainActivity
        val style = activity.currentProgramData.style
        // The title bar is removed here, before the returned view becomes the dialog's content.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val binding: PrizeQrDialogBinding = DataBindingUtil.inflate(inflater, R.layout.prize_qr_dialog, container, false)

        binding.style = style
        binding.tvTitle.text = prize?.name

        binding.tvPoints.formatText(R.string.points_s, prize?.value)

        // Falls back to an empty description when the program data has no redemption comment.
        binding.tvDescription.text = activity.currentProgramData.guest.loyaltyRedemptionPopupCommentText ?: ""

        val contents = StringBuilder("#02#").append(SharedPrefsUtils.getGuestId(context))
                .append('#').append(prize?.id)
                .toString() //#02#guestId#prizeId

        // The code is drawn 600 by 600 pixels in the header font colour on a transparent
        // background, so the layout behind it shows through.
        val myBitmap = QRCode.from(contents).withSize(600, 600)
                .withColor(style.getColorForLayout(style.headerFontColor)!!, Color.TRANSPARENT).bitmap()

        binding.ivQr.setImageBitmap(myBitmap)

        binding.viewCancel.setOnClickListener {
            dismiss()
        }

        binding.ivCancel.setColorFilter(style.getColorForLayout(style.imageTextDarkColor)!!, PorterDuff.Mode.SRC_ATOP)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to the full screen in both directions once the dialog exists.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    companion object {
        const val KEY_EXTRA_PRIZE = "KEY_EXTRA_PRIZE"

        fun newInstance(prize: Prize) = PrizeQRDialog().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_EXTRA_PRIZE, prize)
            }
        }
    }
}
