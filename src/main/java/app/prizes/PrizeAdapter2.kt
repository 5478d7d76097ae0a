/*
 * Shows a list of prizes as rounded cards in a RecyclerView, one card per Prize, restyled each
 * time a holder is bound. onCreateViewHolder inflates prize_list_round_item, and bind fills the
 * card from the Prize, the shared Style and the optional points limit. Unpurchased prizes get a
 * points card; purchased rewards get a pill-shaped card. Taps go to the listener's onPrizeClick. A
 * long press opens a favourites bottom sheet whose callback flips the prize's isFavourites flag,
 * updates the icon and reports the change through onFavouriteClick.
 */
package app.prizes

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileCardBinding
import app.ui2.format
import app.ui2.setFormattedText
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import com.ralderel.MainActivity
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

/**
 * When pointsLimit is null, bind never changes the body alpha. sectionName is stored in the
 * Favourites record built on a long press.
 */
class PrizeAdapter2(val listener: PrizeClickListener, val context: Context, private val prizes: List<Prize>, val style: Style, val pointsLimit: Int?, val sectionName: String) : RecyclerView.Adapter<PrizeAdapter2.PrizeViewHolder>() {

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        holder.bind(prizes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.prize_list_round_item,
                parent,
                false
        )
        return PrizeViewHolder(binding!!.root)
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    inner class PrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        /**
         * Captured once, before any bind runs, so that the pill radius and custom background of
         * the purchased branch can be undone when a recycled holder shows an unpurchased prize.
         */
        private val defaultCardRadius = (binding as ProfileCardBinding).cardView.radius
        private val defaultCardBackground = (binding as ProfileCardBinding).cardView.background


        @SuppressLint("SetTextI18n")
        fun bind(prize: Prize) {
            // prize_list_round_item binds as StyledCardBinding, a ProfileCardBinding, so this cast
            // holds for holders made in onCreateViewHolder.
            val profileCardBinding = binding as ProfileCardBinding;

            profileCardBinding.setStyle(style);


            // An assignment is a statement, so the let block yields Unit rather than null, and the
            // run block runs only when the description is null or empty.
            prize.description?.takeIf { it.isNotEmpty() }?.let {
                profileCardBinding.titleView.visibility = View.VISIBLE
                profileCardBinding.titleView.text = TextFormatter.formatText(it)
            } ?:
            run {
                profileCardBinding.titleView.visibility = View.GONE;
            }

            // A null isRewardPurchased counts as not purchased.
            if (prize.isRewardPurchased != true) {
                profileCardBinding.subtitleView.text = prize.name;
                profileCardBinding.bodyView.setTextColor(style.getColorForLayout(style.headerFontColor));

                // For prizeType 3 the body shows the points to exchange and the formatted amount;
                // every other type shows prize.value as points.
                if (prize.prizeType == 3) {
                    profileCardBinding.bodyView.setFormattedText(R.string.prize_details_converter_short, prize.pointsToBeExchangeForCash, prize.amountAvailableForPoints.format)
                } else {
                    profileCardBinding.bodyView.setFormattedText(R.string.points_s, prize.value);
                }


                profileCardBinding.bodyView.visibility = View.VISIBLE
                profileCardBinding.cardView.setContentPadding(0, 0, 0, 0)
                // Restores the values saved at construction; without this, a recycled pill card
                // would keep its radius, padding and background.
                profileCardBinding.cardView.background = defaultCardBackground
                profileCardBinding.cardView.radius = defaultCardRadius

            } else {
                val spannableString = SpannableStringBuilder(context.getString(R.string.prize_details_use) + ": " + prize.name)
                // The colored span runs from 0 to the label length plus one, so it covers the
                // label and the colon but not the space or the name; a 5-character label gives a
                // span of 0 to 6.
                spannableString.setSpan(ForegroundColorSpan(style.getColorForLayout(style.activeElementsColor)), 0, context.getString(R.string.prize_details_use).length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                profileCardBinding.subtitleView.text = spannableString;


                profileCardBinding.bodyView.visibility = View.GONE

                // A radius far above the card height fully rounds the ends, and the same 999f is
                // passed to the background so that both shapes match.
                profileCardBinding.cardView.radius = 999f;

                profileCardBinding.cardView.setContentPadding(10, 10, 10, 10)

                ImageLoader.applyBackground(profileCardBinding.cardView, style.getColorForLayout(style.activeElementsColor), style.getColorForLayout(style.activeElementsColor),999f)
            }
            ImageLoader.loadImage(context, if (prize.pictureFileGuid != null) prize.pictureFileGuid else null, profileCardBinding.avatarView, 720, style)


            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, profileCardBinding.titleView)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, profileCardBinding.bodyView)
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, profileCardBinding.subtitleView)

            if (prize.isFavourites) {
                profileCardBinding.imageView.visibility = View.VISIBLE;
            } else {
                profileCardBinding.imageView.visibility = View.GONE;
            }

            // Dim the points of prizes that cost more than the available points
            pointsLimit?.let {
                // With a limit of 100, a prize worth 150 is drawn at half opacity and one worth
                // 100 at full opacity. Both branches set the same color, so only alpha differs,
                // and alpha is set in both branches because holders are reused.
                if (prize.value > it) {
                    profileCardBinding.bodyView.setTextColor(style.getColorForLayout(style.headerFontColor));
                    profileCardBinding.bodyView.alpha = .5f
                } else {
                    profileCardBinding.bodyView.setTextColor(style.getColorForLayout(style.headerFontColor));
                    profileCardBinding.bodyView.alpha = 1f
                }
            }

            profileCardBinding.container.setOnClickListener {
                listener.onPrizeClick(prize)
            }


            // Returning true consumes the long press in every case, so no click follows it even
            // when the favourites section is unavailable.
            profileCardBinding.container.setOnLongClickListener {
                if (AppPreferences.isFavouritesSectionAvailable){
                    val favourites = Favourites(prize.id, 70, sectionName, prize.name, prize.description, prize.pictureFileGuid)
                    val dialogFragment = FavouritesBottomSheet().newInstance(prize.isFavourites, style) {
                        // The flag lives on the Prize object in the adapter's list, so later binds
                        // of this position show the new state.
                        prize.isFavourites = !prize.isFavourites
                        profileCardBinding.imageView.visibility = if (prize.isFavourites) View.VISIBLE else View.GONE
                        listener.onFavouriteClick(favourites)
                    }
                    // Requires the item view's context to be a MainActivity; any other context
                    // makes the cast throw.
                    dialogFragment.show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                }
                true
            }
        }
    }
}
