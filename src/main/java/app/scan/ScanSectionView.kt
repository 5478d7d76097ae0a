/*
 * Builds the scan section card and returns its root view. inflateScanSection stores the context
 * and style on the base SectionView, inflates the scan layout and calls createView; only after
 * that does it read baseView. It then puts the scan content inside the base view's content area,
 * loads the icon, applies the border and hides the count label. A tap anywhere on the card sends
 * the stored position and item name to the SeeAllListener.
 */
package app.scan

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import app.section2.SectionView
import app.util.ImageLoader
import app.util.ViewHelper

import com.ralderel.model.Style

import pl.selvario.mylbpro.R

/**
 * Widok sekcji skanów.
 *
 */
class ScanSectionView : SectionView() {

    private lateinit var scanView: View
    /**
     * Assigned in inflateScanSection before the click listener is attached, so a tap never finds
     * it uninitialized.
     */
    private lateinit var seeAllListener: SeeAllListener

    interface SeeAllListener {
        fun onClickScanSeeAll(position: Int?, item: String)
    }

    /**
     * Passes the position, which may be null, and the item name on unchanged.
     */
    private fun onSeeAllClick(position: Int?, item: String, view: View) {
        seeAllListener.onClickScanSeeAll(position, item)
    }

    @SuppressLint("InflateParams")
    fun inflateScanSection(
        listener: SeeAllListener,
        buttonFileGuid: String,
        context: Context,
        style: Style,
        itemName: String,
        position: Int?
    ): View {
        this.context = context
        this.style = style
        seeAllListener = listener
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, which is why the lint warning is suppressed; it gets a parent
        // when it is added to llContent below.
        scanView = inflater.inflate(R.layout.scan_section, null)

        // Must run after context and style are set, and before any baseView lookups below.
        createView(context, style, itemName)

        val contentLayout: LinearLayout = baseView.findViewById(R.id.llContent)
        contentLayout.addView(scanView)
        val iconImage: AppCompatImageView = baseView.findViewById(R.id.ivScan)
        ImageLoader.loadImage(context, buttonFileGuid, iconImage, style)
        ViewHelper.applyBorder(baseView.findViewById(R.id.clSection) as ConstraintLayout, style)
        // The whole card is the tap target, not only a button.
        baseView.setOnClickListener {
            onSeeAllClick(position, itemName, it)
        }
        // Ukrywaj liczbę etykiet
        baseView.findViewById<TextView>(R.id.tvCount).visibility = View.GONE

        return baseView

    }

    companion object {

        /**
         * Plain factory; the view is not usable until inflateScanSection has been called.
         */
        fun create(): ScanSectionView {
            return ScanSectionView()
        }
    }
}
