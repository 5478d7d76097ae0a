/*
 * Builds the favourites section by nesting the favourites layout inside the view that the base
 * SectionView creates. inflate stores the listener, context and style, then loads the button image
 * into that view and applies a rounded border. It also records in AppPreferences that the
 * favourites section is available. A tap anywhere on the section goes to the see-all listener, and
 * the section's own see-all label is hidden.
 */
package ui.favourites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.section2.SectionView
import app.util.AppPreferences
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class FavouritesSection : SectionView() {

    private lateinit var viewFavourites: View
    /**
     * Assigned only in inflate, before the click listener that reads it is installed, so a tap can
     * never reach it uninitialised.
     */
    private lateinit var listenerSeeAll: SectionView.OnSeeAllListener

    fun inflate(
        listener: SectionView.OnSeeAllListener,
        buttonFileGuid: String,
        context: Context,
        style: Style,
        itemName: String
    ): View {
        this.context = context
        this.style = style
        this.listenerSeeAll = listener
        val inflater = LayoutInflater.from(context)
        viewFavourites = inflater.inflate(R.layout.favourites_section, null)
        // Runs before the baseView lookups below, which search for the favourites container and
        // image inside the view set up here.
        super.createView(context, style, itemName)
        val llFavourites = baseView.findViewById<LinearLayout>(R.id.llFavourites)
        llFavourites.addView(viewFavourites)
        val ivFavourites = baseView.findViewById<AppCompatImageView>(R.id.ivFavourites)
        ImageLoader.loadImage(
            context,
            buttonFileGuid,
            ivFavourites,
            style
        )
        AppPreferences.setFavouritesSectionAvailable(true)
        ViewHelper.applyBorderWithRadius(
            viewFavourites.findViewById<ConstraintLayout>(R.id.clMain),
            style,
            11
        )
        baseView.setOnClickListener { view: View? -> onSeeAllClicked(itemName, view) }
        baseView.findViewById<TextView>(R.id.tvSeeAll).setVisibility(View.GONE)
        return baseView
    }

    private fun onSeeAllClicked(sectionName: String, view: View?) {
        // Always reports the favourites section type with the section name, whatever view was
        // tapped.
        listenerSeeAll.onClickSeeAll(RollerFragment.SECTION_TYPE_FAVOURITES, sectionName)
    }

    companion object {
        fun create(): FavouritesSection {
            return FavouritesSection()
        }
    }
}
