/*
 * Renders clustered map markers for MarkerClusterItem, giving each single-item marker the item's
 * own icon when it has one and otherwise the default renderer's icon.
 */
package com.ralderel.fragments.mapFragment

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.ralderel.model.MarkerClusterItem

internal class MapClusterRenderer(context: Context?, map: GoogleMap?, clusterManager: ClusterManager<MarkerClusterItem>?) : DefaultClusterRenderer<MarkerClusterItem>(context, map, clusterManager) {

    init {
        // Registering itself here means constructing the renderer is enough to attach it to the
        // cluster manager.
        clusterManager?.setRenderer(this)
    }

    override fun onBeforeClusterItemRendered(item: MarkerClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        val itemIcon = item?.icon
        if (itemIcon != null) {
            markerOptions?.icon(itemIcon)
        }
        markerOptions?.visible(true)
    }

}
