/*
 * Shows prizes as styled cards in a RecyclerView, with price or status text, an image, a favourite
 * marker and click handling. Card size is set once when the adapter is attached:
 * onAttachedToRecyclerView stores the screen width times widthRatio in itemWidth, and
 * onBindViewHolder then applies it as layout params. Taps go to listener.onPrizeClick. A long
 * press opens a favourites bottom sheet that flips the prize's isFavourites flag and reports to
 * listener.onFavouriteClick. setPrizes swaps the list that binding reads.
 */
package app.prizes

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemPairBinding
import app.ui2.format
import app.ui2.setFormattedText
import app.util.AppPreferences
import app.util.ImageLoader
import app.util.FontCache.applyToTextView

import com.ralderel.MainActivity
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style

import pl.selvario.mylbpro.R

class PrizeAdapter(
		val listener: PrizeClickListener,
		val context: Context,
		var prizes: List<Prize>,
		val style: Style,
		val userPoints: Int?,
		val sectionName: String,
		private val widthRatio: Float
) : RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder>() {
	
	/**
	 * Stays 0 until the adapter is attached to a RecyclerView, so a card bound before that gets a
	 * height of 0.
	 */
	private var itemWidth: Int = 0
	
	@JvmName("replacePrizes")
	fun setPrizes(prizes: List<Prize>) {
		this.prizes = prizes
	}
	
	inner class PrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		/**
		 * DataBindingUtil.bind can return null, and bind() then casts the result to
		 * ItemPairBinding.
		 */
		private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
		
		fun bind(prize: Prize) {
			(binding as ItemPairBinding).setStyle(style)
			// Draws the default rounded card with a border-colour stroke and a background fill. A
			// purchased prize repaints it below in the active-element colour.
			ImageLoader.roundCorners(
					binding.rowLayout,
					strokeColor = style.getColorForLayout(style.bordersAndDividersColor),
					fillColor = style.getColorForLayout(style.backgroundColor),
					radiusDp = 12f
			)
			
			// A null isRewardPurchased counts as not purchased. Type 3 prizes show a
			// points-to-cash conversion, and all other types show their point value.
			if (prize.isRewardPurchased != true) {
				if (prize.prizeType == 3) {
					binding.valueText.setFormattedText(
							R.string.prize_details_converter_short,
							prize.pointsToBeExchangeForCash,
							prize.amountAvailableForPoints.format
					)
				} else {
					binding.valueText.setFormattedText(R.string.points_s, prize.value)
				}
				
				// The value is dimmed to half opacity when the prize costs more than the user's
				// points. For example, with 120 points, a 100-point prize stays at alpha 1 and a
				// 150-point prize drops to 0.5. A null userPoints leaves alpha untouched.
				userPoints?.let { points ->
					binding.valueText.alpha = when {
						prize.value <= points -> {
							binding.valueText.setTextColor(style.getColorForLayout(style.backgroundColor))
							1f
						}
						
						else -> {
							binding.valueText.setTextColor(style.getColorForLayout(style.backgroundColor))
							0.5f
						}
					}
				}
			} else {
				ImageLoader.roundCorners(
						binding.rowLayout,
						strokeColor = style.getColorForLayout(style.activeElementsColor),
						fillColor = style.getColorForLayout(style.activeElementsColor),
						radiusDp = 12f
				)
				// The padding is in raw pixels, not dp, so it looks smaller on dense screens.
				binding.rowLayout.setPadding(10, 10, 10, 10)
				binding.valueText.setFormattedText(R.string.prize_details_use)
			}
			
			binding.titleText.text = prize.name
			ImageLoader.loadImage(
					context, prize.pictureFileGuid, binding.iconLeft, 720, style
			)
			
			// The right icon marks favourites and is set on every bind, so recycled cards match
			// the current prize.
			binding.iconRight.visibility = if (prize.isFavourites) {
				View.VISIBLE
			} else {
				View.GONE
			}

			// Apply styled fonts
			applyToTextView(style.header1FontName, style.header1FontSize, binding.titleText)
			applyToTextView(style.header3FontName, style.header3FontSize, binding.valueText)
			
			// Rounds the value label in the active-element colour after the text and its font are
			// set.
			ImageLoader.roundCorners(
					binding.valueText,
					strokeColor = style.getColorForLayout(style.activeElementsColor),
					fillColor = style.getColorForLayout(style.activeElementsColor),
					radiusDp = 12f
			)
			
			binding.rowLayout.setOnClickListener { listener.onPrizeClick(prize) }
			
			binding.rowLayout.setOnLongClickListener {
				// The long press returns true, which consumes the event even when the favourites
				// section is unavailable and no sheet is shown.
				if (AppPreferences.isFavouritesSectionAvailable()) {
					// The record is built before the toggle, but it carries only identifying
					// fields and no favourite flag.
					val favourites = Favourites(
							prize.id, 70, sectionName, prize.name, prize.description, prize.pictureFileGuid
					)
					val bottomSheet = FavouritesBottomSheet().newInstance(prize.isFavourites, style) {
						// Mutates the shared Prize object, so the new state persists when the row
						// is rebound from the same list.
						prize.isFavourites = !prize.isFavourites // Update state
						binding.iconRight.visibility = if (!prize.isFavourites) {
							View.GONE
						} else {
							View.VISIBLE
						} // Toggle visibility
						listener.onFavouriteClick(favourites)
					}
					bottomSheet.show(
							(itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment"
					)
				}
				true
			}
			
		}
	}
	
	override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
		holder.bind(prizes[position])
		val layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
		)
		// Width is forced only for ratios below 1, and height is always itemWidth. For example, on
		// a 1080 px screen with ratio 0.45, cards are 486 by 486 px. With ratio 1, width wraps its
		// content and height is 1080 px.
		if (widthRatio < 1f) layoutParams.width = itemWidth // set the width for custom ratios
		layoutParams.height = itemWidth
		// New params are built on each bind, so margins in raw pixels replace whatever the view
		// had before.
		layoutParams.setMargins(10, 14, 10, 14)
		holder.itemView.layoutParams = layoutParams
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
				inflater, R.layout.prize_list_card_item, parent, false
		)
		return PrizeViewHolder(binding.root) // Use the root view of the binding
	}
	override fun getItemCount(): Int {
		return prizes.size
	}
	
	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		// Uses the whole display width from system resources, not the RecyclerView's own width, so
		// padding or split screens do not change the result.
		val screenWidth = Resources.getSystem().displayMetrics.widthPixels
		itemWidth = (screenWidth * widthRatio).toInt()
	}
}
