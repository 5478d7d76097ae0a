/*
 * Holds only a callback that reports a tapped favourite.
 */
package com.ralderel.fragments.locationFragment;

import com.ralderel.model.Favourites;

public class LocationFragment {

    public interface LocationFragmentListener {
        void onFavouriteClick(Favourites fav);
    }
}
