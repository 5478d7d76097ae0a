package app.stickers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.managers.StyleAppManager
import app.section2.SectionView
import app.ui.binding.StickersSectionBinding
import app.util.FontCache
import com.ralderel.MainActivity
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

/**
 * Roller section for the sticker card (type 73): the guest's collected stickers out of the number
 * required for the reward, with a progress ring. Tapping it opens the full sticker card.
 */
class StickersSection : SectionView() {

    private lateinit var listener: Listener
    private lateinit var binding: StickersSectionBinding
    var stickersTypes: List<MenuSetItem> = emptyList()
        private set
    var childMenuSetId: Int = 0
        private set

    interface Listener {
        fun onClickStickersSeeAll(title: String, stickersTypes: List<MenuSetItem>, style: Style?)
    }

    fun createView(
        listener: Listener,
        context: Context,
        style: Style,
        itemName: String,
        stickersTypes: ArrayList<MenuSetItem>,
        childMenuSetId: Int
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.stickersTypes = stickersTypes
        this.childMenuSetId = childMenuSetId
        binding = StickersSectionBinding.inflate(LayoutInflater.from(context))
        createView(context, style, itemName)
        baseView.findViewById<LinearLayout>(R.id.llContainer).addView(binding.root)
        bindProgress()
        // The card is styled by its component's style, as the menu path loads it by childMenuSetId.
        baseView.setOnClickListener {
            StyleAppManager(context).loadStyleByComponentId(childMenuSetId) { listener.onClickStickersSeeAll(itemName, this.stickersTypes, it) }
        }
        return baseView
    }

    /** Collected stickers = the guest's current level value, required = rewardPointsRequired. */
    fun bindProgress() {
        val guest = (context as? MainActivity)?.currentProgramData?.guest
        val collected = guest?.currentLevelValue ?: 0
        val required = guest?.rewardPointsRequired ?: 0
        binding.tvTitle.text = context.getString(R.string.stickers_title, collected, required)
        binding.tvTitle.setTextColor(style.getColorForLayout(style.stickerTitleFontColor))
        FontCache.applyToTextView(style.stickerTitleFontName, style.stickerTitleFontSize, binding.tvTitle)
        binding.progressBarSticker.max = if (required > 0) required else 1
        binding.progressBarSticker.progress = collected.coerceAtMost(binding.progressBarSticker.max)
        binding.progressBarSticker.setIndicatorColor(style.getColorForLayout(style.activeElementsColor))
        binding.tvDescription.visibility = View.GONE
    }

    companion object {
        fun create(): StickersSection = StickersSection()
    }
}
