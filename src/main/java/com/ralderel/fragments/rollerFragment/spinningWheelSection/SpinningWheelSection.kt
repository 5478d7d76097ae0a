/*
 * Builds a section view that shows one spinning-wheel image inside the shared base layout and
 * reports a see-all request when it is tapped. prepareSpinningWheel stores the context, style and
 * listener on the instance and calls BaseSection.prepareBaseView. It then adds the inflated
 * spinning-wheel layout to the llContainer found inside baseView, loads the image, applies a
 * border and hides the see-all label. The Factory companion only creates an empty instance, so
 * prepareSpinningWheel has to be called before the section's view exists.
 */
package com.ralderel.fragments.rollerFragment.spinningWheelSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils

class SpinningWheelSection : BaseSection() {

    private var listener: SpinningWheelListener? = null
    private lateinit var viewSpinningWheel: View

    interface SpinningWheelListener {
        fun onClickSeeAll(sectionType: Int, title: String, gameAccountId: Long)
    }

    fun prepareSpinningWheel(
        listener: SpinningWheelListener,
        buttonFileGuid: String,
        context: Context,
        style: Style,
        itemName: String,
        gameAccountId: Long
    ): View
    {
        this.context = context
        this.style = style
        this.listener = listener
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent so that it can be added to llContainer below, which means the
        // attributes on its root's own layout parameters are not applied.
        viewSpinningWheel = inflater.inflate(R.layout.spinning_wheel_section, null)
        prepareBaseView(context, style, itemName)
        val layout = baseView.findViewById<LinearLayout>(R.id.llContainer)
        layout.addView(viewSpinningWheel)
        RaldeRelApplication.loadImage(context, buttonFileGuid, baseView.findViewById<AppCompatImageView>(R.id.ivSpinningWheel), style)
        AppUtils.setBorder(baseView.findViewById<ConstraintLayout>(R.id.rlContainer), style)
        // A tap anywhere on the section reports the spinning-wheel section type together with this
        // item's name and game account id.
        baseView.setOnClickListener {
            listener.onClickSeeAll(RollerFragment.SECTION_TYPE_SPINNING_WHEEL, itemName, gameAccountId)
        }
        // The separate see-all label is hidden, and the click listener on the whole card takes
        // over its action.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        return baseView
    }

    companion object Factory {
        fun create(): SpinningWheelSection = SpinningWheelSection()
    }
}
