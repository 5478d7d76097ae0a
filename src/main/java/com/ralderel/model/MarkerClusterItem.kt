/*
 * Adapts a map MarkerOptions into a clustering ClusterItem, copying its position, title and icon
 * once at construction and carrying the locationId it stands for.
 */
package com.ralderel.model

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

class MarkerClusterItem(
        markerOptions: MarkerOptions,
        val locationId: Long
) : ClusterItem {

    private val latLng: LatLng? = markerOptions.position
    private val title: String? = markerOptions.title
    val icon: BitmapDescriptor? = markerOptions.icon

    /**
     * Throws if the MarkerOptions had no position.
     */
    override fun getPosition(): LatLng = latLng!!

    override fun getTitle(): String? = title

    override fun getSnippet(): String = ""

}
