/*
 * Shows the guest's loyalty stickers as a three-column grid under a title giving the current level
 * and the points required. Styling comes either from the style passed to newInstance or, when that
 * is null, from a style loaded by levelValue; both paths end in bindStyle. bindStyle sets the
 * title and background, then calls refreshStickers. refreshStickers checks the stickers stored in
 * the database against the guest's progress, rebuilds them with buildGuestStickers when they no
 * longer match, and feeds the stored logos to StickerAdapter.
 */
package stickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.managers.StyleAppManager
import app.ui.binding.FragmentStickersBinding
import app.ui2.applyBoldColor
import app.ui2.catchFirstNumberOrNull
import app.ui2.catchLastNumberOrNull
import app.ui2.logAnalyticsEvent
import app.ui2.prefixWithAppName
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.model.GuestStickers
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class StickersFragment : BaseFragment() {

    private lateinit var binding: FragmentStickersBinding
    private var stickersStyle: Style? = null
    private var stickersTypes: List<MenuSetItem>? = null
    /**
     * Both are copied from the guest in onViewCreated. They fill the title and decide whether the
     * stored stickers must be rebuilt.
     */
    private var rewardPointsRequired: Int = 0
    private var currentLevelValue: Int = 0
    /**
     * Component id used to load a style only when no style was passed in.
     */
    private var levelValue: Int ?= null
    companion object {
        private val TAG: String = StickersFragment::class.java.simpleName
        /**
         * Background type and title go into the arguments bundle. Style, sticker types and level
         * value are set directly on the new instance's fields.
         */
        fun newInstance(backgroundType: Int, title: String, style: Style?, stickersTypes: List<MenuSetItem>,
                        levelValue: Int? = null) = StickersFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            }
            this.stickersStyle = style
            this.stickersTypes = stickersTypes
            this.levelValue = levelValue
        }
    }
    override fun getHeaderGuidFile(): String? = null
    override fun getBackgroundImageGuid(): String = stickersStyle?.backgroundImageGuid ?: ""
    override fun getBackgroundType(): Int = 0
    override fun getBackgroundAnimationGuid(): String? = stickersStyle?.backgroundAnimationGuid
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentStickersBinding.inflate(inflater)
        binding.apply {
            secondaryStyle = stickersStyle
            primaryStyle = stickersStyle
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("stickers")
        // The activity's toolbar and this constraint layout stay hidden while the sticker screen
        // shows.
        mainActivity.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        mainActivity.findViewById<ConstraintLayout>(R.id.constraintLayout).visibility = View.GONE

        currentProgramData.guest.let {
            rewardPointsRequired = it.rewardPointsRequired ?: 0
            currentLevelValue = it.currentLevelValue
        }

        // The dialog is hidden in refreshStickers, which bindStyle calls at its end on both paths
        // below.
        showProgressDialog()

        if (stickersStyle != null) {
            bindStyle(stickersStyle)
        } else {
            // Both binding styles are set from the loaded style before bindStyle, as the title
            // color and sticker list read them.
            StyleAppManager(mainActivity).loadStyleByComponentId(levelValue) {
                stickersStyle = it
                binding.primaryStyle = stickersStyle
                binding.secondaryStyle = stickersStyle
                bindStyle(stickersStyle)
            }
        }
    }


    @OptIn(ExperimentalStdlibApi::class)
    private fun bindStyle(style: Style?) {
        style?.let {
            binding.text.let { textView ->
                textView.text = textView.context.getString(R.string.stickers_title, currentLevelValue, rewardPointsRequired)
                FontCache.applyToTextView(style.stickerHeaderFontName!!, style.stickerHeaderFontSize!!, textView)
                // The first number and the last number plus one are passed to applyBoldColor with
                // the active elements color. Nothing is colored when no last number is found.
                val secondNumber = catchLastNumberOrNull(textView.text.toString())
                val firstNumber = catchFirstNumberOrNull(textView.text.toString())
                secondNumber?.let {
                    applyBoldColor(firstNumber!!, it.inc(), textView, color = binding.primaryStyle?.getColorForLayout(
                        binding.primaryStyle?.activeElementsColor)!!)
                }
            }
            // A background animation takes precedence. The background image is loaded only when
            // the animation guid is null.
            context?.let { context ->
                it.backgroundAnimationGuid?.let { backgroundAnimation ->
                    ViewHelper.loadLottieAnimation(backgroundAnimation.prefixWithAppName(),
                        binding.animationView, context)
                } ?: run {
                    it.backgroundImageGuid?.let { backgroundImage ->
                        ImageLoader.loadImageWithOptions(context, backgroundImage, binding.animationView,
                            binding.primaryStyle, false)
                    }
                }
            }
        }

        // Called even when the style is null, so the dialog is still hidden and the stored
        // stickers still checked.
        refreshStickers()
    }

    private fun refreshStickers() {
        hideProgressDialog()
        val sticker = databaseHelper.readGuestStickers()
        // Stored stickers are kept only if the list is non-empty, exactly currentLevelValue
        // entries have a logo, and its size equals rewardPointsRequired. With 9 required and level
        // 4, nine entries with four logos pass. Eight entries, or five logos, lead to a rebuild.
        val stickerCondition = sticker?.let {
            it.isNotEmpty() &&
                    sticker.count { storedSticker -> !storedSticker.logoGuid.isNullOrEmpty() } == currentLevelValue &&
                        sticker.size == rewardPointsRequired
        } ?: run { false }

        // Stored stickers no longer match the guest's progress, so they are rebuilt
        if (!stickerCondition) {
            databaseHelper.deleteGuestStickers()
            // The old list is passed in so logos already shown keep their positions after the
            // rebuild.
            databaseHelper.saveGuestStickers(
                buildGuestStickers(currentLevelValue, rewardPointsRequired,
                stickersTypes, sticker))
        }

        // Read back so the grid shows exactly what was saved.
        val updateSticker = databaseHelper.readGuestStickers()
        binding.secondaryStyle?.let { style ->
            updateSticker?.let { dbGuestStickers ->
                context?.let {
                    // A null logo becomes an empty string, which the adapter shows as the
                    // placeholder.
                    val stickerUrls = dbGuestStickers.map { it.logoGuid ?: "" }
                    val adapter = StickerAdapter(stickerUrls, style, it)
                    binding.stickerList.apply {
                        this.adapter = adapter
                        // Three columns, with rows a fifth of the list height, give fifteen cells
                        // per screen.
                        layoutManager = GridLayoutManager(context, 3)
                    }
                }
            }
        }
    }

    /**
     * Builds rewardPointsRequired entries, of which only the first currentLevelValue carry a logo.
     */
    private fun buildGuestStickers(
        currentLevelValue: Int,
        rewardPointsRequired: Int,
        stickersTypes: List<MenuSetItem>?,
        existingStickers: List<GuestStickers>
    ): List<GuestStickers> {

        val result = mutableListOf<GuestStickers>()
        val validStickers = stickersTypes
            ?.filter { s -> !s.buttonFileGuid.isNullOrEmpty() }

        // When no sticker type has a file, an empty list is returned and saved. That list fails
        // the check again on the next refresh.
        if (validStickers.isNullOrEmpty()) return result

        val indices = 0 until rewardPointsRequired

        // For example, with 6 required, level 2 and existing logos [A, empty], the result is [A,
        // random, then four entries without a logo]. If the level exceeds the required points,
        // every entry gets a logo. A required count of zero or less yields an empty list.
        indices.forEachIndexed { _, index ->
            if (result.size < currentLevelValue) {

                val existingLogoGuid = existingStickers
                    .getOrNull(index)
                    ?.logoGuid

                val logoGuid = if (!existingLogoGuid.isNullOrEmpty()) {
                    existingLogoGuid
                } else {
                    // The pick may differ on each rebuild. Reusing existing logos above keeps
                    // earned stickers stable.
                    validStickers.random().buttonFileGuid ?: ""
                }

                result.add(
                    GuestStickers(
                        logoGuid = logoGuid
                    )
                )
            } else {
                // Default entries mark points not yet reached and are shown as placeholders.
                result.add(
                    GuestStickers()
                )
            }
        }

        return result
    }

}
