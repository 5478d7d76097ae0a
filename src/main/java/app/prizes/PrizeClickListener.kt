package app.prizes

import com.ralderel.model.Favourites
import com.ralderel.model.Prize

/**
 * Click callbacks of prize lists (tile, round and square adapters, prize sections).
 */
interface PrizeClickListener {
    fun onPrizeClick(prize: Prize)
    fun onFavouriteClick(favourites: Favourites)
}
