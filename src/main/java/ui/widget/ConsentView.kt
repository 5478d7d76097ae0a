/*
 * Shows one consent as a checkbox inside a LinearLayout, built once from the constructor's style
 * and checked and enabled flags. A required consent is shown with a red asterisk in front of its
 * plain-text wording, dimmed, disabled and always checked. When a style is given it tints the box
 * and sets the text colour and size. isChecked reads the checkbox's current state.
 */
package ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.CompoundButtonCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.CheckableItemBinding
import app.util.TextFormatter
import com.ralderel.model.Consent
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class ConsentView(context: Context, val consent: Consent, private var style: Style?,
                  private var checked:Boolean,
                  private var enabled:Boolean) : LinearLayout(context) {
    private lateinit var binding: CheckableItemBinding

    init {
        setupViews()
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.consent_view, this, true)

        if (consent.isRequired) {
            enabled = false //it's not clickable, always disabled
            // consent.text must be non-null or this throws. The HTML is turned into plain text
            // before the asterisk is added.
            val spannableString = SpannableString("* ${TextFormatter.htmlToPlainText(consent.text!!)}")
            // The span covers index 0 to 1, which is only the asterisk.
            spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.let {
                it.checkBox?.setText(spannableString)
                binding?.checkBox?.alpha = 0.6f}
        } else {
            binding?.checkBox?.text = TextFormatter.htmlToPlainText(consent.text!!)
        }

        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        // Tint and text colour are applied only when a style is given; the checked state and
        // enabled flag always are.
        style?.let {
            // Both states get the same colour, so the tint does not change when the box is ticked.
            val colors = intArrayOf(it.getColorForLayout(it.activeElementsColor), it.getColorForLayout(it.activeElementsColor))

            CompoundButtonCompat.setButtonTintList(binding?.checkBox!!, ColorStateList(states, colors))
            binding?.checkBox?.textSize = 16.0f
            binding?.checkBox?.setTextColor(it.getColorForLayout(it.paragraphFontColor))
        }
        binding?.checkBox?.isChecked = this.checked
        binding?.checkBox?.isEnabled = this.enabled

        // A disabled consent, whether required or passed enabled=false, is shown ticked whatever
        // checked was.
        if (!enabled) {
            binding?.checkBox?.isChecked = true
        }
    }


    /**
     * Always true for a disabled consent, because setupViews ticks it.
     */
    val isChecked: Boolean
        get() {
            return binding.checkBox!!.isChecked
        }
}
