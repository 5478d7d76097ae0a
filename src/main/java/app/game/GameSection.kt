package app.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.section2.SectionView
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

/**
 * Roller section for a game of type 1 (the spinning wheel): the button image in a bordered card;
 * tapping the card opens the game.
 */
class GameSection : SectionView() {

    private lateinit var listener: Listener
    private lateinit var viewGame: View

    interface Listener {
        fun onClickGameSeeAll(sectionType: Int, title: String, gameAccountId: Long)
    }

    fun createView(
        listener: Listener,
        buttonFileGuid: String,
        context: Context,
        style: Style,
        itemName: String,
        gameAccountId: Long
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        viewGame = LayoutInflater.from(context).inflate(R.layout.spinning_wheel_section, null)
        createView(context, style, itemName)
        baseView.findViewById<LinearLayout>(R.id.llContainer).addView(viewGame)
        ImageLoader.loadImage(context, buttonFileGuid, viewGame.findViewById<AppCompatImageView>(R.id.ivSpinningWheel), style)
        ViewHelper.applyBorder(viewGame.findViewById(R.id.rlContainer), style)
        // The whole card acts as "see all" (section type 24), so the separate link is hidden.
        baseView.setOnClickListener { listener.onClickGameSeeAll(24, itemName, gameAccountId) }
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        return baseView
    }

    companion object {
        fun create(): GameSection = GameSection()
    }
}
