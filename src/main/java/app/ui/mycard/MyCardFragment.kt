/*
 * Builds a loyalty card screen that shows a guest's level, active voucher count and a QR code of
 * the data passed in, styled from a style record. A `newInstance` call stores the QR text and
 * title in arguments and sets the menu item and card callback on fields. `onCreate` then reads the
 * QR text back, and `onCreateView` inflates the binding, attaches the style and runs
 * `applyHeaderStyle` before `applyTextStyles`. The QR bitmap is encoded off the main thread and
 * placed once it is ready. The voucher and points cards route taps either to a voucher dialog or
 * to a roller fragment's list screens.
 */
package app.ui.mycard

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import enums.PointsType
import app.ui.binding.MyCardFragmentBinding
import app.ui2.logAnalyticsEvent
import app.ui2.prefixWithAppName
import app.ui2.setFormattedText
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralderel.MainActivity
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.MenuSetItem
import java.nio.charset.Charset
import java.util.EnumMap
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.selvario.mylbpro.R

class MyCardFragment : BaseFragment() {

    /**
     * Non-null only between `onCreateView` and `onDestroyView`; the styling methods wrap their
     * work in `binding?.let`, so they do nothing while it is null.
     */
    private var binding: MyCardFragmentBinding? = null
    /**
     * Text encoded into the QR code; it stays empty when no arguments carry the key.
     */
    private var qrData: String = ""
    private var cardInterface: CardInterface? = null
    private var menuItem: MenuSetItem? = null
    /**
     * Set to true only by `applyHeaderStyle` when it takes the header-image branch; nothing in
     * this class sets it back to false.
     */
    private var headerImageShown = false

    override fun getBackgroundType(): Int = 0
    override fun getBackgroundImageGuid(): String = ""
    override fun getBackgroundAnimationGuid(): String? = null

    companion object {
        fun newInstance(
            qrData: String,
            myCardInterface: CardInterface,
            item: MenuSetItem?,
            title: String? = null
        ): MyCardFragment {
            // Only the QR text and the title go into the arguments bundle; the menu item and
            // callback are kept on plain fields set below. An explicit `title` wins over the
            // item's name, and the title is null when both are absent.
            val fragment = MyCardFragment()
            val fragmentTitle = title ?: item?.itemName
            fragment.arguments = bundleOf(
                "KEY_EXTRA_QR_DATA" to qrData,
                "KEY_EXTRA_FRAGMENT_TITLE" to fragmentTitle
            )
            fragment.menuItem = item
            fragment.setCardInterface(myCardInterface)
            return fragment
        }
    }

    private fun applyHeaderStyle() {
        // Looks up the style for the menu item's child set id. When a style is found and an
        // activity is attached, the inner `return` exits the whole method, so the 20 px title
        // margin at the bottom is applied only when no style matches or there is no activity.
        binding?.let { viewBinding ->
            databaseHelper.readStyleByComponentId(menuItem?.childMenuSetId)?.let { style ->
                activity?.let {
                    // The header image is used only when the activity reports back interception
                    // and the style has a header image guid. In that case the top bar is hidden
                    // and the welcome title is pulled up under the image.
                    if ((requireActivity() as MainActivity).isBackIntercept() && style.headerImageGuid != null) {
                        (requireActivity() as MainActivity).hideTopBar()
                        headerImageShown = true
                        ImageLoader.loadImageWithOptions(
                            context,
                            style.headerImageGuid,
                            viewBinding.secondIcon,
                            viewBinding.style,
                            false
                        )
                        // The margins below are written straight into the layout params, so they
                        // are raw pixels and not dp.
                        viewBinding.secondIcon.visibility = View.VISIBLE
                        (viewBinding.seventhTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin = -100
                        (viewBinding.seventhTitle.layoutParams as ConstraintLayout.LayoutParams).topToBottom = viewBinding.secondIcon.id
                        viewBinding.seventhTitle.requestLayout()
                        (viewBinding.fourthCardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 8
                        (viewBinding.firstCardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 16
                    }

                    // Skips reloading while an animation is already playing, so repeated calls do
                    // not restart it. A background animation guid takes precedence, and the
                    // background image is loaded only when the style has no animation guid.
                    if (!viewBinding.animationView.isAnimating()) {
                        style.backgroundAnimationGuid?.let {
                            ViewHelper.loadLottieAnimation(it.prefixWithAppName(), viewBinding.animationView, requireContext())
                        } ?: style.backgroundImageGuid?.let {
                            ImageLoader.loadBackgroundImage(requireContext(), it, viewBinding.animationView, viewBinding.style)
                        }
                    }
                    return
                }
            }

            (viewBinding.seventhTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 20
        }

    }

    /**
     * Runs on the default dispatcher and returns null if no context is attached or encoding
     * throws. Dark modules are drawn in the style's header font colour and light modules in its
     * background colour. `style` here is the same object `onCreateView` assigns to the binding.
     */
    private suspend fun createQrBitmap(): Bitmap? {
        return withContext(Dispatchers.Default) {
            context ?: return@withContext null

            // A 200 dp square in pixels, for example 400 px at density 2.0, so `smallestLength` is
            // 400.
            val width = ViewHelper.dpToPx(200f, requireContext()).toInt()
            val height = ViewHelper.dpToPx(200f, requireContext()).toInt()
            val smallestLength = min(width, height)

            val UTF8_CHARSET: Charset = Charset.forName("UTF-8")
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // Level H is the QR standard's highest error correction, which keeps the code readable
            // when part of it is damaged.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

            return@withContext try {
                val byteMatrix: BitMatrix = MultiFormatWriter().encode(
                    String(qrData.toByteArray(Charset.forName("UTF-8")), UTF8_CHARSET),
                    BarcodeFormat.QR_CODE,
                    smallestLength,
                    smallestLength,
                    hints
                )

                // These shadow the dp-based sizes above with the matrix's own dimensions, which
                // are what the pixel array must match.
                val width: Int = byteMatrix.width
                val height: Int = byteMatrix.height
                val pixels = IntArray(width * height)

                for (y in 0 until height) {
                    // Row-major indexing: in a 400-wide matrix, module (3, 2) lands at index 2 *
                    // 400 + 3 = 803.
                    val offset = y * width
                    for (x in 0 until width) {
                        pixels[offset + x] = if (byteMatrix.get(x, y)) {
                            style.getColorForLayout(style.headerFontColor)
                        } else {
                            style.getColorForLayout(style.backgroundColor)
                        }
                    }
                }

                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    setPixels(pixels, 0, width, 0, 0, width, height)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Applies fonts, colours, texts and click handlers to the card views, reading the guest,
     * vouchers and configuration from the main activity. It also starts the QR bitmap job, whose
     * result arrives asynchronously after this method returns.
     */
    fun applyTextStyles() {
        binding?.let { viewBinding ->
            viewBinding.contentLayout.visibility = View.VISIBLE
            FontCache.applyToTextView(
                viewBinding.style?.header1FontName,
                viewBinding.style?.header1FontSize,
                viewBinding.seventhTitle
            )

            FontCache.applyToTextView(
                viewBinding.style?.header2FontName,
                viewBinding.style?.header2FontSize,
                viewBinding.thirdTitle
            )

            FontCache.applyToTextView(
                viewBinding.style?.header2FontName,
                viewBinding.style?.header2FontSize,
                viewBinding.fourthTitle
            )

            FontCache.applyToTextView(
                viewBinding.style?.paragraphFontName,
                viewBinding.style?.paragraphFontSize,
                viewBinding.secondTitle
            )

            FontCache.applyToTextView(
                viewBinding.style?.hugeFontName,
                viewBinding.style?.hugeFontSize,
                viewBinding.firstTitle
            )

            FontCache.applyToTextView(
                viewBinding.style?.paragraphFontName,
                viewBinding.style?.paragraphFontSize,
                viewBinding.sixthTitle
            )

            FontCache.applyToTextView(
                viewBinding.style?.hugeFontName,
                viewBinding.style?.hugeFontSize,
                viewBinding.fifthTitle
            )

            context?.let {
                viewBinding.sixthTitle.text = getString(R.string.my_card_vouchers)
                viewBinding.secondTitle.text = getString(R.string.my_card_points)
            }

            lifecycleScope.launch {
                // The QR card is shown and the progress dialog is hidden only when a bitmap was
                // produced; on a null result both stay as they were.
                createQrBitmap()?.let {
                    viewBinding.fourthIcon.setImageBitmap(it)
                    withContext(Dispatchers.Main) {
                        viewBinding.fourthCardView.visibility = View.VISIBLE
                        hideProgressDialog()
                    }
                }
            }

            viewBinding.scrollView.setBackgroundColor(
                viewBinding.style?.getColorForLayout(viewBinding.style?.backgroundColor)!!
            )

            viewBinding.footerCardView.visibility = View.GONE

            viewBinding.firstIcon.setColorFilter(
                viewBinding.style?.getColorForLayout(viewBinding.style?.imageTextDarkColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            // The whole data section depends on an attached activity; without one, only the fonts,
            // colours and QR job above take effect.
            if (activity != null) {
                val activity = getMainActivity()
                val guest = activity.databaseHelper.readGuest()
                val level = guest.currentLevelValue
                val vouchers = activity.currentProgramData.getActiveVouchers()
                // Vouchers flagged `isDealAndCanBeGenerated` are left out of both the displayed
                // count and the tap behaviour.
                val countedVouchers = vouchers.filter { !it.isDealAndCanBeGenerated }
                viewBinding.seventhTitle.setFormattedText(R.string.my_card_welcome, activity.currentProgramData.getGuest().firstName)
                viewBinding.firstTitle.text = level.toString()
                viewBinding.fifthTitle.text = countedVouchers.size.toString()
                viewBinding.thirdTitle.text = activity.getString(R.string.show_qr_code_to_waiter)
                if (countedVouchers.isNotEmpty()) {
                    setViewsVisible(viewBinding, true)
                    viewBinding.fifthCardView.visibility = View.VISIBLE
                    viewBinding.fifthCardView.setOnClickListener {
                        // With exactly one counted voucher the tap opens that voucher directly.
                        // The activity's back-handled flag is set first, so a second tap is
                        // ignored until something clears it. The QR dialog is chosen when the
                        // account configuration enables it, and a missing configuration means
                        // false.
                        if (countedVouchers.size == 1) {
                            if (mainActivity.isBackHandled().not()) {
                                mainActivity.setBackHandled(true)
                                val configuration = activity.currentProgramData.getConfiguration()
                                val showQRCode = configuration?.account?.isEnspectMeEnabled ?: false

                                if (showQRCode) {
                                    val fragment = VoucherQRDialog().newInstance(
                                        countedVouchers[0], viewBinding.style!!,
                                        activity.getString(R.string.default_currency),
                                        activity.getRollerFragment())
                                    this@MyCardFragment.activity?.supportFragmentManager?.beginTransaction()
                                        ?.add(fragment, VoucherQRDialog.TAG)?.commit()
                                } else {
                                    val fragment = VoucherDialog().newInstance(
                                        countedVouchers[0],
                                        viewBinding.style!!,
                                        activity.getString(R.string.default_currency),
                                        activity.getRollerFragment(),
                                        activity.getRollerFragment())
                                    this@MyCardFragment.activity?.supportFragmentManager?.beginTransaction()
                                        ?.add(fragment, VoucherDialog.getTagName())?.commit()
                                }
                            }
                        } else {
                            // With several vouchers the tap opens the full voucher list. The
                            // stored callback is used when it is a `RollerFragment`, and otherwise
                            // the activity's roller fragment is used.
                            activity.playAnimation()
                            (cardInterface as? RollerFragment ?: activity.getRollerFragment()).onClickVoucherSeeAll(
                                "",
                                mainActivity.voucherVisualizationType,
                                false,
                                false,
                                null)
                        }
                    }
                } else {
                    setViewsVisible(viewBinding, false)
                    viewBinding.fifthCardView.visibility = View.GONE
                }
                // Both card frames are tinted with the style's QR frame colour using SRC_ATOP,
                // which keeps each background's shape and replaces its colour.
                viewBinding.fourthCardView.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        viewBinding.style?.getColorForLayout(viewBinding.style?.qrCodeFrameColor)!!,
                        BlendModeCompat.SRC_ATOP
                    )
                viewBinding.firstCardView.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        viewBinding.style?.getColorForLayout(viewBinding.style?.qrCodeFrameColor)!!,
                        BlendModeCompat.SRC_ATOP
                    )
                // The points card is clickable only for a level above 0 and is made visible only
                // when the guest's points type matches `PointsType.POINTS`.
                if (level > 0) {
                    viewBinding.secondCardView.setOnClickListener {
                        (cardInterface as? RollerFragment ?: activity.getRollerFragment()).onClickSeeAll(
                            getMainActivity().currentProgramData.getPrizes(),
                            mainActivity.startMode,
                            "")
                    }
                    val pointsType = activity.currentProgramData.getGuest().pointsType
                    if (pointsType != null && pointsType.toInt() == PointsType.POINTS.value) {
                        // This call can override the earlier `setViewsVisible(false)`, so with no
                        // counted vouchers but a points guest above level 0 the divider, title and
                        // first card still end up visible.
                        setViewsVisible(viewBinding, true)
                        viewBinding.secondCardView.visibility = View.VISIBLE
                        val params = viewBinding.fifthCardView.layoutParams as ViewGroup.MarginLayoutParams
                        // A negative top margin of -12 dp, for example -36 px at density 3.0,
                        // pulls the voucher card up towards the points card.
                        params.setMargins(0, ViewHelper.dpToPx(-12f, requireContext()).toInt(), 0, 0)
                        viewBinding.fifthCardView.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the divider, the fourth title and the first card together, using GONE rather
     * than INVISIBLE so that hidden views take no layout space.
     */
    private fun setViewsVisible(viewBinding: MyCardFragmentBinding, visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        arrayOf(
            viewBinding.dividerView,
            viewBinding.fourthTitle,
            viewBinding.firstCardView
        ).forEach { it.visibility = visibility
        }
    }

    fun isHeaderImageShown(): Boolean = headerImageShown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to an empty string when the key is absent, matching the field's initial
            // value.
            qrData = it.getString("KEY_EXTRA_QR_DATA", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MyCardFragmentBinding.inflate(inflater)
        // The style must be attached before the two calls below, since both read
        // `viewBinding.style`, and several colour lookups in `applyTextStyles` force it non-null
        // with `!!`.
        binding?.style = style
        logAnalyticsEvent("my_card")

        applyHeaderStyle()
        applyTextStyles()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes the styling methods no-ops until the next
        // `onCreateView`.
        binding = null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    fun setCardInterface(myCardInterface: CardInterface) {
        this.cardInterface = myCardInterface
    }
}
