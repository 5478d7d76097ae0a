/*
 * Shows the guest's loyalty card as a full-screen dialog: a QR code drawn in the program's style
 * colours, plus the points and active-voucher counts read from the hosting MainActivity's current
 * program data. Callers are expected to build it through newInstance, which puts the QR text in
 * the arguments that onCreate reads before onCreateView encodes it. Tapping the points or vouchers
 * icon opens the matching see-all list in a RollerFragment, marks myCardDialogPrevOpened and
 * closes the dialog. Every dismissal fetches fresh guest info and passes the new point value back
 * through MyCardInterface.
 */
package com.ralderel.fragments.rollerFragment.myCardSection

import app.util.AppPreferences
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.MyCardDialogBinding
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Prize
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.utils.formatText
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import java.nio.charset.Charset
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyCardDialog : DialogFragment() {

  lateinit var qrData: String
  var myCardInterface: MyCardInterface? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When the argument is absent, Kotlin's nullable toString yields the text "null", and that
    // text is what gets encoded.
    qrData = arguments?.getString("QR_DATA").toString()
    setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // This line creates the animation when the dialog pops
    dialog?.window?.attributes?.windowAnimations = R.style.PrizeDialogAnimation

    // The host must be a MainActivity; any other activity makes this cast throw.
    val style: Style = (activity as MainActivity).currentProgramData.style

    dialog!!.window!!.apply {
      requestFeature(Window.FEATURE_NO_TITLE)
    }

    val binding = MyCardDialogBinding.inflate(inflater)
    binding.style = style

    //QR CODE
    val UTF_8 = Charset.forName("UTF-8")
    val hintMap = HashMap<EncodeHintType, Any>()
    // Level H is the highest QR error-correction level, so the code stays scannable when partly
    // obscured.
    hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
    val qrCodeWriter = MultiFormatWriter()
    // Returns a 700 by 700 bit matrix. Converting the string to UTF-8 bytes and back gives the
    // same string.
    val encodeHints = qrCodeWriter.encode(
      qrData.toByteArray(UTF_8).toString(UTF_8),
      BarcodeFormat.QR_CODE,
      700,
      700,
      hintMap
    )

    val width = encodeHints.width
    val height = encodeHints.height
    val pixels = IntArray(width * height)

    // Pixels are filled row by row at index y * width + x. For example, with width 700, the module
    // at x = 3, y = 2 lands at index 1403. Set modules take the header font colour and the rest
    // take the background colour. A missing style colour makes the !! throw.
    for (y in 0 until height) {
      val offset = y * width
      for (x in 0 until width) {
        pixels[offset + x] =
          if (encodeHints.get(x, y)) style.getColorForLayout(style.headerFontColor)!!
          else style.getColorForLayout(style.backgroundColor)!!
      }
    }

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

    (activity as MainActivity).myCardDialogPrevOpened = false

    // FONTS
    DownloadableFontsUtils.setTextViewFont(style.header1FontName, style.header1FontSize, binding.tvWelcome)
    DownloadableFontsUtils.setTextViewFont(style.header2FontName, style.header2FontSize, binding.tvQrTip)
    DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, binding.tvPoints)
    DownloadableFontsUtils.setTextViewFont(style.hugeFontName, style.hugeFontSize, binding.tvPointsValue)
    DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, binding.tvVouchers)
    DownloadableFontsUtils.setTextViewFont(style.hugeFontName, style.hugeFontSize, binding.tvVouchersValue)

    // QR Code img view
    binding.ivQrCode.setImageBitmap(bitmap)
    binding.nsvContainer.setBackgroundColor(style.getColorForLayout(style.backgroundColor)!!)
    binding.viewCancel.setOnClickListener {
      dismiss()
    }
    binding.ivCancel.setColorFilter(
      style.getColorForLayout(style.imageTextDarkColor)!!,
      PorterDuff.Mode.SRC_ATOP
    )

    val points = (activity as MainActivity).currentProgramData.guest.currentLevelValue
    val vouchers = (activity as MainActivity).currentProgramData.activeVouchers.size

    // Welcome text
    binding.tvWelcome.apply {
      formatText(
        R.string.my_card_welcome,
        (activity as MainActivity).currentProgramData.guest.firstName
      )
    }

    // Points value
    binding.tvPointsValue.text = points.toString()

    // Vouchers value
    binding.tvVouchersValue.text = vouchers.toString()

    //Listening taps on vouchers button
    if (vouchers > 0) {
      binding.ivVouchers.setOnClickListener {
        (myCardInterface as? RollerFragment ?: (activity as MainActivity).rollerFragment).onClickSeeAll(13, "")
        (activity as MainActivity).myCardDialogPrevOpened = true
        dismiss()
      }
    }

    //Listening taps on points button
    val allPrizes = ArrayList<Prize>()
    // The prizes are copied once here, so the see-all list gets them as they were when the view
    // was built.
    allPrizes.addAll((activity as MainActivity).currentProgramData.prizes)
    if (allPrizes.isNotEmpty()) {
      binding.ivPoints.setOnClickListener {
        (myCardInterface as? RollerFragment ?: (activity as MainActivity).rollerFragment).onClickSeeAll(allPrizes, 4, "")
        (activity as MainActivity).myCardDialogPrevOpened = true
        dismiss()
      }
    }

    binding.ivPoints.setColorFilter(
      style.getColorForLayout(style.bordersAndDividersColor)!!,
      PorterDuff.Mode.SRC_ATOP
    )
    binding.ivVouchers.setColorFilter(
      style.getColorForLayout(style.bordersAndDividersColor)!!,
      PorterDuff.Mode.SRC_ATOP
    )
    binding.clBorder.background.setColorFilter(
      BlendModeColorFilterCompat
        .createBlendModeColorFilterCompat(
          style.getColorForLayout(style.qrCodeFrameColor)!!, BlendModeCompat.SRC_ATOP
        )
    )

    return binding.root
  }

  interface MyCardInterface {
    fun changeGuestPoints(points: Int)
  }

  override fun onStart() {
    super.onStart()
    // makes the dialog fullscreen
    if (dialog != null) {
      // This runs in onStart, when the dialog window exists, so the match-parent size overrides
      // the default dialog size.
      dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // This request is sent on every dismissal, including the ones triggered by the tap handlers
    // above.
    val getInfoCall = RaldeRelApplication.getRaldeRelClient().erewardMeService.getGuestInfo(
      GetGuestInfoRequest(
        SharedPrefsUtils.getGuestId(context),
        Locale.getDefault().getLanguage(),
        AppPreferences.applicationGuid
      ).getQueryMap()
    )

    getInfoCall.enqueue(object : Callback<GetGuestInfoResponse> {
      override fun onResponse(call: Call<GetGuestInfoResponse>, response: Response<GetGuestInfoResponse>) {
        val responseBody = response.body()
        // The callback runs after the dialog may already be gone. Points are forwarded only when
        // the body, data, guest and currentLevelValue are all non-null.
        responseBody?.let {
          val updatedGuestCurrentPoints = it.data?.guest?.currentLevelValue
          updatedGuestCurrentPoints?.let { newPoints ->
            myCardInterface?.changeGuestPoints(newPoints)
          }
        }
      }

      // A failed request leaves the caller's points unchanged.
      override fun onFailure(call: Call<GetGuestInfoResponse>, t: Throwable) {}
    })

    (context as MainActivity).dialogOpened = false
    super.onDismiss(dialog)
  }

  companion object {
    val TAG = "MyCardDialog"
    fun newInstance(qrData: String, myCardInterface: MyCardInterface): MyCardDialog {
      val myCardDialog = MyCardDialog()
      val bundle = Bundle()
      bundle.putString("QR_DATA", qrData)
      myCardDialog.arguments = bundle
      // The interface lives only in this field, not in the bundle, so an instance recreated by the
      // system has it null. Taps then fall back to the activity's rollerFragment, and the point
      // update is skipped.
      myCardDialog.myCardInterface = myCardInterface
      return myCardDialog
    }
  }
}
