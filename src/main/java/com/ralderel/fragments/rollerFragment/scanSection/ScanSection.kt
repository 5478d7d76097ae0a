/*
 * Builds the scan section by inflating the scan layout into the base view's container. It loads
 * the button image named by buttonFileGuid into ivScan and applies the style's border. The whole
 * section acts as one button that reports to the listener, and the see-all label is hidden.
 */
package com.ralderel.fragments.rollerFragment.scanSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils

class ScanSection() : BaseSection() {

    private lateinit var viewScan: View
    private lateinit var listenerSeeAll: OnClickSeeAllInterface
    /**
     * Context and style are set first because prepareBaseView, the image load and the border call
     * after it all take them.
     */
    fun prepareScan(
        listener: OnClickSeeAllInterface,
        buttonFileGuid: String,
        context: Context,
        style: Style,
        itemName: String
    ): View {
        this.context = context
        this.style = style
        this.listenerSeeAll = listener
        val inflater = LayoutInflater.from(context)
        viewScan = inflater.inflate(R.layout.scan_section, null)
        prepareBaseView(context, style, itemName)
        val llContainer: LinearLayout = baseView.findViewById(R.id.llContainer) as LinearLayout
        llContainer.addView(viewScan)

        RaldeRelApplication.loadImage(
            context, buttonFileGuid,
            baseView.findViewById(R.id.ivScan) as ImageView, style
        )

        AppUtils.setBorder(
            baseView.findViewById(R.id.rlContainer) as ConstraintLayout,
            style
        )

        // A tap anywhere on the section sends the fixed type 22 with itemName to the listener.
        baseView.setOnClickListener {
            listenerSeeAll.onClickSeeAll(22, itemName)
        }
        (baseView.findViewById(R.id.tvSeeAll) as TextView).visibility = View.GONE

        return baseView
    }

    companion object Factory {
        fun create(): ScanSection = ScanSection()
    }
}
