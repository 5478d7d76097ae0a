package app.types

import androidx.annotation.StringRes
import pl.selvario.mylbpro.R

/**
 * Where an added news item is shown (AddNewsRequest.showInLocationsType): in every location, or
 * only in the chosen location groups. The spinner of AddNewsFragment lists them in this order.
 */
enum class EventTypes(val id: Int, @StringRes val labelRes: Int) {
    ALL_LOCATIONS(1, R.string.locations),
    LOCATION_GROUPS(2, R.string.add_news_location_groups_title)
}
