/*
 * Builds an inventory section on the shared BaseSection view. prepareBaseInventoryView stores the
 * listeners and the asset source, then builds the base view and sets up the see-all link.
 * getInventory must come after it, since it uses baseView and the stored sources to fill
 * llContainer with one text row per asset.
 */
package com.ralderel.fragments.rollerFragment.myInventorySection

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.AssetDetailed
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils

/**
 * Inventory section: one row per asset (model, asset number, shelf). Shows the assets handed to
 * prepareBaseInventoryView, else those of the given shelf, else every stored asset. "See all"
 * reports category 50 with the title; a row tap reports the asset.
 */
class MyInventory2Section : BaseSection() {

    private lateinit var listener: InventoryListener
    private lateinit var listenerSeeAll: OnClickSeeAllInterface
    private var assets: List<AssetDetailed>? = null
    private var shelfName: String? = null

    interface InventoryListener {
        fun onInventoryClick(asset: AssetDetailed)
    }

    fun prepareBaseInventoryView(
        context: Context,
        style: Style,
        seeAllListener: OnClickSeeAllInterface,
        itemName: String,
        hideSeeAll: Boolean,
        listener: InventoryListener,
        assets: List<AssetDetailed>?,
        shelfName: String?
    ): View {
        this.listener = listener
        this.listenerSeeAll = seeAllListener
        this.assets = assets
        this.shelfName = shelfName
        prepareBaseView(context, style, itemName)
        val tvSeeAll = baseView.findViewById<TextView>(R.id.tvSeeAll)
        if (hideSeeAll) {
            tvSeeAll.visibility = View.GONE
        } else {
            tvSeeAll.visibility = View.VISIBLE
            // The lambda reads listenerSeeAll only when clicked, so the listener from the latest
            // prepare call is the one notified.
            tvSeeAll.setOnClickListener { listenerSeeAll.onClickSeeAll(50, itemName) }
        }
        return baseView
    }

    /** Fills the section with the assets (at most 5 rows); hides it when there are none. */
    fun getInventory() {
        val databaseHelper = (context as MainActivity).databaseHelper
        // The first non-null source wins: the given assets (even an empty list), then the shelf
        // lookup, then a search with empty text. For example, assets = emptyList() shows no rows
        // and hides the section without touching the database.
        val list = assets
            ?: shelfName?.let { databaseHelper.getAssetDetailedListByShelf(it) }
            ?: databaseHelper.getAssetDetailedBySearchText("")
            ?: emptyList()
        val llContainer = baseView.findViewById<LinearLayout>(R.id.llContainer)
        // Clearing first keeps repeated calls from stacking rows on top of the old ones.
        llContainer.removeAllViews()
        // Converts 8 dp to pixels; at density 2.0 this gives 16.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        // Deleted assets are filtered out before take(5), so up to five live assets show. A null
        // isDeleted counts as not deleted.
        list.filter { it.isDeleted != true }.take(5).forEach { asset ->
            val row = TextView(context)
            row.setPadding(padding, padding, padding, padding)
            // Null or blank parts are dropped. For example, model "M1", a null number and shelf
            // "S2" give "M1 · S2".
            row.text = listOf(asset.model, asset.assetNumber, asset.shelfName)
                .filter { !it.isNullOrBlank() }
                .joinToString(" · ")
            style.getColorForLayout(style.paragraphFontColor)?.let { row.setTextColor(it) }
            DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, row)
            row.setOnClickListener { listener.onInventoryClick(asset) }
            llContainer.addView(row)
        }
        // Visibility follows the rows actually added, so a list made only of deleted assets hides
        // the section.
        baseView.visibility = if (llContainer.childCount > 0) View.VISIBLE else View.GONE
    }

    companion object Factory {
        fun create(): MyInventory2Section = MyInventory2Section()
    }
}
